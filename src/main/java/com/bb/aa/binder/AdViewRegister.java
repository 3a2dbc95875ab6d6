package com.bb.aa.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bb.aa.adbase.AdBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The binders of one native ad view. An ad is rendered by the first binder, in registration
 * order, that returns a view for it.
 */
public class AdViewRegister {
    private final List<AdViewBinder> binders = new ArrayList<>();

    public void register(AdViewBinder binder) {
        binders.add(binder);
    }

    public void unregister() {
        binders.clear();
    }

    public View render(Context context, ViewGroup parent, AdBase ad) {
        for (AdViewBinder binder : binders) {
            View view = binder.render(context, parent, ad);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
