package com.ads.core.style;

/**
 * How an ItemDrawer draws a cluster cell. Nothing reads its content yet.
 */
public class ClusterStyle {
}
