package com.smart.religion.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bb.aa.util.EventTracker;
import com.smart.religion.ui.widget.support.ActionEventFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where a tap on a prayer-time widget lands: it counts the tap (EXTRA_COUNT with the values in
 * EXTRA_COUNT_VALUE), hands EXTRA_ACTION to the main screen as a sticky IntentActionEvent and
 * brings the app to the front.
 */
public class WidgetActionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        EventTracker.logEventWithParams(intent.getIntExtra("EXTRA_COUNT", 0), intent.getBundleExtra("EXTRA_COUNT_VALUE"));
        String action = intent.getStringExtra("EXTRA_ACTION");
        if (action != null) {
            EventBus.getDefault().postSticky(ActionEventFactory.createEvent(intent, action, this));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(launch);
        }
        finish();
    }
}
