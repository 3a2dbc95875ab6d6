/*
 * A settings screen that lets the user choose when voice audio is downloaded. initStatusBar sets
 * up the status bar and the back button, then checks the radio button that matches the stored
 * mode. Only after that does it attach RadioModeListener, so any later change of choice saves the
 * new mode and logs it.
 */
package com.garvalix.labs.androidquran.voice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.base.lib.mvp.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.voice.VoiceManager;

import java.util.HashMap;

public final class VoiceDownloadSettingActivity extends BaseActivity<Object, BasePresenter<Object>> {

    public HashMap _$_findViewCache;

    /**
     * Caches views by id so each id is looked up with findViewById only once while it resolves;
     * the map is created on first use.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A null result is stored too, but a null from the map sends the next call back here, so
        // an id that is missing is looked up again each time.
        View foundView = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), foundView);
        return foundView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_voice_setting;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.statusBarView(R.id.v_status_bar);
        statusBar.statusBarDarkFont(true);
        statusBar.autoDarkModeEnable(true, 0.16f);
        statusBar.init();
        ((ImageView) _$_findCachedViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                VoiceDownloadSettingActivity.this.onBackPressed();
            }
        });
        RadioGroup radioGroup = (RadioGroup) _$_findCachedViewById(R.id.rg_group);
        int downloadPlayMode = VoiceManager.INSTANCE.getDownloadPlayMode();
        // 1 = current sura, 2 = all, anything else = while listening
        radioGroup.check(downloadPlayMode != 1 ? downloadPlayMode != 2 ? R.id.rb_listener : R.id.rb_all : R.id.rb_sura);
        ((RadioGroup) _$_findCachedViewById(R.id.rg_group)).setOnCheckedChangeListener(RadioModeListener.INSTANCE);
    }
}
