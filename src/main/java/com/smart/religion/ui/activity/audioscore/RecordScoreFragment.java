/*
 * Shows a reference amplitude waveform loaded from a url next to a recorded waveform that fills in
 * as live samples arrive, scrolling both strips in step, moving a level pointer and reporting
 * progress and score. Data enters through loadArguments or setUrl, goes to fetchAudioData and the
 * AudioDataLoader callback, and setupWaveform then thins it to bars, pads it with zeros and fills
 * both adapters. Live samples go from postSample to onSampleReceived, which averages every five,
 * compares them with the reference bar under the pointer, copies matches into the record strip and
 * animates the pointer. The animator listener reads the shared pointerStartMargin and
 * pointerTargetMargin fields. setupRecyclerViews must run before any sample because it creates the
 * adapters and the animator, and resetScore clears the record strip for another attempt.
 */
package com.smart.religion.ui.activity.audioscore;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.common.lib.adapter.ScoreAdapter;
import com.bb.aa.audio.AudioDataLoader;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.JsonUtils;
import com.bb.aa.util.LogUtils;
import com.smart.religion.R;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import com.bb.aa.base.BaseFragment;
import com.app.core.display.DensityUtils;
import com.bb.aa.util.ScreenUtils;





public class RecordScoreFragment extends BaseFragment {
    @BindView(R.id.standard_recycler_view)
    public RecyclerView standardRecyclerView;
    @BindView(R.id.record_recycler_view)
    public RecyclerView recordRecyclerView;
    @BindView(R.id.pointer)
    public ImageView pointer;
    @BindView(R.id.root_view)
    public ConstraintLayout rootView;
    @BindView(R.id.pointerRe)
    public RelativeLayout pointerRe;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.time_progress_tv)
    public TextView timeProgressTv;
    @BindView(R.id.time_duration_tv)
    public TextView timeDurationTv;
    @BindView(R.id.red_dot)
    public View redDot;

    /**
     * May stay null; every call on it is guarded.
     */
    public ProgressListener progressListener;
    public RelativeLayout.LayoutParams pointerLayoutParams;
    /**
     * Upper bound for the pointer's bottom margin; animated values above it are pulled down to
     * 10dp below it.
     */
    public int pointerBaseMargin = 0;
    public ScoreAdapter standardAdapter;
    public ScoreAdapter recordAdapter;
    public String url;
    public int pointerStartMargin = 0;
    public int pointerTargetMargin = 0;
    /**
     * Number of zero bars added around the real waveform (screen-fill padding plus 6 at the tail),
     * subtracted from the item count in both percent formulas.
     */
    public int paddingSamples = 0;
    /**
     * Samples received since the last reset; each one scrolls the strips by 1dp, so 15 samples
     * cross one 15dp bar.
     */
    public int scrollCount;
    public long startTime = 0;
    /**
     * Briefly holds the raw sample count, then the playback length in ms at 35 samples per second.
     */
    public long durationMillis;
    public float scoreSum;
    /**
     * Counts five-sample groups from 0 to 3, so the averaged pointer move happens every fourth
     * group.
     */
    public int groupIndex = 0;
    public ArrayList<Integer> averageBuffer = new ArrayList<>();
    public ArrayList<Short> sampleBuffer = new ArrayList<>();
    public int sampleSum = 0;
    /**
     * Divisor that turns raw amplitudes into pointer margins in pixels.
     */
    public int scaleFactor;
    public Timer blinkTimer;
    public int blinkCount = 0;
    /**
     * Groups counted toward the score ratio; groups that hit an already-filled bar are taken back
     * out.
     */
    public float sampleCount;
    /**
     * Zero bars placed before the waveform, 30% of the screen-fill padding.
     */
    public int leadPadding;
    public ValueAnimator pointerAnimator;

    /**
     * 通过url创建fragment
     *
     * @param url 音频数据
     */
    public static RecordScoreFragment newInstance(String url) {
        RecordScoreFragment fragment = new RecordScoreFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_score;
    }

    @Override
    public void initView() {
        super.initView();
        setupRecyclerViews();
        loadArguments();
    }

    /**
     * 更新单个音频道振幅
     */
    public void postSample(short sample) {
        try {
            // Posting moves the work to the view's thread; any exception from posting, such as
            // once unbind has nulled rootView, is dropped.
            rootView.post(() -> onSampleReceived(sample));
        } catch (Exception e) {
        }
    }

    private void onSampleReceived(short sample) {
        if (viewDestroyed) {
            return;
        }
        scrollCount++;
        standardRecyclerView.scrollBy(DensityUtils.dp2px(1), 0);
        recordRecyclerView.scrollBy(DensityUtils.dp2px(1), 0);
        sampleBuffer.add(sample);
        // 每5个音频数据
        if (scrollCount % 5 == 0) {
            sampleSum = 0;
            for (Short shortSample : sampleBuffer) {
                sampleSum += shortSample;
            }
            sampleBuffer.clear();
            // Sets both sampleSum and value to the group average, e.g. 100,200,300,400,500 gives
            // 1500/5 = 300.
            int value = sampleSum /= 5;
            // Bar under the pointer: leadPadding offsets past the front zeros, and 15 samples per
            // bar; e.g. scrollCount 20 with leadPadding 7 gives 27/15 = 1.
            int marPosition = (scrollCount + leadPadding) / 15;
            boolean shouldUpdatePointer = false;
            sampleCount = sampleCount + 1;
            // A match is an average within 1000 raw units of the reference bar.
            if (Math.abs(value - standardAdapter.getItem(marPosition)) < 1000) {
                // 目前仅针对没有录入音频信息的情况
                if (recordAdapter.getItem(marPosition) - standardAdapter.getItem(marPosition) != 0) {
                    recordAdapter.getData().set(marPosition, standardAdapter.getItem(marPosition));
                    recordAdapter.notifyItemChanged(marPosition);
                    scoreSum = scoreSum + 1;
                    // Scaled by 200 over the real bar count; e.g. 10 matches with 80 items and 20
                    // padding bars gives 10*200/60 ≈ 33.3.
                    float percent = scoreSum * 200 / (recordAdapter.getItemCount() - paddingSamples);
                    if (progressListener != null) {
                        progressListener.onProgress(percent);
                    }
                    // scoreSum never exceeds sampleCount, so this ratio stays between 0 and 1.
                    float scorePercent = scoreSum / sampleCount;
                    if (progressListener != null) {
                        progressListener.onScoreChanged(scorePercent);
                    }
                    shouldUpdatePointer = true;
                    // On a match the pointer jumps straight to the reference height;
                    // shouldUpdatePointer keeps the four-group average below from overriding it.
                    pointerTargetMargin = standardAdapter.getItem(marPosition) / scaleFactor;
                    averageBuffer.clear();
                    pointerStartMargin = ((RelativeLayout.LayoutParams) pointer.getLayoutParams()).bottomMargin;
                    pointerAnimator.cancel();
                    pointerAnimator.start();
                } else {
                    sampleCount = sampleCount - 1;
                }
                value = standardAdapter.getItem(marPosition) / scaleFactor;
            } else {
                // sampleSum already holds the average here after the division above.
                value = sampleSum / scaleFactor;
            }
            averageBuffer.add(value);
            if (groupIndex < 3) {
                groupIndex++;
            } else {
                groupIndex = 0;
                int moveSum = 0;
                for (Integer intValue : averageBuffer) {
                    moveSum += intValue;
                }
                if (!shouldUpdatePointer) {
                    // averageBuffer has at least one entry because value was just added, so the
                    // division is never by zero.
                    int averageMove = moveSum / averageBuffer.size();
                    pointerTargetMargin = averageMove;
                    pointerStartMargin = ((RelativeLayout.LayoutParams) pointer.getLayoutParams()).bottomMargin;
                    pointerAnimator.cancel();
                    pointerAnimator.start();
                }
                averageBuffer.clear();
            }

            if (progressBar != null) {
                // The bar's max is the raw sample count, so adding 5 per group tracks samples
                // consumed.
                progressBar.setProgress(progressBar.getProgress() + 5);
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Elapsed time is capped at the track duration for display.
            long totalTime = elapsedTime - durationMillis > 0 ? durationMillis : elapsedTime;
            String duration = DateUtils.formatDuration(totalTime);
            timeProgressTv.setText(duration);
        }
    }

    public void onRecordingFinished() {
        progressBar.setProgress(progressBar.getMax());
        resetPointer();
    }

    public long getDuration() {
        return durationMillis;
    }

    public float getScorePercent() {
        // Counts positive bars in the record strip with the same 200 scale as the live percent;
        // returns 0 before any data is set.
        if (recordAdapter.getItemCount() > 0) {
            int doneCount = 0;
            for (Short item : recordAdapter.getData()) {
                if (item > 0) {
                    doneCount++;
                }
            }
            float percent = doneCount * 200.0F / (recordAdapter.getItemCount() - paddingSamples);
            return percent;
        }
        return 0;
    }

    public final void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            // Fetching is skipped for an empty or null url.
            if (!DeviceUtils.isEmptyOrNull(url)) {
                fetchAudioData();
            }
        }
    }

    public final void fetchAudioData() {
        AudioDataLoader.loadData(url, realArrayList -> onDataLoaded(realArrayList));
    }

    private void onDataLoaded(ArrayList realArrayList) {
        if (viewDestroyed) {
            return;
        }
        if (realArrayList != null && realArrayList.size() > 0) {
            ArrayList finalRealArrayList = realArrayList;
            // The UI is changed only after hopping to the UI thread.
            getLifecycleActivity().runOnUiThread(() -> setupWaveform(finalRealArrayList));
        }
    }

    public final void setupRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        standardRecyclerView.setLayoutManager(layoutManager);
        // Returning true consumes every touch, so the strips move only through code.
        standardRecyclerView.setOnTouchListener((view, motionEvent) -> true);
        standardAdapter = new ScoreAdapter(1);
        standardRecyclerView.setAdapter(standardAdapter);

        LinearLayoutManager recordLayoutManager = new LinearLayoutManager(getContext());
        recordLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recordRecyclerView.setLayoutManager(recordLayoutManager);
        recordRecyclerView.setOnTouchListener((view, motionEvent) -> true);
        recordAdapter = new ScoreAdapter(2);
        recordRecyclerView.setAdapter(recordAdapter);

        pointerLayoutParams = (RelativeLayout.LayoutParams) pointer.getLayoutParams();
        // Must run before samples or resetPointer, since both cancel and restart pointerAnimator.
        startPointerAnimation();

        pointerBaseMargin = (int) getResources().getDimension(R.dimen.d_32);
        scaleFactor = AudioDataLoader.getAmplitudeScale();
    }

    private void setupWaveform(ArrayList values) {
        if (viewDestroyed) {
            return;
        }
        ArrayList<Short> audioVolumes = new ArrayList<>();
        ArrayList<Short> samples = AudioDataLoader.parseSamples(values);
        LogUtils.logDebug("原始数据：" + JsonUtils.toJson(samples));
        LogUtils.logDebug("原始数据： 数据总量：" + samples.size());
        durationMillis = samples.size();
        progressBar.setMax((int) durationMillis);
        // E.g. 700 samples gives a progress max of 700 and 1000*700/35 = 20000 ms.
        durationMillis = 1000 * durationMillis / 35;
        String duration = DateUtils.formatDuration(durationMillis);
        timeDurationTv.setText(duration);
        int count = 0;
        for (Short item : samples) {
            // Keeps one sample per bar; 700 samples keep indices 0, 15, …, 690, which is 47 bars.
            if (count % 15 == 0) {
                audioVolumes.add(item);
            }
            count++;
        }
        LogUtils.logDebug("实质音频数据：" + JsonUtils.toJson(audioVolumes));
        // 小屏窄屏适配
        int itemSize = 15;
        int width = DensityUtils.dp2px(1);
        // Bars of 15dp that fit across the screen; e.g. 1080px at 3px per dp gives 1080/3/15 = 24
        // bars and leadPadding 24*3/10 = 7, so 7 zeros go in front and 17 at the end.
        paddingSamples = ScreenUtils.getScreenWidth() / width / itemSize;
        leadPadding = paddingSamples * 3 / 10;
        for (int i = 0; i < paddingSamples; i++) {
            if (i < leadPadding) {
                audioVolumes.add(0, (short) 0);
            } else {
                audioVolumes.add((short) 0);
            }
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pointerRe.getLayoutParams();
        // Puts the pointer box's end at the right edge of the front padding, e.g. 1080 - 7*45 =
        // 765px; a zero margin hides the pointer.
        int rightMargin = ScreenUtils.getScreenWidth() - leadPadding * DensityUtils.dp2px(15);
        layoutParams.setMarginEnd(rightMargin);
        pointerRe.setLayoutParams(layoutParams);
        if (rightMargin == 0) {
            pointer.setVisibility(View.GONE);
        } else {
            pointer.setVisibility(View.VISIBLE);
        }
        // 尾部填充6个空数据
        for (int i = 0; i < 6; i++) {
            audioVolumes.add((short) 0);
        }
        // Tail zeros are counted so the percent denominators exclude every padding bar.
        paddingSamples += 6;
        standardAdapter.setNewData(audioVolumes);
        // The record strip matches the reference length and starts all zero; bars are copied in on
        // matches.
        ArrayList<Short> recordVolumes = new ArrayList<>();
        for (int i = 0; i < audioVolumes.size(); i++) {
            recordVolumes.add((short) 0);
        }
        recordAdapter.setNewData(recordVolumes);
    }

    public final void startPointerAnimation() {
        pointerAnimator = ValueAnimator.ofFloat(0, 1);
        pointerAnimator.setInterpolator(new AccelerateInterpolator());
        pointerAnimator.addUpdateListener(animation -> onPointerAnimationUpdate(animation));
        pointerAnimator.setTarget(this);
        pointerAnimator.setDuration(300);
        // Runs once at setup with start and target both 0, leaving the pointer at margin 0.
        pointerAnimator.start();
    }

    private void onPointerAnimationUpdate(ValueAnimator animation) {
        if (viewDestroyed) {
            return;
        }
        float animationFactor = (float) animation.getAnimatedValue();
        // Linear blend from start to target margin, shaped by the accelerate interpolator over 300
        // ms.
        int bottomMargin = (int) (pointerStartMargin + animationFactor * (pointerTargetMargin - pointerStartMargin));
        if (bottomMargin - pointerBaseMargin > 0) {
            bottomMargin = pointerBaseMargin - DensityUtils.dp2px(10);
        }
        pointerLayoutParams.bottomMargin = bottomMargin;
        pointer.setLayoutParams(pointerLayoutParams);
    }

    /**
     * Safe to call repeatedly; clearing the field makes later calls do nothing.
     */
    public final void cancelBlinkTimer() {
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelBlinkTimer();
    }

    public void resetScore() {
        scrollCount = 0;
        scoreSum = 0;
        sampleCount = 0;
        if (progressListener != null) {
            progressListener.onProgress(0);
        }
        int width = DensityUtils.dp2px(1);
        // Same formula as setupWaveform, computed before the tail padding, so marPosition lines up
        // again from scrollCount 0.
        leadPadding = ScreenUtils.getScreenWidth() / width / 15 * 3 / 10;

        ArrayList<Short> emptySamples = new ArrayList<>();
        for (int i = 0; i < standardAdapter.getData().size(); i++) {
            emptySamples.add((short) 0);
        }
        recordAdapter.setNewData(emptySamples);
        progressBar.setProgress(0);
        cancelBlinkTimer();
        redDot.setVisibility(View.VISIBLE);
        timeProgressTv.setText("00:00");
        // Scrolling back waits 100 ms and is skipped if the view is gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewDestroyed) {
                    return;
                }
                standardRecyclerView.scrollToPosition(0);
                recordRecyclerView.scrollToPosition(0);
            }
        }, 100);
    }

    public void setProgressListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
        if (!DeviceUtils.isEmptyOrNull(this.url)) {
            fetchAudioData();
        }
    }

    public void startRedDotBlink() {
        // Elapsed time shown in onSampleReceived is measured from here, so call this when
        // recording starts.
        startTime = System.currentTimeMillis();
        final int timeStamp = 500;
        blinkTimer = new Timer();
        blinkTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (viewDestroyed) {
                    return;
                }
                blinkCount++;
                // Ticks every 500 ms from time 0; the first tick makes blinkCount 1 and shows the
                // dot, then it alternates hide and show.
                if (blinkCount % 2 == 0) {
                    getLifecycleActivity().runOnUiThread(() -> hideRedDot());
                } else {
                    getLifecycleActivity().runOnUiThread(() -> showRedDot());
                }
            }

            private void showRedDot() {
                if (viewDestroyed) {
                    return;
                }
                redDot.setVisibility(View.VISIBLE);
            }

            private void hideRedDot() {
                if (viewDestroyed) {
                    return;
                }
                redDot.setVisibility(View.GONE);
            }
        }, 0, timeStamp);
    }

    /**
     * Stops blinking, leaves the dot visible and animates the pointer back to margin 0.
     */
    public void resetPointer() {
        cancelBlinkTimer();
        redDot.setVisibility(View.VISIBLE);
        pointerTargetMargin = 0;
        pointerStartMargin = ((RelativeLayout.LayoutParams) pointer.getLayoutParams()).bottomMargin;
        pointerAnimator.cancel();
        pointerAnimator.start();
    }

    /**
     * onProgress gets the 200-scaled percentage; onScoreChanged gets the matched-to-counted group
     * ratio.
     */
    public interface ProgressListener {
        void onProgress(float percentage);

        void onScoreChanged(float scorePercentage);
    }
}
