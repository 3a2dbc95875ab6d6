/*
 * Lets the user donate points to one donation period. The amount limits come from the cached
 * "DICT_DONATE_CONFIG" entry, and the user's point balance comes from the user-info request. The
 * plus and minus buttons move the amount in steps between a floor, a cap and the balance. The
 * anonymity switch is stored under "HIDEN_NAME" and read again at submit time. Donating first
 * shows an ad; its callback validates the form and sends the request. On success the result data
 * is posted to EventBus and the screen closes.
 */
package com.smart.religion.ui.activity.donation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bb.aa.ads.AdManager;
import com.sdk.core.mission.MissionApi;
import com.bb.aa.ha.JsonCallback;
import org.greenrobot.eventbus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.bb.aa.storage.KVStorage;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventTracker;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.util.UserPrefs;
import com.evtator.common.api.model.Config;
import com.evtator.common.api.model.UserInfoDetail;
import com.evtator.common.api.model.UserInfoResponse;
import com.evtator.common.base.view.activity.BaseActivity;
import com.evtator.common.mission.api.request.DonationRequest;
import com.evtator.common.mission.api.response.DonationResultResponse;
import com.evtator.common.widget.AppToggleButton;
import com.smart.religion.R;

/**
 * 捐赠登记界面
 */
public class DonationGoActivity extends BaseActivity implements View.OnClickListener {

