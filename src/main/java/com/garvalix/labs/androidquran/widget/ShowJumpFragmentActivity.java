package com.garvalix.labs.androidquran.widget;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bb.aa.cache.JumpListener;
import com.garvalix.fragment.MainActivityFragment;
import androidx.fragment.app.FragmentManager;
import com.bb.aa.core.AppPreferences;
import com.garvalix.labs.androidquran.QuranApplicationHelper;
import com.garvalix.labs.androidquran.ui.PagerActivity;
import com.garvalix.labs.androidquran.ui.QuranActionBarActivity;

/**
 * Shows the jump dialog as a standalone screen. A chosen location is opened in PagerActivity.
 */
public final class ShowJumpFragmentActivity extends QuranActionBarActivity implements JumpListener {
    public AppPreferences settings;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        QuranApplicationHelper.Companion.get().getApplicationComponent().inject(this);
        // Window features must be requested before any content is set, so this call stays directly
        // after super.onCreate.
        supportRequestWindowFeature(1);
        // close this activity once the jump dialog goes away; registered once for each instance,
        // a recreated one too
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
                ShowJumpFragmentActivity.this.finish();
            }
        }, false);
    }

    @Override
    public void onStart() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String tag = "JumpFragment";
        // The dialog is shown only when no fragment exists yet. After recreation the restored
        // dialog is kept and not shown twice.
        if (supportFragmentManager.getFragments().isEmpty()) {
            new MainActivityFragment().show(getSupportFragmentManager(), tag);
        }
        super.onStart();
    }

    @Override
    public void jumpTo(int page, int sura, int ayah) {
        Intent intent = new Intent(this, PagerActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("highlightSura", sura);
        intent.putExtra("highlightAyah", ayah);
        startActivity(intent);
    }
}
