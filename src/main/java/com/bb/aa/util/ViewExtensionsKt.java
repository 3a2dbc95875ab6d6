package com.bb.aa.util;

import android.view.View;

public final class ViewExtensionsKt {
    /**
     * Clicks are passed on only when DateUtils.isRepeat300ms() returns false; otherwise they are
     * dropped.
     */
    public static final void setFastOnClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (!DateUtils.isRepeat300ms()) {
                    listener.onClick(it);
                }

            }
        });
    }

    public static final void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
