/*
 * Hands the system a new BindingTarget, built on the application context, as the view factory on
 * each onGetViewFactory call.
 */
package com.garvalix.labs.androidquran.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.bb.aa.ug.BindingTarget;

public final class BookmarksWidgetService extends RemoteViewsService {
    @Override
    public BindingTarget onGetViewFactory(Intent intent) {
        return new BindingTarget(getApplicationContext());
    }
}
