/*
 * Lets the user pick the notification sound, reminder lead time and minute offset for one prayer
 * passed in the arguments. initView builds the sound list and attaches two listeners. Tapping a
 * row's audition button previews the sound through one static MediaPlayer. Tapping the row itself
 * saves the choice through SoundSettingHelper and refreshes the widget. The lead-time and offset
 * rows open pickers whose callbacks update stored settings, recalculate prayer times and raise the
 * alarm-rebuild flag. onPause stops the preview, starts a download of a chosen streamed sound that
 * isn't cached yet, and requeues event work if the selected sound changed.
 */
package com.smart.religion.ui.fragment.home;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bb.aa.action.PrayerConstants;
import com.bb.aa.adapter2.PraySoundSettingAdapter;
import com.bb.aa.base.BaseFragment;
import com.shared.core.audio.AudioFileManager;
import com.bb.aa.dialog.SoundPickerDialog;
import com.bb.aa.dialog2.OffsetPickerDialog;
import com.bb.aa.download.FileDownloader;
import androidx.lifecycle.ViewModelProviders;
import com.bb.aa.listener.ItemChildClickListener;
import com.bb.aa.listener.ItemClickListener;
import com.app.util.PrayerManager;
import com.app.util.SoundSettingHelper;
import com.app.util.SoundType;
import com.app.core.prefs.PreferenceStore;
import com.bb.aa.util.DateUtils;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.EventLogKt;
import com.bb.aa.util.LogUtils;
import com.bb.aa.util.VolumeUtils;
import com.bb.aa.viewmodel.HomeViewModel;
import com.smart.religion.ui.widget.support.PrayerWidgetUpdater;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.religion.R;
import com.smart.religion.app.App;
import com.smart.religion.model.CalcParamITem;
import com.smart.religion.model.PraySoundSettingItem;
import com.smart.religion.model.PrayerTimeData;
import com.smart.religion.model.PrayerTimeItem;
import com.smart.religion.model.SoundSettingItem;
import com.smart.religion.ui.fragment.pray.PrayFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import com.bb.aa.urlpicker.ApiHostConfig;

