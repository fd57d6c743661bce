// Stand-in for the vendor video SDK (not served here): the player options, by name.
package com.selvalio.uvod;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMediaProfile {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void setInteger(String key, int value) {
        map.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Object value = map.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object value = map.get(key);
        return value != null ? value.toString() : defaultValue;
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
