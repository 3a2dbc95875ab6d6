/*
 * Shows a compass whose dial and qibla pointer rotate with the device heading, and whose qibla
 * pointer image is pre-rotated toward the Kaaba from the current location. The orientation sensor
 * writes sensorHeading, and a 20 ms handler loop eases displayedHeading toward it, rotates both
 * CompassViews and re-checks alignment. Location comes from CurrentLocationHolder on resume or
 * from ChangeLatLngTimezoneMsg events, and each update recomputes the bearing, texts and pointer
 * bitmap. Five skins share parallel id arrays; skins from index 2 up may require a rewarded ad,
 * gated by a per-skin timestamp in PreferenceStore, and the chosen index persists under
 * COMPASS_INDEX.
 */
package com.bb.aa.nearbymap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bb.aa.ads.AdManager;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.callbacks.PositionListener;
import com.bb.aa.ads.AdIntervalConfig;
import com.bb.aa.dialog.CheckDirectionDialog;
import com.bb.aa.util.ScreenUtils;
import com.bb.aa.donate.UnlockAdDialog;
import com.google.maps.android.SphericalUtil;
import com.bb.aa.location.CurrentLocationHolder;
import com.bb.aa.location.KaabaConstants;
import com.bb.aa.location.LocationHelper;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.ToastUtils;
import com.bb.aa.util.UserPrefs;
import com.google.android.gms.maps.model.LatLng;
import com.evtator.common.base.BaseApp;
import com.smart.muslimmap.R;
import com.smart.muslimmap.ui.model.event.ChangeLatLngTimezoneMsg;
import com.smart.muslimmap.ui.model.event.GotoARPage;
import com.smart.muslimmap.ui.model.event.GotoChangeCity;
import com.smart.muslimmap.ui.model.event.GotoMapPage;
import com.smart.muslimmap.ui.widget.CompassView;
import java.util.ArrayList;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;





/** @noinspection ALL*/
public class CompassFragment extends BaseBindingFragment {

    /**
     * Parallel to checkIds, flagIds and the drawable arrays below: position i in each describes
     * skin i and selectedSkin indexes all of them, so every array needs at least skinIds.length
     * entries.
     */
    public final int[] skinIds = {
            R.id.skin1,
            R.id.skin2,
            R.id.skin3,
            R.id.skin4,
            R.id.skin5,


    };
    public final int[] checkIds = {
            R.id.check1,
            R.id.check2,
            R.id.check3,
            R.id.check4,
            R.id.check5,
    };

    public final int[] flagIds = {
            R.id.flag1,
            R.id.flag2,
            R.id.flag3,
            R.id.flag4,
            R.id.flag5,
    };

