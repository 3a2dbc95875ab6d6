package com.bb.aa.ob;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * Reduced set of callbacks for a single download task.
 */
public interface d {
    void a(e task);

    void b(e task, EndCause cause, Exception realCause);

    /**
     * c and d take the same arguments as l and p in interface c.
     */
    void c(e task, final com.bb.aa.qb.c info);

    void d(e task, final com.bb.aa.qb.c info, ResumeFailedCause resumeFailedCause);
}
