package com.norrenia.core.net;

import com.norrenia.core.global_config.api_config.AppApiManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests to the app's backend (AppApiManager's API URL).
 */
public class ApiRequest {

    /**
     * The answer of send, asked off the main thread and given on it.
     */
    public static Observable<String> observe(final String method, final String path, final Map<String, ?> query) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return send(method, path, query);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends path with the query parameters and returns the body of a 200 answer. Any other answer
     * or a failed connection throws IOException. It blocks: call it off the main thread.
     */
    public static String send(String method, String path, Map<String, ?> query) throws IOException {
        StringBuilder url = new StringBuilder(AppApiManager.getInstance().getApiUrl()).append(path);
        char separator = '?';
        for (Map.Entry<String, ?> entry : query.entrySet()) {
            url.append(separator).append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(10 * 1000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException(method + " " + path + ": " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8");
    }
}
