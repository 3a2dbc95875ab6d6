package com.bb.aa.adapter;

import android.content.Context;
import android.view.View;

import com.app.core.adapter.PicAdapter;

/**
 * The row of background pictures on the share screen; a tap selects one picture.
 */
public class ShareAdapter extends PicAdapter {

    /**
     * Told which picture was selected; onItemClick is for a tap on a labelled item.
     */
    public interface ShareItemListener extends PicAdapter.PicSelectListener {
        void onItemClick(View view, String value, int pos);
    }

    public ShareAdapter(Context context) {
        super(context);
    }

    public void setItemListener(ShareItemListener listener) {
        setSelectListener(listener);
    }
}
