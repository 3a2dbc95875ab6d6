/*
 * Data-free event; an instance carries nothing beyond its own type.
 */
package com.smart.religion.model.event;

/**
 * 刷新首页
 *
 */
public class RefreshHomeData {
    public RefreshHomeData() {
    }
}
