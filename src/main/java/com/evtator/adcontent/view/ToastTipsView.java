/*
 * Shows a text tip that hides itself after a delay in milliseconds and then runs the dismiss
 * callback. A repeat show removes the pending hide before posting again, so the tip stays up for
 * the latest delay only.
 */
package com.evtator.adcontent.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtator.adcontent.R;

public class ToastTipsView extends FrameLayout {

    private TextView txtContent;
    /**
     * Bound to the looper of the thread that builds the view; the hide runs there.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable;

    public ToastTipsView(Context context) {
        this(context, null);
    }

    public ToastTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Hides before calling back, so the callback sees the tip already gone.
     */
    private void hideTips(DismissCallback callback) {
        setVisibility(GONE);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_toast_tips, this, true);
        txtContent = findViewById(R.id.txt_content);
    }

    public void show(String content, long duration, DismissCallback callback) {
        // show does nothing if the layout yielded no text view.
        if (null != txtContent) {
            txtContent.setText(content);
            setVisibility(VISIBLE);
            if (null != runnable) {
                mHandler.removeCallbacks(runnable);
            }
            if (null == runnable) {
                runnable = () -> hideTips(callback);
            }
            mHandler.postDelayed(runnable, duration);
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }

}
