/*
 * Reapplies the app locale to an activity, then recreates the activity by finishing it and
 * relaunching it with its own original intent.
 */
package com.bb.aa.action;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.garvalix.labs.androidquran.QuranApplicationHelper;

/**
 * Activity强制重启，重新加载语言环境
 */
public class LocaleRestarter {

    public static void restartActivity(FragmentActivity activity) {
        QuranApplicationHelper.Companion.get().refreshLocale(activity, true);

        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
