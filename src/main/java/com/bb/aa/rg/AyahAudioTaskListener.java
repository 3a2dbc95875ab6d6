package com.bb.aa.rg;

import com.bb.aa.util.LogUtils;
import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Only taskEnd does anything, passing "taskEnd" to LogUtils.log. taskStart is empty.
 */
public final class AyahAudioTaskListener extends com.liulishuo.okdownload.core.listener.DownloadListener2 {

    @Override
    public void taskEnd(com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception exception) {
        LogUtils.log("taskEnd");
    }

    @Override
    public void taskStart(com.liulishuo.okdownload.DownloadTask task) {
    }
}
