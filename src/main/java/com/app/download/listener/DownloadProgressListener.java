package com.app.download.listener;

import com.bb.aa.ob.i;
import com.bb.aa.util.LogUtils;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.List;
import java.util.Map;

/**
 * Logs the download lifecycle and forwards readiness, percent progress and completion to onReady,
 * onProgress and onFinished, which subclasses override.
 */
public class DownloadProgressListener  extends com.bb.aa.xb.e {

    //总长度
    public long totalLength;

    /**
     * 任务结束回调
     *
     * @param task            任务
     * @param cause           最终完成任务的原因
     * @param realCause       失败情况下的真实原因
     */
    @Override
    public void c(com.bb.aa.ob.e task, EndCause cause,
                  Exception realCause, i smartBlockModel) {

        LogUtils.log("taskEnd blockIndex");
    }


    /**
     * 获取数据流结束回调
     */
    @Override
    public void f(com.bb.aa.ob.e task, int blockIndex, long contentLength) {
        LogUtils.log("fetchEnd blockIndex : " + blockIndex + " contentLength : " + contentLength);
    }

    @Override
    public void m(com.bb.aa.ob.e task, Map<String, List<String>> requestHeaderFields) {

    }

    /**
     * @param task              任务
     * @param responseCode      响应code
     */
    @Override
    public void u(com.bb.aa.ob.e task, int responseCode,
                  Map<String, List<String>> responseHeaderFields) {

    }

    /**
     * @param task             任务
     */
    @Override
    public void r(com.bb.aa.ob.e task, int blockIndex,
                  Map<String, List<String>> requestHeaderFields) {

    }

    /**
     * @param task               任务
     * @param statusCode         响应code
     */
    @Override
    public void q(com.bb.aa.ob.e task, int blockIndex, int statusCode,
                  Map<String, List<String>> responseHeaderFields) {

    }

    /**
     * 获取数据流开始回调
     */
    @Override
    public void g(com.bb.aa.ob.e task, int blockIndex, long contentLength) {
        LogUtils.log("fetchStart blockIndex : " + blockIndex + " contentLength : " + contentLength);
    }

    @Override
    public void n(com.bb.aa.ob.e task, com.bb.aa.qb.c info, boolean fromBreakpoint, com.bb.aa.yb.c.b model) {
        LogUtils.log("infoReady blockIndex :");
        // Progress below divides by totalLength, which is set only here. onReady runs after it is
        // stored, so overrides can read it.
        totalLength = info.j();
        onReady();
    }

    @Override
    public void e(com.bb.aa.ob.e task, int blockIndex, com.bb.aa.qb.a cause, i smartBlockModel) {

    }

    /**
     * 进度回调
     *
     * @param task          任务
     * @param currentOffset 当前进度
     */
    @Override
    public void j(com.bb.aa.ob.e task, long currentOffset, i smartBlockModel) {
        LogUtils.log("currentOffset : " + currentOffset + " totalLength : " + totalLength);
        // Float division, then truncation. Example: 512 of 2048 bytes gives 25, and 99.9% reports
        // 99.
        int progress = (int) ((float) currentOffset / totalLength * 100);
        onProgress(progress);
        LogUtils.log("progress : " + progress);
        // This fires on every callback whose offset is at or past totalLength. Nothing here limits
        // it to one call.
        if(currentOffset >= totalLength) {
            onFinished();
        }
    }

    @Override
    public void s(com.bb.aa.ob.e task, int blockIndex, long increaseBytes, i smartBlockModel) {

    }

    @Override
    public void a(com.bb.aa.ob.e task) {

    }

    public void onProgress(int progress) {

    }
    public void onFinished() {

    }

    public void onReady() {

    }
}
