package com.evtator.adcommon.config;

import java.util.List;

/**
 * The ad config of one ad position (code): its tiers of channels.
 */
public class AdConfig {

    private String code;
    private List<DspConfig> tier;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DspConfig> getTier() {
        return tier;
    }

    public void setTier(List<DspConfig> tier) {
        this.tier = tier;
    }
}
