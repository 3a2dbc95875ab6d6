package com.bb.aa.refresh;

/**
 * 下拉刷新 Header
 * Drop-down refresh Header
 */

public interface RefreshHeader extends RefreshComponent {
}
