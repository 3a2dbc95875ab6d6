/*
 * Receives a download's start, the saved file path on success, or the error that ended it.
 */
package com.bb.aa.download;

public interface DownloadCallback {
	void onStart();
	void onSuccess(String savePath);
	void onError(Throwable exception);
}
