package com.smart.religion.ui.widget.event;

/**
 * Event built from a widget's tap: the action (OPEN_H5, SWITCH_HOME_TAB, OPEN_TJ_AD) and its data.
 */
public class IntentActionEvent {

    public String action;

    public Object data;
}
