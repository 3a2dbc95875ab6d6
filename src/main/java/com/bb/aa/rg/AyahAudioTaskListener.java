package com.bb.aa.rg;

import com.bb.aa.util.LogUtils;
import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Only b does anything, passing "taskEnd" to LogUtils.log. a is empty.
 */
public final class AyahAudioTaskListener extends com.bb.aa.xb.b {

    @Override
    public void b(com.bb.aa.ob.e task, EndCause cause, Exception exception) {
        LogUtils.log("taskEnd");
    }

    @Override
    public void a(com.bb.aa.ob.e task) {
    }
}
