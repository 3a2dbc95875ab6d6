package com.bb.aa.util;

import android.view.View;

public final class ViewExtensionsKt {
    /**
     * Clicks for which DateUtils.isRepeat300ms() returns true are dropped, not queued.
     */
    public static final void setFastOnClickListener(View $this$setFastOnClickListener, View.OnClickListener listener) {
        $this$setFastOnClickListener.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                if (!DateUtils.isRepeat300ms()) {
                    listener.onClick(it);
                }

            }
        });
    }

    public static final void setVisible(View $this$setVisible, boolean visible) {
        // Uses GONE, not INVISIBLE, so a hidden view takes no layout space.
        $this$setVisible.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
