/*
 * Base RecyclerView holder that makes itself its item view's click handler and forwards each
 * tapped adapter position to an optional PositionPredicate.
 */
package com.bb.aa.ig;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bb.aa.listeners.PositionPredicate;

public abstract class ClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public PositionPredicate listener;

    public ClickViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void onBind() {

    }

    public void onUnbind() {

    }

    public void setListener(PositionPredicate listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The returned boolean is ignored, and the position may be RecyclerView.NO_POSITION
            // (-1) while adapter updates are pending.
            listener.isSelectable(getAdapterPosition());
        }
    }
}