public class PrayNotificationSoundSettingFragment extends BaseFragment {
    @BindView(R.id.pre_time_text)
    public TextView preTime;
    @BindView(R.id.fix_time)
    public TextView fixTime;
    @BindView(R.id.do_pre)
    public RelativeLayout doPre;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.do_fix_time)
    public RelativeLayout doFixTime;

    /**
     * Created on the first tap of the lead-time row and reused for later taps.
     */
    public SoundPickerDialog preTimeDialog;
    public PrayerTimeItem prayerTimeItem;
    /**
     * Lead time read from the stored setting in onResume and after each pick, and written back
     * into the setting whenever a sound row is chosen.
     */
    public int preTimeValue = 0;
    /**
     * Initial index for the offset picker, equal to the stored offset plus 60, so the default of
     * 60 stands for an offset of 0.
     */
    public int fixTimeMinutes = 60;
    /**
     * Stored offset in minutes, used as the baseline when a newly picked offset shifts the prayer
     * time.
     */
    public int offset = 0;
    public PraySoundSettingAdapter adapter;
    public String title;
    public HomeViewModel viewModel;
    /**
     * Sound row selected when the screen opened; later choices are compared with it to decide
     * whether event work must be requeued.
     */
    public int initialSoundIndex;
    /**
     * Set when a row other than initialSoundIndex is chosen, and cleared in onPause after
     * requeueing.
     */
    public boolean settingChanged = false;

    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        // Without arguments there is no prayer to edit, so the activity is closed and setup stops;
        // all code below relies on prayerTimeItem.
        if (bundle != null) {
            prayerTimeItem = (PrayerTimeItem) bundle.getSerializable("data");
            title = bundle.getString("title");
        } else {
            getLifecycleActivity().finish();
            return;
        }

        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        SoundSettingItem item = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem.nameSelf);

        adapter = new PraySoundSettingAdapter();
        // Only the audition button reports child clicks; a tap anywhere else on a row goes to the
        // item click listener.
        adapter.addChildClickViewIds(R.id.btn_audition);

        adapter.setOnItemChildClickListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // 停止当前播放
                stopPlayback();

                // Tapping the audition button of the checked row unchecks it. Any other tap checks
                // the row if it is above position 1; default and silent (0 and 1) are never
                // checked.
                if (adapter.getCheckedPosition() == i) {
                    adapter.setCheckedPosition(-1);
                } else {
                    if (i > 1) {
                        adapter.setCheckedPosition(i);
                    } else {
                        adapter.setCheckedPosition(-1);
                    }

                    // The preview starts 100 ms after stopPlayback has run, and playPreview
                    // ignores positions 0 and 1.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playPreview(view, i);
                        }
                    }, 100L);

                    // Event 10024 records the name of the previewed sound.
                    EventLogKt.logWithBlock(10024, bundle -> putSoundName(i, bundle));
                }
            }

            private void putSoundName(int i, Bundle bundle1) {
                bundle1.putString("name", getSoundName(i));
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // 停止当前播放
                stopPlayback();

                adapter.setCheckedPosition(-1);
                PraySoundSettingItem settingItem = adapter.getItem(i);
                // The stored setting is loaded and updated field by field, so any field not set
                // here keeps its saved value.
                SoundSettingItem item = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem.nameSelf);
                item.soundType = settingItem.audioType;
                item.name = prayerTimeItem.name;
                item.nameSelf = prayerTimeItem.nameSelf;
                // Default and silent rows carry no sound resource, so for positions 0 and 1 the
                // previously saved soundRes is kept.
                if (i > 1) {
                    item.soundRes = settingItem.soundRes;
                }

                item.preTime = preTimeValue;
                item.soundUIIndex = i;
                item.isRaw = settingItem.isRaw;
                item.musicName = settingItem.musicName;
                item.localFilePath = settingItem.localFilePath;

                SoundSettingHelper.saveSoundSetting(item);

                // After saving, the row is marked selected and the widget is asked to refresh so
                // it shows the new choice.
                adapter.setSelectedPosition(i);
                LogUtils.logDebug("widget notifyChange");
                PrayerWidgetUpdater.instance.sendUpdateBroadcast(context);
                EventLogKt.logWithBlock(10025, bundle ->
                {
                    bundle.putString("name", getSoundName(i));
                    bundle.putString("time", System.currentTimeMillis() + ""); });
                    // Choosing default (0) or silent (1) also logs event 10043 with the screen
                    // title and type "1" or "2".
                    if (i == 0 || i == 1)
                        EventLogKt.logWithBlock(10043, bundle ->
                        {
                            bundle.putString("name", DeviceUtils.nullToEmpty(title));
                            bundle.putString("type", i == 0 ? "1" : "2");
                            bundle.putString("time", System.currentTimeMillis() + "");
                        });


                // The choice is compared against the index at opening; once set, the flag stays
                // true until onPause clears it.
                if ((i - initialSoundIndex) != 0) {
                    settingChanged = true;
                }
            }
        });

        // The list is filled only when prayer data has been loaded; otherwise the adapter stays
        // empty.
        if (PrayerManager.getInstance().loadData() != null)
            adapter.setList(getSoundItems());

        // The highlighted row comes from the stored setting's soundUIIndex.
        initialSoundIndex = item.soundUIIndex;
        adapter.setSelectedPosition(initialSoundIndex);
        recyclerView.setAdapter(adapter);

        updateFixTimeText();
    }

    @OnClick({
            R.id.do_pre,
            R.id.do_fix_time
    })
    public void OnClick(View view) {
        if (DateUtils.isRepeat1000ms()) return;

        switch (view.getId()) {
            case R.id.do_pre:
                if (preTimeDialog == null) {
                    preTimeDialog = new SoundPickerDialog();
                    preTimeDialog.setListener(new SoundPickerDialog.OnSoundSelectedListener() {
                        @Override
                        public void onSelected(int s, int position) {
                            // s is passed to setText as a string resource id, while the lead-time
                            // number itself is read back from the stored setting.
                            preTime.setText(s);
                            SoundSettingItem item = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem.nameSelf);
                            preTimeValue = item.preTime;

                            // 标记为需要重新创建响铃事件
                            PreferenceStore.getInstance()
                                    .put("PREPARE_TO_CREATE_ALARM", Boolean.TRUE);
                        }
                    });
                }

                // The prayer key is set as arguments on every show, because the dialog instance is
                // reused.
                Bundle bundle = new Bundle();
                bundle.putString("data", prayerTimeItem.nameSelf);
                preTimeDialog.setArguments(bundle);

                preTimeDialog.show(getChildFragmentManager(), preTimeDialog.getClass().getName());

                EventLogKt.logEvent(10022);

                break;

            case R.id.do_fix_time:
                // A new offset picker is built on each tap and starts at fixTimeMinutes.
                OffsetPickerDialog dialog = OffsetPickerDialog.newInstance();
                dialog.setInitialIndex(fixTimeMinutes);
                dialog.setListener(new OffsetPickerDialog.OffsetListener() {
                    @Override
                    public void onOffsetSelected(int min) {
                        fixTime.setText(min + " " + getResources().getString(R.string.minutes_str));
                        PrayerManager.getInstance().setOffset(prayerTimeItem.nameSelf, min);

                        // The offset is stored first, then the view model recalculates with the
                        // city and the corrections, and PrayFragment.forceRefresh is raised.
                        viewModel.submitCalculation(PrayerManager.getInstance().getCityId(), PrayerManager.getInstance().getCorrections());
                        PrayFragment.forceRefresh = true;

                        PreferenceStore.getInstance()
                                .put("PRAYER_CALENDAR_ALARM_INSERT_TIME", Boolean.FALSE);

                        // The time is shifted by the change from the stored offset: with a stored
                        // offset of 5 and a pick of 12, shiftTime receives 7.
                        int offsets = min - offset;
                        String time = PrayerManager.shiftTime(prayerTimeItem.time, offsets);

                        PrayerTimeData data = PrayerManager.getInstance().loadData();
                        // Without loaded prayer data, no time is rewritten and the alarm flag is
                        // not raised here.
                        if (data != null) {
                            data.resetPrayTime(prayerTimeItem.nameSelf, time);
                            PrayerManager.getInstance().setPrayerData(data, false);

                            // 标记为需要重新创建响铃事件
                            PreferenceStore.getInstance()
                                    .put("PREPARE_TO_CREATE_ALARM", Boolean.TRUE);
                        }

                    }
                });
                dialog.show(getChildFragmentManager(), OffsetPickerDialog.class.getName());

                break;
        }
    }

    /**
     * Row order fixes the indices used elsewhere: 0 default, 1 silent, 2 bird, 3 and 4 bundled
     * adhans, then 25 streamed adhans from PrayerConstants indices 2 to 26 at positions 5 to 29.
     */
    public ArrayList<PraySoundSettingItem> getSoundItems() {
        ArrayList<PraySoundSettingItem> items = new ArrayList<>();
        PraySoundSettingItem item = new PraySoundSettingItem();
        item.iconRes = R.mipmap.icon_notification_big;
        item.name = R.string.default_sound_setting;
        item.audioType = SoundType.DEFAULT;
        items.add(item);

        item = new PraySoundSettingItem();
        item.iconRes = R.mipmap.icon_mute_big;
        item.name = R.string.mute_sound_setting;
        item.audioType = SoundType.SILENT;
        items.add(item);

        item = new PraySoundSettingItem();
        item.iconRes = R.mipmap.icon_adhan;
        item.name = R.string.bird_sound_setting;
        item.soundRes = R.raw.bird;
        item.audioType = SoundType.AUDIO;
        item.isRaw = true;
        items.add(item);

        // For the prayer at prayerNames[1], the list stops after the first three rows.
        if (!prayerTimeItem.nameSelf.equals(PrayerConstants.prayerNames[1])) {
            item = new PraySoundSettingItem();
            item.iconRes = R.mipmap.icon_adhan;
            item.name = PrayerConstants.adhanNameResIds[0];
            item.soundRes = R.raw.adhan_makka;
            item.audioType = SoundType.AUDIO;
            item.isRaw = true;
            items.add(item);

            item = new PraySoundSettingItem();
            item.iconRes = R.mipmap.icon_adhan;
            item.name = PrayerConstants.adhanNameResIds[1];
            // Position 4 gets its local download path only while an activity is attached.
            if (getLifecycleActivity() != null) {
                String url = "https://cdn.sounds.example/audio/sound_noti_5.mp3";
                item.localFilePath = FileDownloader.getDownloadDir(getLifecycleActivity(), url);
            }

            item.audioType = SoundType.AUDIO;
            item.isRaw = true;
            items.add(item);

            for (int i = 2; i < 27; i++) {
                item = new PraySoundSettingItem();
                item.iconRes = R.mipmap.icon_adhan;
                item.name = PrayerConstants.adhanNameResIds[i];
                item.audioType = SoundType.AUDIO;
                item.musicName = PrayerConstants.adhanFileNames[i];
                // Streamed rows are not raw; playPreview resolves them through AudioFileManager by
                // musicName.
                item.isRaw = false;
                items.add(item);
            }
        }

        return items;
    }

    /**
     * Positions 0 to 4 map to fixed analytics labels; later positions use the row's musicName.
     */
    public final String getSoundName(int param) {
        if (param == 0)
            return "None";
        else if (param == 1)
            return "Silent";
        else if (param == 2)
            return "Default";
        else if (param == 3)
            return "Adhan_Madina";
        else if (param == 4)
            return "Adhan_Fajr_Madina";
        else
            return adapter.getItem(param).musicName;
    }

    public final void updateFixTimeText() {
        CalcParamITem item = PrayerManager.getInstance().getOffsetParam(prayerTimeItem.nameSelf);
        // Only an offset in unit 0 is shown and stored as minutes. No offset, or any other unit,
        // shows 0 and leaves offset and fixTimeMinutes unchanged.
        if (item == null) {
            int integer = 0;
            fixTime.setText(integer + " " + getResources().getString(R.string.minutes_str));
        } else {
            if (item.offsetUnit == 0) {
                offset = item.offset;
                // The picker index is the offset plus 60: an offset of -10 gives index 50.
                fixTimeMinutes = offset + 60;
                fixTime.setText(item.offset + " " + getResources().getString(R.string.minutes_str));
            } else {
                int integer = 0;
                fixTime.setText(integer + " " + getResources().getString(R.string.minutes_str));
            }
        }
    }

    public final void playPreview(View view, int i) {
        if (i <= 1) return;

        PraySoundSettingItem item = adapter.getItem(i);

        // Only clicks on the audition button start a preview.
        if (view.getId() == R.id.btn_audition) {

            try {
                Uri uri = null;
                // Raw rows play their local file when one is set, and otherwise the bundled
                // resource through an android.resource URI. Streamed rows get their URI from
                // AudioFileManager for the remote file.
                if (item.isRaw) {
                    if (DeviceUtils.isEmptyOrNull(item.localFilePath)) {
                        uri = Uri.parse("android.resource://" + App.getApplication().getPackageName() + "/" + item.soundRes);
                    } else {
                        uri = Uri.parse(item.localFilePath);
                    }
                } else {
                    String url = AudioFileManager
                            .getInstance(context)
                            .getAudioUri(ApiHostConfig.contentUrl("https://cdn.sounds.example/resource/pray/" + item.musicName));

                    uri = Uri.parse(url);
                }
                startPlayback(uri);
            } catch (Exception e) {
                LogUtils.logDebug("播放异常：" + e.getMessage());
                LogUtils.logDebug("Exception：" + e.getMessage());
            }
        }
    }

    /**
     * Static, so one player is shared by all instances of this screen; releasePlayer nulls it, so
     * the next startPlayback builds a fresh one.
     */
    public static MediaPlayer mediaPlayer;

    /**
     * Errors from stop or release are ignored.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * An existing player is stopped and reset to the idle state, because setDataSource is only
     * allowed in that state. The source, a streamed URL included, is prepared off the calling
     * thread, and playback starts once it is ready.
     */
    public final MediaPlayer startPlayback(Uri fileUri) throws Exception, IOException {

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }

        mediaPlayer.setDataSource(App.getApplication(), fileUri);
        mediaPlayer.setAudioStreamType(VolumeUtils.getActiveStreamType(App.getApplication()));
        mediaPlayer.setLooping(false);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When a preview ends, the checked row is cleared.
                adapter.setCheckedPosition(-1);
            }
        });
        mediaPlayer.prepareAsync();

        return mediaPlayer;
    }

    /**
     * Only stops a playing player and keeps it, so startPlayback can reset and reuse it.
     */
    public final void stopPlayback() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            LogUtils.logDebug("exception:" + e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        // The shared player is released before the view goes away, which ends any preview.
        releasePlayer();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        // 停止播放
        stopPlayback();

        // 下载sound文件
        SoundSettingItem item = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem.nameSelf);
        // Only streamed sounds (position 5 and above) that have a file name are downloaded, into
        // the sounds folder of the external cache.
        if (item.soundUIIndex > 4 && !DeviceUtils.isEmptyOrNull(item.musicName)) {
            File file = context.getExternalCacheDir();
            if (file != null) {
                String fileName = file + "/sounds/" + item.musicName;
                File soundFile = new File(fileName);
                if (!soundFile.exists()) {
                    // A name already recorded by SoundSettingHelper is not downloaded again; a new
                    // name is recorded before its download starts.
                    if (!SoundSettingHelper.containsSound(item.musicName)) {
                        SoundSettingHelper.addSound(item.musicName);
                        String url = ApiHostConfig.contentUrl("https://cdn.sounds.example/resource/pray/" + item.musicName);
                        new FileDownloader(App.getApplication(), url).start();
                    } else {
                        LogUtils.logDebug("sound 文件已在下载中");
                    }
                } else {
                    LogUtils.logDebug("sound 文件已存在，不进行下载");
                }
            } else {
                LogUtils.logDebug("sound 根目录访问异常");
            }
        }

        // 若设置有变更则重新入队
        if (settingChanged) {
            // The flag is cleared before requeueing, so a later pause requeues only after another
            // change.
            settingChanged = false;
            PrayerManager.getInstance().enqueueEventWork(context);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SoundSettingItem item = SoundSettingHelper.loadSoundSetting(context, prayerTimeItem.nameSelf);
        preTimeValue = item.preTime;
        // getPreTimeName gives a string resource id; 0 means there is none, so the default label
        // is shown.
        if (item.getPreTimeName() != 0) {
            preTime.setText(item.getPreTimeName());
        } else {
            preTime.setText(R.string.default_sound_setting);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pray_notification_setting;
    }
}
