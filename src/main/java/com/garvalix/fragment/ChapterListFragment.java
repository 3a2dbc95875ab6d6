/*
 * Lists all 114 suras with their ayah counts, their names and how many ayahs have read records,
 * and opens the reader at the right place when one is chosen. QuranInfo and SuraNameFormatter are
 * injected in onAttach, before onResume rebuilds the list through loadChapters each time the
 * fragment comes back to the foreground. A selection with chapter data opens that sura at its
 * last-read ayah. A null selection resumes the overall last-read position. A playback listener
 * registered in initView redraws the whole list on every ayah start, ayah end and next callback.
 */
package com.garvalix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bb.aa.adapter.ChapterListAdapter;
import com.bb.aa.cache.ReadingRecord;
import com.app.core.info.QuranInfo;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.qg.PlaybackCallback;
import com.bb.aa.util.EventTracker;
import com.app.core.data.SuraNameFormatter;
import com.evtator.common.base.BaseApp;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.ChapterData;
import com.garvalix.labs.androidquran.model.LastReadData;
import com.garvalix.labs.androidquran.model.ReadData;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.voice.VoiceManager;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import com.bb.aa.base.BaseFragment;





public class ChapterListFragment extends BaseFragment implements ChapterListAdapter.OnChapterClickListener {

    public RecyclerView recyclerView;
    public ChapterListAdapter chapterAdapter;

    /**
     * Both fields are filled by the injector in onAttach and must not be read before that.
     */
    @Inject
    public SuraNameFormatter suraNames;
    @Inject
    public QuranInfo quranInfo;

    public static ChapterListFragment newInstance() {
        return new ChapterListFragment();
    }

    @Override
    public void onChapterSelected(ChapterData chapterData) {
        if (chapterData != null) {
            openChapter(chapterData);
            Bundle bundle = new Bundle();
            bundle.putString("page","surahs");
            EventTracker.logEventWithParams(30032,bundle);
        } else {
            LastReadData lastReadData = ReadingRecord.getLastReadPosition();
            // With no stored last-read position nothing is opened, but the event below is still
            // logged.
            if(lastReadData!=null){
                Intent intent = new Intent(getContext(), PagerActivity.class);
                intent.putExtra("page", lastReadData.getSura());
                intent.putExtra("extraJumpSura", lastReadData.getSura());
                intent.putExtra("extraJumpAyha", lastReadData.getAyah());
                AppPreferences preferences = AppPreferences.getInstance(BaseApp.getInstance());
                intent.putExtra("jumpToTranslation", preferences.wasShowingTranslation());
                startActivity(intent);
            }
            EventTracker.logEvent2(30031);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chapter_list;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = rootView.findViewById(R.id.list_chapter);
        chapterAdapter = new ChapterListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(chapterAdapter);
        chapterAdapter.setOnChapterClickListener(this);

        registerVoiceListener();
    }

    public final void openChapter(ChapterData chapterData) {
        // A sura that was never read has no record, so the reader falls back to ayah 1. A record
        // at ayah 20 of sura 18 opens sura 18 at ayah 20.
        LastReadData lastReadData = ReadingRecord.getChapterLastRead(chapterData.getSura());
        Intent intent = new Intent(getContext(), PagerActivity.class);
        intent.putExtra("page", chapterData.getSura());
        intent.putExtra("extraJumpSura", chapterData.getSura());
        intent.putExtra("extraJumpAyha", lastReadData != null ? lastReadData.getAyah() : 1);
        AppPreferences preferences = AppPreferences.getInstance(BaseApp.getInstance());
        intent.putExtra("jumpToTranslation", preferences.wasShowingTranslation());
        startActivity(intent);
    }

    public final void loadChapters() {
        List<ChapterData> chapterList = new ArrayList<>();
        // Covers sura numbers 1 to 114, because the upper bound is exclusive.
        for (int suraIndex = 1; suraIndex < 115; suraIndex++) {
            ChapterData chapterData = new ChapterData();
            chapterData.setSura(suraIndex);
            chapterData.setAyahCount(quranInfo.getAyahCount(suraIndex));
            chapterData.setChapterName(suraNames.getSuraName(getContext(), suraIndex,
                    false, false));
            chapterData.setTranslationName(suraNames.getTranslationName(suraIndex));
            chapterData.setOriginalName(suraNames.getOriginalName(suraIndex));
            List<ReadData> readDataList = ReadingRecord.getChapterAyahReads(suraIndex);
            // The read count is the number of ayah read records for the sura, or 0 when the lookup
            // returns null.
            chapterData.setReadNum(readDataList != null ? readDataList.size() : 0);
            chapterList.add(chapterData);
        }
        chapterAdapter.setChapters(chapterList);
    }

    public final void registerVoiceListener() {
        VoiceManager.INSTANCE.registerListener(this, new PlaybackCallback() {

            @Override
            public void onAyahStart(SuraAyah suraAyah) {
                // Every playback callback rebinds all rows, whichever ayah is playing. The null
                // check covers a callback that arrives while chapterAdapter is unset.
                if (chapterAdapter != null) {
                    chapterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAyahEnd(SuraAyah suraAyah) {
                if (chapterAdapter != null) {
                    chapterAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void next() {
                if (chapterAdapter != null) {
                    chapterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection happens here so that the injected fields are set before onResume calls
        // loadChapters.
        QuranApplicationHelper.Companion.get().getApplicationComponent().inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the names and read counts reflect any read records that
        // changed while the fragment was hidden.
        loadChapters();
    }

}
