package com.bb.aa.ob;

import com.liulishuo.okdownload.core.cause.EndCause;

/**
 * Callbacks for a group of download tasks.
 */
public interface b {
    void b(com.liulishuo.okdownload.DownloadContext downloadCall);

    /**
     * This receives the end cause and the underlying exception for one task of call.
     */
    void a(com.liulishuo.okdownload.DownloadContext call, com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception realCause, int downSize);
}
