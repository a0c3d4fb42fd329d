package com.ds.datacolleciton.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class DateUtils {

    /**
     * Formats epoch milliseconds with the given pattern, for example "yyyyMMddHHmmss".
     */
    public static String dateFormat(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" time into epoch milliseconds. A missing or unparsable time
     * gives 0.
     */
    public static long convert2long(String date) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
