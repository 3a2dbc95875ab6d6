package com.bb.aa.ob;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/**
 * Callbacks for the stages of a single download task.
 */
public interface c {
    void a(e task);

    /**
     * realCause accompanies the okdownload EndCause for this task.
     */
    void b(e task, EndCause cause, Exception realCause);

    /**
     * The blockIndex callbacks report per block; f passes the current offset, while g and h pass a
     * content length.
     */
    void f(e task, int blockIndex, long currentOffset);

    void g(e task, int blockIndex, long contentLength);

    void h(e task, int blockIndex, long contentLength);

    void l(e task, final com.bb.aa.qb.c info);

    void m(e task, Map<String, List<String>> requestHeaders);

    /**
     * Unlike l, this also receives a ResumeFailedCause with the info.
     */
    void p(e task, final com.bb.aa.qb.c info, ResumeFailedCause resumeFailedCause);

    void q(e task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaders);

    void r(e task, int blockIndex, Map<String, List<String>> requestHeaders);

    void u(e task, int blockIndex, Map<String, List<String>> responseHeaders);
}
