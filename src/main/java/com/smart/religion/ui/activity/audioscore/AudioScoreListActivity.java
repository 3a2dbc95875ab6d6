package com.smart.religion.ui.activity.audioscore;

import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;

public class AudioScoreListActivity extends BaseActivity {

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // A new fragment is created when none is present yet and passed with container 2131363172 and its
        // simple class name as the tag.
        if (getSupportFragmentManager().findFragmentByTag(AudioScoreListFragment.class.getSimpleName()) != null) {
            return;
        }
        AudioScoreListFragment fragment = new AudioScoreListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(2131363172, fragment, AudioScoreListFragment.class.getSimpleName());
        transaction.commit();
    }


    @Override
    public int getLayoutId() {
        return 2131558450;
    }
}
