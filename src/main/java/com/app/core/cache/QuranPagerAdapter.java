package com.app.core.cache;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.app.core.info.QuranInfo;
import com.garvalix.fragment.DialogModule;
import com.garvalix.fragment.ReaderModule;

/**
 * Pages of the reader. Positions run backwards: in Quran mode position p shows page
 * (pages - p), in translation mode sura (114 - p). Switching mode rebuilds every page.
 */
public class QuranPagerAdapter extends FragmentStatePagerAdapter {
    public static final int SURA_COUNT = 114;

    public final QuranInfo quranInfo;
    public boolean translationMode;
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public QuranPagerAdapter(FragmentManager fm, boolean dualPages, boolean translationMode,
                             QuranInfo quranInfo, boolean splitPageAndTranslation) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.translationMode = translationMode;
        this.quranInfo = quranInfo;
    }

    @Override
    public int getCount() {
        return translationMode ? SURA_COUNT : quranInfo.getNumberOfPages();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return translationMode ? ReaderModule.newInstance(SURA_COUNT - position)
                : DialogModule.newInstance(quranInfo.getNumberOfPages() - position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Every page is rebuilt on a mode switch.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * The fragment shown at the position, null when it is not built at the moment.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    public boolean isShowingTranslation() {
        return translationMode;
    }

    public void switchToQuranMode() {
        translationMode = false;
        notifyDataSetChanged();
    }

    public void switchToTranslationMode() {
        translationMode = true;
        notifyDataSetChanged();
    }
}
