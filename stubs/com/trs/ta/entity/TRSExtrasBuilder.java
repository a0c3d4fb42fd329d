package com.trs.ta.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the TA SDK's event extras (not served by any registry): each call puts its value
 * under its own name.
 */
public class TRSExtrasBuilder {
    private final Map<String, Object> extras = new LinkedHashMap<>();

    private TRSExtrasBuilder put(String key, Object value) {
        extras.put(key, value);
        return this;
    }

    public TRSExtrasBuilder pageType(String pageType) {
        return put("pageType", pageType);
    }

    public TRSExtrasBuilder objectType(String objectType) {
        return put("objectType", objectType);
    }

    public TRSExtrasBuilder objectID(String objectID) {
        return put("objectID", objectID);
    }

    public TRSExtrasBuilder eventName(String eventName) {
        return put("eventName", eventName);
    }

    public TRSExtrasBuilder eventDetail(String eventDetail) {
        return put("eventDetail", eventDetail);
    }

    public TRSExtrasBuilder searchWord(String searchWord) {
        return put("searchWord", searchWord);
    }

    public TRSExtrasBuilder percentage(double percentage) {
        return put("percentage", percentage);
    }

    public Map<String, Object> build() {
        return new LinkedHashMap<>(extras);
    }
}
