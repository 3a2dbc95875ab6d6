/*
 * A Scroller that makes every ViewPager page scroll run for its own duration field, 2000 ms unless
 * changed, by swapping itself into the pager's private mScroller field through reflection.
 */
package com.bb.aa.viewpager;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * <pre>
 *     desc   : ViewPager 滑动速度控制的 Scroller
 * </pre>
 */
public class ViewPagerScroller extends Scroller {

    public int duration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void attachToPager(ViewPager viewPager) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
