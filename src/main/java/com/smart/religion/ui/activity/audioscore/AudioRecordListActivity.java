/*
 * Hosts AudioRecordListFragment in the fl_root container of a plain frame layout. initView adds
 * the fragment under a tag equal to its simple class name. The same tag is looked up first, so a
 * fragment the system already restored is kept and no second copy is added.
 */
package com.smart.religion.ui.activity.audioscore;

import androidx.fragment.app.FragmentTransaction;
import com.evtator.common.base.view.activity.BaseActivity;
import com.smart.religion.R;

public class AudioRecordListActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        // A restored fragment is kept; a second one is not stacked over it.
        if (getSupportFragmentManager().findFragmentByTag(AudioRecordListFragment.class.getSimpleName()) != null) {
            return;
        }
        AudioRecordListFragment AudioRecordListFragment = new AudioRecordListFragment();
        FragmentTransaction fragmentTransactionHelper = getSupportFragmentManager().beginTransaction();
        // The tag used here must match the findFragmentByTag lookup above, or a duplicate fragment
        // would be added after a restore.
        fragmentTransactionHelper.add(R.id.fl_root, AudioRecordListFragment, AudioRecordListFragment.class.getSimpleName());
        fragmentTransactionHelper.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_frame_layout;
    }
}
