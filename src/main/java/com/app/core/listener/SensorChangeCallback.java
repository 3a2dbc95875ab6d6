package com.app.core.listener;

import android.hardware.SensorEvent;

/**
 * Receives the sensor events that a SensorEventListener forwards.
 */
public interface SensorChangeCallback {
    void onSensorChanged(SensorEvent event);
}
