/*
 * Constant integer codes for home item data types: 1 for live and 2 for dashboard.
 */
package com.smart.religion.model;

public class HomeItemDataType {
    public final static int TYPE_LIVE = 1;
    public final static int TYPE_DASHBOARD = 2;
}
