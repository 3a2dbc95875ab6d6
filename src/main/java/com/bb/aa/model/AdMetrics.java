/*
 * Data holder pairing an integer count with a float rate, exposed through getters.
 */
package com.bb.aa.model;

import com.bb.aa.base.BaseModel;

public final class AdMetrics extends BaseModel {
    public int count;
    public float rate;

    public int getCount() {
        return count;
    }

    public float getRate() {
        return rate;
    }
}
