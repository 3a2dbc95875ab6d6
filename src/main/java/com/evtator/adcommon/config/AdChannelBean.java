package com.evtator.adcommon.config;

import java.io.Serializable;

/**
 * One ad channel (dsp) of an ad position, as the ad config sends it. probability weighs it against
 * the other channels of its tier; interval is how many selections it sits out after being chosen.
 * Limits and lock times (seconds): periodLimit requests per periodExpire, noFillRetry failures then
 * a noFillExpire lock, clickLimit clicks then a clickExpire lock, clickRateLimit (clicks per show,
 * checked after minClick clicks) then a clickRateExpire lock. adTimeout is the request timeout
 * (seconds). misClickLimit is how many taps on the loading screen start the countdown (-1: at
 * once).
 */
public class AdChannelBean implements Serializable {

    private String dspCode;
    private String dspPositionCode;
    private int dspPositionId;
    private float probability;
    private int interval;
    private int adTimeout;
    private int periodLimit;
    private int periodExpire;
    private int noFillRetry;
    private int noFillExpire;
    private int minClick;
    private int clickLimit;
    private int clickExpire;
    private float clickRateLimit;
    private int clickRateExpire;
    private int misClickLimit;

    public String getDspCode() {
        return dspCode;
    }

    public void setDspCode(String dspCode) {
        this.dspCode = dspCode;
    }

    public String getDspPositionCode() {
        return dspPositionCode;
    }

    public void setDspPositionCode(String dspPositionCode) {
        this.dspPositionCode = dspPositionCode;
    }

    public int getDspPositionId() {
        return dspPositionId;
    }

    public void setDspPositionId(int dspPositionId) {
        this.dspPositionId = dspPositionId;
    }

    public float getProbability() {
        return probability;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getAdTimeout() {
        return adTimeout;
    }

    public void setAdTimeout(int adTimeout) {
        this.adTimeout = adTimeout;
    }

    public int getPeriodLimit() {
        return periodLimit;
    }

    public void setPeriodLimit(int periodLimit) {
        this.periodLimit = periodLimit;
    }

    public int getPeriodExpire() {
        return periodExpire;
    }

    public void setPeriodExpire(int periodExpire) {
        this.periodExpire = periodExpire;
    }

    public int getNoFillRetry() {
        return noFillRetry;
    }

    public void setNoFillRetry(int noFillRetry) {
        this.noFillRetry = noFillRetry;
    }

    public int getNoFillExpire() {
        return noFillExpire;
    }

    public void setNoFillExpire(int noFillExpire) {
        this.noFillExpire = noFillExpire;
    }

    public int getMinClick() {
        return minClick;
    }

    public void setMinClick(int minClick) {
        this.minClick = minClick;
    }

    public int getClickLimit() {
        return clickLimit;
    }

    public void setClickLimit(int clickLimit) {
        this.clickLimit = clickLimit;
    }

    public int getClickExpire() {
        return clickExpire;
    }

    public void setClickExpire(int clickExpire) {
        this.clickExpire = clickExpire;
    }

    public float getClickRateLimit() {
        return clickRateLimit;
    }

    public void setClickRateLimit(float clickRateLimit) {
        this.clickRateLimit = clickRateLimit;
    }

    public int getClickRateExpire() {
        return clickRateExpire;
    }

    public void setClickRateExpire(int clickRateExpire) {
        this.clickRateExpire = clickRateExpire;
    }

    public int getMisClickLimit() {
        return misClickLimit;
    }

    public void setMisClickLimit(int misClickLimit) {
        this.misClickLimit = misClickLimit;
    }
}
