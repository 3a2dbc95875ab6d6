package com.bb.aa.model2;

/**
 * Plain data holder for one ad; fields are public and unvalidated.
 */
public class AdInfo {

    public String adChannel; // 广告渠道
    public String dspPositionId; // dsp配置的广告位id
    public String adUnitId; // 广告sdk的广告id
    public String positionCode; // 广告位code
    public String extra; // 额外绑定的信息
    public int adType; // 广告类型 (banner, 插屏等)
    public String timestamp; // 广告时间戳
}
