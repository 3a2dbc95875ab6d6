/*
 * Bare RecyclerView holder for item views that need no binding or click handling.
 */
package com.bb.aa.ig;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View itemView) {
        super(itemView);
    }

}
