package com.bb.aa.message;

/**
 * EventBus message with no data; QuranPlanReadActivity reports it for the plan being read.
 */
public class BasmalaEvent {
}
