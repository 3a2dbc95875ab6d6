package com.bb.aa.event;

/**
 * Posted on the event bus when the play button of a plan verse is tapped.
 */
public class PlayClickEvent {
}
