/*
 * Downloads a URL through DownloadManager into a cache folder named by tempDirName. When the saved
 * path ends with ".zip", the file is unpacked on an IO thread into a folder beside it, a
 * ".nomedia" directory is added there, and only then is success reported. Any other file reports
 * success as soon as it lands. The flow otherwise mirrors FileDownloader: start() enqueues and
 * registers completeReceiver, which filters by downloadId. The callback and tempDirName must be
 * set before start(), and getDownloadDir reads tempDirName on every call.
 */
package com.bb.aa.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.bb.aa.archive.ZipHelper;
import com.bb.aa.util.DeviceUtils;
import com.bb.aa.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class ZipDownloader {
	public Context context;
	public String url;
	public String fileName;
	public DownloadManager downloadManager;
	public String filePath;
	public long downloadId;
	public DownloadCallback callback;
	/**
	 * Appended to the cache path as is, so it needs its leading and trailing slashes: a cache of
	 * "/c" gives "/c/temp/".
	 */
	public String tempDirName = "/temp/";

	public ZipDownloader(Context context, String url){
		this(context, url, DeviceUtils.getFileNameFromUrl(url));
	}

	public BroadcastReceiver completeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			DownloadManager.Query query = new DownloadManager.Query();
			query.setFilterById(downloadId);
			Cursor cursor = downloadManager.query(query);
			if(cursor.moveToFirst()){
				int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
				// Only failed and successful statuses are handled; any other status leaves the
				// receiver registered and waiting.
				switch (status){
					case DownloadManager.STATUS_FAILED:
						if(callback != null) {
							callback.onError(new Exception("download error"));
						}
						cursor.close();
						context.unregisterReceiver(completeReceiver);
						break;
					case DownloadManager.STATUS_SUCCESSFUL:
						cursor.close();
						context.unregisterReceiver(completeReceiver);
						// The choice rests on filePath, which is built from fileName, so a
						// fileName without ".zip" skips unpacking even when the URL points to a
						// zip.
						if(filePath.endsWith(".zip")){
							// The unpack target is a folder inside the download dir, named by
							// DeviceUtils.getFileNameWithoutExt(url).
							File file = new File(getDownloadDir(), DeviceUtils.getFileNameWithoutExt(url));
							// executeByIo runs doInBackground on an IO pool and delivers onSuccess
							// or onFail to the main thread.
							ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
								@Override
								public void onFail(Throwable t) {
									// Unpack failures go to the default handler and to
									// callback.onError.
									super.onFail(t);
									if (callback != null) {
										// The throwable is wrapped so that it fits the Exception
										// passed to the callback.
										callback.onError(new Exception(t));
									}
								}

								@Override
								public Boolean doInBackground() throws Throwable {
									ZipHelper.unzip(new File(filePath), file);
									return true;
								}

								@Override
								public void onSuccess(Boolean result) {
									// 创建 .nomedia 目录
									File mediaFile = new File(file.getAbsolutePath(), ".nomedia");
									// A directory named ".nomedia" is created, not a file, and it
									// is made only when nothing with that name exists.
									if(!mediaFile.exists()){
										mediaFile.mkdir();
									}
									if (callback != null) {
										// The path reported is the zip file's, not that of the
										// unpacked folder.
										callback.onSuccess(filePath);
									}
								}
							});
						}
						else {
							if (callback != null) {
								callback.onSuccess(filePath);
							}
						}
						break;
				}
			}
			else {
				// No matching row means the download was removed, so the receiver stops listening.
				context.unregisterReceiver(completeReceiver);
			}
			cursor.close();
		}
	};


	public ZipDownloader(Context context, String url, String fileName){
		this.context = context;
		this.url = url;
		this.fileName = fileName;
	}

	/**
	 * Plain string concatenation, so tempDirName sets both the separators and the folder name.
	 */
	public String getDownloadDir(){
		return context.getExternalCacheDir() + tempDirName;
	}

	/**
	 * The context parameter goes unused: the path comes from the instance's context and
	 * tempDirName.
	 */
	public boolean isDownloaded(Context context, String url){
		File file = new File(getDownloadDir(), DeviceUtils.getFileNameFromUrl(url));
		return file.exists();
	}

	public void start(){
		try{
			File cacheDir = new File(getDownloadDir());
			if(!cacheDir.exists()){
				cacheDir.mkdirs();
			}
			File file = new File(getDownloadDir(), fileName);
			// An existing file ends start() with no callback and no receiver.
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
			if (downloadManager != null) {
				if(callback != null) {
					callback.onStart();
				}
				// If the download service is missing, downloadId keeps its previous value and
				// onStart is not reported.
				downloadId = downloadManager.enqueue(request);
			}

			IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
			context.registerReceiver(completeReceiver, intentFilter);
		}catch (Exception e){
			if(LogUtils.enabled) LogUtils.logDebug(e.getMessage());
			if(callback != null) {
				callback.onError(e);
			}
		}
	}
}