    /**
     * Dial image per skin, shown by compassPointer in selectSkin.
     */
    public final int[] compassBgIds = {
            R.mipmap.ic_compass_1_big,
            R.mipmap.ic_compass_2_big,
            R.mipmap.ic_compass_3_big,
            R.mipmap.ic_compass_4_big,
            R.mipmap.ic_compass_5_big,
    };
    /**
     * Qibla pointer source image per skin; it is decoded and pre-rotated by the qibla bearing
     * before being set on qiblaPointer.
     */
    public final int[] pointerIds = {
            R.mipmap.ic_compass_pointer_1,
            R.mipmap.ic_compass_pointer_2,
            R.mipmap.ic_compass_pointer_3,
            R.mipmap.ic_compass_pointer_4,
            R.mipmap.ic_compass_pointer_5,
    };
    /**
     * Image for pointerImg when the heading is within 6 degrees of the qibla, chosen in
     * updateNeedleAlignment.
     */
    public final int[] pointerCheckedIds = {
            R.mipmap.ic_compass_pointer_checked_1,
            R.mipmap.ic_compass_pointer_checked_2,
            R.mipmap.ic_compass_pointer_checked_3,
            R.mipmap.ic_compass_pointer_checked_4,
            R.mipmap.ic_compass_pointer_checked_4
    };
    /**
     * Image for pointerImg when heading and qibla differ by more than 6 degrees.
     */
    public final int[] pointerNormalIds = {
            R.mipmap.ic_compass_pointer_normal_1,
            R.mipmap.ic_compass_pointer_normal_2,
            R.mipmap.ic_compass_pointer_normal_3,
            R.mipmap.ic_compass_pointer_normal_4,
            R.mipmap.ic_compass_pointer_normal_4
    };
    public CompassView compassPointer;
    public CompassView qiblaPointer;
    public TextView kabahDegreeText;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; rotateRunnable reposts itself on it.
     */
    public final Handler handler = new Handler();
    /**
     * Qibla bearing as whole degrees in 0..360 clockwise from north, set in updateQibla and
     * compared with currentHeading.
     */
    public float qiblaDegree = 0; // 卡巴方向
    /**
     * Device heading in 0..360, derived from sensorHeading on each animation tick.
     */
    public float currentHeading = 0; // 当前朝向
    //底部皮肤选择
    public ArrayList<ConstraintLayout> skinLayouts = new ArrayList<>();
    public ArrayList<View> checkViews = new ArrayList<>();
    public ArrayList<ImageView> flagViews = new ArrayList<>();
    public TextView subTitleText;
    public ImageView pointerImg;
    /**
     * Null when no location is known; selectSkin then draws the qibla pointer unrotated.
     */
    public LatLng currentLatLng;
    /**
     * Draws image into a new ARGB_8888 bitmap of the same size, rotated by angle degrees around
     * the pivot; anything rotated past the original bounds is cut off and the source bitmap is not
     * changed.
     */
    public static Bitmap rotateBitmap(Bitmap image, float angle) {
        Matrix rotateMatrix = new Matrix();
        rotateMatrix.setRotate(angle, (float) image.getWidth() / 2, (float) image.getWidth() / 2);
        Bitmap rotaBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas cavas = new Canvas(rotaBitmap);
        cavas.drawBitmap(image, rotateMatrix, paint);

        return rotaBitmap;
    }

    /**
     * Selected skin option
     */
    public int selectedSkin = 0;

    /**
     * Handles a tap on a skin option: locked skins ask for a rewarded ad, the others switch directly
     */
    private void onSkinClicked(int index, View view) {
        // Time of the last rewarded ad for this skin, or 0 if none, so a skin never unlocked
        // counts as due for an ad.
        long showAdInterval = (long) PreferenceStore.getInstance().get("CHANGE_COMPASS_SKIN_CHECK_SHOW_AD_"+index, 0L);
        // The ad path needs the interval since that skin's last ad to have passed, a skin other
        // than the free ones at index 0 and 1, the ad scene allowed and a non-VIP user; if any of
        // these fails the skin switches at once.
        if ((System.currentTimeMillis() - showAdInterval) >= AdIntervalConfig.getInterval()&&index!=0&&index!=1&& AdManager.isInterstitialAllowed("video_qibla")&&!UserPrefs.isVip()) {
            showRewardedAdDialog(index);
            // Event 20003 records the 1-based skin number, with sort 1 for the ad path and 2 for a
            // direct switch.
            EventLogKt.logWithBlock(20003, bundle -> {
                bundle.putString("sequence", "" + (index + 1));
                bundle.putString("sort", "1");
            });
        } else {
            selectSkin(index);
            LogUtils.logDebug("skin 今天已展示广告 或 点击了默认皮肤   直接切换皮肤");
            EventLogKt.logWithBlock(20003, bundle -> {
                bundle.putString("sequence", "" + (index + 1));
                bundle.putString("sort", "2");
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_compass;
    }

    @Override
    public void initViews() {
        // Runs from onViewCreated after inflation and binding, so the root view exists here.
        View rootView = getView();
        View vStatusBar = rootView.findViewById(R.id.v_status_bar);
        ViewGroup.LayoutParams layoutParams = vStatusBar.getLayoutParams();
        // Sizes the spacer view to the status bar height so the content starts below it.
        layoutParams.height = ScreenUtils.getStatusBarHeight(getLifecycleActivity());
        // Order matters: bindViews fills the view fields and skin lists that initCompassPointer
        // and selectSkin read.
        bindViews();
        initSensor();
        // 初始化指北针
        initCompassPointer();
    }

    /**
     * Rotate the compass around the needle pin
     */
    public final Bitmap rotateCompassBitmap(float degree, Bitmap originBitmap) {
        // Copies the source into a new ARGB_8888 bitmap, then rotates by -degree, so a degree of
        // -60 turns the image 60 degrees clockwise on screen.
        Bitmap needFixBitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas needFixCanvas = new Canvas(needFixBitmap);
        needFixCanvas.drawBitmap(originBitmap, 0, 0, null);
        Bitmap rotatedBitmap = rotateBitmap(needFixBitmap, -degree);
        return rotatedBitmap;
    }

    /**
     * Initialize compass direction
     */
    public final void initCompassPointer() {
        // Restores the saved skin index, defaulting to 0; selectSkin below redraws the pointer and
        // marks that skin again.
        selectedSkin = (int) PreferenceStore.getInstance().get("COMPASS_INDEX", 0);
        Bitmap newBitmap = rotateCompassBitmap(
                qiblaBearing,
                BitmapFactory.decodeResource(getResources(), pointerIds[selectedSkin]));

        Drawable dr1 = new BitmapDrawable(getResources(), newBitmap);
        qiblaPointer.setImageDrawable(dr1);
        qiblaPointer.refreshDrawable();
        selectSkin(selectedSkin);
    }

    /**
     * Angle the views currently show, eased toward sensorHeading by rotateRunnable.
     */
    public float displayedHeading = 0;
    public float sensorHeading = 0;
    public TextView locationText;
    public SensorManager sensorManager;
    public Sensor compassSensor;
    public  AccelerateInterpolator rotateInterpolator;
    public boolean isPaused;
    public ConstraintLayout openGpsLayout;
    public TextView checkDirectionText;
    public ImageView imageViewMap;
    public ImageView imageViewAR;

    /**
     * Bound view and initialized data
     */
    public final void bindViews() {
        // Resets the animation state; isPaused stays true until onResume starts the loop with a
        // known location.
        displayedHeading = 0;
        sensorHeading = 0;
        rotateInterpolator = new AccelerateInterpolator();
        isPaused = true;
        ConstraintLayout compassRootLayout = getView().findViewById(R.id.compassRootLayout);
        openGpsLayout = getView().findViewById(R.id.openGps);
        // Tapping the GPS prompt posts GotoChangeCity for a subscriber elsewhere to handle.
        openGpsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new GotoChangeCity());
            }
        });

