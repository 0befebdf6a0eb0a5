package com.zx.a.store;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Events kept for a later report; the store hands back the saved list (a JSON array) at start.
 */
public class EventBuffer {
    public final List<String> events = new ArrayList<>();

    public static class Holder {
        public static final EventBuffer INSTANCE = new EventBuffer();
    }

    public synchronized void load(String saved) throws JSONException {
        JSONArray array = new JSONArray(saved);
        events.clear();
        for (int i = 0; i < array.length(); i++) {
            events.add(array.getString(i));
        }
    }
}
