package com.ads.core.cluster;

/**
 * One cell of a clustered layer, as an ItemDrawer draws it. Nothing reads its content yet.
 */
public class ClusterCell {
}
