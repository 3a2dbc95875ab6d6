package com.garvalix.app.file;

import android.content.Context;

import com.bb.aa.core.QuranUtils;
import com.evtator.common.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Moves the Quran text databases between the app's assets and the databases folder of the Quran
 * data directory (QuranUtils.getDatabasesDir).
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Copies assets/name into the databases folder unless a file of that name is already there.
     */
    public static void copyDatabase(Context context, String name) throws IOException {
        File dir = new File(QuranUtils.getDatabasesDir(context));
        File target = new File(dir, name);
        if (target.exists()) {
            return;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File tmp = new File(dir, name + ".tmp");
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot move " + tmp + " to " + target);
        }
    }

    /**
     * Deletes the database of that name from the databases folder.
     */
    public static void cleanupDatabase(String name) {
        File file = new File(QuranUtils.getDatabasesDir(BaseApp.getInstance()), name);
        if (file.exists()) {
            file.delete();
        }
    }
}
