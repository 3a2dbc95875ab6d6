package com.bb.aa.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.core.loading.LoadingDialog;
import com.bb.aa.handler.WebBridgeHost;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment template: onCreateView inflates getLayoutId() and binds the ButterKnife views of the
 * subclass, then onViewCreated calls initView(). viewDestroyed is set once the view is gone, so
 * late callbacks can stop before they touch views; the handler's pending tasks are dropped then.
 * A ClassAnnotation fragment is registered with EventBus from onViewCreated to onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;
    public Unbinder unbinder;
    public Context context;
    public final WebBridgeHost handler = new WebBridgeHost();
    public boolean viewDestroyed;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    /**
     * Called once the view exists and is bound.
     */
    public void initView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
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
        viewDestroyed = false;
        initView();
        // As BaseActivity does: a class marked with ClassAnnotation gets its @Subscribe events
        // while its view lives.
        if (getClass().isAnnotationPresent(ClassAnnotation.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        viewDestroyed = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
     * Finishes the activity that shows this fragment.
     */
    public void closePage() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The title bar's icon goes back, as the system back key does.
     */
    public void handleIconClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Makes a top spacer view as tall as the status bar, for layouts drawn under it.
     */
    public void bindTopView(View view) {
        view.getLayoutParams().height = ScreenUtils.getStatusBarHeight(requireContext());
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
}
