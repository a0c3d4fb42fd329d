/*
 * Loads pictures into image views through one shared ImageLoader. loadImage wraps the path in an
 * RxJava chain: the map step runs on an io thread and reads the picture from the network or from a
 * file, then the result is delivered on the main thread, where the view is set. Any failure,
 * including a picture that cannot be decoded, ends in the error consumer, which only logs it.
 */
package com.norrenia.core.common_components.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's image loading.
 */
public class ImageManager {
    /**
     * One loader for the whole app; it keeps no state between calls.
     */
    private static final ImageLoader imageLoader = new ImageLoader();

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class ImageLoader {

        /**
         * Decodes a local file path or downloads an http(s) URL off the main thread, and shows the
         * picture in the view. A picture that cannot be had leaves the view as it is.
         */
        public void loadImage(final ImageView imageView, final String path) {
            if (path == null || path.isEmpty()) {
                return;
            }
            // The observeOn before map moves the download and decoding off the calling thread.
            Observable.just(path)
                    .observeOn(Schedulers.io())
                    .map(new Function<String, Bitmap>() {
                        @Override
                        public Bitmap apply(String path) throws Exception {
                            Bitmap bitmap;
                            if (path.startsWith("http://") || path.startsWith("https://")) {
                                // The stream is closed whether or not decoding succeeds.
                                try (InputStream in = new URL(path).openStream()) {
                                    bitmap = BitmapFactory.decodeStream(in);
                                }
                            } else {
                                bitmap = BitmapFactory.decodeFile(path);
                            }
                            // A null decode result becomes an exception so it reaches the logging
                            // consumer instead of clearing the view.
                            if (bitmap == null) {
                                throw new IllegalArgumentException("no picture at " + path);
                            }
                            return bitmap;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            Log.w("ImageManager", "image not loaded: " + path, throwable);
                        }
                    });
        }
    }
}
