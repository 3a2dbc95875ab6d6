/*
 * Shows one of four saved-verse lists (favorites, notes, highlights or learned), chosen by the
 * "key_type" intent extra, and opens the reader at a verse when a row is tapped. Setup reads the
 * type and wires the views. Each onResume then rebuilds the list from every display state in
 * DisplayStateRepository and keeps only those that pass the check for the current type. The empty
 * image and the list swap visibility, so exactly one of them shows.
 */
package com.garvalix.labs.androidquran.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.adapter.FavoriteListAdapter;
import com.bb.aa.cache.DisplayStateRepository;
import com.bb.aa.core.AppPreferences;
import com.bb.aa.util.CollectionUtils;
import com.evtator.common.base.view.activity.BaseActivity;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.QuranDisplayStateData;

import java.util.ArrayList;
import java.util.List;

public class MyQuranActivity extends BaseActivity implements FavoriteListAdapter.OnFavoriteClickListener {


    public RecyclerView recyclerView;
    public FavoriteListAdapter adapter;
    /**
     * Set once from the intent in initStatusBar, and both updateList and updateTitle branch on it.
     * A value outside 1–4 matches no case, so the title is never set and the empty image shows.
     */
    public int listType = 1; // 1 = Favorites, 2 = Notes, 3 = Highlights, 4 = Learned Quran

    public TextView txtTitle;
    public ImageView imgEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_quran;
    }


    @Override
    public void initStatusBar() {

        super.initStatusBar();
        // Read before updateTitle and before the first onResume, since both depend on it. A
        // missing extra falls back to 1, favorites.
        listType = getIntent().getIntExtra("key_type", 1);
        txtTitle = findViewById(R.id.txt_title);
        imgEmpty = findViewById(R.id.img_empty);
        findViewById(R.id.img_back).setOnClickListener(this::onBackClick);

        // Sizes the placeholder view to the system status bar height, or to 0 when that height is
        // unavailable.
        findViewById(R.id.status_bg).getLayoutParams().height = getStatusBarHeight();

        recyclerView = findViewById(R.id.list_my_quran);
        adapter = new FavoriteListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The activity itself receives row taps through onFavoriteSelected.
        adapter.setOnFavoriteClickListener(this);

        updateTitle();

    }

    /**
     * Looks up the platform's "status_bar_height" dimension by name. Returns 0 below KitKat or
     * when getIdentifier returns 0, meaning no such resource.
     */
    public final int getStatusBarHeight() {


        int result = 0;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Resources resources = getResources();
            @SuppressLint("InternalInsetResource")
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    @Override
    public void onFavoriteSelected(QuranDisplayStateData favorite) {
        Intent intent = new Intent(this, PagerActivity.class);
        intent.putExtra("page", favorite.getSura());
        intent.putExtra("extraJumpSura", favorite.getSura());
        intent.putExtra("extraJumpAyha", favorite.getAyah());
        // Passes the stored preference of whether translation was last showing, alongside the sura
        // and ayah of the tapped entry.
        intent.putExtra("jumpToTranslation", AppPreferences.getInstance(this).wasShowingTranslation());

        startActivity(intent);
    }

    /**
     * Works in two passes: first it collects the non-null state for every key, then it filters by
     * listType. Keys that resolve to null are skipped, so the list can be shorter than the key
     * count. An empty key list and an empty filter result both show the empty image. The adapter
     * only receives data when at least one item passes; otherwise it keeps its previous items,
     * hidden behind the empty image.
     */
    public final void updateList() {

        List<QuranDisplayStateData> allData = new ArrayList<>();
        List<String> keys = DisplayStateRepository.getAllKeys();
        if (CollectionUtils.isCollectionNotEmpty(keys)) {
            for (String key : keys) {
                QuranDisplayStateData ds = DisplayStateRepository.getDisplayState(key);
                if(ds != null) {
                    allData.add(ds);
                }
            }
        }

        if (CollectionUtils.isCollectionNotEmpty(allData)) {

            List<QuranDisplayStateData> destData = new ArrayList<>();

            for (QuranDisplayStateData ds : allData) {

                switch (listType){

                    case 1: //Destination: Favorites
                        if(DisplayStateRepository.isFavorite(ds)){
                            destData.add(ds);
                        }
                        break;
                    case 2: //Destination: Notes
                        if(DisplayStateRepository.hasNote(ds)){
                            destData.add(ds);
                        }
                        break;
                    case 3: //Destination: Highlights
                        if(DisplayStateRepository.isHighlighted(ds)){
                            destData.add(ds);
                        }
                        break;
                    case 4:; //Destination: Learned Quran
                        if(DisplayStateRepository.isLearned(ds)){
                            destData.add(ds);
                        }
                        break;

                }

            }

            if(CollectionUtils.isCollectionNotEmpty(destData)) {
                adapter.setFavorites(destData);
                imgEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                imgEmpty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }else{
            imgEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void updateTitle(){
        switch (listType){

            case 1: //Title: Favorites
                txtTitle.setText(getResources().getString(R.string.str_favorites));
                break;
            case 2: //Title: Notes
                txtTitle.setText(getResources().getString(R.string.str_notes));
                break;
            case 3: //Title: Highlights
                txtTitle.setText(getResources().getString(R.string.str_highlights));
                break;
            case 4: //Title: Learned
                txtTitle.setText(getResources().getString(R.string.str_learned_quran));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up any repository changes made while another screen was
        // in front.
        updateList();
    }


    private void onBackClick(View view){
        finish();
    }
}
