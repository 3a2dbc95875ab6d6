/*
 * Click listener that holds one row's position, ayah, selected index and dashed text view, all
 * fixed at construction. On a click it forwards them, with the clicked view, to
 * TranslationItemView.onTranslationClick.
 */
package com.bb.aa.translation;

import android.view.View;

import com.garvalix.labs.androidquran.common.QuranAyahInfo;
import com.garvalix.labs.androidquran.ui.translation.TranslationItemView;
import com.garvalix.labs.androidquran.view.DashedTextView;

/**
 * 翻译条目的点击监听器，将点击转发给 TranslationItemView
 */
public final class TranslationItemClickListener implements View.OnClickListener {
    public final TranslationItemView itemView;
    public final int position;
    public final QuranAyahInfo ayahInfo;
    public final int selectedIndex;
    public final DashedTextView dashedTextView;

    public TranslationItemClickListener(TranslationItemView itemView, int position, QuranAyahInfo ayahInfo, int selectedIndex, DashedTextView dashedTextView) {
        this.itemView = itemView;
        this.position = position;
        this.ayahInfo = ayahInfo;
        this.selectedIndex = selectedIndex;
        this.dashedTextView = dashedTextView;
    }

    @Override
    public void onClick(View v) {
        // The values passed are those captured when this listener was created, not re-read at
        // click time.
        itemView.onTranslationClick(position, ayahInfo, selectedIndex, dashedTextView, v);
    }
}
