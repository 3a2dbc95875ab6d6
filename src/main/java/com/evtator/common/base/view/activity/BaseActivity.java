/*
 * Abstract activity base that ties a presenter, ButterKnife binding, status-bar styling, a loading
 * dialog and optional EventBus registration to the activity lifecycle. onCreate applies the locale
 * before super.onCreate. When isInitRequired is true, it then creates the presenter, sets the
 * layout, binds views, attaches the presenter, styles the status bar and calls initView, initData
 * and the network listener, in that order. onPause, onResume, onStart and onStop are forwarded to
 * the presenter. onDestroy reverses the setup: it detaches the presenter, leaves the activity
 * stack, unregisters from EventBus and unbinds the views.
 */
package com.evtator.common.base.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.core.loading.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.util.ActivityStack;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.LogUtils;
import com.base.lib.util.NetworkMonitor;
import com.gyf.immersionbar.ImmersionBar;
import com.base.lib.mvp.BasePresenter;
import com.base.lib.network.NetworkCallbacks;
import com.bb.aa.handler.WebBridgeHost;
import com.evtator.common.base.BaseApp;
import com.evtator.common.widget.swipelayout.app.SwipeBackActivity;

/**
 * activity的基类
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends SwipeBackActivity {

    /**
     * Null when createPresenter is not overridden; every lifecycle call on it is null-checked.
     */
    public T presenter;
    public BaseActivity currentActivity;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    /**
     * Guards unbindEventBus so that EventBus unregistration and handler release happen at most
     * once, even if it is called again from onDestroy.
     */
    public boolean unbound = false;
    public WebBridgeHost handler = new WebBridgeHost();

    public void disableSwipeBack() {
        getSwipeBackLayout().setEnableGesture(false);
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 解绑
     */
    public void unbindEventBus() {
        if (unbound) {
            return;
        }
        unbound = true;
        // Registration in onCreate depends on the same annotation check, so only annotated
        // subclasses are unregistered.
        if (getClass().isAnnotationPresent(ClassAnnotation.class)) {
            EventBus.getDefault().unregister(this);
            LogUtils.logDebug("BindEventBus is unbind");
        }
        if (handler != null) {
            handler.release(null);
        }
    }

    public boolean isUnbound() {
        return unbound;
    }

    /**
     * 页面布局资源 id，返回 0 时不调用 setContentView
     */
    public abstract int getLayoutId();

    public final void updateSwipeGesture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSwipeBackLayout().setEnableGesture(true);
        } else {
            getSwipeBackLayout().setEnableGesture(false);
        }
    }

    public void initStatusBar() {
        initStatusBarWhiteText();
    }
    /**
     * 如果需要统一处理 状态栏相关 的，在 Base 中 重写即可
     */
    public void initStatusBarWhiteText() {
        // Transparent status bar with light icons; screens with a light background use
        // initStatusBarBlackText instead.
        ImmersionBar mScreenUtils = ImmersionBar.with(this);
        mScreenUtils.transparentStatusBar();
        mScreenUtils.statusBarDarkFont(false);
        mScreenUtils.autoDarkModeEnable(true, 0.16f);
        mScreenUtils.init();
    }

    public void initStatusBarBlackText() {
        ImmersionBar mScreenUtils = ImmersionBar.with(this);
        mScreenUtils.transparentStatusBar();
        mScreenUtils.statusBarDarkFont(true);
        mScreenUtils.autoDarkModeEnable(true, 0.16f);
        mScreenUtils.init();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.displayLoading();
    }

    /**
     * A dialog that is already visible is dismissed before it is shown again, and touching outside
     * it can then cancel it.
     */
    public void showCancelableLoading() {
        LogUtils.logDebug("showLoadingCancel");
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } else {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.displayLoading();
    }


    public void setLoadingCancelable(boolean flag) {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(flag);
        }
     }

    public void initNetworkListener() {
        NetworkMonitor.with(this).register(NetworkCallbacks.DEFAULT);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any layout is set, so resources loaded from here
        // on use the chosen locale.
        BaseApp.getInstance().setLanguage(BaseActivity.this, false);
        boolean isInit = isInitRequired();
        // Called before super.onCreate, which makes it the place for window features that must be
        // requested before the content is set.
        initBeforeView();
        super.onCreate(savedInstanceState);
        this.currentActivity = this;
        ActivityStack.getInstance().push(this);
        if (isInit) {
            presenter = createPresenter();
            if (getLayoutId() != 0) {
                // A layout id of 0 skips setContentView, so such a subclass must provide its own
                // content.
                setContentView(getLayoutId());
            }
            updateSwipeGesture();
            // Must follow setContentView so that ButterKnife can find the annotated views; if
            // isInitRequired is false, unbinder stays null.
            unbinder = ButterKnife.bind(this);
            // The presenter is attached before initView and initData, so both can use it.
            if (null != presenter) presenter.attachView((V) this);
            // [重要] 初始化 StatusBar
            initStatusBar();

            initView();
            initData();
            initNetworkListener();
        }

        // Runs whether or not isInitRequired is true; the subclass must carry ClassAnnotation and
        // have subscriber methods for EventBus to accept the registration.
        if (getClass().isAnnotationPresent(ClassAnnotation.class)) {
            EventBus.getDefault().register(this);
            LogUtils.logDebug("BindEventBus is binded");
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Removes the instance recorded in currentActivity, which is this activity once onCreate
        // has run.
        ActivityStack.getInstance().remove(currentActivity);
        unbindEventBus();
        super.onDestroy();
        if (unbinder != null) {
            // Unbinding happens after super.onDestroy and only when binding took place.
            unbinder.unbind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * Override to return false to skip presenter creation, layout, view binding, status bar setup
     * and the init hooks.
     */
    public boolean isInitRequired() {
        return true;
    }

    public void initBeforeView() { }

    public T createPresenter() {
        return null;
    }

    public void initView() { }

    public void initData() { }

    /** Screens with their own title bar: transparent status bar with dark text. */
    public void initToolbar() {
        initStatusBarBlackText();
    }

    /** A light status bar has dark text. */
    public void setLightStatusBar(boolean light) {
        if (light) {
            initStatusBarBlackText();
        } else {
            initStatusBarWhiteText();
        }
    }

    public void setToolbarVisible(boolean visible) {
        if (getSupportActionBar() != null) {
            if (visible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Lets the content draw under a transparent status bar; the screen pads its own top. */
    public void setupWindow() {
        // Lays content out under the status bar without hiding it; the screen must add its own top
        // padding.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

}
