/*
 * Callback given the index of the item selected on the wheel.
 */
package com.bb.aa.wheel;

/**
 * 当item被选择后的回调接口
 */
public interface OnItemSelectedListener {
    void onSelected(int index);
}
