/*
 * Declares eleven callbacks, each taking the DownloadTask first. The remaining parameters are a
 * block index with a long offset or content length, a response code, request or response header
 * maps from header name to a list of values, BreakpointInfo with an optional ResumeFailedCause, or
 * an EndCause with an Exception. The interface holds no state and fixes no order of calls.
 */
package com.bb.aa.ob;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/**
 * Callbacks for the stages of a single download task.
 */
public interface c {
    void a(com.liulishuo.okdownload.DownloadTask task);

    void b(com.liulishuo.okdownload.DownloadTask task, EndCause cause, Exception realCause);

    void f(com.liulishuo.okdownload.DownloadTask task, int blockIndex, long currentOffset);

    void g(com.liulishuo.okdownload.DownloadTask task, int blockIndex, long contentLength);

    void h(com.liulishuo.okdownload.DownloadTask task, int blockIndex, long contentLength);

    void l(com.liulishuo.okdownload.DownloadTask task, final com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info);

    void m(com.liulishuo.okdownload.DownloadTask task, Map<String, List<String>> requestHeaders);

    void p(com.liulishuo.okdownload.DownloadTask task, final com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, ResumeFailedCause resumeFailedCause);

    void q(com.liulishuo.okdownload.DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders);

    void r(com.liulishuo.okdownload.DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaders);

    void u(com.liulishuo.okdownload.DownloadTask task, int blockIndex, Map<String, List<String>> responseHeaders);
}
