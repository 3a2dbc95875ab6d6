/*
 * A bottom popup that copies the text passed in to the clipboard when its copy row is tapped. It
 * then shows a toast, logs an event carrying the given type and closes, and closing notifies the
 * caller's listener.
 */
package com.smart.religion.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bb.aa.util.ScreenUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.smart.religion.R;

public class DuasCopyPopup extends BottomPopupView {
    private Context context;
    /**
     * May be null; it is then not called when the popup closes.
     */
    private DismissListener onDismissListener;
    private String content;
    /**
     * Used only as an event parameter, in string form.
     */
    private int type;

    public DuasCopyPopup(Context context,String content,int type,DismissListener onDismissListener) {
        super(context);
        this.context = context;
        this.content = content;
        this.onDismissListener = onDismissListener;
        this.type = type;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_duas_copy;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 70% of screen height, so a 2000 px screen gives at most 1400 px.
        return (int) (ScreenUtils.getScreenHeight() * 0.7f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout layoutCopy = findViewById(R.id.doCopy);
        // Lookup happens in onCreate, once the popup's layout has been inflated.
        layoutCopy.setOnClickListener(v -> copyAndDismiss(v));
    }

    @Override
    public void onDismiss() {
        // Called when the popup closes, whether after copying or by any other route.
        if (null != this.onDismissListener) {
            this.onDismissListener.onDismiss();
        }
    }

    private void copyAndDismiss(View v) {
        DeviceUtils.copyToClipboard(content,context);
        ToastUtils.showToastWithContext(getContext(),getResources().getString(R.string.copied));
        Bundle bundle = new Bundle();
        // The int type becomes a string by concatenation, so 2 gives "2".
        bundle.putString("type",""+type);
        EventTracker.logEventWithParams(80036,bundle);
        // Closing after the copy leads to onDismiss and the caller's listener.
        dismiss();
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void onShow() {
        super.onShow();
    }
}
