/*
 * Keeps floating views in one static map from tag to view. Builder gathers gravity, offsets,
 * layout, callback and drag settings, and Builder.show inflates the layout into the activity's
 * android.R.id.content frame, records the view under its tag and wires dragging. The static show,
 * getView and dismiss look views up by tag alone, so one tag names a single float across all
 * activities. Views stay in the map, and so stay referenced, until dismiss removes them.
 */
package com.app.lib.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;

import java.util.HashMap;
import java.util.Map;

/**
 * A floating view laid over an activity's content, found again by its tag.
 */
public final class FloatWindow {
    /**
     * HashMap accepts a null key, so every float built without setTag shares one null-tag entry.
     */
    public static final Map<String, View> floats = new HashMap<>();

    public interface OnViewCreated {
        void onCreated(View view);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static View getView(Activity activity, String tag) {
        return floats.get(tag);
    }

    /**
     * Shows a float hidden earlier; a tag with no float does nothing.
     */
    public static void show(Activity activity, String tag) {
        View view = floats.get(tag);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void dismiss(Activity activity, String tag) {
        // The entry is removed before detaching, so a later getView or show for this tag finds
        // nothing even when the view had no parent.
        View view = floats.remove(tag);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static final class Builder {
        public final Context context;
        public SidePattern sidePattern;
        public int gravity;
        public int offsetX;
        public int offsetY;
        public String tag;
        public int layoutId;
        public OnViewCreated onViewCreated;
        /**
         * Dragging stays on unless setDragEnable(false) is called before show.
         */
        public boolean dragEnable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLayout(int layoutId, OnViewCreated onViewCreated) {
            this.layoutId = layoutId;
            this.onViewCreated = onViewCreated;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /**
         * Adds the float to the activity's content view. A float already shown under the same tag
         * is replaced.
         */
        @SuppressLint("ClickableViewAccessibility")
        public void show() {
            // The Builder's context must be an Activity, or this cast throws ClassCastException.
            Activity activity = (Activity) context;
            // Clears any earlier float of the same tag from both its parent and the map, so
            // showing twice never leaves two views for one tag.
            dismiss(activity, tag);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Passing the content as parent without attaching lets the layout's root attributes be
            // read. The FrameLayout params below then take their place when the view is added.
            View view = LayoutInflater.from(activity).inflate(layoutId, content, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            // Offsets move the float from its gravity corner; a negative y lifts it.
            view.setTranslationX(offsetX);
            view.setTranslationY(offsetY);
            content.addView(view, params);
            floats.put(tag, view);
            if (dragEnable) {
                // A two-element array holds the last raw pointer x and y between events, because
                // the lambda can only capture an effectively final local.
                float[] last = new float[2];
                view.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        // The view moves by how far the pointer travelled. For example,
                        // translation 10, last raw x 100 and a move to raw x 130 give translation
                        // 40.
                        v.setTranslationX(v.getTranslationX() + event.getRawX() - last[0]);
                        v.setTranslationY(v.getTranslationY() + event.getRawY() - last[1]);
                    }
                    // The position is stored on every event, including DOWN, so the first MOVE
                    // delta is measured from the touch-down point.
                    last[0] = event.getRawX();
                    last[1] = event.getRawY();
                    // A clickable view returns false here and its own touch handling takes DOWN,
                    // which keeps later events coming to this listener. A non-clickable view
                    // claims DOWN here, because otherwise it would receive no MOVE events.
                    return event.getActionMasked() == MotionEvent.ACTION_DOWN && !v.isClickable();
                });
            }
            // The callback runs after the view is added and stored under its tag, so it can
            // already look the view up or reach its parent.
            if (onViewCreated != null) {
                onViewCreated.onCreated(view);
            }
        }
    }
}
