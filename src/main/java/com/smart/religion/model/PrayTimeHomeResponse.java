package com.smart.religion.model;

import com.evtator.common.net.response.BaseResponse;

import java.io.Serializable;

/**
 * BaseResponse subclass whose public data field holds the PrayTimeHomeData payload, null until
 * set.
 */
public class PrayTimeHomeResponse extends BaseResponse implements Serializable {
    public PrayTimeHomeData data;
}
