package com.bb.aa.ob;

import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Callbacks for a group of download tasks.
 */
public interface b {
    void b(a downloadCall);

    /**
     * This receives the end cause and the underlying exception for one task of call.
     */
    void a(a call, e task, EndCause cause, Exception realCause, int downSize);
}
