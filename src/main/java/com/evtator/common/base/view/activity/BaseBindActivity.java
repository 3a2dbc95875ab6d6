/*
 * Abstract activity base for screens that build their content as a View rather than from a layout
 * id. onCreate sets that View when isInitRequired is true, enables the swipe-back gesture on API
 * 21 and above, then calls initData before initView. It registers with EventBus only when the
 * subclass carries ClassAnnotation, and onDestroy unregisters once through the unbound guard.
 * Unlike BaseActivity it has no presenter, no view binding and no locale step.
 */
package com.evtator.common.base.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.app.core.loading.LoadingDialog;
import org.greenrobot.eventbus.EventBus;
import com.bb.aa.util.ClassAnnotation;
import com.bb.aa.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.bb.aa.handler.WebBridgeHost;
import com.evtator.common.widget.swipelayout.app.SwipeBackActivity;

public abstract class BaseBindActivity extends SwipeBackActivity {
    public LoadingDialog loadingDialog;
    /**
     * Guards unbindEventBus so that unregistration and handler release happen at most once.
     */
    public boolean unbound = false;
    public WebBridgeHost handler = new WebBridgeHost();

    /**
     * 获取当前页面的布局
     * 通过布局获取view进行UI初始化bindingUtil
     */
    public abstract View getContentView();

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
        if (getClass().isAnnotationPresent(ClassAnnotation.class)) {
            EventBus.getDefault().unregister(this);
            LogUtils.logDebug("BindEventBus is unbind");
        }
        if (handler != null) {
            handler.release(null);
        }
    }

    public final void updateSwipeGesture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSwipeBackLayout().setEnableGesture(true);
        } else {
            getSwipeBackLayout().setEnableGesture(false);
        }
    }

    public void initStatusBarWithView(View barContains) {
        ImmersionBar mScreenUtils = ImmersionBar.with(this);
        // ImmersionBar pads the given view by the status-bar height, so content inside it is not
        // drawn under the bar.
        mScreenUtils.titleBar(barContains);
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean isInit = isInitRequired();
        initBeforeView();
        super.onCreate(savedInstanceState);
        if (isInit) {
            // getContentView must return a View that is not attached to a parent.
            setContentView(getContentView());
            updateSwipeGesture();

            // initData runs before initView here, the reverse of BaseActivity, so views are not
            // ready yet inside initData.
            initData();
            initView();
        }
        if (getClass().isAnnotationPresent(ClassAnnotation.class)) {
            EventBus.getDefault().register(this);
            LogUtils.logDebug("BindEventBus is binded");
        }
    }

    @Override
    public void onDestroy() {
        unbindEventBus();
        super.onDestroy();
    }

    public boolean isInitRequired() {
        return true;
    }

    public void initBeforeView() {

    }

    public void initView() {

    }

    public void initData() {
    }

}
