package com.app.lib.event;

import java.io.Serializable;

/**
 * Posted when the reading plan was removed. Serializable with no fields, so only the type is
 * carried.
 */
public class PlanRemovedEvent implements Serializable {
}
