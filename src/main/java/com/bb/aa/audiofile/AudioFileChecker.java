/*
 * Contract for checking whether a QariItem's audio is downloaded, optionally against a base URL
 * and path, resolving its local path, and recognizing audio filenames.
 */
package com.bb.aa.audiofile;

import com.garvalix.labs.androidquran.common.audio.QariItem;

public interface AudioFileChecker {
    public boolean isDownloaded(QariItem qari);
    public boolean isDownloadedTo(QariItem qari, String baseUrl);
    public boolean isDownloadedWithPath(
            QariItem qari, String baseUrl, String path);
    public String getLocalPath(QariItem qari);
    public boolean isAudioFile(String filename);
}