  public MissionApi donationApi = new MissionApi();
  /**
   * -1 when the launching intent carries no period id.
   */
  public int periodId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_donation_go;
  }

  public TextView titleText;
  public ImageView backButton;

  @Override
  public void initView() {
    titleText.setText(getString(R.string.donation_title));

    readIntentExtras();
    initDonationConfig();
    // Without this config entry, the amount fields keep their defaults of 100 and the two labels
    // are not filled in.
    Config config = ConfigCache.findConfig("DICT_DONATE_CONFIG");
    if (config != null) {
      // Integer.parseInt throws NumberFormatException if a config value is not a whole number.
      String minValue = config.getValue("min");
      if (!DeviceUtils.isEmptyOrNull(minValue)) {
        // The configured minimum sets both the starting amount, minScore, and the floor that minus
        // cannot go below, baseScore.
        minScore = Integer.parseInt(minValue);
        baseScore = minScore;
      }
      String maxValue = config.getValue("max");
      if (!DeviceUtils.isEmptyOrNull(maxValue)) {
        maxScore = Integer.parseInt(maxValue);
      }
      String stepValue = config.getValue("step");
      if (!DeviceUtils.isEmptyOrNull(stepValue)) {
        stepScore = Integer.parseInt(stepValue);
      }

      amountText.setText(String.format(getString(R.string.donation_amount), "" + minScore));
      rangeText.setText(String.format(getString(R.string.donation_range), "" + minScore, "" + maxScore));
    }
  }

  @Override
  public void initStatusBar() {
    super.initStatusBar();
    backButton = findViewById(R.id.iv_left);
    titleText = findViewById(R.id.tv_title);
    backButton.setImageResource(R.mipmap.ic_back_dark);
    titleText.setTextColor(getResources().getColor(R.color.donation_title_text));

    backButton.setOnClickListener(this);
    titleText.setText(getString(R.string.donation_title));

    nameEdit = findViewById(R.id.et_name);
    TextView nameTextView = findViewById(R.id.text_name);
    hideNameToggle = findViewById(R.id.toggle_anonym);
    commentEdit = findViewById(R.id.et_remark);
    TextView remarkTextView = findViewById(R.id.text_remark);
    phoneEdit = findViewById(R.id.et_phone);
    emailEdit = findViewById(R.id.et_email);
    TextView phoneTextView = findViewById(R.id.text_phone);
    rangeText = findViewById(R.id.tv_text);
    minusLayout = findViewById(R.id.ll_minus);
    amountText = findViewById(R.id.tv_donate_amount);
    plusLayout = findViewById(R.id.iv_add);
    donateLayout = findViewById(R.id.ll_donate);
    scoreText = findViewById(R.id.tv_star);

    donateLayout.setOnClickListener(this);
    minusLayout.setOnClickListener(this);
    plusLayout.setOnClickListener(this);

    // setChecked runs before the listener is attached, so restoring the saved state does not go
    // through onHideNameToggled and is neither logged nor written back.
    boolean isHiden = KVStorage.openDefaultStorage().getBoolean("HIDEN_NAME", false);
    hideNameToggle.setChecked(isHiden);
    hideNameToggle.setOnCheckedChangeListener(
        (toggleButton, isChecked) -> {
          onHideNameToggled(toggleButton, isChecked);
        });

    // Does the same field changes as setHideName(true), without writing the preference again.
    if (isHiden) {
      nameEdit.setText("");
      nameEdit.clearFocus();
      nameEdit.setEnabled(false);

      commentEdit.requestFocus();
    }

    // Fills selectedScore with the user's point balance; it stays 0 until that response arrives.
    loadUserInfo();
  }

  private void onHideNameToggled(AppToggleButton toggleButton, boolean isCheck) {
    setHideName(isCheck);
    // The analytics type is 1 when the name is hidden and 2 when it is shown.
    trackDonateEvent(10054, isCheck ? 1 : 2);
  }

  public final void trackDonateEvent(int eventId, int type) {
    Bundle bundle = new Bundle();
    bundle.putString("type", String.valueOf(type));
    EventTracker.logEventWithParams(eventId, bundle);
  }

  public final void trackEvent(int eventId) {
    EventTracker.logEventWithParams(eventId, null);
  }

  public final void submitDonation(int score) {
    // The anonymity flag is read again from storage, which setHideName keeps in step with the
    // switch. A hidden name is sent as the cleared empty text.
    boolean isHiden = KVStorage.openDefaultStorage().getBoolean("HIDEN_NAME", false);
    String name = nameEdit.getText().toString();
    String mobile = phoneEdit.getText().toString();
    String email = emailEdit.getText().toString();
    String comment = commentEdit.getText().toString();

    // The checks run in order, and the first one that fails shows its toast and stops. The name is
    // required only when it is not hidden, mobile and email are always required, and the comment
    // is optional.
    if (!isHiden && DeviceUtils.isEmptyOrNull(name)) {
      ToastUtils.showLongToast(getString(R.string.donation_name_empty));
      return;
    }

    if (DeviceUtils.isEmptyOrNull(mobile)) {
      ToastUtils.showLongToast(getString(R.string.donation_mobile_empty));
      return;
    }

    if (DeviceUtils.isEmptyOrNull(email)) {
      ToastUtils.showLongToast(getString(R.string.donation_email_empty));
      return;
    }

    DonationRequest request = new DonationRequest();
    request.periodId = periodId;
    request.name = name;
    request.comment = comment;
    request.score = score;
    request.mobile = mobile;
    request.email = email;

    donationApi.donate(
        periodId,
        request,
        new JsonCallback<DonationResultResponse>() {

          @Override
          public void onFailure(int code, String message) {
            ToastUtils.showLongToast(message);
          }

          @Override
          public void onSuccess(DonationResultResponse response) {
            // A missing response or missing data only skips the EventBus post; the event is still
            // logged and the screen still closes.
            if (response != null && response.data != null) {
              EventBus.getDefault().post(response.data);
            }
            Bundle bundle = new Bundle();
            bundle.putString("Donate", String.valueOf(request.score));
            EventTracker.logEventWithParams(10056, bundle);
            finish();
          }
        });
  }

  public final void initDonationConfig() {
    loadDonationConfig();
  }

  public EditText nameEdit;

  public AppToggleButton hideNameToggle;

  public EditText commentEdit;

  public EditText phoneEdit;

  public EditText emailEdit;

  public TextView rangeText;

  public LinearLayout minusLayout;

  public TextView amountText;

  public LinearLayout plusLayout;

  public LinearLayout donateLayout;

  public TextView scoreText;

  /**
   * minScore is the amount currently chosen, not a fixed minimum.
   */
  public int minScore = 100;
  /**
   * The highest amount that plus can reach.
   */
  public int maxScore = 100;
  /**
   * The floor that minus cannot go below, taken from the configured minimum.
   */
  public int baseScore = 100;
  /**
   * How much one plus or minus tap changes the amount.
   */
  public int stepScore = 100;

  /**
   * The user's point balance from account.pf. While it is 0, any positive amount is refused in
   * onDonateClicked.
   */
  public int selectedScore;

  public void readIntentExtras() {
    Intent intent = getIntent();
    periodId = intent.getIntExtra("KEY_PERIOD_ID", -1);
  }

  public void loadUserInfo() {
    new MissionApi()
        .fetchUserInfo(
            new JsonCallback<UserInfoResponse>() {
              @Override
              public void onFailure(int code, String message) {
                ToastUtils.showLongToast(message);
              }

              @Override
              public void onSuccess(UserInfoResponse response) {
                UserInfoDetail data = response.getData();
                if (data != null) {
                  UserPrefs.setInviterCode(data.inviterCode);
                }
                if (data != null && data.account != null) {
                  com.bb.aa.user.UserPrefs.saveUserInfo(data);

                  // The balance limits both onDonateClicked and the plus button in adjustAmount.
                  selectedScore = data.account.pf;
                  scoreText.setText("" + selectedScore);
                }
              }
            });
  }

  /**
   * The chosen amount must not exceed the balance. It is copied into a final local before the ad
   * is shown, so taps during the ad do not change what is sent. The callback ignores its result
   * and calls submitDonation.
   */
  public final void onDonateClicked() {
    if (minScore > selectedScore) {
      ToastUtils.showLongToast(getString(R.string.donation_score_not_enough));
      return;
    }
    final int currentAmount = minScore;
    AdManager.showAdForScene(
        "iscreen_donate",
        3,
        "AD_POSITION_COMMON_ISCREEN",
        result -> submitDonation(currentAmount));
  }

  /**
   * Plus is refused when the new amount would pass the balance, and it adds a step only while the
   * cap allows. Minus subtracts a step only while a full step is left above the floor. With a
   * floor of 100, step 100, cap 500 and balance 350: plus goes 100, 200, 300, and then stops
   * because 300 > 350 - 100. Minus goes 300, 200, 100 and stops. The label is rewritten even when
   * nothing changed.
   */
  public final void adjustAmount(boolean isAdd) {
    if (isAdd) {
      if (minScore > (selectedScore - stepScore)) {
        return;
      }
      if (minScore <= (maxScore - stepScore)) {
        minScore += stepScore;
      }
    } else {
      if (minScore >= baseScore + stepScore) {
        minScore -= stepScore;
      }
    }
    amountText.setText(String.format(getString(R.string.donation_amount), "" + minScore));
  }

  /**
   * Hiding the name clears and disables the field and moves focus to the comment. The choice is
   * saved so that submitDonation sees it.
   */
  public final void setHideName(boolean isHideName) {
    if (isHideName) {
      nameEdit.setText("");
      nameEdit.clearFocus();
      nameEdit.setEnabled(false);

      commentEdit.requestFocus();
    } else {
      nameEdit.requestFocus();
      nameEdit.setEnabled(true);
    }

    KVStorage.openDefaultStorage().putBoolean("HIDEN_NAME", isHideName);
  }

  @Override
  public void onClick(View view) {
    // Each event is logged after its action, whether or not the action changed anything. 10055
    // uses type 1 for plus and 2 for minus.
    switch (view.getId()) {
      case R.id.iv_left:
        finish();
        break;
      case R.id.ll_donate:
        onDonateClicked();
        trackEvent(10053);
        break;
      case R.id.ll_minus:
        adjustAmount(false);
        trackDonateEvent(10055, 2);
        break;
      case R.id.iv_add:
        adjustAmount(true);
        trackDonateEvent(10055, 1);
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 适配实现沉浸式状态栏
    ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(true)
        .autoDarkModeEnable(true, 0.16f)
        .init();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public final void loadDonationConfig() {
  }
}
