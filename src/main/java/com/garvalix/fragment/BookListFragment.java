/*
 * Shows a vertical list of the thirty juz and opens the reader at the first ayah of the one
 * tapped. initView builds the adapter, registers this fragment as its click listener and fills it
 * once through loadJuzList. loadJuzList asks a freshly built QuranInfo for each juz's starting
 * sura and ayah, and asks a SuraNameFormatter for that sura's display and original names.
 * onBookClick turns a row back into an Intent for PagerActivity and records an analytics event.
 */
package com.garvalix.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bb.aa.adapter.BookListAdapter;
import com.app.core.info.QuranInfo;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.EventTracker;
import com.bb.aa.source.QuranDataSource;
import com.app.core.data.SuraNameFormatter;
import com.evtator.common.base.BaseApp;
import com.garvalix.data.model.SuraAyah;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.BookData;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import java.util.ArrayList;
import java.util.List;
import com.bb.aa.base.BaseFragment;




public class BookListFragment extends BaseFragment implements BookListAdapter.OnBookClickListener {

    public BookListAdapter listAdapter;
    public RecyclerView recyclerView;

    public static BookListFragment newInstance() {
        return new BookListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_list;
    }

    @Override
    public void initView() {
        super.initView();
        listAdapter = new BookListAdapter(getLifecycleActivity());
        recyclerView = rootView.findViewById(R.id.list_book);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter.setOnBookClickListener(this);
        // Runs only after the adapter is created and attached above, because loadJuzList hands its
        // result straight to listAdapter.
        loadJuzList();
    }

    public final void loadJuzList() {
        QuranInfo quranInfo = new QuranInfo(new QuranDataSource());
        SuraNameFormatter suraNameFormatter = new SuraNameFormatter(quranInfo);
        List<BookData> books = new ArrayList<>();
        // Juz numbers run from 1 to 30 inclusive. A BookData is added even when no start ayah is
        // found, with its fields left at their defaults, so the list always has 30 rows.
        for (int i = 1; i <= 30; i++) {
            BookData bookData = new BookData();
            SuraAyah startSuraAyah = quranInfo.getJuzStartAyah(i);
            if (startSuraAyah != null) {
                String startSuraName =
                        suraNameFormatter.getSuraName(BaseApp.getInstance(), startSuraAyah.sura,
                                false, false);
                String orignalStr = suraNameFormatter.getOriginalName(startSuraAyah.sura);
                bookData.setJuzNum(i);
                bookData.setStartSura(startSuraAyah.sura);
                bookData.setStartAyah(startSuraAyah.ayah);
                bookData.setStartSuraName(startSuraName);
                bookData.setOrignalStr(orignalStr);
            }
            books.add(bookData);
        }
        listAdapter.setBooks(books);
    }

    @Override
    public void onBookClick(BookData bookData) {
        Intent intent = new Intent(getContext(), PagerActivity.class);
        // The start sura fills both page and extraJumpSura, and extraJumpAyha carries the ayah. A
        // row with startSura 2 and startAyah 142 sends 2, 2 and 142. The translation flag copies
        // whatever the preferences last recorded.
        intent.putExtra("page", bookData.getStartSura());
        intent.putExtra("extraJumpSura", bookData.getStartSura());
        intent.putExtra("extraJumpAyha", bookData.getStartAyah());
        intent.putExtra("jumpToTranslation",
                AppPreferences.getInstance(BaseApp.getInstance()).wasShowingTranslation());
        startActivity(intent);

        Bundle bundle = new Bundle();
        bundle.putString("page", "juz");
        EventTracker.logEventWithParams(30032, bundle);
    }
}
