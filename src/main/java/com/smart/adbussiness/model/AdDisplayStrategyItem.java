/*
 * Serializable record of one strategy entry: an id, a strategy number, per-format max, cool and
 * day values, and a list of AdDisplayStrategyData positions. It sits in the data list of
 * AdDisplayStrategyResponse and only stores values, so nothing is validated or derived here and
 * unset counters read as 0.
 */
package com.smart.adbussiness.model;

import java.io.Serializable;
import java.util.List;

public class AdDisplayStrategyItem implements Serializable {

    /**
     * id and strategy are independent ints, and nothing here keeps id unique across the response
     * list.
     */
    private int id;

    private int strategy;

    /**
     * Max and cool values exist only for the open, IScreen and video formats, while the native and
     * banner formats have only day values.
     */
    private int maxOpen;

    private int coolOpen;

    private int maxIScreen;

    private int coolIScreen;

    private int maxVideo;

    private int coolVideo;

    /**
     * Day values cover five formats: open, video, native, banner and IScreen.
     */
    private int dayOpen;

    private int dayVideo;

    private int dayNative;

    private int dayBanner;

    private int dayIScreen;

    /**
     * Null until set. setPosition keeps the caller's list reference without copying, and
     * getPosition returns that same list, so changes made through either side show in both.
     */
    private List<AdDisplayStrategyData> position;


    public int getCoolIScreen() {
        return coolIScreen;
    }

    public int getCoolOpen() {
        return coolOpen;
    }

    public int getCoolVideo() {
        return coolVideo;
    }

    public int getDayBanner() {
        return dayBanner;
    }

    public int getDayIScreen() {
        return dayIScreen;
    }

    public int getDayNative() {
        return dayNative;
    }

    public int getDayOpen() {
        return dayOpen;
    }

    public int getDayVideo() {
        return dayVideo;
    }

    public int getId() {
        return id;
    }

    public int getMaxIScreen() {
        return maxIScreen;
    }

    public int getMaxOpen() {
        return maxOpen;
    }

    public int getMaxVideo() {
        return maxVideo;
    }

    public int getStrategy() {
        return strategy;
    }

    public List<AdDisplayStrategyData> getPosition() {
        return position;
    }

    public void setCoolIScreen(int coolIScreen) {
        this.coolIScreen = coolIScreen;
    }

    public void setCoolOpen(int coolOpen) {
        this.coolOpen = coolOpen;
    }

    public void setCoolVideo(int coolVideo) {
        this.coolVideo = coolVideo;
    }

    public void setDayBanner(int dayBanner) {
        this.dayBanner = dayBanner;
    }

    public void setDayIScreen(int dayIScreen) {
        this.dayIScreen = dayIScreen;
    }

    public void setDayNative(int dayNative) {
        this.dayNative = dayNative;
    }

    public void setDayOpen(int dayOpen) {
        this.dayOpen = dayOpen;
    }

    public void setDayVideo(int dayVideo) {
        this.dayVideo = dayVideo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxIScreen(int maxIScreen) {
        this.maxIScreen = maxIScreen;
    }

    public void setMaxOpen(int maxOpen) {
        this.maxOpen = maxOpen;
    }

    public void setMaxVideo(int maxVideo) {
        this.maxVideo = maxVideo;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public void setPosition(List<AdDisplayStrategyData> position) {
        this.position = position;
    }
}
