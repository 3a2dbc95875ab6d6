/*
 * Keeps a process-wide record of open activities in a static stack, where the most recently pushed
 * activity counts as the top. push, peek and remove keep that record; clearAll finishes every live
 * activity and then empties it. The singleton, the stack and the application field are all static,
 * and DeviceInfo reads that application to reach system services and package data.
 */
package com.bb.aa.util;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 页面栈
 */

public class ActivityStack {
    public static ActivityStack instance;
    public static Stack<AppCompatActivity> activityStack;//activity栈
    public static Application application;
    /**
     * Creating an instance replaces the shared static stack, so any activities recorded before
     * getInstance first runs are dropped.
     */
    public ActivityStack() {
        activityStack = new Stack<>();
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance =new ActivityStack();
        }
        return instance;
    }

    //将activity添加至stack
    public void push(AppCompatActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Returns null rather than throwing on an empty stack; the top is the last element pushed.
     */
    public AppCompatActivity peek() {
        if(activityStack.isEmpty())
            return null;
        return activityStack.lastElement();
    }

    public void clearAll() {
        try {
            // Iterates over a snapshot, so any removal from activityStack while activities finish
            // cannot disturb the loop.
            ArrayList<AppCompatActivity> remainActivities = new ArrayList<>(activityStack);
            int size = remainActivities.size();
            for (int i = 0; i < size; i++) {
                // Activities already finishing or destroyed are skipped, so finish is called at
                // most once on each live entry.
                if (remainActivities.get(i) != null && !remainActivities.get(i).isFinishing()
                        && !remainActivities.get(i).isDestroyed()) {
                    remainActivities.get(i).finish();
                }
            }
            // The record is cleared only after every finish call; an exception skips the clear and
            // is swallowed.
            activityStack.clear();
        } catch (Exception ex){

        }
    }

    /**
     * Gives the fully qualified class name of the top activity, or "" when the stack is empty.
     */
    public String getTopActivityName(){
        AppCompatActivity activity = peek();
        if (activity != null){
            return activity.getClass().getName();
        }
        return "";
    }

    public void remove(AppCompatActivity topActivity) {
        if(activityStack!=null&&activityStack.size()!=0){
            try {
                // Stack.remove(Object) drops the first entry equal to the argument; an activity
                // that is not in the stack leaves it unchanged.
                activityStack.remove(topActivity);
            }catch (Exception e){
            }
        }

    }
}
