/*
 * Shows the projects the current user has donated to. The list is requested from initStatusBar,
 * and on success it is passed as Parcelable arguments to a DonationListFragment that is added into
 * the fr_content container. The ButterKnife-bound title and back icon must already be assigned
 * when initStatusBar runs. Time on the page is measured from onResume to onPause under the
 * "donate_star_history" module key.
 */
package com.smart.religion.ui.activity.donation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sdk.core.mission.MissionApi;
import com.bb.aa.ha.JsonCallback;
import com.app.donation.DonationListFragment;
import androidx.fragment.app.FragmentTransaction;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.ToastUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.mission.api.response.DonationProjtListResponse;
import com.smart.religion.R;

import java.util.ArrayList;

public class DonationHistoryListActivity extends BaseActivity implements View.OnClickListener {

  @Override
  public int getLayoutId() {
    return R.layout.activity_donation_history;
  }

  /**
   * Assigned by DonationHistoryListActivity_ViewBinding, not with findViewById.
   */
  @BindView(R.id.tv_title)
  public TextView tvTitle;
  @BindView(R.id.iv_left)
  public ImageView leftIcon;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initStatusBar() {
    super.initStatusBar();

    leftIcon.setOnClickListener(this);
    tvTitle.setText(getString(R.string.donation_history_title));

    loadProjectList();
  }

  public final void loadProjectList() {
    new MissionApi()
        .fetchMyDonationHistory(
            new JsonCallback<DonationProjtListResponse>() {
              @Override
              public void onFailure(int code, String message) {
                ToastUtils.showLongToast(message);
              }

              @Override
              public void onSuccess(DonationProjtListResponse response) {
                Fragment fragment = new DonationListFragment();
                Bundle bundle = new Bundle();
                // The data is copied into an ArrayList because putParcelableArrayList needs one,
                // and its items must be Parcelable. A null data list makes the ArrayList
                // constructor throw NullPointerException.
                bundle.putParcelableArrayList("EXTRA_ARRAY_LIST", new ArrayList<>(response.data));
                fragment.setArguments(bundle);

                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                // add places a new fragment on top of anything already in fr_content instead of
                // replacing it.
                trans.add(R.id.fr_content, fragment);
                // The response can arrive after onSaveInstanceState, when commit() would throw
                // IllegalStateException. This commit proceeds, and the fragment may be lost if the
                // state is restored later.
                trans.commitAllowingStateLoss();
              }
            });
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The key must match the one in onResume so that the timer closes the same module it opened.
    PageTimer.getInstance().endModule("donate_star_history");
  }

  @Override
  public void onResume() {
    super.onResume();
    PageTimer.getInstance().startModule("donate_star_history");
  }
}
