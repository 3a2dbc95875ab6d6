/*
 * Shows and edits the prayer-time settings: calculation method, city, the juristics and adjustment
 * pickers, summer time, the no-food minutes and whether prayer times go into the device calendar.
 * initView sets up the two switches and the guide texts. onResume reloads the summaries and turns
 * the calendar switch off whenever WRITE_CALENDAR is not granted. Turning the switch on requests
 * calendar permissions; once granted, scheduleCalendarWork enqueues a one-time CalendarEventWorker
 * and shows loading until its WorkInfo is finished. After a permanent denial the app details page
 * opens, and openedSystemSettings tells the next onResume to finish enabling.
 */
package com.smart.religion.ui.fragment.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.work.WorkInfo;
import butterknife.BindView;
import butterknife.OnClick;
import com.bb.aa.base.BaseFragment;
import com.bb.aa.action.PrayerConstants;
import com.bb.aa.dialog.AdjustsPickerDialog;
import com.bb.aa.dialog.JuristicsPickerDialog;
import com.bb.aa.dialog.NotifyTypePickerDialog;
import com.bb.aa.location.LocationPrefs;
import com.bb.aa.dialog2.ConfirmListener;
import com.bb.aa.dialog2.MessageDialog;
import com.bb.aa.dialog2.MinutePickerDialog;
import com.bb.aa.dialog2.OffsetPickerDialog;
import com.app.util.CalculateStore;
import com.app.util.NotificationSettings;
import com.app.util.PermissionGuide;
import com.app.util.PrayerManager;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceInfo;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.LogUtils;
import com.app.core.permission.PermissionChecker;
import com.app.core.permission.PermissionResult;
import com.evtator.common.api.model.Config;
import com.evtator.common.utils.OSUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.smart.religion.R;
import com.smart.religion.model.AdjustsItem;
import com.smart.religion.model.CalculaterItem;
import com.smart.religion.model.JuristicsItem;
import com.smart.religion.model.event.RefreshHomeData;
import com.smart.religion.ui.activity.normal.ChangeCityActivity;
import com.smart.religion.ui.activity.normal.PrayCalculationMethodActivity;
import com.smart.religion.ui.activity.pray.AliveSettingActivity;
import com.smart.religion.ui.activity.webview.WebviewActivity;
import com.smart.religion.ui.fragment.home.HomeFragment;
import com.smart.religion.ui.fragment.pray.CalendarEventWorker;
import com.smart.religion.ui.fragment.pray.PrayFragment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import org.greenrobot.eventbus.EventBus;




public class PraySettingFragment extends BaseFragment {
	@BindView(R.id.asr_deal)
	public RelativeLayout asrDeal;
    @BindView(R.id.asr_type_title)
	public TextView asrFunctionTv;
	@BindView(R.id.change_city)
	public LinearLayout changeCity;
	@BindView(R.id.calculation_title)
	public TextView functionTv;
	@BindView(R.id.pray_time_deal)
	public RelativeLayout prayTimeDeal;
	@BindView(R.id.city_title)
	public TextView cityTv;
	@BindView(R.id.change_lat_title)
    public TextView changeLatTv;
    @BindView(R.id.summer_time_title)
	public TextView summerTimeTv;
	@BindView(R.id.absent_mind_switch)
	public SwitchButton switchBtn;
	@BindView(R.id.no_food_switch)
    public SwitchButton noFoodSwitchBtn;
    @BindView(R.id.no_food_time_title)
	public TextView noFoodTimeTv;
	@BindView(R.id.bePersistent)
    public RelativeLayout bePersistent;

