package com.bb.aa.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.app.core.loading.LoadingDialog;
import com.bb.aa.handler.WebBridgeHost;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog template: a title-less dialog in the theme getThemeRes(), whose view is getLayoutId()
 * with the subclass's ButterKnife views bound, then initView(). When it starts, its window gets a
 * transparent background and the size, gravity, alpha and dim of the hooks below. The callback
 * set by the owner hears the dialog's results and its dismissal.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Results of a dialog (a code and optional data) and its dismissal.
     */
    public interface AdCallback {
        void onResult(int code, Object data);

        default void onDismiss() {
        }
    }

    public View rootView;
    public Unbinder unbinder;
    public AdCallback callback;
    public final WebBridgeHost handler = new WebBridgeHost();
    public LoadingDialog loadingDialog;
    /**
     * Set once the view is gone, so late callbacks can stop before they touch it.
     */
    public boolean destroyed;
    private int gravity = Gravity.CENTER;

    public abstract int getLayoutId();

    /**
     * Called once the view exists and is bound.
     */
    public void initView() {
    }

    /**
     * Dialog theme; 0 keeps the default dialog theme.
     */
    public int getThemeRes() {
        return 0;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    public float getDialogAlpha() {
        return 1f;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Share of the screen width used by the default getDialogWidth.
     */
    public float getWidthPercent() {
        return 0.8f;
    }

    public int getDialogWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * getWidthPercent());
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeRes());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        destroyed = false;
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getDialogWidth();
        params.height = getDialogHeight();
        params.gravity = gravity;
        params.alpha = getDialogAlpha();
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        getDialog().setCanceledOnTouchOutside(cancel);
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setAdCallback(AdCallback callback) {
        setCallback(callback);
    }

    public void setDialogCallback(AdCallback callback) {
        setCallback(callback);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.displayLoading();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        destroyed = true;
        handler.release(null);
        hideLoading();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Shows the dialog tagged with its class name.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }
}
