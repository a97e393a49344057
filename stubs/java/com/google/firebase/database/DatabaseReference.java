// Stand-in for the Firebase Realtime Database client (not served): fetches <url>/<path>.json off the
// main thread and hands the value, as the real client types it, to the listener on the main thread,
// unless the listener was removed before then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DatabaseReference {
    private static final Set<ValueEventListener> waiting = new HashSet<>();
    private final String url;

    DatabaseReference(String url) {
        this.url = url;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        waiting.add(listener);
        new Thread(() -> {
            // Fetches once over plain HTTP, with no cache, offline data or auth, unlike the real
            // client's persistent synchronised connection.
            try (InputStream in = new URL(url).openStream()) {
                Object value = toValue(new JSONTokener(new String(in.readAllBytes(), StandardCharsets.UTF_8)).nextValue());
                main.post(() -> {
                    if (waiting.remove(listener)) {
                        listener.onDataChange(new DataSnapshot(value));
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (waiting.remove(listener)) {
                        listener.onCancelled(new DatabaseError(e.toString()));
                    }
                });
            }
        }).start();
    }

    public void removeEventListener(ValueEventListener listener) {
        waiting.remove(listener);
    }

    /** Maps become HashMap, arrays ArrayList, whole numbers Long, other numbers Double. */
    static Object toValue(Object json) throws Exception {
        if (json instanceof JSONObject) {
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toValue(((JSONArray) json).get(i)));
            }
            return list;
        }
        if (json instanceof Number) {
            double number = ((Number) json).doubleValue();
            return number == Math.rint(number) ? (Object) ((Number) json).longValue() : (Object) number;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
