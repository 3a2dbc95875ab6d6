/*
 * Both methods assign a value directly to a field of the given ServiceComponent without checks, so
 * each field keeps the last value passed.
 */
package com.app.core.fragment;

import com.app.core.info.QuranInfo;
import com.bb.aa.rf.TagSelectionPresenter;
import com.garvalix.fragment.ServiceComponent;

/**
 * Static setters that assign ServiceComponent's injected fields directly.
 */
public final class ServiceComponentInjector {
    public static void setQuranInfo(ServiceComponent instance, QuranInfo value) {
        instance.quranInfo = value;
    }

    public static void setTagSelectionPresenter(ServiceComponent instance, TagSelectionPresenter value) {
        instance.tagSelectionPresenter = value;
    }
}
