/*
 * Drives a recitation-scoring screen for one sura:ayah passed in the intent. It finds the selected
 * reader's local ayah audio, downloading it when absent, and turns it into a padded waveform list.
 * It then records the user's voice and passes each recorder sample to RecordScoreFragment, which
 * draws the wave and computes the score. Recording ends from the buttons, from the complete
 * button, or automatically once the recorded sample count reaches the padded waveform length;
 * finishScore then keeps a best score in preferences and shows FinishAudioScoreDialog, whose close
 * can lead to sharing. VoiceScoreHelper plays the reference audio and reports playback through
 * handleScoreMessage, and the async callbacks check unbound before touching views.
 */
package com.smart.religion.ui.activity.audioscore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bb.aa.audio.AudioDataLoader;
import com.bb.aa.audio.AudioRecorder;
import com.bb.aa.base.BaseDialogFragment;
import com.bb.aa.handler.CallbackHandler;
import androidx.fragment.app.FragmentTransaction;
import com.bb.aa.qg.ReaderConfigManager;
import com.app.util.AudioScoreStore;
import com.gyf.immersionbar.ImmersionBar;
import com.bb.aa.storage.CacheDirHelper;
import com.bb.aa.util.ConfigCache;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.DisplayUtils;
import com.bb.aa.util.ImageLoader;
import com.bb.aa.util.ImageSaver;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.PageTimer;
import com.bb.aa.util.ShareHelper;
import com.app.core.display.DensityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.voice.VoiceScoreHelper;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.evtator.common.api.model.Config;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.voice.VoicePlayerListManager;
import com.garvalix.labs.androidquran.voice.VoiceUtilsKt;
import com.smart.religion.R;
import com.smart.religion.model.AudioScoreItem;
import com.smart.religion.ui.activity.base.PermissionActivity;
import com.smart.religion.ui.fragment.dialogfragment.FinishAudioScoreDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioScoreActivity extends PermissionActivity {

    @BindView(R.id.v_status_bar)
    public View v_status_bar;
    @BindView(R.id.leftIcon)
    public ImageView leftIcon;
    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.titleNormalDev)
    public View titleNormalDev;

    @BindView(R.id.contentTv)
    public TextView contentTv;
    @BindView(R.id.originSound)
    public LinearLayout originSound;
    @BindView(R.id.originSoundImg)
    public ImageView originSoundImg;
    @BindView(R.id.originSoundTxt)
    public TextView originSoundTxt;

    @BindView(R.id.scoreTv)
    public TextView scoreTv;
    @BindView(R.id.recordImg)
    public SimpleDraweeView recordImg;
    @BindView(R.id.loadingLottie)
    public LottieAnimationView loadingLottie;
    @BindView(R.id.recordPause)
    public Button recordPause;
    @BindView(R.id.stop)
    public Button stop;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.loadingView)
    public ConstraintLayout loadingView;

    @BindView(R.id.play)
    public LinearLayout play;
    @BindView(R.id.playText)
    public TextView playText;
    @BindView(R.id.reset)
    public LinearLayout reset;
    @BindView(R.id.doComplete)
    public LinearLayout doComplete;

    @BindView(R.id.record)
    public LinearLayout record;


    /**
     * Created in initStatusBar and placed in waveFrameLayout; it draws the wave, receives every
     * recorded sample and supplies the score percent, level and duration used by finishScore.
     */
    public RecordScoreFragment recordFragment;

    /**
     * Read from the "data" extra; the activity finishes when it is absent, and finishScore fills
     * its result fields before passing it to the dialog.
     */
    public AudioScoreItem scoreItem;

    /**
     * Set once the sample count reaches the end of waveSamples; while true, onWaveSample ignores
     * further samples, so the automatic stop runs at most once per recording.
     */
    public boolean samplesFull = false;

    /**
     * Local file of the reference ayah audio for the selected reader; it is used for the waveform,
     * for playback and as the fragment's url.
     */
    public String audioPath;
    /**
     * Built fresh by each startRecording with a timestamp, so every attempt writes a new file;
     * resetRecording deletes it and clears it to "".
     */
    public String recordPath;

    /**
     * Replaced on each startRecording; onDestroy, stopRecording and resetRecording only call stop
     * when isStarted reports true.
     */
    public AudioRecorder recorder;

    public VoiceScoreHelper voiceHelper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_audioscore;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();

        // Both a missing bundle and a missing item finish the activity and return before any view
        // or helper is set up, so the later code can assume scoreItem is non-null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            scoreItem = (AudioScoreItem) bundle.getSerializable("data");
            if (scoreItem == null) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }

        // For example sura 2 and ayah 255 format the title string with "2:255".
        titleTv.setText(getString(R.string.recite_verse, scoreItem.getSura() + ":" + scoreItem.getAyah()));

        contentTv.setText(DeviceUtils.nullToEmpty(scoreItem.getArabic()));

        leftIcon.setImageResource(R.mipmap.ic_back);
        titleTv.setTextColor(getResources().getColor(R.color.white));
        // The spacer view takes the status bar height so the content starts below the system bar.
        v_status_bar.getLayoutParams().height = ImmersionBar.getStatusBarHeight(currentActivity);
        titleNormalDev.setVisibility(View.GONE);

        scoreTv.setText(currentActivity.getString(R.string.audio_score_value, DeviceUtils.formatFloat(0.0f)));

        // Playback events from the helper arrive as Messages and are routed to handleScoreMessage
        // on this activity.
        voiceHelper = new VoiceScoreHelper(currentActivity, new CallbackHandler(msg -> {
            return AudioScoreActivity.this.handleScoreMessage(msg);
        }));

        SuraAyah ayah = new SuraAyah(scoreItem.getSura(), scoreItem.getAyah());
        // The path depends on the currently selected reader, so a different reader gives a
        // different file and may trigger a download.
        audioPath = VoiceUtilsKt.getLocalAyahPath(ayah, ReaderConfigManager.instance.getSelectedReader());
        LogUtils.logDebug("score 本地音频路径：" + audioPath);

        //初始化 wave fragment
        recordFragment = RecordScoreFragment.newInstance(audioPath);
        // onProgress refreshes the score text as the fragment computes it; onScoreChanged stores
        // the level that finishScore uses when recording did not run to the end.
        recordFragment.setProgressListener(new RecordScoreFragment.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                scoreTv.setText(currentActivity.getString(R.string.audio_score_value, DeviceUtils.formatFloat(progress)));
            }

            @Override
            public void onScoreChanged(float level) {
                LogUtils.logDebug("score level:" + level);
                AudioScoreActivity.this.scoreLevel = level;
            }


        });
        // replace with the class's simple name as tag puts a single score fragment in the
        // container.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.waveFrameLayout, recordFragment, recordFragment.getClass().getSimpleName());
        fragmentTransaction.commit();

        recordImg.setVisibility(View.VISIBLE);
        loadingLottie.setVisibility(View.GONE);
        loadingLottie.cancelAnimation();

        // A missing file shows the loading overlay and downloads first; the waveform is loaded
        // only after the download completes.
        if (!FileUtils.isFileExists(audioPath)) {
            loadingView.setVisibility(View.VISIBLE);
            downloadAudio(ayah);
        } else {
            loadWaveform();
        }

        // The original-sound switch state is stored in AudioDataLoader, so the icon starts from
        // the value left by the last toggle.
        updateOriginSound(AudioDataLoader.isOriginSoundOn());
    }

    /**
     * Asks AudioDataLoader for the decoded samples of audioPath, replaces waveSamples with the
     * converted wave samples and pads them; the callback hides the overlay on the UI thread.
     */
    public final void loadWaveform() {
        AudioDataLoader.loadAudioData(audioPath, new AudioDataLoader.DataCallback() {
            @Override
            public void onAudioLoaded(ArrayList<Short> res) {
                if (unbound) return;

                currentActivity.runOnUiThread(() -> hideLoading());
                LogUtils.logDebug("获取到音频数据");

                // Clearing first keeps a second load, such as after a download, from adding to old
                // samples.
                waveSamples.clear();
                waveSamples.addAll(AudioDataLoader.toWaveSamples(res));
                padWaveform();
            }

            private void hideLoading() {
                if (unbound) return;
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reference wave data followed by padding; its size minus one is the sampleIndex at which a
     * recording counts as complete.
     */
    public ArrayList<Short> waveSamples = new ArrayList<>();

    /**
     * Adds one screen width of zero samples, about 30% at the front and the rest at the end, so
     * the wave can start inside the view and scroll to its end. Example: a 1080 px screen at 3 px
     * per dp gives packSize 360, padStart 108, so 108 zeros go in front and 252 after. An empty
     * list is left untouched.
     */
    public final void padWaveform() {
        if (waveSamples != null && waveSamples.size() > 0) {

            LogUtils.logDebug("刷新wave：" + JsonUtils.toJson(waveSamples));
            LogUtils.logDebug("刷新wave： 数据总量：" + waveSamples.size());

            // 单个线宽的宽度
            int singleWav = DensityUtils.dpToPx(1.0f);

            int canvasWidth = com.bb.aa.util.ScreenUtils.getScreenWidth();

            // 可以放的数量
            int packSize = canvasWidth / singleWav;

            // Multiplying before dividing keeps the integer result at 30% of packSize; with 360
            // this gives 1080 and then 108.
            int padStart = packSize * 3;

            padStart = padStart / 10;

            // Each front insert shifts the list, so the front zeros come before all existing
            // samples in the order inserted.
            for (int i = 0; i < packSize; i++) {
                if (i < padStart) {
                    // 前 30% 在开头补 0
                    waveSamples.add(0, (short) 0);
                } else {
                    waveSamples.add((short) 0);
                }
            }

            // Recording counts start from here; with N real samples and packSize 360, sampleIndex
            // reaches size minus one (N + 359) after N recorded samples.
            this.sampleIndex = packSize - 1;
        }
    }


    /**
     * Held so onDestroy can cancel a download still running.
     */
    private com.liulishuo.okdownload.DownloadTask audioDownloadTask;

    /**
     * Downloads the ayah file into the selected reader's directory under the ayah file name, so
     * the finished file sits at the same place as audioPath.
     */
    public final void downloadAudio(SuraAyah ayah) {
        ReaderConfigManager readerConfigManager = ReaderConfigManager.instance;
        String url = VoiceUtilsKt.getRemoteAyahUrl(ayah, readerConfigManager.getSelectedReader());
        LogUtils.logDebug("score 下载地址：" + url);

        com.liulishuo.okdownload.DownloadTask.Builder builder = new com.liulishuo.okdownload.DownloadTask.Builder(url, new File(VoiceUtilsKt.getReaderDir(readerConfigManager.getSelectedReader())));
        builder.setFilename(VoiceUtilsKt.getAyahFileName(ayah));

        // Progress callbacks are throttled to at most one every 30 ms.
        builder.setMinIntervalMillisCallbackProcess(30);
        // A task recorded as already completed is downloaded again instead of being skipped.
        builder.setPassIfAlreadyCompleted(false);
        com.liulishuo.okdownload.DownloadTask downloadTask = builder.build();
        audioDownloadTask = downloadTask;

        String songId = VoiceUtilsKt.getSongId(ayah, readerConfigManager.getSelectedReader());
        // Tags 1 and 2 carry the ayah and song id to taskEnd, which reads them back when it
        // reports the finished download.
        downloadTask.addTag(1, ayah);
        downloadTask.addTag(2, songId);

        downloadTask.enqueue(new com.liulishuo.okdownload.core.listener.DownloadListener2() {

            // Running byte total for this task, used for the percentage in fetchProgress.
            private long downloadedBytes = 0;

            @Override
            public void taskStart(com.liulishuo.okdownload.DownloadTask task) {
                if (task.getInfo() != null) {
                    task.getInfo().getTotalLength();
                }
            }

            // Runs for every end cause; only a completed download reports the ayah and loads the
            // waveform from the local path.
            @Override
            public void taskEnd(com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception realCause) {
                LogUtils.logDebug("score 下载完成");
                if (cause != EndCause.COMPLETED) {
                    currentActivity.runOnUiThread(() -> {
                        if (unbound) return;
                        loadingView.setVisibility(View.GONE);
                    });
                    return;
                }
                // Reported before the waveform load so the player list knows the ayah is now
                // stored locally.
                VoicePlayerListManager.INSTANCE.onAyahDownloaded((SuraAyah) downloadTask.getTag(1), downloadTask.getTag(2).toString());
                currentActivity.runOnUiThread(() -> {
                    loadAfterDownload();
                });
            }

            // Points the fragment at the now existing file and loads the waveform, unless the
            // activity is already unbound.
            private void loadAfterDownload() {
                if (unbound) return;
                recordFragment.setUrl(audioPath);
                loadWaveform();
            }

            @Override
            public void fetchProgress(com.liulishuo.okdownload.DownloadTask task, int blockIndex, long increaseBytes) {
                super.fetchProgress(task, blockIndex, increaseBytes);

                // Percent is cumulative bytes over total length, multiplied first in long: 250000
                // of 1000000 bytes gives 25.
                downloadedBytes += increaseBytes;

                if (task.getInfo() != null) {
                    long totalBytes = task.getInfo().getTotalLength();
                    int overAll = (int) ((downloadedBytes * 100L) / totalBytes);
                    LogUtils.logDebug("score 下载进度 " + overAll);
                    progressBar.setProgress(overAll);
                }
            }

        });
    }

    /**
     * Last level reported by the fragment; reset to 0 by resetScoreState.
     */
    public float scoreLevel = 0.0f;

    /**
     * Cancels the download, stops a started recorder and releases the voice helper before the base
     * teardown, so no callback keeps working for a closed screen.
     */
    @Override
    public void onDestroy() {
        if (audioDownloadTask != null) {
            audioDownloadTask.cancel();
        }
        if (recorder != null) {
            if (recorder.isStarted()) {
                recorder.setRecording(false);
                recorder.stop();
            }
        }
        if (voiceHelper != null) {
            try {
                voiceHelper.release();
            } catch (Exception ignored) {
            }
        }

        super.onDestroy();
    }

    @OnClick({R.id.leftIcon, R.id.record, R.id.stop, R.id.play, R.id.reset, R.id.recordPause, R.id.originSound, R.id.doComplete})
    public void OnClick(View view) {
        // Taps that repeat within 300 ms are dropped, which keeps a double tap from starting or
        // stopping twice.
        if (DateUtils.isRepeat300ms()) {
            return;
        }
        switch (view.getId()) {
            case R.id.leftIcon:
                finish();
                break;
            // Plays the reciter's audio of the ayah; its time shows in playText.
            case R.id.play:
                voiceHelper.prepare(audioPath);
                break;
            case R.id.originSound:
                // Flips the stored switch and then redraws icon, text colour and animation to
                // match.
                if (AudioDataLoader.isOriginSoundOn()) {
                    AudioDataLoader.setOriginSoundOn(false);
                    updateOriginSound(false);
                } else {
                    AudioDataLoader.setOriginSoundOn(true);
                    updateOriginSound(true);
                }
                break;
            case R.id.reset:
                // Reset stops without showing a final score and then clears score, playback text
                // and controls.
                stopRecording(false);
                resetScoreState();
                break;
            case R.id.doComplete:
                // Complete acts only during a recording; it stops, hides the hint when still
                // active and opens the result with the fragment's level, not the full-recording
                // formula.
                if (recording) {
                    stopRecording(false);
                    if (waveActive) {
                        waveActive = false;
                        voiceHelper.hideHint();
                    }
                    finishScore(false);
                }
                break;
            case R.id.recordPause:
                onPauseClick();
                break;
            case R.id.stop:
                stopRecording(false);
                break;
            case R.id.record:
                onRecordClick();
                break;
            default:
                break;
        }
    }

    /**
     * Pausing only turns the recorder's recording flag off, the recorder stays started; the label
     * switches between the resume and pause texts and the controls follow.
     */
    public final void onPauseClick() {
        if (!recording) return;
        if (recorder.isRecording()) {
            setPauseEnabledControls();
            recorder.setRecording(false);
            recordPause.setText("继续");
        } else {
            setRecordingControls();
            recorder.setRecording(true);
            recordPause.setText("暂停");
        }
    }

    /**
     * Without the record permission it asks first; startRecording runs only when the permission is
     * already held.
     */
    public final void onRecordClick() {
        if (hasRecordAudioPermission()) {
            startRecording();
        } else {
            requestRecordAudioPermission();
        }
    }

    /**
     * Message what codes sent by VoiceScoreHelper through the CallbackHandler.
     */
    private static final int NET_MSG_DICTATION_STATUS_UPDATE = 0;

    private static final int NET_MSG_DICTATION_DURATION_UPDATE = 1;

    private static final int NET_MSG_DICTATION_TOTAL_DURATION = 2;

    private static final int NET_MSG_DICTATION_RESET = -28;

    /**
     * Last playback position reported by the helper; finishScore also stores it as the item's
     * duration.
     */
    public int position;

    /**
     * Total length of the reference playback as reported by the helper.
     */
    public int totalDuration;

    /**
     * Updates the playback text from helper messages; it always returns false and ignores unknown
     * codes.
     */
    private boolean handleScoreMessage(Message msg) {
        if (unbound) return false; // 已经unbind了，不处理
        switch (msg.what) {
            case NET_MSG_DICTATION_STATUS_UPDATE:
                // A status update clears the text and marks the wave inactive, without hiding the
                // hint.
                playText.setText(" ");
                waveActive = false;
                break;
            case NET_MSG_DICTATION_DURATION_UPDATE:
                // The duration text is formatted as position / total, so it shows 0 for the total
                // until the total message has arrived.
                position = (int) msg.obj;
                playText.setText(DateUtils.formatDuration(position) + " / " + DateUtils.formatDuration(totalDuration));
                break;
            case NET_MSG_DICTATION_TOTAL_DURATION:
                totalDuration = (int) msg.obj;
                playText.setText(DateUtils.formatDuration(this.position) + " / " + DateUtils.formatDuration(totalDuration));
                break;
            case NET_MSG_DICTATION_RESET:
                resetScoreState();
                break;
        }
        return false;
    }

    /**
     * Returns the screen to idle: level 0, empty playback text, hint hidden if still active, idle
     * controls and a cleared fragment score.
     */
    public final void resetScoreState() {
        this.scoreLevel = 0.0f;
        playText.setText("");
        if (waveActive) {
            waveActive = false;
            voiceHelper.hideHint();
        }
        setIdleControls();
        this.recordFragment.resetScore();
    }

    /**
     * Tints the icon and text green when on and starts the helper's animation; when off it uses
     * the other colour and stops it.
     */
    public final void updateOriginSound(boolean isOriginSoundOn) {
        DisplayUtils.setIconState(currentActivity, originSoundImg, R.mipmap.ic_audio_score_sound, R.color.c_00a16e, isOriginSoundOn);
        if (isOriginSoundOn) {
            originSoundTxt.setTextColor(androidx.core.content.ContextCompat.getColor(currentActivity, R.color.c_00a16e));
            startVoiceAnimation();
        } else {
            originSoundTxt.setTextColor(androidx.core.content.ContextCompat.getColor(currentActivity, R.color.voice_green));
            stopVoiceAnimation();
        }
    }

    /**
     * 原音播放动画
     */
    public final void startVoiceAnimation() {
        voiceHelper.startAnimation();
    }

    public final void stopVoiceAnimation() {
        voiceHelper.stopAnimation();
    }

    /**
     * True from a successful start until playback status, reset or stop clears it; the paths that
     * clear it, except the status update, also hide the helper's hint.
     */
    public boolean waveActive = false;

    /**
     * Starts a new recording into the cache audiotest directory, feeds samples to onWaveSample and
     * starts reference playback; on a start failure it shows a toast, deletes the file and leaves
     * recording false.
     */
    public final void startRecording() {
        final String recordDir = CacheDirHelper.getCacheDir(currentActivity) + "/audiotest";

        File recordDirFile = new File(recordDir);
        // mkdir creates only the last directory, relying on the cache directory already existing.
        if (!recordDirFile.exists()) {
            recordDirFile.mkdir();
        }

        // 单个线宽的宽度
        int singleWav = DensityUtils.dpToPx(1.0f);

        // Example: sura 2, ayah 255 gives quran_record_2_255_ followed by the date and time and
        // .mp3.
        this.recordPath = recordDir + "/quran_record_" + scoreItem.getSura() + "_" + scoreItem.getAyah() + "_" + DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ".mp3";

        recorder = new AudioRecorder(new File(recordPath));

        // 可以放的数量
        int packSize = com.bb.aa.util.ScreenUtils.getScreenWidth() / singleWav;
        // Resets the counter to the same starting value padWaveform used, so completion is counted
        // again for the new take.
        samplesFull = false;
        sampleIndex = packSize - 1;

        // The fragment score is cleared before any sample of the new take arrives.
        recordFragment.resetScore();
        recordFragment.startRedDotBlink();

        // Samples go to onWaveSample, which posts the automatic stop to the UI thread itself.
        recorder.setSampleListener(sample -> {
            onWaveSample(sample);
        });

        recorder.setInterval(1000);

        // On a recorder error the take is stopped without a final score, the hint is hidden and
        // the file is deleted.
        recorder.setEventHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 录音出错
                if (msg.what == AudioRecorder.MSG_ERROR) {
                    Toast.makeText(currentActivity, getResources().getString(R.string.record_error), Toast.LENGTH_SHORT).show();
                    stopRecording(false);
                    if (waveActive) {
                        waveActive = false;
                        voiceHelper.hideHint();
                    }
                    resetRecording();
                }
            }
        });
        // If start throws, the method returns before controls, flags, playback or animation
        // change.
        try {
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(currentActivity, getResources().getString(R.string.failed_to_record), Toast.LENGTH_SHORT).show();
            resetRecording();
            return;
        }
        // Controls and flags are set only after the recorder has started.
        setRecordingControls();
        this.recording = true;

        this.waveActive = true;

        // Reference audio plays while the user records.
        voiceHelper.prepare(audioPath);

        // The static image gives way to the looping recording animation until stopRecording swaps
        // them back.
        recordImg.setVisibility(View.GONE);
        loadingLottie.setVisibility(View.VISIBLE);

        com.bb.aa.action.ImageLoader.playLottieAsset(currentActivity, loadingLottie, "inrecording/data.json", "inrecording/images/", 1.0f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * Counts each incoming sample and forwards it to the fragment; when the count reaches the last
     * index of waveSamples it stops on the UI thread with final score shown, tells the fragment it
     * finished and opens the full result. If waveSamples is empty the last index is -1, so this
     * never triggers.
     */
    private void onWaveSample(short sample) {
        if (unbound) return;
        if (!samplesFull) {
            sampleIndex++;
            this.recordFragment.postSample(sample);

            if (sampleIndex == (waveSamples.size() - 1)) {
                this.samplesFull = true;
                // 已经100%了, 自动停止
                currentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopRecording(true);
                        recordFragment.onRecordingFinished();
                        finishScore(true);
                    }
                });
            }
        }
    }

    /**
     * True between a successful start and stopRecording; pause and complete act only while it is
     * set.
     */
    public boolean recording = false;

    /**
     * Index into waveSamples for the latest recorded sample; starts at packSize - 1.
     */
    public int sampleIndex;


    /**
     * Safe to call when nothing records, since the recorder is stopped only if started;
     * runCallbacks true, used only by the automatic stop, also shows the fragment's score percent.
     */
    public final void stopRecording(boolean runCallbacks) {
        setStoppedControls();
        if (recorder != null) {
            if (recorder.isStarted()) {
                recorder.setRecording(false);
                recorder.stop();
            }
        }
        recording = false;
        recordPause.setText("暂停");

        LogUtils.logDebug("录音完成：" + runCallbacks);
        if (runCallbacks)
            scoreTv.setText(currentActivity.getString(R.string.audio_score_value, DeviceUtils.formatFloat(recordFragment.getScorePercent())));

        // Pointer and animation are reset on every stop, whatever the cause.
        recordFragment.resetPointer();

        recordImg.setVisibility(View.VISIBLE);
        loadingLottie.cancelAnimation();
        loadingLottie.setVisibility(View.GONE);
    }

    /**
     * Returns controls to idle, deletes the recorded file and stops a recorder still started.
     */
    public final void resetRecording() {
        setIdleControls();
        ImageSaver.deleteRecursive(recordPath);
        recordPath = "";
        if (recorder != null && recorder.isStarted()) {
            recorder.stop();
        }
    }

    /**
     * Idle and stopped currently enable the same buttons: record on, pause and stop off.
     */
    public final void setIdleControls() {
        record.setEnabled(true);
        recordPause.setEnabled(false);
        stop.setEnabled(false);
    }

    public final void setStoppedControls() {
        record.setEnabled(true);
        stop.setEnabled(false);
        recordPause.setEnabled(false);
    }

    /**
     * During recording a new take cannot start, while pause and stop are available.
     */
    public final void setRecordingControls() {
        record.setEnabled(false);
        recordPause.setEnabled(true);
        stop.setEnabled(true);
    }

    /**
     * While paused only the pause button, which resumes, stays enabled.
     */
    public final void setPauseEnabledControls() {
        record.setEnabled(false);
        recordPause.setEnabled(true);
        stop.setEnabled(false);
    }

    /**
     * Stores the best score for this ayah, fills the item with date, score, record path, duration
     * from the last playback position and a level, then shows the result dialog with the old best.
     */
    public final void finishScore(boolean isFull) {
        // The key joins sura and ayah, e.g. "AUDIO_SCORE_OLD_BEST2_255"; with no stored value the
        // old best is 0.
        float oldBestScore = PreferenceStore.getInstance().getFloat("AUDIO_SCORE_OLD_BEST" + scoreItem.getSura() + "_" + scoreItem.getAyah(), 0.0f);
        float currentScore = this.recordFragment.getScorePercent();

        float relevant = currentScore - oldBestScore;
        // Only a strictly higher score is saved, so an equal score keeps the stored value, and the
        // dialog still gets the value read before saving.
        if (relevant > 0.0f) {
            PreferenceStore.getInstance().putFloat("AUDIO_SCORE_OLD_BEST" + scoreItem.getSura() + "_" + scoreItem.getAyah(), currentScore);
        }

        // 填充数据
        scoreItem.setDuration_pri(AudioScoreStore.formatDuration(currentActivity, this.position));
        scoreItem.setTime_pri(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd"));
        scoreItem.setPoint_pri(currentScore);

        scoreItem.setLocalPath_pri(recordPath);

        // A full recording maps the percent to a level by dividing by 200, e.g. 80 gives 0.4;
        // otherwise the fragment's last reported level is used.
        if (isFull) {
            scoreItem.setLevel_pri(currentScore / 200.0f);
        } else {
            scoreItem.setLevel_pri(scoreLevel);
        }

        LogUtils.logDebug("score 最终级别：" + scoreItem.getLevel_pri());

        FinishAudioScoreDialog dialog = FinishAudioScoreDialog.newInstance(scoreItem, recordPath, recordFragment.getDuration(), currentScore, oldBestScore);
        dialog.show(getSupportFragmentManager());
        // Dismissing the dialog stops any take and resets the screen for a new attempt.
        dialog.setAdCallback(new BaseDialogFragment.AdCallback() {
            @Override
            public void onDismiss() {
                stopRecording(false);
                resetScoreState();
            }

            @Override
            public void onResult(int code, Object content) {

            }
        });
        // On close the share settings come from the cached config entry; without that entry
        // nothing is shared.
        dialog.setCloseListener(new FinishAudioScoreDialog.OnCloseListener() {
            @Override
            public void onClose() {
                Config dictConfig = ConfigCache.findConfig("DICT_TESTING_AUDIO_CONFIG");
                if (dictConfig != null) {
                    shareResult(dictConfig.getValue("shareText"), dictConfig.getValue("shareImage"), DeviceUtils.nullToEmpty(dictConfig.getValue("type")));
                }
            }
        });
    }

    /**
     * With no image url it shares only the text: type "1" through shareText, "2" through
     * shareTextToWhatsapp, and any other type shares nothing. With an image it loads the bitmap,
     * saves it as a PNG and shares it with the text.
     */
    public final void shareResult(String url, String bImg, String type) {

        if (DeviceUtils.isEmptyOrNull(bImg)) {

            if (DeviceUtils.isEmptyOrNull(url)) {
                return;
            }

            if (TextUtils.equals("1", type)) {
                ShareHelper.shareText(this, url, 11);
            } else if (TextUtils.equals("2", type)) {
                ShareHelper.shareTextToWhatsapp(currentActivity, url, 11);
            }
        } else {

            // The file name is chosen before loading so the saved bitmap gets the name taken at
            // the tap.
            String fileName = DeviceUtils.getPngFileName();
            showCancelableLoading();

            ImageLoader.loadProgressive(this, bImg, new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(Bitmap bitmap) {

                    if (unbound) return;

                    dismissLoading();

                    Uri shareUri = ShareHelper.saveBitmapUri(bitmap, fileName);

                    // Type "2" is passed as the flag of shareToWhatsapp; other types share the
                    // image with that flag false.
                    ShareHelper.shareToWhatsapp(currentActivity, shareUri, url, TextUtils.equals("2", type), 11);
                }

                // If the image cannot be loaded, sharing falls back to the text-only rules used
                // when no image is configured.
                @Override
                public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    dismissLoading();

                    if (DeviceUtils.isEmptyOrNull(url)) {
                        return;
                    }

                    if (TextUtils.equals("1", type)) {
                        ShareHelper.shareText(currentActivity, url, 11);
                    } else if (TextUtils.equals("2", type)) {
                        ShareHelper.shareTextToWhatsapp(currentActivity, url, 11);
                    }
                }
            });
        }
    }

    /**
     * After the base handling for a permanently denied permission, startRecording is still called.
     */
    @Override
    public void onRecordAudioPermanentlyDenied() {
        super.onRecordAudioPermanentlyDenied();
        startRecording();
    }

    /**
     * The page timer runs for the audio_score_detail module only while the screen is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        PageTimer.getInstance().endModule("audio_score_detail");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTimer.getInstance().startModule("audio_score_detail");
    }
}
