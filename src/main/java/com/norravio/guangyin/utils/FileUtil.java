/*
 * Static file helpers with no shared state. getPath turns a picked Uri into a readable local path,
 * copying content into the cache when needed. The others delete files and cut file names from
 * URLs.
 */
package com.norravio.guangyin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for picked files, temporary files and download names.
 */
public class FileUtil {

    /**
     * Local path of a picked file. A file:// Uri gives its path; a content:// Uri is copied into
     * the cache directory under its display name, and the copy's path is returned.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Fallback name when the provider gives no display name; the timestamp keeps such copies
        // apart.
        String name = "file_" + System.currentTimeMillis();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // The display name is used as is, so picking two files with the same name overwrites the
        // earlier copy.
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure, including a null stream from the resolver, ends here with null.
            return null;
        }
        return target.getPath();
    }

    public static boolean deleteFile(File file) {
        // Gives false for null, for a missing file or for a failed delete.
        return file != null && file.exists() && file.delete();
    }

    /**
     * "http://h/a/b/voice.mp3?x=1" gives "voice.mp3".
     */
    public static String getFileNameFromUrl(String url) {
        if (url == null) {
            return null;
        }
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        // A URL without '/' is returned whole, and one ending in '/' gives an empty string.
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
