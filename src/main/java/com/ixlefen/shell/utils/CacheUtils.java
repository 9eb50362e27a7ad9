package com.ixlefen.shell.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folder, where Glide keeps the images it loaded.
 */
public class CacheUtils {

    /** The folder's size as text such as 0B, 12.5KB or 3.2MB. */
    public static String getCacheSize(Context context) {
        // Sums file lengths recursively. Anything listFiles cannot list counts as a file.
        double size = sizeOf(context.getCacheDir());
        if (size < 1024) {
            // Below 1024 this returns before the loop, so units[unit] is never read at -1.
            return (long) size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        int unit = -1;
        // Stops at GB: 1,536 bytes gives 1.5KB, 5,242,880 gives 5MB, and 3 TB gives 3072GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#").format(size) + units[unit];
    }

    /** Deletes what is in the cache folder; the folder itself stays. */
    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static long sizeOf(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        // Children go first, because File.delete fails on a folder that is not empty.
        file.delete();
    }
}