        checkDirectionText = getView().findViewById(R.id.checkDirection);
        checkDirectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calibration dialog cannot be dismissed by back or outside taps.
                CheckDirectionDialog dialog = CheckDirectionDialog.newInstance();
                dialog.show(getChildFragmentManager());
                dialog.setCancelable(false);
            }
        });

        compassPointer = getView().findViewById(R.id.compass_pointer);
        qiblaPointer = getView().findViewById(R.id.tianFangPonter);
        kabahDegreeText = getView().findViewById(R.id.kabahDegreeTv);
        locationText = getView().findViewById(R.id.compassLocationTv);
        pointerImg = getView().findViewById(R.id.ponterImg);
        //底部tab
        imageViewMap = (ImageView) getView().findViewById(R.id.toMap);
        imageViewMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page switches are posted on the EventBus rather than handled in this fragment.
                EventBus.getDefault().post(new GotoMapPage());
            }
        });
        //  Jump to AR page
        imageViewAR = (ImageView) getView().findViewById(R.id.toAR);
        imageViewAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new GotoARPage());
            }
        });
        subTitleText = getView().findViewById(R.id.subTitleTv);


        // Collects skin rows, check marks and flags by index, so checkIds and flagIds need at
        // least as many entries as skinIds.
        for (int index = 0; index < skinIds.length; index++) {
            skinLayouts.add((ConstraintLayout)  getView().findViewById(skinIds[index]));
            checkViews.add(getView().findViewById(checkIds[index]));
            flagViews.add((ImageView) getView().findViewById(flagIds[index]));
        }
        int index = 0;
        for (ConstraintLayout layout : skinLayouts
        ) {
            // Copies the counter into an effectively final local so each lambda keeps its own skin
            // index.
            int finalIndex = index;
            layout.setOnClickListener(view -> onSkinClicked(finalIndex, view));
            index++;
        }


    }

    /**
     * Initialize sensor
     */
    public final void initSensor() {
        // Orientation sensor
        sensorManager = (SensorManager) getLifecycleActivity().getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ORIENTATION reports azimuth in values[0]; if the device has no such sensor this is
        // null, the listener is never registered and the compass does not turn.
        compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so location events arrive even while the
        // page is paused.
        EventBus.getDefault().register(this);    //只在onCreate register
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);  //只在Destroy unregister
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeLatLngTimezoneMsg msg) {
        if (msg == null) {
            return;
        }
        // lat and lng arrive as strings; a non-numeric value makes parseDouble throw
        // NumberFormatException.
        updateQibla(new LatLng(Double.parseDouble(msg.lat), Double.parseDouble(msg.lng)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page timer started in onResume.
        PageTimer.getInstance().endModule("qibla_compass");
        // The loop stops here: any queued tick is removed, and run() returns without reposting when paused.
        isPaused = true;
        handler.removeCallbacks(rotateRunnable);
        // 关闭传感器
        if (this.compassSensor != null) {
            // Guarded like the registration in onResume, which only happens when a sensor exists.
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug("compassfragment onresume");
        // Lock badges are refreshed first, since an ad interval may have run out while the page
        // was away.
        updateLockedSkins();
        PageTimer.getInstance().startModule("qibla_compass");

        currentLatLng = CurrentLocationHolder.getInstance().getLatLng();

        // Latitude and longitude both 0 mean no location: the GPS prompt shows, currentLatLng
        // becomes null, and neither the sensor nor the loop starts, so the compass stays still
        // until a location arrives.
        if (currentLatLng.longitude == 0 && currentLatLng.latitude == 0) {
            currentLatLng = null;
            this.openGpsLayout.setVisibility(View.VISIBLE); //展示gps
        } else {
            this.openGpsLayout.setVisibility(View.GONE); //隐藏gps
            // Recomputes bearing, texts and pointer bitmap before the loop starts.
            updateQibla(currentLatLng);  //计算 跟新指南针，皮肤
            if (this.compassSensor != null) {
                sensorManager.registerListener(sensorListener, compassSensor, SensorManager.SENSOR_DELAY_GAME);  //注册传感器
            }
            isPaused = false;
            // Start the compass rotation loop
            handler.postDelayed(rotateRunnable, 20);// 20 ms once
        }
    }

    /**
     * Set when a rewarded ad is requested; the next updateQibla clears it and skips one
     * updateLockedSkins call.
     */
    public boolean skipNextRefresh;

    /**
     * Update pointer pointing
     */
    public final void selectSkin(int index) {
        // The chosen index gets its check mark and checked flag, is saved, and has its pointer and
        // dial redrawn; every other index has its check and flag hidden, and updateLockedSkins
        // then shows lock flags again where due.
        for (int i = 0; i < skinIds.length; i++) {
            if (index == i) {
                checkViews.get(i).setVisibility(View.VISIBLE);
                flagViews.get(i).setVisibility(View.VISIBLE);
                flagViews.get(i).setImageResource(R.mipmap.ic_compass_checked);
                selectedSkin = i;
                PreferenceStore.getInstance().put("COMPASS_INDEX", selectedSkin);
                if (currentLatLng != null) {
                    // 计算新的方向
                    qiblaBearing = -(float) SphericalUtil.computeHeading(currentLatLng, KaabaConstants.KAABA_LOCATION);// 卡巴朝向跟着移动
                    // 当前方向
                    Bitmap newBitmap = rotateCompassBitmap(
                            qiblaBearing, // 卡巴朝向
                            BitmapFactory.decodeResource(getResources(), pointerIds[selectedSkin]));
                    Drawable dr = new BitmapDrawable(getResources(), newBitmap);
                    qiblaPointer.setImageDrawable(dr);
                    qiblaPointer.refreshDrawable();
                } else {
                    // Without a location the pointer image is drawn unrotated.
                    qiblaBearing = 0;
                    // 当前方向
                    Bitmap newBitmap = rotateCompassBitmap(
                            qiblaBearing, // 卡巴朝向
                            BitmapFactory.decodeResource(getResources(), pointerIds[selectedSkin]));
                    Drawable dr = new BitmapDrawable(getResources(), newBitmap);
                    qiblaPointer.setImageDrawable(dr);
                    qiblaPointer.refreshDrawable();
                }
                compassPointer.setImageResource(compassBgIds[selectedSkin]);
                compassPointer.refreshDrawable();
            } else {
                checkViews.get(i).setVisibility(View.GONE);
                flagViews.get(i).setVisibility(View.GONE);
            }
            // Re-evaluates alignment so pointerImg uses the new skin's images.
            updateNeedleAlignment();  //查询方向是否对齐
        }
        updateLockedSkins();  //获取是否展示locked 广告
    }

    // Qibla direction
    public float qiblaBearing;

    /**
     * Update kaaba direction based on current latlng
     */
    public final void updateQibla(LatLng latLng) {
        // Get qibla direction towards kaaba
        qiblaBearing = -(float) SphericalUtil.computeHeading(latLng, KaabaConstants.KAABA_LOCATION);// 卡巴朝向跟着移动
        LogUtils.logDebug("刷新角度：" + qiblaBearing);
        LogUtils.logDebug("刷新指南针图");

        Bitmap newBitmap = rotateCompassBitmap(
                qiblaBearing, // 卡巴朝向
                BitmapFactory.decodeResource(getResources(), pointerIds[selectedSkin]));
        Drawable dr = new BitmapDrawable(getResources(), newBitmap);
        qiblaPointer.setImageDrawable(dr);
        qiblaPointer.refreshDrawable();
        // Restores the real heading after drawing; qiblaDegree then maps -180..180 into 0..360 and
        // truncates, e.g. -120.7 gives 360 - 120.7 = 239.3, stored as 239, and 60.4 gives 60.
        qiblaBearing=-qiblaBearing;
        qiblaDegree = (int)(qiblaBearing > 0 ? qiblaBearing : 360 + qiblaBearing);
        // Display kaaba direction
        kabahDegreeText.setText(qiblaDegree + "°   " + LocationHelper.directionFromBearing(qiblaDegree));
        subTitleText.setText(getResources().getString(R.string.qibla1, (qiblaDegree + "°")));
        // Shows the position in degrees, minutes and seconds with hemisphere letters; exactly 0
        // latitude or longitude gets S or W, since only values above 0 count as N or E.
        locationText.setText(LocationHelper.formatDegreesMinutesSeconds(Math.abs(latLng.latitude))
                + (latLng.latitude > 0 ? "N" : "S")
                + "   "
                + LocationHelper.formatDegreesMinutesSeconds(Math.abs(latLng.longitude))
                + (latLng.longitude > 0 ? "E" : "W")
        );
        //查询方向是否对齐
        updateNeedleAlignment();
        // The flag set by the ad callback suppresses exactly one lock refresh.
        if (skipNextRefresh) {
            skipNextRefresh = false;
        } else {
            updateLockedSkins();  //获取广告标识
        }
    }

    /**
     * Update status of locked ads
     */
    public final void updateLockedSkins() {
        // Starts at 2 because skins 0 and 1 are free, and skips the selected skin so the checked
        // flag set by selectSkin stays.
        for (int index = 2; index < flagViews.size(); index++) {
                if (index-selectedSkin==0){
                    continue;
                }
                long showAdInterval = (long) PreferenceStore.getInstance().get("CHANGE_COMPASS_SKIN_CHECK_SHOW_AD_" + index, 0L);
                // A lock badge shows when more than the ad interval has passed since that skin's
                // last ad, ads are allowed for the scene and the user is not VIP; otherwise the
                // flag is hidden.
                if ((System.currentTimeMillis() - showAdInterval) > AdIntervalConfig.getInterval() && AdManager.isInterstitialAllowed("video_qibla")&&!UserPrefs.isVip()) {
                    flagViews.get(index).setVisibility(View.VISIBLE);
                    flagViews.get(index).setImageResource(R.mipmap.ic_locked);
                } else {
                    flagViews.get(index).setVisibility(View.GONE);
                }
        }
    }

    /**
     * Within 6 degrees of the qibla the pointer shows its checked image and vibrates once;
     * vibrated stays true until the gap grows past 6, so holding steady does not repeat it.
     * Example: currentHeading 57 and qiblaDegree 60 differ by 3 and count as aligned.
     */
    public final void updateNeedleAlignment() {

        if (Math.abs(currentHeading - qiblaDegree) > 6) {
            vibrated = false;
            pointerImg.setImageResource(pointerNormalIds[selectedSkin]);
        } else {
            pointerImg.setImageResource(pointerCheckedIds[selectedSkin]);
            // Vibration happens only when a location is known.
            if (!vibrated && currentLatLng != null) {
                vibrated = true;
                Vibrator vibrator = (Vibrator) getLifecycleActivity().getSystemService(Context.VIBRATOR_SERVICE);
                // The pattern waits 100 ms, then vibrates for 200 ms; -1 means it does not repeat.
                vibrator.vibrate(new long[]{100, 200}, -1);
            }
        }

    }

    public boolean vibrated = false;
    /**
     * Show the reward ad dialog for unlocking themes
     */
    public final void showRewardedAdDialog(final int skinIndex) {
        // The dialog offers the unlock for the video_qibla scene; its result callback is what
        // starts the actual ad.
        UnlockAdDialog unlockDialog = UnlockAdDialog.newInstance("video_qibla");
        unlockDialog.show(getChildFragmentManager());
        unlockDialog.setAdCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onResult(int result, Object obj) {
                // Makes the next updateQibla skip one lock refresh.
                skipNextRefresh = true;
                AdManager.showAdForScene("video_qibla", 1, "AD_POSITION_COMMON_VIDEO", new PositionListener() {
                    @Override
                    public void onAdShowResult(int status) {
                        // Status 1 means the ad played: the stored time starts this skin's free
                        // interval and the skin is applied; 0 and 2 only show a failure toast and
                        // leave the skin unchanged.
                        if (status == 1) {
                            LogUtils.logDebug("skin 广告播放完成 执行更改");
                            PreferenceStore.getInstance().put("CHANGE_COMPASS_SKIN_CHECK_SHOW_AD_" + skinIndex, System.currentTimeMillis());
                            selectSkin(skinIndex);
                        } else if (status == 0) {
                            LogUtils.logDebug("skin 不需要播放广告");
                            ToastUtils.showLongToast(BaseApp.getInstance().getResources().getString(R.string.str_ad_failed_to_show));
                        } else if (status == 2) {
                            LogUtils.logDebug("skin 广告播放失败");
                            ToastUtils.showLongToast(BaseApp.getInstance().getResources().getString(R.string.str_ad_failed_to_show));
                        }
                    }
                });
                // Dismisses the offer dialog right after the ad request, whatever its outcome.
                unlockDialog.dismiss();
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Wraps angles above -720 into 0..360, e.g. -30 becomes 690 % 360 = 330 and 370 becomes 10.
     */
    public final float normalizeAngle(float angle) {
        return (angle + 360 * 2) % 360;
    }
    /**
     * Each 20 ms tick eases displayedHeading toward sensorHeading, and the loop stops reposting
     * once paused.
     */
    public Runnable rotateRunnable = new Runnable() {

        @Override
        public void run() {
            if (compassPointer == null || isPaused) {
                return;
            }

            if (displayedHeading != sensorHeading) {
                float targetHeading=sensorHeading;
                // Takes the short way round the circle: with displayed 350 and sensor 10 the gap
                // is -340, so the target becomes 370 and the dial moves forward 20 degrees instead
                // of back 340.
                if((sensorHeading-displayedHeading)>180){
                    targetHeading=sensorHeading-360;
                }else if ((sensorHeading-displayedHeading)<-180){
                    targetHeading=sensorHeading+360;
                }
                // With a 20 degree gap diff is clamped to 1, so 0.3f is passed; the default
                // AccelerateInterpolator squares it, giving 0.09, so the step is 20 × 0.09 = 1.8
                // and 350 becomes 351.8.
                float diff = targetHeading - displayedHeading;
                if (Math.abs(diff) > 1) {
                    diff = diff > 0 ? 1 : -1;
                }
                displayedHeading +=(targetHeading - displayedHeading)*rotateInterpolator.getInterpolation(Math.abs(diff)>1?0.4f:0.3f);
                // Keeps the value in 0..360 after crossing north, e.g. 361.8 becomes 1.8.
                displayedHeading=normalizeAngle(displayedHeading);
                compassPointer.updateDirection(displayedHeading);
                qiblaPointer.updateDirection(displayedHeading);
                // Undoes the listener's sign flip: azimuth 90 gives sensorHeading 270 and
                // currentHeading 90.
                currentHeading =normalizeAngle(sensorHeading*-1);
                updateNeedleAlignment();
            }
            // Reposts only while running; onPause removes any pending tick.
            handler.postDelayed(this, 20);// 20 ms once
        }
    };
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Stores the negated azimuth wrapped to 0..360; the runnable, not this callback, moves
            // the views.
            float value = event.values[0]*-1;
            sensorHeading =normalizeAngle(value);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }


    };

}
