package com.ds.datacolleciton.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes text fields the way the collection protocol carries them.
 */
public class SecretUtil {

    /**
     * Plain Base64 (no line breaks) of the UTF-8 bytes of str.
     */
    public static String base64Encode(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
