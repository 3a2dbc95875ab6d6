package com.smart.religion.ui.activity.audioscore;

import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;

public class AudioScoreListActivity extends BaseActivity {

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // A new fragment is created when none is present yet and passed with container R.id.rootLayout and its
        // simple class name as the tag.
        if (getSupportFragmentManager().findFragmentByTag(AudioScoreListFragment.class.getSimpleName()) != null) {
            return;
        }
        AudioScoreListFragment fragment = new AudioScoreListFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rootLayout, fragment, AudioScoreListFragment.class.getSimpleName());
        transaction.commit();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_score_list;
    }
}
