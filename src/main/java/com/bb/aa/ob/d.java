/*
 * Declares four task callbacks: a and b match c's a and b, while c and d carry BreakpointInfo as
 * c's l and p do, with d adding a ResumeFailedCause.
 */
package com.bb.aa.ob;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * Reduced set of callbacks for a single download task.
 */
public interface d {
    void a(com.liulishuo.okdownload.DownloadTask task);

    void b(com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception realCause);

    void c(com.liulishuo.okdownload.DownloadTask task, final com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info);

    void d(com.liulishuo.okdownload.DownloadTask task, final com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, ResumeFailedCause resumeFailedCause);
}
