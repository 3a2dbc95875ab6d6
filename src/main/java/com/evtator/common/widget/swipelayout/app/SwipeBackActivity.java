/*
 * Builds a SwipeBackHelper on create, hooks an ActivityCloseListener to its swipe layout, and
 * calls attach after the content has been set up. View lookups that fail on the activity are
 * retried through the helper.
 */
package com.evtator.common.widget.swipelayout.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.base.swipeback.ActivityCloseListener;
import com.app.base.swipeback.SwipeBackHelper;
import com.evtator.common.widget.swipelayout.SwipeBackLayout;

/**
 * Activity whose content can be swiped away to the right from the left edge, which closes it.
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new SwipeBackHelper(this);
        helper.createLayout();
        // The listener is registered before attach, so it is in place before any swipe can start.
        helper.getSwipeBackLayout().addSwipeListener(new ActivityCloseListener(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate has set its content.
        helper.attach();
    }

    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        if (view == null && helper != null) {
            // The retry happens only when the normal lookup misses and the helper exists. Before
            // onCreate builds it, a miss returns null.
            return (T) helper.findViewById(id);
        }
        return view;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return helper.getSwipeBackLayout();
    }
}
