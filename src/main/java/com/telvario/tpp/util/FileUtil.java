package com.telvario.tpp.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files handed to the app and files shipped in its assets.
 */
public class FileUtil {

    /**
     * The local path of a shared file: the file itself, or for content the provider does not
     * expose as a file, a copy in the cache folder under its display name. Null when unreadable.
     */
    public static String getPath(Context context, Uri uri) {
        // A file URI already names a local path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "shared_file";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Some providers expose a filesystem path in "_data". It is used only when that
                // file exists; otherwise the content is copied below.
                int data = cursor.getColumnIndex("_data");
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).exists()) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    // getName keeps only the last segment of the display name, so the copy lands
                    // directly in the cache folder.
                    name = new File(cursor.getString(display)).getName();
                }
            }
        } catch (RuntimeException e) {
            // the provider gave no columns: keep the default name
        }
        // An earlier copy with the same name is overwritten.
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A provider that gives no stream leaves nothing to copy.
            if (in == null) {
                return null;
            }
            copy(in, copy);
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies every file of the assets folder assetDir into destDir. */
    public static void copyAssets(Context context, String assetDir, String destDir) {
        try {
            String[] names = context.getAssets().list(assetDir);
            new File(destDir).mkdirs();
            for (String name : names) {
                try (InputStream in = context.getAssets().open(assetDir + "/" + name)) {
                    copy(in, new File(destDir, name));
                }
            }
        } catch (IOException e) {
            // A failure stops the copying of the remaining files. Files already copied stay in
            // destDir.
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, File dest) throws IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream. The loop also stops on a zero-length read.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
