package com.shared.core.audio;

import android.content.Context;
import android.net.Uri;

import com.app.core.urls.UrlUtils;

import java.io.File;

/**
 * Finds where an audio item can be played from: the copy kept in the app's audio folder when
 * there is one, otherwise its url.
 */
public final class AudioFileManager {
    public static volatile AudioFileManager instance;
    public final File audioDir;

    public AudioFileManager(Context context) {
        audioDir = new File(context.getApplicationContext().getFilesDir(), "audio");
    }

    public static AudioFileManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioFileManager.class) {
                if (instance == null) {
                    instance = new AudioFileManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The file uri of the kept copy (named after the url's file name), or the url itself.
     */
    public String getAudioUri(String audio) {
        File local = new File(audioDir, UrlUtils.getFileName(audio));
        if (local.isFile() && local.length() > 0) {
            return Uri.fromFile(local).toString();
        }
        return audio;
    }
}
