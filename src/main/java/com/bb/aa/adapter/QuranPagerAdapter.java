/*
 * Supplies the three pages of a ViewPager2 (chapter list, book list and MyQuran) together with
 * their titles. When reversed is true, createFragment and getPageTitle both mirror the order.
 * Position 0 then shows MyQuran with the bookmarks title, and position 2 shows the chapter list
 * with the sura title.
 */
package com.bb.aa.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garvalix.fragment.BookListFragment;
import com.garvalix.fragment.ChapterListFragment;
import com.garvalix.fragment.MyQuranFragment;
import androidx.fragment.app.FragmentManager;
import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;

/** 本类用于为阅读<tt>ViewPager</tt>生成页面。 */
public final class QuranPagerAdapter extends FragmentStateAdapter {

    /**
     * Read at call time by createFragment and getPageTitle; changing it alone triggers no refresh
     * of the pager.
     */
    public boolean reversed;

    // 目录：正序
    public static final int[] titleResIds = {
        R.string.quran_sura,
        R.string.quran_juz2,
        R.string.menu_bookmarks};

    // 目录：反序
    public static final int[] reversedTitleResIds = {
        R.string.menu_bookmarks,
        R.string.quran_juz2,
        R.string.quran_sura};

    /**
     * Must match the length of both title arrays.
     */
    private static final int PAGER_CNT = 3;

    /**
     * Constructor.
     *
     * @param fm        Fragment Manager.
     * @param lifecycle Lifecycle.
     */
    public QuranPagerAdapter(FragmentManager fm,
                             Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public long getItemId(int position) {
        if (reversed) {
            Math.abs(position - 2);
        }
        // Positions 0 and 1 map to ids 0 and 1, and every other position maps to 2.
        return position == 0 ? 0L : position == 1 ? 1L : 2L;
    }

    /**
     * Get the page title in the position.
     *
     * @param position  Position of the page.
     *
     * @return          CharSequence title of page.
     */
    public CharSequence getPageTitle(int position) {
        int titleResId;

        // Both arrays hold three entries, so positions outside 0 to 2 throw
        // ArrayIndexOutOfBoundsException.
        if (reversed) {
            titleResId = reversedTitleResIds[position];
        } else {
            titleResId = titleResIds[position];
        }

        return BaseApp.getInstance().getString(titleResId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Mirrors the position when reversed. With three pages, position 0 becomes |0 - 2| = 2
        // (MyQuranFragment) and position 2 becomes 0 (ChapterListFragment), while 1 stays 1.
        final int pos = reversed ? Math.abs(position - (PAGER_CNT - 1)) : position;
        Fragment fragment;
        switch (pos) {
            case 0:
                fragment = ChapterListFragment.newInstance();
                break;
            case 1:
                fragment = BookListFragment.newInstance();
                break;
            case 2:
                fragment = MyQuranFragment.newInstance();
                break;
            default:
                fragment = MyQuranFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return PAGER_CNT;
    }
}
