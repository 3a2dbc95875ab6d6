/*
 * A plain holder: each getter returns what its setter last stored, with no checks, and unset
 * fields read as null for the strings and 0 for the ints.
 */
package com.evtator.adcommon.request;

/**
 * An ad event forwarded to the registered AdEventListener: channel, position, unit and type of
 * the ad.
 */
public class AdEventData {

    private String adChannel;
    private String adPositionCode;
    private String adUnitId;
    /**
     * dspPositionId and adType are plain ints, so a 0 cannot be told apart from a field that was
     * never set.
     */
    private int dspPositionId;
    private int adType;

    public String getAdChannel() {
        return adChannel;
    }

    public void setAdChannel(String adChannel) {
        this.adChannel = adChannel;
    }

    public String getAdPositionCode() {
        return adPositionCode;
    }

    public void setAdPositionCode(String adPositionCode) {
        this.adPositionCode = adPositionCode;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getDspPositionId() {
        return dspPositionId;
    }

    public void setDspPositionId(int dspPositionId) {
        this.dspPositionId = dspPositionId;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}
