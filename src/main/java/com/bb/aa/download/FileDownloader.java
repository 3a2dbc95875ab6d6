/*
 * Downloads a URL through the system DownloadManager into a "sounds" folder under the external
 * cache dir and reports the outcome through DownloadCallback. start() builds the target file,
 * enqueues the request, keeps its downloadId and registers completeReceiver for the
 * download-complete broadcast. The receiver then looks up that id and reports success with
 * filePath, or an error. The callback has to be set before start(), because onStart fires from
 * inside it. The static helpers rebuild the same path that start() uses when fileName was derived
 * from the URL.
 */
package com.bb.aa.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.bb.aa.util.LogUtils;
import com.bb.aa.util.SoundPlayer;

import java.io.File;

public class FileDownloader {
	public Context context;
	public String url;
	public String fileName;
	public DownloadManager downloadManager;
	public String filePath;
	public long downloadId;
	public DownloadCallback callback;

	/**
	 * Takes the file name from the URL's last path segment, without its query string.
	 */
	public FileDownloader(Context context, String url){
		this(context, url, fileNameFromUrl(url));
	}

	/**
	 * Receives every download-complete broadcast; querying by downloadId ties it to this request.
	 * Every path closes the cursor; a failed, successful or removed download unregisters the receiver.
	 */
	public BroadcastReceiver completeReceiver = new BroadcastReceiver() {
		// Any download finishing on the device triggers this, so the status is read only for the
		// row matching downloadId.
		@Override
		public void onReceive(Context context, Intent intent) {
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadId);
			Cursor cursor = downloadManager.query(query);
			// No matching row means the download no longer exists, so the receiver stops
			// listening.
			if(cursor.moveToFirst()){
				int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
				switch (status){
					case DownloadManager.STATUS_FAILED:
						if(callback != null) {
							callback.onError(new Exception("download error"));
						}
						cursor.close();
						context.unregisterReceiver(completeReceiver);
						break;
					case DownloadManager.STATUS_SUCCESSFUL:
						if(callback != null) {
							callback.onSuccess(filePath);
						}
						cursor.close();
						context.unregisterReceiver(completeReceiver);
						SoundPlayer.getInstance();
						break;
					// Other statuses, such as running or paused, keep the receiver registered for
					// a later broadcast.
					default:
						cursor.close();
						break;
				}
			} else {
				cursor.close();
				context.unregisterReceiver(completeReceiver);
			}
		}
	};


	/**
	 * The context supplies the cache dir and the download service, and it registers the receiver,
	 * so it must stay valid until the download completes.
	 */
	public FileDownloader(Context context, String url, String fileName){
		this.context = context;
		this.url = url;
		this.fileName = fileName;
	}

	public static final String fileNameFromUrl(String url){
		String s = url.substring(url.lastIndexOf("/") + 1);
		s = s.substring(0, s.indexOf("?") == -1 ? s.length() : s.indexOf("?"));
		return s;
	}

	/**
	 * Returns the absolute path of the file itself, not its folder, and creates the parent folders
	 * on the way.
	 */
	public static String getDownloadDir(Context context, String url ){
		File file = new File(context.getExternalCacheDir() + "/sounds/", fileNameFromUrl(url));
		if(!file.getParentFile().exists()){
			file.getParentFile().mkdirs();
		}
		return file.getAbsolutePath();
	}

	/**
	 * Matches what start() writes only when the downloader's fileName came from fileNameFromUrl.
	 */
	public static boolean isDownloaded(Context context, String url){
		File file = new File(context.getExternalCacheDir() + "/sounds/", fileNameFromUrl(url));
		return file.exists();
	}

	public void start(){
		try{
			File cacheDir = new File(context.getExternalCacheDir() + "/sounds/");
			if(!cacheDir.exists()){
				cacheDir.mkdirs();
			}
			File file = new File(context.getExternalCacheDir() + "/sounds/", fileName);
			// An existing file ends start() quietly: no callback fires and no receiver is
			// registered.
			if(file.exists()) return;
			filePath = file.getAbsolutePath();
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setAllowedOverRoaming(true);
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
			request.setTitle(fileName);     //通知栏标题
			request.setDescription("download file......");      //描述
			request.setVisibleInDownloadsUi(true);
			// 指定下载目录
			request.setDestinationUri(Uri.fromFile(file));
			// 获取系统的下载服务
			if(downloadManager == null){
				downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
			}
			// onStart is reported before enqueue, so it also precedes an enqueue failure that then
			// reaches onError in the catch.
			if (downloadManager != null) {
				if(callback != null) {
					callback.onStart();
				}
				downloadId = downloadManager.enqueue(request);
			}

			IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			// The receiver is registered after enqueue, and it stays registered until the status
			// lookup reports failure, success or a missing row.
			context.registerReceiver(completeReceiver, intentFilter);
		}catch (Exception e){
			// Failures here are logged and reported through callback.onError.
			if(LogUtils.enabled) LogUtils.logDebug(e.getMessage());
			if(callback != null) {
				callback.onError(e);
			}
		}
	}
}
