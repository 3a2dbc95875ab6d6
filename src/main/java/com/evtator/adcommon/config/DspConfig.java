package com.evtator.adcommon.config;

import java.util.List;

/**
 * One tier of an ad position: tiers are tried in ascending index, each with its channels.
 */
public class DspConfig {

    private int index;
    private List<AdChannelBean> dsp;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<AdChannelBean> getDsp() {
        return dsp;
    }

    public void setDsp(List<AdChannelBean> dsp) {
        this.dsp = dsp;
    }
}
