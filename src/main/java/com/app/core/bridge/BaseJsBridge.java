/*
 * Base for JavaScript bridges that keeps only the hosting activity; the callback and host given to
 * the constructor are not stored.
 */
package com.app.core.bridge;

import android.app.Activity;

import com.bb.aa.handler.WebBridgeHost;

public class BaseJsBridge {

    public Activity activity;

    public BaseJsBridge(Activity activity,
                        BridgeCallback callback, WebBridgeHost host) {
        this.activity = activity;
    }

    public interface BridgeCallback {

    }

}
