package com.tfrm.statistics.models;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the SC 3.0 SDK's event models (not served by any registry): the basic event, and
 * the base of the others. Each setter stores its field under its name, in the order set.
 */
public class STBasicParam {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    protected void set(String name, Object value) {
        fields.put(name, value);
    }

    public Map<String, Object> fields() {
        return new LinkedHashMap<>(fields);
    }

    public void setUserId(String userId) {
        set("userId", userId);
    }

    public void setSourceId(String sourceId) {
        set("sourceId", sourceId);
    }

    public void setSourceName(String sourceName) {
        set("sourceName", sourceName);
    }

    public void setSourceType(String sourceType) {
        set("sourceType", sourceType);
    }
}
