package com.bb.aa.base;

import android.app.Dialog;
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog template: a title-less dialog in the theme getThemeRes(), whose view is getLayoutId()
 * with the subclass's ButterKnife views bound, then initView(). When it starts, its window gets a
 * transparent background and the size, gravity, alpha and dim of the hooks below.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public View rootView;
    public Unbinder unbinder;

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

    public int getGravity() {
        return Gravity.CENTER;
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
        params.gravity = getGravity();
        params.alpha = getDialogAlpha();
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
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
