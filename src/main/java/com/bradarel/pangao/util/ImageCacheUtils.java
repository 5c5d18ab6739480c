/*
 * Reports, as readable text and through one shared instance, the total size of the files under the
 * image_catch folder in the app's cache directory.
 */
package com.bradarel.pangao.util;

import android.text.format.Formatter;

import com.bradarel.pangao.MyApplication;

import java.io.File;

/**
 * Size of Glide's disk cache: the folder "image_catch" in the app's cache directory (GlideConfigration).
 */
public class ImageCacheUtils {
    private static ImageCacheUtils instance = new ImageCacheUtils();

    public static ImageCacheUtils getInstance() {
        return instance;
    }

    public String getCacheSize() {
        MyApplication app = MyApplication.getInstance();
        return Formatter.formatFileSize(app, sizeOf(new File(app.getCacheDir(), "image_catch")));
    }

    private long sizeOf(File file) {
        File[] files = file.listFiles();
        // listFiles gives null for a plain file, a missing path or an I/O error; the file's own
        // length is then counted, which is 0 when it does not exist.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += sizeOf(f);
        }
        return size;
    }
}
