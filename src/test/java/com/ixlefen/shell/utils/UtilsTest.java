/*
 * Robolectric tests of the phone and age checks in ImageLoadUtils and of CacheUtils' size text and
 * clearing, run on the application's real cache directory.
 */
package com.ixlefen.shell.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void profileChecksTakeOnlyPhonesAndAgesThatCanBe() {
        // An 11-digit number starting with 1 passes. Each failing case breaks one thing: a digit
        // short, a digit extra, a leading 2, a letter.
        assertTrue(ImageLoadUtils.isValidPhone("13912345678"));
        for (String phone : new String[]{"1391234567", "139123456789", "23912345678", "1391234567a"}) {
            assertFalse(phone, ImageLoadUtils.isValidPhone(phone));
        }
        // 0 and 150 are the accepted ends; one past 150, a negative, a decimal and four digits all
        // fail.
        assertTrue(ImageLoadUtils.isValidAge("0"));
        assertTrue(ImageLoadUtils.isValidAge("150"));
        for (String age : new String[]{"151", "-1", "20.5", "1000"}) {
            assertFalse(age, ImageLoadUtils.isValidAge(age));
        }
    }

    @Test
    public void cacheSizeCountsNestedFilesInBytesKilobytesAndMegabytes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CacheUtils.clearCache(context);
        assertEquals("0B", CacheUtils.getCacheSize(context));
        File nested = new File(context.getCacheDir(), "a/b");
        nested.mkdirs();
        // The file sits two folders down, so nested files must count. setLength resizes it: 1000
        // stays in bytes, 12800 / 1024 = 12.5 KB, and 3355443 / 1048576 ≈ 3.19999 MB shows as
        // 3.2MB.
        try (RandomAccessFile file = new RandomAccessFile(new File(nested, "image"), "rw")) {
            file.setLength(1000);
            assertEquals("1000B", CacheUtils.getCacheSize(context));
            file.setLength(12800);
            assertEquals("12.5KB", CacheUtils.getCacheSize(context));
            file.setLength(3355443);
            assertEquals("3.2MB", CacheUtils.getCacheSize(context));
        }
        CacheUtils.clearCache(context);
        assertEquals("0B", CacheUtils.getCacheSize(context));
        // Clearing empties the directory but keeps the directory itself.
        assertTrue(context.getCacheDir().isDirectory());
    }
}
