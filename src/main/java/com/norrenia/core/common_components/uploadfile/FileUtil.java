package com.norrenia.core.common_components.uploadfile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.norrenia.core.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Saves the app's notice icon as notice.png in the app's files and returns its path (a share
     * thumbnail), or null when it cannot be saved.
     */
    public static String saveDrawableToLocalByNotice(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notice);
        File file = new File(context.getFilesDir(), "notice.png");
        try (OutputStream out = new FileOutputStream(file)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w("FileUtil", "notice icon not saved", e);
            return null;
        }
    }
}
