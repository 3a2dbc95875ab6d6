package com.shared.lib.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the latest waveform chunk of a recording as vertical bars centred on the middle line.
 */
public class WaveformView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public byte[] waveData;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE0B060);
    }

    public void setWaveData(byte[] data) {
        waveData = data;
        invalidate();
    }

    public void resetWaveData() {
        waveData = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveData == null || waveData.length == 0) {
            return;
        }
        float step = (float) getWidth() / waveData.length;
        float mid = getHeight() / 2f;
        paint.setStrokeWidth(Math.max(1f, step / 2f));
        for (int i = 0; i < waveData.length; i++) {
            // Bytes are read signed, so the magnitude 0..128 fills 0..half the height on each side.
            float half = Math.abs(waveData[i]) / 128f * mid;
            float x = i * step + step / 2f;
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
    }
}
