/*
 * Serializable holder for one named, coded entry of a display strategy, with five integer
 * settings. It arrives as an element of the position list in AdDisplayStrategyItem. Unset ints
 * stay 0 and unset strings stay null.
 */
package com.smart.adbussiness.model;

import java.io.Serializable;

public class AdDisplayStrategyData implements Serializable {

    private String name;

    private String code;

    private int timeOut;

    private int interval;

    private int max;

    private int cool;

    /**
     * No setter checks or links start, max, interval, cool or timeOut, so any int, including a
     * negative one, is stored as given.
     */
    private int start;

    public String getCode() {
        return code;
    }

    public int getCool() {
        return cool;
    }

    public int getInterval() {
        return interval;
    }

    public int getMax() {
        return max;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCool(int cool) {
        this.cool = cool;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
