package com.app.core.playback;

import com.bb.aa.base.BaseFragment;

/**
 * A main-screen tab: its title, fragment and icons; told when it is selected and when it is not.
 */
public interface PlaybackControls {
    void onDeselected();

    void onSelected();

    String getTitle();

    BaseFragment getFragment();

    int[] getIcons();
}
