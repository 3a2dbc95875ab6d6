package com.bb.aa.ob;

import com.app.download.listener.DownloadProgressListener;
import com.liulishuo.okdownload.OkDownload;

/**
 * One file download on top of okdownload. Setting the progress listener starts the download.
 */
public class DownloadTask {
    public final com.liulishuo.okdownload.DownloadTask task;
    public final boolean allowResume;

    public DownloadTask(com.liulishuo.okdownload.DownloadTask task, boolean allowResume) {
        this.task = task;
        this.allowResume = allowResume;
    }

    /**
     * Starts the download with the listener. Without resume, the stored breakpoint is dropped first,
     * so the file is fetched again from the first byte.
     */
    public void setProgressListener(DownloadProgressListener listener) {
        if (!allowResume) {
            OkDownload.with().breakpointStore().remove(task.getId());
        }
        task.enqueue(listener);
    }

    public void cancel() {
        task.cancel();
    }

    public static class DownloadTaskBuilder {
        public final com.liulishuo.okdownload.DownloadTask.Builder builder;
        public boolean allowResume = true;

        public DownloadTaskBuilder(String url, String dirPath, String fileName) {
            builder = new com.liulishuo.okdownload.DownloadTask.Builder(url, dirPath, fileName);
        }

        /**
         * The number of connections the file is fetched over.
         */
        public DownloadTaskBuilder setThreadCount(int threadCount) {
            builder.setConnectionCount(threadCount);
            return this;
        }

        public DownloadTaskBuilder setAllowResume(boolean allowResume) {
            this.allowResume = allowResume;
            return this;
        }

        public DownloadTask build() {
            return new DownloadTask(builder.build(), allowResume);
        }
    }
}
