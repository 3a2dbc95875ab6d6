package com.bb.aa.compass;

import android.hardware.SensorEvent;

/**
 * 传感器数据更新监听接口
 */
public interface SensorDataListener {
    /**
     * 传感器数据变化回调
     *
     * @param event 传感器事件对象
     */
    void onSensorChanged(SensorEvent event);
}
