/*
 * Groups a member's config, next-level and current VIP parts with a free count, all serializable
 * together since each part is Serializable.
 */
package com.evtator.common.api.model;

import java.io.Serializable;

/**
 * 会员信息
 */
public class MemberVipData implements Serializable {
    private MemberConfigSub config;
    private Integer free;
    private MemberNextSub next;
    private MemberVipSub vip;

    public MemberConfigSub getConfig() {
        return config;
    }

    /**
     * A null count reads as 0.
     */
    public int getFree() {
        return free == null ? 0 : free;
    }

    /**
     * Unlike getFree, the part getters return null when a part is absent.
     */
    public MemberNextSub getNext() {
        return next;
    }

    public MemberVipSub getVip() {
        return vip;
    }

    public void setConfig(MemberConfigSub config) {
        this.config = config;
    }

    public void setFree(Integer free) {
        this.free = free;
    }

    public void setNext(MemberNextSub next) {
        this.next = next;
    }

    public void setVip(MemberVipSub vip) {
        this.vip = vip;
    }
}
