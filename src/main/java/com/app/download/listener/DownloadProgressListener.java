/*
 * Adapts okdownload's speed-aware callbacks into four simpler hooks, onReady, onProgress,
 * onFinished and onFailed, which are empty here so a subclass supplies the behaviour. infoReady
 * stores the total length in the shared totalLength field before signalling onReady, and progress
 * later divides each offset by that field, so it relies on infoReady having run first. Success is
 * reported from progress once the offset reaches the total, while taskEnd reports only ends whose
 * cause is not COMPLETED. The connection, block and start callbacks do nothing and the fetch
 * callbacks only log.
 */
package com.app.download.listener;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.liulishuo.okdownload.SpeedCalculator;
import com.bb.aa.util.LogUtils;
import com.liulishuo.okdownload.core.cause.EndCause;

import java.util.List;
import java.util.Map;

/**
 * Logs the download lifecycle and forwards readiness, percent progress, completion and any other end
 * (failure or cancel) to onReady, onProgress, onFinished and onFailed, which subclasses override.
 */
public class DownloadProgressListener  extends DownloadListener4WithSpeed {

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
    public void taskEnd(DownloadTask task, EndCause cause,
                  Exception realCause, SpeedCalculator smartBlockModel) {

        LogUtils.log("taskEnd blockIndex");
        // A completed task gets no call here, because success is signalled by onFinished from
        // progress instead.
        if (cause != EndCause.COMPLETED) {
            onFailed(cause, realCause);
        }
    }


    /**
     * 获取数据流结束回调
     */
    @Override
    public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
        LogUtils.log("fetchEnd blockIndex : " + blockIndex + " contentLength : " + contentLength);
    }

    @Override
    public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {

    }

    /**
     * @param task              任务
     * @param responseCode      响应code
     */
    @Override
    public void connectTrialEnd(DownloadTask task, int responseCode,
                  Map<String, List<String>> responseHeaderFields) {

    }

    /**
     * @param task             任务
     */
    @Override
    public void connectStart(DownloadTask task, int blockIndex,
                  Map<String, List<String>> requestHeaderFields) {

    }

    /**
     * @param task               任务
     * @param statusCode         响应code
     */
    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int statusCode,
                  Map<String, List<String>> responseHeaderFields) {

    }

    /**
     * 获取数据流开始回调
     */
    @Override
    public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
        LogUtils.log("fetchStart blockIndex : " + blockIndex + " contentLength : " + contentLength);
    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        LogUtils.log("infoReady blockIndex :");
        // Kept in a field because progress receives only the current offset and needs the total to
        // turn it into a percentage.
        totalLength = info.getTotalLength();
        // Called after totalLength is set, so a subclass may already read it inside onReady.
        onReady();
    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo cause, SpeedCalculator smartBlockModel) {

    }

    /**
     * 进度回调
     *
     * @param task          任务
     * @param currentOffset 当前进度
     */
    @Override
    public void progress(DownloadTask task, long currentOffset, SpeedCalculator smartBlockModel) {
        LogUtils.log("currentOffset : " + currentOffset + " totalLength : " + totalLength);
        // Casting to float before dividing avoids integer division; e.g. 512 of 2048 bytes gives
        // 0.25 * 100 = 25, truncated to an int.
        int progress = (int) ((float) currentOffset / totalLength * 100);
        onProgress(progress);
        LogUtils.log("progress : " + progress);
        // Uses >= rather than == so an offset that passes the recorded total still triggers
        // onFinished.
        if(currentOffset >= totalLength) {
            onFinished();
        }
    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long increaseBytes, SpeedCalculator smartBlockModel) {

    }

    @Override
    public void taskStart(DownloadTask task) {

    }

    /**
     * Receives the truncated percentage from progress; does nothing unless overridden.
     */
    public void onProgress(int progress) {

    }
    public void onFinished() {

    }

    public void onReady() {

    }

    public void onFailed(EndCause cause, Exception realCause) {

    }
}
