package com.app.lib.event;

import java.io.Serializable;

/**
 * Posted when the reading plan changed. With reload the plans are fetched again, otherwise only
 * the plan row is redrawn.
 */
public class PlanChangedEvent implements Serializable {
    public final boolean reload;

    public PlanChangedEvent(boolean reload) {
        this.reload = reload;
    }
}
