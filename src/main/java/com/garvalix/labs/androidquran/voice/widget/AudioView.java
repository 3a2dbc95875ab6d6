package com.garvalix.labs.androidquran.voice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the sound being recorded as bars mirrored about the middle line, one bar per band of the
 * last spectrum passed to setWaveData (magnitudes 0..127). Before any data, and after
 * resetWaveData, it shows a flat line.
 */
public class AudioView extends View {

    private static final int BAR_COUNT = 48;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] waveData;

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF00A16E);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setWaveData(byte[] waveData) {
        this.waveData = waveData;
        invalidate();
    }

    public void resetWaveData() {
        waveData = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float centerY = getHeight() / 2F;
        float step = width / BAR_COUNT;
        paint.setStrokeWidth(step * 0.5F);
        for (int i = 0; i < BAR_COUNT; i++) {
            float level = 0;
            if (waveData != null && waveData.length > 0) {
                int from = i * waveData.length / BAR_COUNT;
                level = Math.abs(waveData[from]) / 127F;
            }
            float half = Math.max(level * centerY, paint.getStrokeWidth() / 2);
            float x = step * i + step / 2;
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
        }
    }
}
