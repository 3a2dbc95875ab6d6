/*
 * Shows a full-screen prayer alert over the lock screen. onCreate reads a NextPrayerItem and an
 * isPre flag from the extras, shows the prayer name and location with a pulsing fade and ripples,
 * and removes today's inserted events for that prayer. One second later it plays the azan or
 * notification sound chosen in the prayer's sound setting and vibrates. The stop button silences
 * the sound and closes; the open button launches StartActivity. A wake lock is held from onResume
 * to onPause, and pausing also releases the media player, so leaving the screen ends the sound.
 */
package com.smart.religion.ui.activity.lockscreen;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bb.aa.prayer.PrayerNotificationHelper;
import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.VolumeUtils;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.NextPrayerItem;
import com.smart.religion.model.SoundSettingItem;
import com.smart.religion.ui.activity.pray.PrayTipNotificationService;
import com.smart.religion.ui.activity.start.StartActivity;
import com.smart.religion.widget.RippleBackground;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class LockScreenActivity extends Activity {

    public RippleBackground firstRipple;
    public RippleBackground secondRipple;
    public TextView prayerNameTv;
    public TextView locationTv;
    public ImageView stopButton;
    public ImageView openAppButton;
    /**
     * Partial wake lock, created lazily and set to null on release, so each resume creates a new
     * one.
     */
    public PowerManager.WakeLock wakeLock;
    public MediaPlayer mediaPlayer;
    /**
     * Sound type copied from the prayer's sound setting. Only AZAN and NOTIFICATION play a sound,
     * but every value still vibrates.
     */
    public int soundType;
    public View contentView;
    public NextPrayerItem nextPrayer;
    /**
     * Read from the extras before initViews, where it hides the second ripple.
     */
    public boolean isPre = false;
    /**
     * Set first thing in onDestroy, so the delayed sound task does nothing once the activity is
     * gone.
     */
    public boolean destroyed = false;

    public final void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Tagged with the class's canonical name. acquire has no timeout, so the lock stays
            // held until releaseWakeLock runs in onPause.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getCanonicalName());
        }
        wakeLock.acquire();
    }

    public final void initViews() {
        stopButton = findViewById(R.id.stop_button);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 70007 records how the screen closed: type 1 for stop, 2 for opening the
                // app and 3 on destroy.
                EventLogKt.logWithBlock(70007, bundle -> bundle.putString("type", "1"));
                try {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                    LogUtils.logDebug("exception:" + e.getMessage());
                }

                // Stop stores 0 as the last show time, while opening the app stores the current
                // time.
                PrayerNotificationHelper.setLastShowTime(0L);
                finish();
            }
        });

        openAppButton = findViewById(R.id.openApp_button);
        openAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogKt.logWithBlock(70007, bundle -> bundle.putString("type", "2"));
                PrayerNotificationHelper.setLastShowTime(System.currentTimeMillis());
                Intent intent = new Intent(LockScreenActivity.this, StartActivity.class);
                intent.putExtra("source", "4");
                // Passes the prayer's own name along with source 4; nextPrayer is set only when
                // the extras exist, which is also the only path that calls initViews.
                intent.putExtra("name", nextPrayer.getNextPrayerNameSelf());
                startActivity(intent);
                finish();
            }
        });

        contentView = findViewById(R.id.contentView);
        prayerNameTv = findViewById(R.id.title_tv);
        locationTv = findViewById(R.id.locationText);

        firstRipple = findViewById(R.id.first_ripple);
        secondRipple = findViewById(R.id.second_ripple);
        if (isPre) {
            secondRipple.setVisibility(View.GONE);
        }
    }

    public final void releaseWakeLock() {
        // Releases only a held lock; a lock that is not held is kept and reused on the next
        // acquire.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Reuses an existing player by resetting it to the idle state that setDataSource requires.
     * prepare is synchronous, and any failure is thrown to the caller before playback starts.
     */
    public final void playSound(Uri soundUri) throws Exception, IOException {
        // The foreground flag is raised once the player is prepared and lowered when playback
        // completes or the player is released on pause.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        mediaPlayer.setDataSource(App.getInstance(), soundUri);
        mediaPlayer.setAudioStreamType(VolumeUtils.getActiveStreamType(App.getInstance()));
        mediaPlayer.setLooping(false);
        mediaPlayer.prepare();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                PrayerNotificationHelper.appInForeground = false;
            }
        });
        PrayerNotificationHelper.appInForeground = true;
        mediaPlayer.start();
    }

    public final void showPrayerInfo() {

        fadeIn(contentView);

        // The title reads as the prayer name, a dash and its time.
        prayerNameTv.setText(DeviceUtils.nullToEmpty(nextPrayer.getNextPrayerName() + " - " + nextPrayer.getNextPrayerTime()));
        String city = PreferenceStore.getInstance().getString("LOCATION_CITY", "");
        // With a saved city X the line is "X | " followed by the before-next-prayer text and the
        // prayer name; an empty city drops that prefix and its separator.
        String time = (!DeviceUtils.isEmptyOrNull(city) ? city + " | " : "") + getString(R.string.before_next_prayer) + " " + nextPrayer.getNextPrayerName();
        locationTv.setText(time);
        firstRipple.startRippleAnimation();
        secondRipple.startRippleAnimation();
    }

    public final void fadeIn(View view) {
        // Fades alpha from 0 to 1 over one second and back again, repeating without end, so the
        // content pulses.
        ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0, 1F);
        fadeAnimator.addUpdateListener(animation -> {
            View target = view;
            float temp = (float) animation.getAnimatedValue();
            target.setAlpha(temp);
        });
        fadeAnimator.setDuration(1000);
        fadeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        fadeAnimator.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flags are added before the content is set, so the window shows above the keyguard,
        // dismisses it, turns the screen on and keeps it on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The language is applied before super.onCreate so resources load in the chosen locale.
        App.getInstance().setLanguage(this, false);
        super.onCreate(savedInstanceState);

        PrayTipNotificationService.lockScreenPending = true;
        setContentView(R.layout.activity_lockscreen);
        EventLogKt.logEvent(70006);
        LogUtils.logDebug("alive 启动 LockScreenActivity");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras at all the activity simply finishes.
            nextPrayer = (NextPrayerItem) bundle.getSerializable("data");
            isPre = bundle.getBoolean("isPre");

            // The setting is keyed by the prayer's own name and is read again in the delayed task
            // to resolve the sound file.
            SoundSettingItem settingItem = SoundSettingHelper.loadSoundSetting(this, nextPrayer.getNextPrayerNameSelf());
            soundType = settingItem.soundType;
            int prayerTimeNotificationId = bundle.getInt("prayerTimeNotificationId");
            initViews();
            showPrayerInfo();
            // Today's date is formatted as yyyyMMdd and parsed as a long, so the key is an
            // eight-digit number.
            PrayerManager.getInstance().removeInsertedEvents(this, Long.parseLong(DateUtils.formatDate(new Date(), "yyyyMMdd")), nextPrayer.getNextPrayerNameSelf());
            // The handler is created on the main thread, so the sound and vibration start there
            // one second later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    if(soundType == SoundType.AZAN) {
                        Uri soundUri = null;
                        try {
                            SoundSettingItem settingItem = SoundSettingHelper.loadSoundSetting(LockScreenActivity.this, nextPrayer.getNextPrayerNameSelf());
                            // A missing setting returns from the task early, which skips the
                            // vibration as well.
                            if(settingItem == null) return;
                            // Bundled sounds use their stored local path when there is one, and
                            // otherwise an android.resource URI built from the resource id.
                            // Downloaded sounds are read from the sounds folder under the external
                            // cache. When the cache directory or the download is missing, a fixed
                            // bundled resource is used.
                            if (settingItem.isRaw) {
                                if(DeviceUtils.isEmptyOrNull(settingItem.localFilePath)) {
                                    soundUri = Uri.parse("android.resource://" + App.getInstance().getPackageName() + "/" + settingItem.soundRes);
                                } else {
                                    soundUri = Uri.parse(settingItem.localFilePath);
                                }
                            } else if(SoundSettingHelper.isSoundDownloaded(LockScreenActivity.this, settingItem)) {
                                File cacheDir = getExternalCacheDir();
                                if (cacheDir != null) {
                                    soundUri = Uri.parse(cacheDir + "/sounds/" + settingItem.musicName);
                                } else {
                                    soundUri = Uri.parse("android.resource://" + App.getInstance().getPackageName() + "/2131820569");
                                }
                            } else {
                                soundUri = Uri.parse("android.resource://" + App.getInstance().getPackageName() + "/2131820569");
                            }
                            // Any failure here is logged, so the alert stays silent but the
                            // vibration below still runs.
                            playSound(soundUri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } else if(soundType == SoundType.NOTIFICATION) {
                        // Plays the device's default notification sound; failures are logged only
                        // when logging is enabled.
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        try {
                            playSound(soundUri);
                        } catch (Exception e) {
                            if (LogUtils.enabled) {
                                LogUtils.logDebug("Exception:" + e.getMessage());
                            }
                        }
                    }

                    // Vibrator patterns alternate off and on durations, so this waits 500 ms and
                    // then vibrates for 1000 ms, three times, 4.5 s in all; -1 means no repeat.
                    long pattern[]={500,1000,500,1000,500,1000};
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(pattern,-1);
                }
            }, 1000);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        EventLogKt.logWithBlock(70007, bundle -> bundle.putString("type", "3"));
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
                LogUtils.logDebug("exception:" + e.getMessage());
            }
            // Released even when not playing, since stop can fail or the sound may already have
            // ended.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // Pausing releases the wake lock, clears the foreground flag and releases the player, so
        // the alert falls silent when the screen is left; the next playSound builds a new player.
        super.onPause();
        releaseWakeLock();
        PrayerNotificationHelper.appInForeground = false;
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
                LogUtils.logDebug("exception:" + e.getMessage());
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        acquireWakeLock();
    }
}
