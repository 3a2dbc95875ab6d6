/*
 * A Dialog using the common dialog theme that inflates the loading layout in onCreate and binds
 * its views with ButterKnife; displayLoading only shows it.
 */
package com.app.core.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alderio.common.R;

/**
 * The dialog for loading
 */
public class LoadingDialog extends Dialog {


    public LoadingDialog(Context context) {
        super(context, R.style.dialog_theme);
    }

    /**
     * Display the loading
     */
    public void displayLoading() {
        show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // Binding must follow setContentView, or the layout's views do not exist yet to bind.
        ButterKnife.bind(this);
    }
}
