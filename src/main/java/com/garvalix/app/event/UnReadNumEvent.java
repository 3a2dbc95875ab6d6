package com.garvalix.app.event;

/**
 * Event: the number of unread items in My Quran changed; the counts are read again.
 */
public class UnReadNumEvent {
}
