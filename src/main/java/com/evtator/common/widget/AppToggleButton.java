/*
 * All state is the checked flag; taps and callers both change it through setChecked, which redraws
 * and notifies only when the value really changes. The default size is 44 by 24 dp, and onDraw
 * scales track and thumb to whatever size the view is given.
 */
package com.evtator.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track with a round thumb that sits right when checked. A tap flips
 * it; the listener hears every change of state.
 */
public class AppToggleButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(AppToggleButton view, boolean isChecked);
    }

    private static final int COLOR_ON = 0xFF00A16E;
    private static final int COLOR_OFF = 0xFFDADADA;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnCheckedChangeListener listener;

    public AppToggleButton(Context context) {
        this(context, null);
    }

    public AppToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // A later setOnClickListener from outside replaces this listener, and taps then stop
        // toggling.
        setOnClickListener(v -> setChecked(!checked));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Setting the same state returns early, so the listener never hears a repeat; a change
        // made in code is reported just like a tap.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        float radius = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        // The thumb radius is 0.4 of the height: at 24 dp that is 9.6 dp, leaving a 2.4 dp rim of
        // track around it.
        float inset = h * 0.1f;
        canvas.drawCircle(checked ? w - radius : radius, radius, radius - inset, paint);
    }
}
