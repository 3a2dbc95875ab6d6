package com.smart.religion.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text clock that counts up from base (elapsedRealtime) or, with setCountDown(true), down to it,
 * once a second while started. Times under an hour use the MMSS format, under a day HMMSS, and
 * longer ones DDHHMMSS when it is set; alwaysHourShow keeps the hour part under an hour too. A
 * countdown with countDownZeroOver stops at zero and tells mOnCountdownFinishListener; otherwise
 * it runs on past zero, shown with a minus sign only when showNegative.
 */
public class Chronometer extends AppCompatTextView {

    public interface OnCountdownFinishListener {
        void onCountdownFinish(Chronometer chronometer);
    }

    public OnCountdownFinishListener mOnCountdownFinishListener;
    public boolean showNegative = true;
    public boolean countDownZeroOver;
    public boolean alwaysHourShow;

    private String sElapsedFormatMMSS = "%1$02d:%2$02d";
    private String sElapsedFormatHMMSS = "%1$d:%2$02d:%3$02d";
    private String sElapsedFormatDDHHMMSS;
    private long base = SystemClock.elapsedRealtime();
    private boolean countDown;
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (started) {
                update(SystemClock.elapsedRealtime());
                if (started) {
                    postDelayed(this, 1000);
                }
            }
        }
    };

    public Chronometer(Context context) {
        super(context);
    }

    public Chronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBase(long base) {
        this.base = base;
        update(SystemClock.elapsedRealtime());
    }

    public void setCountDown(boolean countDown) {
        this.countDown = countDown;
    }

    public void setsElapsedFormatMMSS(String format) {
        sElapsedFormatMMSS = format;
    }

    public void setsElapsedFormatHMMSS(String format) {
        sElapsedFormatHMMSS = format;
    }

    public void setsElapsedFormatDDHHMMSS(String format) {
        sElapsedFormatDDHHMMSS = format;
    }

    public void start() {
        started = true;
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        started = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            post(tick);
        }
    }

    private void update(long now) {
        long millis = countDown ? base - now : now - base;
        if (countDown && countDownZeroOver && millis <= 0) {
            setText(format(0));
            if (started) {
                stop();
                if (mOnCountdownFinishListener != null) {
                    mOnCountdownFinishListener.onCountdownFinish(this);
                }
            }
            return;
        }
        long seconds = millis / 1000;
        String text = format(Math.abs(seconds));
        setText(seconds < 0 && showNegative ? "-" + text : text);
    }

    private String format(long seconds) {
        long days = seconds / 86400;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (days > 0 && sElapsedFormatDDHHMMSS != null) {
            return String.format(Locale.getDefault(), sElapsedFormatDDHHMMSS, days, hours % 24, minutes, secs);
        }
        if (hours > 0 || alwaysHourShow) {
            return String.format(Locale.getDefault(), sElapsedFormatHMMSS, hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), sElapsedFormatMMSS, minutes, secs);
    }
}
