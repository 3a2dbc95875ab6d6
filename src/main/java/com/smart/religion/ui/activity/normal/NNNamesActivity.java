/*
 * Hosts NnNamesFragment inside the shared activity_normal layout and closes when the back icon is
 * tapped. ButterKnife fills the public view fields. initStatusBar then finds or creates the
 * fragment and adds it to FrameMain under its simple class name, and OnClick finishes the activity
 * on a back tap.
 */
package com.smart.religion.ui.activity.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.ads.AdPreloadManager;
import com.bb.aa.util.DateUtils;
import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;
import com.smart.religion.ui.fragment.nnnames.NnNamesFragment;

public class NNNamesActivity extends BaseActivity {

    /**
     * Holds either the fragment that the manager restored or the one created in initStatusBar.
     */
    public Fragment fragment = null;

    @BindView(R.id.fl_title_top)
    public LinearLayout fl_title_top;
    @BindView(R.id.titleWrapperLin)
    public LinearLayout titleWrapperLin;

    @BindView(R.id.v_status_bar)
    public View v_status_bar;

    @BindView(R.id.leftIcon)
    public ImageView leftIcon;

    @BindView(R.id.titleTv)
    public TextView titleTv;

    /**
     * Besides the status bar, this override creates the screen's fragment and attaches it,
     * unless a restored instance is already present.
     */
    @Override
    public void initStatusBar() {
        super.initStatusBar();

        // After recreation, such as a rotation, the manager already holds the fragment under the
        // tag "NnNamesFragment", so it is reused instead of being added a second time.
        Fragment restored = getSupportFragmentManager()
                .findFragmentByTag(NnNamesFragment.class.getSimpleName());
        fragment = restored != null ? restored : new NnNamesFragment();

        initStatusBarBlackText();

        AdPreloadManager.setPrepareInterstitialKey("iscreen_99name");

        if (restored == null) {
            // Only a new fragment gets the launch extras; a restored one keeps the arguments it
            // was saved with.
            if (getIntent().getExtras() != null) {
                fragment.setArguments(getIntent().getExtras());
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.FrameMain, fragment, fragment.getClass().getSimpleName());
            transaction.commit();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_normal;
    }

    @OnClick({R.id.leftIcon})
    public void OnClick(View view) {

        // Returns early when DateUtils reports a repeated tap, so a quick second back tap does
        // nothing.
        if (DateUtils.isRepeat1000ms()) {
            return;
        }
        switch (view.getId()) {
            case R.id.leftIcon:
                finish();
                break;
        }
    }

}
