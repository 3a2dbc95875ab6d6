/*
 * Abstract base for one loaded ad: it holds the ad's channel config, slot name, unit id and
 * creation time, and leaves type, loaded state and release to each ad kind.
 */
package com.bb.aa.adbase;

import com.evtator.adcommon.config.AdChannelBean;

public abstract class AdBase {

    public AdChannelBean channelBean;

    public String slotName;
    public String unitId;

    /**
     * Set in epoch milliseconds when the object is built; setCreateTime can overwrite it, as the
     * open-ad loader does when it builds an entry.
     */
    public long createTime = System.currentTimeMillis();

    public AdChannelBean getChannelBean() {
        // With no bean set, a new empty AdChannelBean is returned so callers never get null, but
        // it is not stored, so changes to it are lost and each call returns a new object.
        if (channelBean == null) {
            return new AdChannelBean();

        }
        return channelBean;
    }

    public abstract String getType();

    public String getSlotName() {
        return slotName;
    }

    public String getUnitId() {
        return unitId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public abstract boolean isLoaded();

    public abstract void release();

    public void setChannelBean(AdChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
