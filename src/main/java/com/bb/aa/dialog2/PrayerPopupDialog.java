/*
 * Shows a prayer-time popup with a running timer, an optional Lottie animation loaded from
 * configured files and an optional reminder sound. initView wires the buttons and starts the sound
 * when the arguments ask for it. The close, dua, dhikr and reading buttons stop playback and
 * dismiss; tapping the sound layout only stops playback. onResume calls updateContent, which
 * rebuilds the current prayer item, sets the title, sign and colours, and restarts the Chronometer
 * from a new base; it posts an UpdatePrayStatus event at most once per dialog. When the countdown
 * finishes, a reload is queued on handler one second later, and handler is released in
 * onDestroyView. The mediaPlayer field is shared by startPlayback, stopPlayback and the player
 * listeners.
 */
package com.bb.aa.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.bb.aa.action.ImageLoader;
import com.bb.aa.action.PrayerConstants;
import com.bb.aa.reading.ReadingTab;
import com.app.util.PrayResourceHelper;
import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.IntentJumper;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.MemoryUtils;
import com.bb.aa.util.VolumeUtils;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.PersistentNotiItem;
import com.smart.religion.model.SoundSettingItem;
import com.smart.religion.model.SwitchPageEvent;
import com.smart.religion.model.UpdatePrayStatus;
import com.smart.religion.ui.activity.dhikr.DhikrDetailActivity;
import com.smart.religion.ui.activity.normal.DuasTypeLilstActivity;
import com.smart.religion.widget.Chronometer;
import java.io.File;
import java.io.IOException;
import com.bb.aa.handler.WebBridgeHost;
import com.bb.aa.base.BaseDialogFragment;
import com.app.core.prefs.PreferenceStore;
import org.greenrobot.eventbus.EventBus;



