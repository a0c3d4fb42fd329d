/*
 * Renders a text as a QR code on an RxJava io worker, writes it as a PNG to the app's cache and
 * hands the path back through the caller's Handler. The Handler's Looper decides which thread sees
 * the path. Only success sends a message: any failure is logged and the handler hears nothing.
 */
package com.norrenia.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.schedulers.Schedulers;

public class ImageUtil {
    /**
     * One side of the code in pixels, used for the matrix, the pixel array (400 × 400 = 160000
     * ints) and the bitmap.
     */
    private static final int QR_SIZE = 400;

    /**
     * Encodes text as a QR code picture off the main thread and saves it as qr_[time].png in the
     * app's cache; then handler gets a message with what 1 and the file's path in obj.
     */
    public static void createQr(final String text, final Context context, final long time, final Handler handler) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
                    int[] pixels = new int[QR_SIZE * QR_SIZE];
                    for (int y = 0; y < QR_SIZE; y++) {
                        for (int x = 0; x < QR_SIZE; x++) {
                            // Row-major order: module (x, y) goes to index y * QR_SIZE + x, so (3,
                            // 2) lands at 803.
                            pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                        }
                    }
                    Bitmap bitmap = Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
                    File file = new File(context.getCacheDir(), "qr_" + time + ".png");
                    try (OutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    handler.obtainMessage(1, file.getAbsolutePath()).sendToTarget();
                } catch (Exception e) {
                    // Encoding, bitmap and file errors all end here.
                    Log.w("ImageUtil", "QR code not made for " + text, e);
                }
            }
        });
    }
}
