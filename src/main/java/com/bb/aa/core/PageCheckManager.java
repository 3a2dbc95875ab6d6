package com.bb.aa.core;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds page images that were only partly downloaded: a page file whose image cannot be decoded.
 */
public class PageCheckManager {

    /**
     * Returns the numbers of the broken pages among page001.png … in directory.
     */
    public List<Integer> checkPages(String directory, int numberOfPages) {
        List<Integer> partial = new ArrayList<>();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        for (int page = 1; page <= numberOfPages; page++) {
            File file = new File(directory, String.format(Locale.US, "page%03d.png", page));
            if (file.exists()) {
                bounds.outWidth = -1;
                BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
                if (bounds.outWidth <= 0 || BitmapFactory.decodeFile(file.getAbsolutePath()) == null) {
                    partial.add(page);
                }
            }
        }
        return partial;
    }
}