public class PrayerPopupDialog extends BaseDialogFragment
{
    public Chronometer countdownTimer;
    public TextView signView;
    public TextView titleView;
    public MediaPlayer mediaPlayer;
    public RelativeLayout soundLayout;
    public LottieAnimationView lottieView;
    /**
     * Set to true by the prepared listener in startPlayback.
     */
    public boolean soundPrepared;
    /**
     * Set in onDestroyView; the Lottie start callback checks it so it does not touch the view
     * after teardown.
     */
    public boolean destroyed = false;
    public WebBridgeHost handler = new WebBridgeHost();
    public TextView guideText;
    /**
     * Sent as the date of the UpdatePrayStatus event; it stays 0 unless setToday is called before
     * the status is posted.
     */
    public long date;
    /**
     * Read from the "doTracker" argument in initView; when false, updateContent skips posting the
     * prayer status.
     */
    public boolean trackEnabled = true;
    /**
     * Guards updateContent so the status event goes out once, even though updateContent runs on
     * every resume and every timer reload.
     */
    public boolean statusUpdated = false;

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_prayer_popup_no_ads;
    }

    /**
     * initView reads both keys; when the arguments lack "doTracker", tracking defaults to true.
     */
    public static PrayerPopupDialog newInstance(boolean playSound, boolean doTracker)
    {
        PrayerPopupDialog dialog = new PrayerPopupDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("playSound", playSound);
        bundle.putBoolean("doTracker", doTracker);
        dialog.setArguments(bundle);
        return dialog;
    }

    private ObjectAnimator guideAnimator;

    /**
     * Moves guideText 8 px down, 8 px up and back over 2 s, repeating without end at constant
     * speed; onDismiss cancels it, so it does not outlive the dialog.
     */
    private void startGuideAnimation()
    {
        guideAnimator = ObjectAnimator.ofFloat(guideText, "translationY", new float[]{0f, 8f, -8f, 0f});
        guideAnimator.setDuration((long) 2000);
        guideAnimator.setRepeatCount(ValueAnimator.INFINITE);
        guideAnimator.setRepeatMode(ValueAnimator.RESTART);
        Interpolator interpolator = new LinearInterpolator();
        guideAnimator.setInterpolator(interpolator);
        guideAnimator.start();
    }

    /**
     * Target of the delayed reload that scheduleCountdownReload queues after the countdown ends.
     */
    private void reloadContent()
    {
        updateContent();
    }

    @Override
    public void initView()
    {
        super.initView();
        // With cancel disabled, back presses and outside taps do not close the dialog; only the
        // button listeners below dismiss it.
        setCancelable(false);
        EventLogKt.logEvent(10062);
        ImageView closeImg = rootView.findViewById(R.id.close_img);
        soundLayout = rootView.findViewById(R.id.sound_layout);
        guideText = rootView.findViewById(R.id.guide_text);
        // Stops the sound but leaves the dialog open; the event's type "2" marks this path.
        soundLayout.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                stopPlayback();
                EventLogKt.logWithBlock(10064, bundle -> bundle.putString("type", "2"));
            }
        });
        ImageView closeBtn = rootView.findViewById(R.id.btn_close);
        ImageView closeBtnText = rootView.findViewById(R.id.btn_close_text);
        // One listener serves both the close image and the close text image.
        View.OnClickListener closeListener = new View.OnClickListener()
        {
            public void onClick(View v)
            {
                EventLogKt.logEvent(10063);
                stopPlayback();
                dismiss();
            }
        };
        closeBtn.setOnClickListener(closeListener);
        closeBtnText.setOnClickListener(closeListener);

        titleView = rootView.findViewById(R.id.cd_title);
        countdownTimer = rootView.findViewById(R.id.cd_timer);
        signView = rootView.findViewById(R.id.cd_sign);
        View duaBtn = rootView.findViewById(R.id.btn_dua_layout);
        duaBtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Bundle bundle;
                // Navigation errors are swallowed so logging, stopping the sound and dismissing
                // still happen.
                try
                {
                    bundle = new Bundle();
                    bundle.putInt("come_form", 2);
                    IntentJumper.startActivityWithBundle(requireContext(), DuasTypeLilstActivity.class, bundle);
                }
                catch (Exception e)
                {
                }
                EventLogKt.logWithBlock(10065, bundle1 -> bundle1.putString("type", "1"));
                stopPlayback();
                dismiss();
            }
        });
        View dhikrBtn = rootView.findViewById(R.id.btn_dhikr_layout);
        dhikrBtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                try
                {
                    IntentJumper.startActivityByClass(requireContext(), DhikrDetailActivity.class);
                }
                catch (Exception e)
                {
                }
                EventLogKt.logWithBlock(10065, bundle -> bundle.putString("type", "2"));
                stopPlayback();
                dismiss();
            }
        });
        View readingBtn = rootView.findViewById(R.id.btn_reading_layout);
        readingBtn.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Switches the host's page through EventBus instead of starting an activity.
                EventBus.getDefault().post(new SwitchPageEvent(ReadingTab.pageIndex));
                EventLogKt.logWithBlock(10065, bundle -> bundle.putString("type", "3"));
                stopPlayback();
                dismiss();
            }
        });
        TextView testView = rootView.findViewById(R.id.txt_dua);
        // Underlines the dua, dhikr and reading labels; testView is reused for all three.
        testView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        testView = rootView.findViewById(R.id.btn_dhikr);
        testView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        testView = rootView.findViewById(R.id.btn_reading);
        testView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        lottieView = rootView.findViewById(R.id.lottie_view);
        // The animation loads only when the config value is non-empty, enough memory is reported
        // and exactly two non-empty file paths are found; otherwise lottieView is left as the
        // layout defines it.
        String dialogConfig = ConfigCache.getConfigValue("DICT_PRAY_CONFIG", "pray_popup_lottie");
        if (!DeviceUtils.isEmptyOrNull(dialogConfig))
        {
            if (MemoryUtils.hasEnoughMaxMemory())
            {
                String[] files = PrayResourceHelper.findResourceFiles(getContext(), dialogConfig);
                if (files != null && files.length == 2 && !DeviceUtils.isEmptyOrNull(files[0]) && !DeviceUtils.isEmptyOrNull(files[1]))
                {
                    ImageLoader.loadLottieFromFiles(lottieView, files[0], files[1], new AnimatorListenerAdapter()
                    {
                        @Override
                        public void onAnimationStart(Animator animation)
                        {
                            super.onAnimationStart(animation);
                            // The animation can start after the view is torn down, so the callback
                            // returns early in that case.
                            if (isDestroyed(PrayerPopupDialog.this))
                            {
                                return;
                            }
                            getLottieView(PrayerPopupDialog.this).setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }
        Bundle b = getArguments();
        if (b != null)
        {
            // A missing "playSound" key reads as false, so no sound plays unless it was asked for.
            boolean playSound = b.getBoolean("playSound");
            // Unlike "playSound", tracking defaults to true when the key is absent.
            trackEnabled = b.getBoolean("doTracker", true);
            if (playSound)
            {
                playReminderSound();
            }
        }
    }

    /**
     * Needs a prayer item with a non-empty nameSelf, which keys the sound settings; without one,
     * neither the sound layout nor the guide is shown. APP_SOUND and SYSTEM_DEFAULT are the only
     * types that play; any other type shows the layout with no sound.
     */
    public void playReminderSound()
    {
        PersistentNotiItem item = PrayerManager.getInstance().buildNotification(getContext());
        if (item != null && !DeviceUtils.isEmptyOrNull(item.nameSelf))
        {
            String nameSelf = item.nameSelf;
            soundLayout.setVisibility(View.VISIBLE);
            // The guide hint is shown only once
            boolean showGuide = PreferenceStore.getInstance().get("PRAY_ANI_DIALOG_GUIDE_CAN_SHOW", true);
            if (showGuide)
            {
                // The flag is cleared before the hint is shown, so the hint counts as seen even if
                // the dialog closes at once.
                PreferenceStore.getInstance().put("PRAY_ANI_DIALOG_GUIDE_CAN_SHOW", false);
                guideText.setVisibility(View.VISIBLE);
                guideText.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        getGuideText(PrayerPopupDialog.this).setVisibility(View.GONE);
                    }
                });
                // Posting queues the animation to start after the current UI work, once guideText
                // has been made visible.
                guideText.post(() -> startGuideAnimation());
            }
            SoundSettingItem soundSetting = SoundSettingHelper.loadSoundSetting(getContext(), nameSelf);
            int soundType = soundSetting.soundType;
            soundSetting.getSoundName();
            if (soundType == SoundType.APP_SOUND)
            {
                try
                {
                    Uri uri;
                    boolean isAssets = soundSetting.isRaw;
                    if (isAssets)
                    {
                        String localPath = soundSetting.localFilePath;
                        if (DeviceUtils.isEmptyOrNull(localPath))
                        {
                            String resName = "" + soundSetting.soundRes;
                            uri = Uri.parse("android.resource://" + App.getInstance2().getPackageName() + "/" + resName);
                        }
                        else
                        {
                            uri = Uri.parse(soundSetting.localFilePath);
                        }
                    }
                    else
                    {
                        // Downloaded sounds live in the external cache; otherwise the bundled sound is used
                        if (SoundSettingHelper.isSoundDownloaded(getContext(), soundSetting))
                        {
                            File file = getContext().getExternalCacheDir();
                            if (file != null)
                            {
                                uri = Uri.parse(file + "/sounds/" + soundSetting.musicName);
                            }
                            else
                            {
                                uri = Uri.parse("android.resource://" + App.getInstance2().getPackageName() + "/" + com.smart.religion.R.raw.call);
                            }
                        }
                        else
                        {
                            uri = Uri.parse("android.resource://" + App.getInstance2().getPackageName() + "/" + com.smart.religion.R.raw.call);
                        }
                    }
                    startPlayback(uri);
                }
                catch (Exception e)
                {
                }
            }
            else if (soundType == SoundType.SYSTEM_DEFAULT)
            {
                // Plays the device's default notification sound.
                Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                try
                {
                    startPlayback(defaultUri);
                }
                catch (Exception e)
                {
                    if (LogUtils.enabled)
                    {
                        LogUtils.logDebug("Exception:" + e.getMessage());
                    }
                }
            }
        }
    }


    /**
     * Item type 1 gives the green colour, a "-" sign and countdown mode; any other type gives the
     * grey colour, a "+" sign and counting up. The base is now plus cha for type 1 and now minus
     * cha otherwise. For example, cha 600000 with type 1 puts the base ten minutes ahead; with
     * another type it puts the base ten minutes back, so the timer shows time already passed.
     */
    public void updateContent()
    {
        PersistentNotiItem item = PrayerManager.getInstance().buildNotification(getContext());
        if (item != null)
        {
            // showIndex must be a valid index into PrayerConstants.prayerNameResIds.
            String text = requireContext().getResources().getString(R.string.time_for_prayer, requireContext().getResources().getString(PrayerConstants.prayerNameResIds[item.showIndex]));
            titleView.setText(text);
            int color = getResources().getColor(item.type == 1 ? R.color.c_5cc89a : R.color.c_444444);
            this.countdownTimer.setTextColor(color);
            this.signView.setText(item.type == 1 ? "-" : "+");
            int color2 = getResources().getColor(item.type == 1 ? R.color.c_5cc89a : R.color.c_444444);
            this.signView.setTextColor(color2);
            this.countdownTimer.setsElapsedFormatHMMSS("%1$2d:%2$02d:%3$02d");
            this.countdownTimer.setsElapsedFormatMMSS("%1$02d:%2$02d");
            // The two flags below are set on the Chronometer before its mode and base change;
            // their display effect is up to that widget.
            this.countdownTimer.showNegative = false;
            this.countdownTimer.countDownZeroOver = true;
            this.countdownTimer.setCountDown(item.type == 1);
            // Stopping before setBase makes every call restart the timer from a fresh base, so
            // resumes and reloads never keep a stale start point.
            this.countdownTimer.stop();
            long cha = item.type == 1 ? item.cha : -item.cha;
            this.countdownTimer.setBase(SystemClock.elapsedRealtime() + cha);
            this.countdownTimer.start();
            // When the countdown ends, the content is reloaded a second later, which reads the
            // prayer item again and resets the timer.
            this.countdownTimer.mOnCountdownFinishListener = param -> scheduleCountdownReload(param);
        }
        // The prayer status is posted only once per dialog
        if (!statusUpdated && item != null)
        {
            // The flag is set even when tracking is off, so a disabled status is skipped for good
            // rather than put off.
            statusUpdated = true;
            if (trackEnabled)
            {
                UpdatePrayStatus event = new UpdatePrayStatus();
                event.setDate(date);
                event.setPosition(item.showIndex);
                // Status 1 is posted for the prayer at showIndex on the date given by setToday.
                event.setStatus(1);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * The chronometer argument is unused; only the one-second delay matters.
     */
    private void scheduleCountdownReload(Chronometer chronometer)
    {
        handler.postDelayed(() -> reloadContent(), 1000L);
    }

    /**
     * Static accessors like this one let the anonymous listeners reach instance fields.
     */
    public static boolean isDestroyed(PrayerPopupDialog dialog)
    {
        return dialog.destroyed;
    }

    public static LottieAnimationView getLottieView(PrayerPopupDialog dialog)
    {
        return dialog.lottieView;
    }

    public static TextView getGuideText(PrayerPopupDialog dialog)
    {
        return dialog.guideText;
    }

    /**
     * Must be called before the first updateContent that posts the status, which happens in
     * onResume, or the event carries date 0.
     */
    public void setToday(long date)
    {
        this.date = date;
    }

    /**
     * The first call creates the player; later calls stop any current playback and reset the
     * player to idle, so setDataSource is valid again. prepare() is synchronous and throws on a
     * bad URI, and callers catch that. The prepared listener marks the sound ready and starts it.
     * Playback does not loop; on completion the player is reset and the sound layout and guide are
     * hidden.
     */
    public final void startPlayback(Uri uri) throws Exception, IOException
    {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer == null)
        {
            this.mediaPlayer = new MediaPlayer();
        }
        else
        {
            try
            {
                // isPlaying can throw in an invalid player state; the error is ignored so reset
                // still runs.
                if (mediaPlayer.isPlaying())
                {
                    this.mediaPlayer.stop();
                }
            }
            catch (Exception e)
            {
            }
            this.mediaPlayer.reset();
        }
        this.mediaPlayer.setDataSource(getContext(), uri);
        // The audio stream comes from VolumeUtils, so volume follows whatever stream it reports as
        // active.
        this.mediaPlayer.setAudioStreamType(VolumeUtils.getActiveStreamType(App.getInstance2()));
        this.mediaPlayer.setLooping(false);
        this.mediaPlayer.prepare();
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            public void onPrepared(MediaPlayer mediaPlayer)
            {
                setSoundPrepared(PrayerPopupDialog.this, true);
                getMediaPlayer(PrayerPopupDialog.this).start();
            }
        });
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            public void onCompletion(MediaPlayer mediaPlayer)
            {
                getMediaPlayer(PrayerPopupDialog.this).reset();
                getSoundLayout(PrayerPopupDialog.this).setVisibility(View.GONE);
                getGuideText(PrayerPopupDialog.this).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Set before the handler release, so a Lottie start that arrives afterward sees the dialog
        // as destroyed.
        destroyed = true;
        // A reload still pending from the finished countdown would run on a detached dialog.
        handler.release(null);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // Listeners are removed before the animation is cancelled, so the start callback cannot
        // make lottieView visible again.
        this.lottieView.removeAllAnimatorListeners();
        this.lottieView.cancelAnimation();
        this.lottieView.clearAnimation();
        // guideAnimator exists only if the guide hint was shown; being infinite, it runs until
        // cancelled here.
        if (this.guideAnimator != null)
        {
            this.guideAnimator.cancel();
        }
    }

    /**
     * The timer stops while paused; onResume restarts it through updateContent with a freshly
     * computed base.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        Chronometer cmt = this.countdownTimer;
        if (cmt != null)
        {
            cmt.stop();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateContent();
    }

    /**
     * Returns the value it stores; used from the prepared listener.
     */
    public static boolean setSoundPrepared(PrayerPopupDialog dialog, boolean entry)
    {
        dialog.soundPrepared = entry;
        return entry;
    }

    public static MediaPlayer getMediaPlayer(PrayerPopupDialog dialog)
    {
        return dialog.mediaPlayer;
    }

    /**
     * Called by every button path. When no player was ever created, nothing happens and the sound
     * layout keeps its visibility. Otherwise the player is stopped if playing, released, and the
     * sound layout and guide are hidden.
     */
    public void stopPlayback()
    {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null)
        {
            try
            {
                if (mediaPlayer.isPlaying())
                {
                    this.mediaPlayer.stop();
                }
            }
            catch (Exception e)
            {
                // A failed stop is only logged, so release and hiding the UI still run.
                LogUtils.logDebug("exception:" + e.getMessage());
            }
            this.mediaPlayer.release();
            soundLayout.setVisibility(View.GONE);
            guideText.setVisibility(View.GONE);
        }
    }

    public static RelativeLayout getSoundLayout(PrayerPopupDialog dialog)
    {
        return dialog.soundLayout;
    }

}
