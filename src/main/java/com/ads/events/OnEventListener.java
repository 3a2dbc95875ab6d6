/*
 * Callback that receives an integer event id and a Bundle of parameters.
 */
package com.ads.events;

import android.os.Bundle;

/**
 * 回调监听器
 */
public interface OnEventListener {
    void onEvent(int eventId, Bundle params);
}
