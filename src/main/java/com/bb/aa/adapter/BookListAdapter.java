/*
 * Shows BookData entries as RecyclerView rows, one per juz, each with its juz number, its starting
 * sura and ayah, and a sura-name image looked up by resource name. setBooks replaces the backing
 * list and redraws everything. onBindViewHolder fills each recycled row, and taps on a row's
 * content view go to the registered OnBookClickListener. The last row gets a 20dp bottom margin
 * and hides its divider, so the list ends with space instead of a separator line.
 */
package com.bb.aa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtator.common.base.BaseApp;
import com.garvalix.labs.androidquran.R;
import com.garvalix.labs.androidquran.model.BookData;
import com.bb.aa.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BookListAdapter extends RecyclerView.Adapter<BookListAdapter.BookViewHolder> {
    /**
     * The adapter owns this list; setBooks copies the caller's entries into it instead of keeping
     * the caller's list.
     */
    public List<BookData> books = new ArrayList<>();
    public Context context;
    public OnBookClickListener listener;

    public interface OnBookClickListener {
        void onBookClick(BookData book);
    }

    public BookListAdapter(Context context) {
        this.context = context;
    }

    public void setOnBookClickListener(OnBookClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is cleared and refilled so the same list instance is kept. notifyDataSetChanged
     * rebinds every visible row because no per-item diff is computed.
     */
    public void setBooks(List<BookData> books) {
        this.books.clear();
        this.books.addAll(books);
        notifyDataSetChanged();
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_list, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {
        BookData book = books.get(position);
        if(book!=null){
            int Juz2_description = R.string.juz2_description;
            // The juz number is joined to an empty string so it is passed to the format resource
            // as a String argument.
            String format = String.format(context.getResources().getString(Juz2_description), book.getJuzNum() + "");
            holder.numText.setText(format);
            String startSuraStr = book.getStartSuraName() + "-" + book.getStartAyah();
            holder.startSuraText.setText(startSuraStr);
            // The drawable is found by name, so start sura 2 looks up "sname_2". A result of 0
            // means there is no such drawable, and then setImageResource is skipped and the
            // ImageView keeps whatever it showed before.
            int startSuraId = getDrawableId("sname_" + book.getStartSura());
            if(startSuraId != 0){
                holder.originalImage.setImageResource(startSuraId);
            }
            holder.contentView.setOnClickListener(v -> onItemClick(book, v));
        }

        // The juz label comes from position + 1, not from book.getJuzNum(), so row 0 reads as juz
        // 1 and the list must be in juz order.
        String juzNameStr = String.format(BaseApp.getInstance().getResources().getString(R.string.juz_trans), String.valueOf(position + 1));
        holder.juzNameText.setText(juzNameStr);
        String juzSuraNumStr = book.getOrignalStr() + " - " + book.getStartAyah();
        holder.juzSuraNumText.setText(juzSuraNumStr);

        // 最后一项增加底部间距
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Margin and divider are set in both branches because holders are recycled. A holder that
        // was once the last row must be reset when it is reused at another position.
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = DisplayUtils.dpToPx(20.0F);
            holder.divider.setVisibility(View.GONE);
        } else {
            layoutParams.bottomMargin = 0;
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The modified params are applied again so the new margin takes effect in the next layout
        // pass.
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    /**
     * Taps are dropped while no listener is set.
     */
    private void onItemClick(BookData book, View view) {
        if (listener != null) {
            listener.onBookClick(book);
        }
    }

    public static class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView numText;
        public TextView startSuraText;
        public ImageView originalImage;
        public View contentView;
        public TextView juzNameText;
        public TextView juzSuraNumText;
        public View divider;
        public BookViewHolder(View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.txt_book_num);
            startSuraText = itemView.findViewById(R.id.txt_book_start_sura);
            originalImage = itemView.findViewById(R.id.img_chapter_original);
            contentView = itemView.findViewById(R.id.cl_content);
            divider = itemView.findViewById(R.id.divider);
            juzNameText = itemView.findViewById(R.id.txt_juz_name);
            juzSuraNumText = itemView.findViewById(R.id.txt_juz_sura_num);
        }
    }

    /**
     * Finds a drawable id from its name in the app's own package with getIdentifier, which returns
     * 0 when nothing matches. Any exception is also turned into 0, so callers treat 0 as "no
     * image".
     */
    public int getDrawableId(String imgName){
        try {
            Context context = BaseApp.getInstance();
            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
            return resId;
        }catch (Exception e){
            return 0;
        }
    }
}
