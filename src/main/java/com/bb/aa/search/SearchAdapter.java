/*
 * Binds SearchResult rows into the platform's simple one-line list item. convert wraps each text
 * in a SpannableString and lays a bold StyleSpan over the matches of the keyword field, which
 * callers set before rows bind.
 */
package com.bb.aa.search;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Lists search results one per row, with every occurrence of the searched keyword in bold; more
 * results load page by page.
 */
public class SearchAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> implements LoadMoreModule {
    public String keyword = "";

    public SearchAdapter(Context context) {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchResult item) {
        String text = item.text == null ? "" : item.text;
        SpannableString spannable = new SpannableString(text);
        if (keyword != null && !keyword.isEmpty()) {
            // Each search resumes after the previous match, so matches never overlap: "aa" in
            // "aaaa" bolds 0–2 and 2–4. Matching is case-sensitive. The empty check above keeps
            // this loop from running forever, since an empty keyword is found again at the same
            // index.
            for (int start = text.indexOf(keyword); start >= 0; start = text.indexOf(keyword, start + keyword.length())) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        holder.setText(android.R.id.text1, spannable);
    }
}
