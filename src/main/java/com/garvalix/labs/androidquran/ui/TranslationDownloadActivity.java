/*
 * Shows a screen with three lists: a fixed set of phonetic options built locally, and translations
 * fetched through the presenter and split into recommended and other entries. All view lookup,
 * adapter wiring, the fetch request and the first theme pass happen in initStatusBar, so every
 * view and adapter field stays null until that method has run. Fetched data comes back through
 * onTranslationsLoaded and is passed to showTranslations. A selection in either translation list
 * redraws the other list's adapter, and colours follow the night-mode flag read from
 * AppPreferences.
 */
package com.garvalix.labs.androidquran.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.PhoneticAdapter;
import com.bb.aa.adapter.TranslationAdapter;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.qf.TranslationPresenter;
import com.bb.aa.translation.TranslationsCallback;
import com.bb.aa.util.CollectionUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.PhoneticData;
import com.garvalix.labs.androidquran.model.TranslationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view and as the TranslationsCallback, so the presenter's results arrive through
 * onTranslationsLoaded on this same object.
 */
public class TranslationDownloadActivity extends BaseActivity<TranslationsCallback, TranslationPresenter>
        implements TranslationsCallback {
    /**
     * Public fields are assigned only inside initStatusBar; code touching them earlier sees null.
     */
    public RecyclerView translationList;
    public TranslationAdapter translationAdapter;
    public RecyclerView recentList;
    public TranslationAdapter recentAdapter;
    public ImageView backButton;
    public RecyclerView phoneticList;
    public PhoneticAdapter phoneticAdapter;
    public View toolbarArea;
    public TextView phoneticTitle;
    public TextView titleText;
    public View scrollView;
    public View contentView;
    public TextView translationTitle;
    public TextView recentTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_translation_list;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        backButton = findViewById(R.id.img_back);
        phoneticList = findViewById(R.id.list_phonetic_trans);
        translationList = findViewById(R.id.list_translation);
        recentList = findViewById(R.id.list_translation_recent);
        toolbarArea = findViewById(R.id.toolbar_area);
        scrollView = findViewById(R.id.view_scroll);
        contentView = findViewById(R.id.cl_content);
        phoneticTitle = findViewById(R.id.txt_phonetic_trans);
        titleText = findViewById(R.id.txt_title);
        translationTitle = findViewById(R.id.str_translation);
        recentTitle = findViewById(R.id.str_translation_recent);
        phoneticAdapter = new PhoneticAdapter();
        translationAdapter = new TranslationAdapter();
        recentAdapter = new TranslationAdapter();
        // A selection in the full list only redraws the recent list; the selected item itself is
        // not forwarded anywhere.
        translationAdapter.setListener(new TranslationAdapter.OnTranslationSelectListener() {
            @Override
            public void onTranslationSelected(TranslationData item) {
                refreshRecent(item);
            }
        });
        // The reverse direction: picking a recent entry redraws the full list.
        recentAdapter.setListener(new TranslationAdapter.OnTranslationSelectListener() {
            @Override
            public void onTranslationSelected(TranslationData item) {
                refreshTranslation(item);
            }
        });
        // Each RecyclerView gets its own LinearLayoutManager, since one layout manager cannot be
        // shared between lists.
        phoneticList.setLayoutManager(new LinearLayoutManager(this));
        phoneticList.setAdapter(phoneticAdapter);
        translationList.setLayoutManager(new LinearLayoutManager(this));
        translationList.setAdapter(translationAdapter);
        recentList.setLayoutManager(new LinearLayoutManager(this));
        recentList.setAdapter(recentAdapter);
        // Only starts the request; the lists stay empty until the callback delivers data, while
        // the phonetic list below is filled right away.
        presenter.fetchTranslations();
        loadPhoneticData();
        backButton.setOnClickListener(this::onBackClicked);
        // Must stay after the findViewById calls, because it sets colours on those views and would
        // fail on null fields if moved earlier.
        updateThemeColors();
    }

    @Override
    public TranslationPresenter createPresenter() {
        return new TranslationPresenter();
    }

    public final void showTranslations(List<TranslationData> translationDataList) {
        // A null or empty result returns early, so both translation adapters keep whatever they
        // showed before instead of being cleared.
        if (CollectionUtils.isCollectionEmpty(translationDataList)) {
            return;
        }

        // Recommended translations go to the recent list, the rest to the full list
        List<TranslationData> recentList = new ArrayList<>();
        List<TranslationData> translationList = new ArrayList<>();
        for (TranslationData data : translationDataList) {
            // Only a recommend value of exactly 1 counts; for values 1, 0 and 2 the first entry
            // goes to the recent list and the other two to the full list.
            if (data.getRecommend() == 1) {
                recentList.add(data);
            } else {
                translationList.add(data);
            }
        }
        this.recentAdapter.setTranslations(recentList);
        this.translationAdapter.setTranslations(translationList);
    }

    /**
     * Builds three fixed entries with ids 0, 1 and 2 in that order, each pairing a database file
     * name with a display name from string resources.
     */
    public final void loadPhoneticData() {
        List<PhoneticData> phoneticDataList = new ArrayList<>();
        PhoneticData phonetic = new PhoneticData();
        phonetic.setId(0);
        phonetic.setDbName("quran_pronunciation.db");
        phonetic.setName(getString(R.string.str_en_default_phonetic));
        phoneticDataList.add(phonetic);

        PhoneticData phoneticAsia = new PhoneticData();
        phoneticAsia.setId(1);
        phoneticAsia.setDbName("indonesian_phonetic.db");
        phoneticAsia.setName(getString(R.string.str_asian_phonetic));
        phoneticDataList.add(phoneticAsia);

        PhoneticData phoneticTr = new PhoneticData();
        phoneticTr.setId(2);
        phoneticTr.setDbName("turkish_phonetic.db");
        phoneticTr.setName(getString(R.string.str_turkish_phonetic));
        phoneticDataList.add(phoneticTr);

        // Replaces the adapter's list in one call after all three entries are built.
        this.phoneticAdapter.setPhonetics(phoneticDataList);
    }

    @Override
    public void onTranslationsLoaded(List<TranslationData> list) {
        this.showTranslations(list);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The item parameter is not used; the whole recent list is redrawn.
     */
    private void refreshRecent(TranslationData item) {
        this.recentAdapter.notifyDataSetChanged();
    }

    /**
     * Likewise ignores the item and redraws the entire full list.
     */
    private void refreshTranslation(TranslationData item) {
        this.translationAdapter.notifyDataSetChanged();
    }

    public final void updateThemeColors() {
        // The preference is read on every call, so calling this again picks up a changed setting.
        boolean nightMode = AppPreferences.getInstance(this).isNightMode();
        applyTheme(nightMode);
        // Each colour below is chosen by the same flag: the first resource for night mode, the
        // second for day.
        contentView.setBackgroundColor(
                getResources().getColor(nightMode ? R.color.color_0e0e0e : R.color.color_f3f3f3));
        titleText.setTextColor(getResources().getColor(nightMode ? R.color.color_bdbdbd : R.color.light_black));
        backButton.setColorFilter(getResources().getColor(nightMode ? R.color.color_bdbdbd : R.color.light_black));
        toolbarArea.setBackgroundColor(getResources().getColor(nightMode ? R.color.color_141414 : R.color.white));
        // Notifying these adapters makes them rebind their rows after the colour change.
        this.phoneticAdapter.notifyDataSetChanged();
        this.translationAdapter.notifyDataSetChanged();
        // These three containers are not kept in fields, so they are looked up again on every
        // theme pass.
        findViewById(R.id.ll_phonetic_trans).setBackgroundResource(nightMode
                ? R.drawable.bg_quran_translation_corner_night
                : R.drawable.bg_quran_translation_corner);
        findViewById(R.id.ll_recent_use).setBackgroundResource(nightMode
                ? R.drawable.bg_quran_translation_corner_night
                : R.drawable.bg_quran_translation_corner);
        findViewById(R.id.ll_translate_all).setBackgroundResource(nightMode
                ? R.drawable.bg_quran_translation_corner_night
                : R.drawable.bg_quran_translation_corner);
        phoneticTitle.setTextColor(getResources().getColor(nightMode ? R.color.color_bdbdbd : R.color.light_black));
        translationTitle.setTextColor(getResources().getColor(nightMode ? R.color.color_bdbdbd : R.color.light_black));
        recentTitle.setTextColor(getResources().getColor(nightMode ? R.color.color_bdbdbd : R.color.light_black));
    }

    /**
     * Night mode uses white status-bar text to contrast with the dark background; day mode uses
     * black text.
     */
    public final void applyTheme(boolean nightMode) {
        if (nightMode){
            initStatusBarWhiteText();
        }else {
            initStatusBarBlackText();
        }
    }
}