	/**
	 * These pickers and noFoodPickerDialog are created on first show and reused afterwards; the
	 * first three get their listener only when they are created.
	 */
	public JuristicsPickerDialog asrSelectDialog;
	public AdjustsPickerDialog adjustDialog;
  public NotifyTypePickerDialog summerTimeDialog;
  public MinutePickerDialog noFoodPickerDialog;
  @BindView(R.id.permission_guide_h5_layout)
  public RelativeLayout permissionGuideH5Layout;
  @BindView(R.id.permission_guide_h5_txt)
  public TextView permissionGuideH5Tv;
  @BindView(R.id.bottom_guide_txt)
  public TextView bottomGuideTv;
  /**
   * Created lazily through ensurePermissionHelper, which every caller invokes first, since
   * initView, onResume and the switch can each be the first user.
   */
  public PermissionChecker permissionHelper;
  /**
   * Set from PermissionGuide.getPermissionTexts only when that returns a non-empty array, which is
   * the same condition that makes the guide layout visible. The first entry is the guide label,
   * and both entries are passed to startWebActivity when the layout is clicked.
   */
  public String[] guideInfo;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_setting_pray;
  }

	@Override
	public void initView() {
	    super.initView();

      ensurePermissionHelper();
      refreshGuideViews();
		// The initial state comes from NotificationSettings.isCalendarAlertEnabled, given whether
		// WRITE_CALENDAR is currently granted.
		switchBtn.setCheckedNoEvent(NotificationSettings.isCalendarAlertEnabled(permissionHelper.isGranted(Manifest.permission.WRITE_CALENDAR)));
		switchBtn.setOnCheckedChangeListener(this::onSwitchToggled);
        noFoodSwitchBtn.setCheckedNoEvent(NotificationSettings.isShowNoFoodTime());
        noFoodSwitchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            // The no-food switch needs no permission. Each change is saved at once and logged as
            // event 200022, with type "1" when on and "2" when off.
            NotificationSettings.setShowNoFoodTime(isChecked);
            LogUtils.logDebug("imask : " + isChecked);
            EventLogKt.logWithBlock(200022, bundle -> bundle.putString("type", isChecked ? "1" : "2"));
          }
        });
        // The no_food_time string is filled with the stored minute value, turned into text by
        // concatenation with an empty string.
        noFoodTimeTv.setText(getResources().getString(R.string.no_food_time, "" + NotificationSettings.getNoFoodTime()));
	}

    @Override
    public void onResume() {
        // Runs on every return to the screen, including the return from the app details page, so
        // it re-reads each stored value and the calendar permission.
        super.onResume();
        String cityname = LocationPrefs.getLocationCity();
        String country = LocationPrefs.getLocationCountry();
        // City and country are joined as "city, country"; for example, Medan and Indonesia give
        // "Medan, Indonesia". An empty city leaves cityTv's current text untouched instead of
        // clearing it.
        if(!DeviceUtils.isEmptyOrNull(cityname)) {
            cityname += ", " + country;
        }else {
            cityname = "";
        }
        if(!DeviceUtils.isEmptyOrNull(cityname)){
            cityTv.setText(cityname);
        }
        CalculaterItem calculaterItem = CalculateStore.getPrayCalculate();
        // The label is hidden when no method is stored or its name is empty. Otherwise it reads
        // name(fajr/ishaa); for example, a name X with 18 and 17 gives "X(18/17)".
        if(calculaterItem != null){
            if(!DeviceUtils.isEmptyOrNull(calculaterItem.name)) {
                functionTv.setText(calculaterItem.name + "(" + calculaterItem.fajr + "/" + calculaterItem.ishaa + ")");
                functionTv.setVisibility(View.VISIBLE);
            }else{
                functionTv.setVisibility(View.GONE);
            }
        }else{
            functionTv.setVisibility(View.GONE);
        }
        ensurePermissionHelper();
        // Without WRITE_CALENDAR, both the switch and the stored status are forced off, without
        // firing the listener, so a permission revoked in system settings shows up here.
        if(!permissionHelper.isGranted(Manifest.permission.WRITE_CALENDAR)){
            switchBtn.setCheckedNoEvent(false);
            NotificationSettings.setPrayCalendarStatus(false);
        }else{
            // The flag is set only after a permanent denial sent the user to the app details page.
            // It is reset first so that this enabling runs once per return with the permission
            // granted. If the user comes back still without the permission, the flag stays set and
            // the branch above runs instead.
            if(openedSystemSettings){
                // handle the return from the system settings page only once
                openedSystemSettings = false;
                switchBtn.setChecked(true);
                NotificationSettings.setPrayCalendarStatus(true);
                scheduleCalendarWork();
                EventLogKt.logWithBlock(200008, bundle -> bundle.putString("type", "1"));
            }
        }
        refreshSummaries();
    }

    /**
     * True from the moment the app details page is opened until a later onResume finds
     * WRITE_CALENDAR granted.
     */
    public boolean openedSystemSettings = false;
  /**
   * Switching on with the permission already granted schedules the calendar work directly.
   * Otherwise READ_CALENDAR and WRITE_CALENDAR are requested together, and the results are handled
   * in onCalendarPermissionResult. Switching off takes effect only through the dialog's answer.
   */
  private void onSwitchToggled(CompoundButton buttonView, boolean isChecked){
    if (isChecked) {
      ensurePermissionHelper();
      if (!permissionHelper.isGranted(Manifest.permission.WRITE_CALENDAR)) {
          permissionHelper.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                  .subscribe(this::onCalendarPermissionResult);
      } else {
        scheduleCalendarWork();
      }
    } else {
      MessageDialog dialog = MessageDialog.newInstanceWithShowTitle("",
          context.getResources().getString(R.string.clean_old_event),
          context.getResources().getString(R.string.no_clean),
          context.getResources().getString(R.string.yes_clean), false);
      // onConfirm puts the switch back on without an event, leaving the calendar setting as it
      // was; onCancel commits the off state.
      dialog.setListener(new ConfirmListener() {
        @Override
        public void onConfirm() {
          switchBtn.setCheckedNoEvent(true);
        }

        @Override
        public void onCancel() {
          // isChecked is false on this path, so the stored status is switched off before the clear
          // work is enqueued.
          NotificationSettings.setPrayCalendarStatus(isChecked);
          PrayerManager.getInstance().enqueueClearWork(getHostAppContext(PraySettingFragment.this));
          reloadPrayData(PraySettingFragment.this);
          // The loading shown by reloadPrayData is hidden after a fixed 500 ms, not when the clear
          // work finishes.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadPraySummary(PraySettingFragment.this);
            }
          }, 500L);
            EventLogKt.logWithBlock(200008, bundle -> bundle.putString("type", "2"));
        }
      });
      dialog.show(getChildFragmentManager());
    }
  }

    // granted, or denied but may be asked again, otherwise denied for good
    private void onCalendarPermissionResult(PermissionResult result) throws Throwable{
        // Each result carries one permission name, and only the WRITE_CALENDAR result is acted on
        // in every branch. The READ_CALENDAR result of the same request changes nothing here.
        if (result.granted) {
            if(result.name.equals(Manifest.permission.WRITE_CALENDAR)) {
                EventLogKt.logWithBlock(200021, bundle -> bundle.putString("type", "2"));
                scheduleCalendarWork();
                EventLogKt.logWithBlock(200008, bundle -> bundle.putString("type", "1"));
            }
        } else if (result.shouldShowRequestPermissionRationale) {
            if(result.name.equals(Manifest.permission.WRITE_CALENDAR)) {
                // Reset without an event, so the off-path dialog in onSwitchToggled does not open.
                switchBtn.setCheckedNoEvent(false);
                EventLogKt.logWithBlock(200021, bundle -> bundle.putString("type", "1"));
            }
        } else {
            if(result.name.equals(Manifest.permission.WRITE_CALENDAR)) {
                EventLogKt.logWithBlock(200021, bundle -> bundle.putString("type", "1"));
                // The switch is not reset here; if the user comes back still without the
                // permission, onResume turns it off. The flag is set only when an intent was
                // built.
                Intent intent = OSUtils.createAppDetailIntent(getLifecycleActivity());
                if (intent != null) {
                    OSUtils.safeStartActivity(getLifecycleActivity(), intent);
                    openedSystemSettings = true;
                }
            }

        }
    }


  @OnClick({R.id.be_persistent, R.id.asr_deal, R.id.change_lat_layout, R.id.summer_time_deal, R.id.change_city, R.id.pray_time_deal, R.id.no_food_layout, R.id.permission_guide_h5_layout})
  public void OnClick(View view) {
		switch (view.getId()) {
            case R.id.be_persistent: {
                IntentJumper.startActivityByClass(context, AliveSettingActivity.class);
                break;
            }
			case R.id.asr_deal: {
            showAsrDialog();
            EventLogKt.logEvent(200009);
			}
			break;
			case R.id.change_city_hint:
			case R.id.change_city: {
				IntentJumper.startActivityByClass(getContext(), ChangeCityActivity.class);
				EventLogKt.logEvent(10034);
			}
			break;
			case R.id.pray_time_deal: {
				// The calculation method screen receives its title through the "title" extra,
				// taken from the cal_pray string.
				Bundle bundle = new Bundle();
				bundle.putString("title", getResources().getString(R.string.cal_pray));
				IntentJumper.startActivityWithBundle(getContext(), PrayCalculationMethodActivity.class, bundle);
				EventLogKt.logEvent(10027);
				EventLogKt.logEvent(10035);
			}
			break;
      case R.id.change_lat_layout:
          showAdjustDialog();
          EventLogKt.logEvent(200011);
      break;
      case R.id.summer_time_deal:
        showSummerTimeDialog();
        EventLogKt.logEvent(200013);
      break;
      case R.id.no_food_layout:{
        showNoFoodPicker();
        EventLogKt.logEvent(200015);
      }
      break;
      case R.id.permission_guide_h5_layout:
        // The web page opens only when the second guide entry is non-empty; event 200017 is logged
        // either way.
        if(!DeviceUtils.isEmptyOrNull(guideInfo[1])) {
          IntentJumper.startWebActivity(context, WebviewActivity.class, guideInfo[0], guideInfo[1]);
        }
        EventLogKt.logEvent(200017);
      break;
		}
	}

  public final void ensurePermissionHelper(){
    if(permissionHelper == null){
      permissionHelper = new PermissionChecker(this);
    }
  }

  public final void scheduleCalendarWork(){
    // The status is saved as on before the work runs, and the stored
    // PRAYER_CALENDAR_ALARM_INSERT_FIRST_TIME value is reset to 0 on every call.
    NotificationSettings.setPrayCalendarStatus(true);
    PreferenceStore.getInstance().putLong("PRAYER_CALENDAR_ALARM_INSERT_FIRST_TIME", 0L);
    WorkRequest calendarWork = new OneTimeWorkRequest.Builder(CalendarEventWorker.class)
        .build();
    // Loading is shown here and hidden by onCalendarWorkChanged once the work reaches a finished
    // state.
    reloadPrayData(this);
    // The observer is registered before enqueue and tied to this fragment's lifecycle, so LiveData
    // stops delivering updates once the fragment is destroyed.
    WorkManager.getInstance(context).getWorkInfoByIdLiveData(calendarWork.getId()).observe(this, this::onCalendarWorkChanged);
    WorkManager.getInstance(context).enqueue(calendarWork);
  }

  /**
   * A null WorkInfo is ignored. Only a finished state (SUCCEEDED, FAILED or CANCELLED) hides the
   * loading; ENQUEUED and RUNNING updates leave it shown.
   */
  private void onCalendarWorkChanged(WorkInfo info){
    if (info == null) {
      return;
    }
    info.getState();
    WorkInfo.State enqueuedState = WorkInfo.State.ENQUEUED;
    info.getState();
    WorkInfo.State runningState = WorkInfo.State.RUNNING;
    if (info.getState().isFinished()){
        reloadPraySummary(this);
    }
  }

    public final void showAsrDialog() {
        if(asrSelectDialog == null) {
          asrSelectDialog = new JuristicsPickerDialog();
          asrSelectDialog.setListener(this::onAsrItemSelected);
        }
        // The dialog is tagged with its own class name in the child fragment manager.
        asrSelectDialog.show(getChildFragmentManager(), asrSelectDialog.getClass().getName());
    }

    public final void showAdjustDialog() {
        if(adjustDialog == null) {
          adjustDialog = new AdjustsPickerDialog();
          adjustDialog.setListener(new AdjustsPickerDialog.OnAdjustSelectedListener() {
            @Override
            public void onSelected(AdjustsItem item) {
              // A selection updates the label, sets the static refresh flags of HomeFragment and
              // PrayFragment and posts RefreshHomeData on the default EventBus.
              changeLatTv.setText(DeviceUtils.nullToEmpty(item.getName()));
              HomeFragment.forceHomeRefresh = true;
              PrayFragment.forceRefresh = true;
              EventBus.getDefault().post(new RefreshHomeData());
            }
          });
        }
        adjustDialog.show(getChildFragmentManager(), adjustDialog.getClass().getName());
    }

  public final void showSummerTimeDialog() {
    if(summerTimeDialog == null) {
      summerTimeDialog = new NotifyTypePickerDialog();
      summerTimeDialog.setListener(this::onSummerTimeSelected);
    }
    summerTimeDialog.show(getChildFragmentManager(), summerTimeDialog.getClass().getName());
  }

  public final void showNoFoodPicker() {
    if(noFoodPickerDialog == null) {
      noFoodPickerDialog = MinutePickerDialog.newInstance();
    }
    // Unlike the other pickers, the initial index and the listener are reapplied on every show, so
    // the picker always opens on the stored minute value.
    noFoodPickerDialog.setInitialIndex(NotificationSettings.getNoFoodTime());
    noFoodPickerDialog.setListener(this::onNoFoodTimeSelected);
    noFoodPickerDialog.show(getChildFragmentManager(), OffsetPickerDialog.class.getName());
  }

  private void onSummerTimeSelected(int summerTime){
    // summerTime goes to TextView.setText(int), so the listener's value is used as a string
    // resource id, like the entries of summerTimeTitleResIds in refreshSummaries.
    summerTimeTv.setText(summerTime);
    EventBus.getDefault().post(new RefreshHomeData());
    HomeFragment.forceHomeRefresh = true;
    PrayFragment.forceRefresh = true;
  }
  private void onNoFoodTimeSelected(int noFoodTime){
    // The label is updated before the value is saved; both use the same minute number.
    noFoodTimeTv.setText(getResources().getString(R.string.no_food_time, "" + noFoodTime));
    NotificationSettings.setNoFoodTime(noFoodTime);
  }

  private void onAsrItemSelected(JuristicsItem item){
    asrFunctionTv.setText(DeviceUtils.nullToEmpty(item.getName()));
    HomeFragment.forceHomeRefresh = true;
    PrayFragment.forceRefresh = true;
    EventBus.getDefault().post(new RefreshHomeData());
  }

  public final void refreshSummaries() {
    // Each label is shown only when a stored value exists and is hidden otherwise, so a cleared
    // setting does not keep showing old text.
    JuristicsItem juristicsItem = CalculateStore.getCurrentJuristics();
    if(juristicsItem != null){
      asrFunctionTv.setVisibility(View.VISIBLE);
      asrFunctionTv.setText(DeviceUtils.nullToEmpty(juristicsItem.getName()));
    }else{
      asrFunctionTv.setVisibility(View.GONE);
    }

    AdjustsItem adjustsItem = CalculateStore.getCurrentAdjust();
    if(adjustsItem != null){
      changeLatTv.setVisibility(View.VISIBLE);
      changeLatTv.setText(DeviceUtils.nullToEmpty(adjustsItem.getName()));
    }else{
      changeLatTv.setVisibility(View.GONE);
    }

    // The stored index selects a title resource, and an index at or past the array length hides
    // the label. For example, with three titles, index 2 shows the last one and index 3 hides it.
    int summerTime = CalculateStore.getSummerTimeIndex();
    if(summerTime < PrayerConstants.summerTimeTitleResIds.length) {
      summerTimeTv.setVisibility(View.VISIBLE);
      summerTimeTv.setText(PrayerConstants.summerTimeTitleResIds[summerTime]);
    }else{
      summerTimeTv.setVisibility(View.GONE);
    }
  }

  public final void refreshGuideViews() {
    // The top guide is shown only for a non-empty text array, whose first entry becomes the label.
    String[] texts = PermissionGuide.getPermissionTexts();
    if(texts != null && texts.length > 0){
      permissionGuideH5Layout.setVisibility(View.VISIBLE);
      permissionGuideH5Tv.setText(DeviceUtils.nullToEmpty(texts[0]));
      guideInfo = texts;
    }else{
      permissionGuideH5Layout.setVisibility(View.GONE);
    }
    // The bottom note comes from the DICT_PRAYTIME_RULE_NOTE config: English users read note_en
    // and href_en, and all others read note_id and href_id. It is shown only when both values are
    // non-empty; otherwise, and when the config is absent, its visibility stays as the layout set
    // it.
    Config config = ConfigCache.findConfig("DICT_PRAYTIME_RULE_NOTE");
    if(config != null){
      String note;
      String href;
      if(DeviceInfo.isEnglishUser()){
        note = config.getValue("note_en");
        href = config.getValue("href_en");
      }else{
        note = config.getValue("note_id");
        href = config.getValue("href_id");
      }
      if(!DeviceUtils.isEmptyOrNull(note) && !DeviceUtils.isEmptyOrNull(href)){
        bottomGuideTv.setVisibility(View.VISIBLE);
        // The note is rendered as HTML, and a click opens href in WebviewActivity with an empty
        // title.
        bottomGuideTv.setText(Html.fromHtml(note));
        bottomGuideTv.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            IntentJumper.startWebActivity(getPrayContext(PraySettingFragment.this), WebviewActivity.class, "", href);
          }
        });
      }
    }
  }

    /**
     * Returns the fragment's context field, so the anonymous click listener in refreshGuideViews
     * gets it through the fragment passed in.
     */
    public static Context getPrayContext(PraySettingFragment fragment) {
        return fragment.context;
    }


    /**
     * Returns the same context field as getPrayContext; the switch-off dialog's cancel path uses
     * it for the clear work.
     */
    public static Context getHostAppContext(PraySettingFragment fragment) {
        return fragment.context;
    }

    /**
     * Shows the loading indicator; it is paired with reloadPraySummary, which hides it.
     */
    public static void reloadPrayData(PraySettingFragment fragment) {
        fragment.showLoading();
    }

    public static void reloadPraySummary(PraySettingFragment fragment) {
        fragment.hideLoading();
    }
}
