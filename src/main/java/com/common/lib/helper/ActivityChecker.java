package com.common.lib.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.bb.aa.util.ActivityStack;

import java.util.Stack;

/**
 * Tells whether an activity of a given class is alive in the app's activity stack.
 */
public final class ActivityChecker {
    /**
     * True when the stack holds an unfinished activity of exactly that class. A null class or an
     * empty stack gives false.
     */
    public static boolean isRegistered(Class<?> activityClass) {
        Stack<AppCompatActivity> stack = ActivityStack.activityStack;
        if (activityClass == null || stack == null) {
            return false;
        }
        for (AppCompatActivity activity : stack) {
            if (activity != null && activity.getClass() == activityClass && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
