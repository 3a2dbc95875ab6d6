/*
 * Turns an intent and its action string into an IntentActionEvent whose data depends on the
 * action. For OPEN_H5 the data is a LabelHolder around the URL extra, and for SWITCH_HOME_TAB it
 * is the tab index extra. OPEN_TJ_AD and unknown actions get no data.
 */
package com.smart.religion.ui.widget.support;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.app.core.label.LabelHolder;
import com.smart.religion.ui.widget.event.IntentActionEvent;

public class ActionEventFactory {

    public static IntentActionEvent createEvent(@NonNull Intent intent, @NonNull String action, @NonNull Activity context) {
        IntentActionEvent event = new IntentActionEvent();
        event.action = action;
        // OPEN_TJ_AD and any unrecognised action leave data at whatever a new IntentActionEvent
        // holds.
        switch (action) {
            default:
                break;
            case "OPEN_H5":
                event.data = buildH5Page(intent, context);
                break;
            case "SWITCH_HOME_TAB":
                event.data = getTabIndex(intent, context);
                break;
            case "OPEN_TJ_AD":
                break;
        }
        return event;
    }

    public static Object buildH5Page(@NonNull Intent intent, @NonNull Activity context) {
        // getStringExtra gives null when EXTRA_URL is absent, and that null goes into the
        // LabelHolder as it is.
        String url = intent.getStringExtra("EXTRA_URL");
        return new LabelHolder(url);
    }

    public static Object getTabIndex(@NonNull Intent intent, @NonNull Activity context) {
        // Falls back to tab 0 when EXTRA_TAB_INDEX is missing. The PendingIntents built in
        // PrayerWidgetUpdater always put 1 here.
        return intent.getIntExtra("EXTRA_TAB_INDEX", 0);
    }
}
