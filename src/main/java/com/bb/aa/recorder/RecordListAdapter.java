/*
 * Backs a RecyclerView list of recordings. Each SongInfo is bound through RecordItemBinder, which
 * hands the item and the adapter's LifecycleOwner to the llContent view, looks up the saved
 * duration by song name in RecordHistoryRepository, and sizes the progress SeekBar in proportion
 * to it. Taps on the delete and play icons are reported as child clicks.
 */
package com.bb.aa.recorder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import com.bb.aa.binding.RecordItemBinding;
import com.lzx.starrysky.SongInfo;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.voice.VoiceUtilsKt;
import androidx.lifecycle.LifecycleOwner;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;


public final class RecordListAdapter extends BaseBinderAdapter {
    public final LifecycleOwner lifecycleOwner;

    public RecordListAdapter(LifecycleOwner lifecycleOwner) {
        super();
        this.lifecycleOwner = lifecycleOwner;
        addItemBinder(SongInfo.class, new RecordItemBinder(), null);
        addChildClickViewIds(R.id.iv_delete);
        addChildClickViewIds(R.id.iv_play_btn);
    }

    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    public final class RecordItemBinder extends QuickViewBindingItemBinder<SongInfo, RecordItemBinding> {

        @Override
        public RecordItemBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
            RecordItemBinding binding = RecordItemBinding.inflate(inflater, parent, false);
            // Done once per created view rather than in convert, so recycled rows are not
            // registered again.
            binding.llContent.registerListener(RecordListAdapter.this.getLifecycleOwner());
            return binding;
        }

        @Override
        @SuppressLint({"SetTextI18n"})
        public void convert(QuickViewBindingItemBinder.BinderVBHolder<RecordItemBinding> holder, SongInfo item) {
            holder.getViewBinding().llContent
                    .setImageResource(R.mipmap.ic_record_list_play, R.mipmap.ic_record_list_pause, R.mipmap.ic_play_loading);
            holder.getViewBinding().llContent.bindSongInfo(item);
            // getDuration returns 0 for unknown names, so such rows get the minimum bar width.
            long duration = RecordHistoryRepository.instance.getDuration(item.getSongName()) * 1000;
            SeekBar seekBar = holder.getViewBinding().pbRunTime;
            seekBar.getLayoutParams().width = calculateBarWidth(duration);
            TextView textView = holder.getViewBinding().tvSongDuration;
            textView.setText(VoiceUtilsKt.formatMillis(duration) + "s");
        }

        public final int calculateBarWidth(long songMillis) {
            // Example: 150000 ms gives ratio 0.5; on a 1080 px screen where 180 dp = 540 px, the
            // width is (1080 − 540) × 0.5 = 270 px, which is then compared against the 80 dp
            // minimum. Anything from 300000 ms up fills the whole span.
            float ratio = ((float) songMillis) / ((float) 300000);
            if (ratio > 1.0f) {
                ratio = 1.0f;
            }
            // The scaled width is never below SizeUtils.dp2px(80.0f), so even zero-length recordings show a
            // bar. The cast to int truncates.
            return Math.max(SizeUtils.dp2px(80.0f), (int) ((((float) ScreenUtils.getScreenWidth()) - SizeUtils.dp2px(180.0f)) * ratio));
        }
    }
}
