// Stand-in for Firebase Realtime Database's Query (com.google.firebase.database), which no registry here
// serves. Adding a listener reads the JSON file named by the system property "firebase.database" afresh
// (no property or no file: an empty tree; not JSON: onCancelled) and posts the callbacks to the main
// looper, so they come after the adding call has returned. The file is not watched: each listener is
// called once. A listener removed before its callbacks ran gets none.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    /** Registrations whose callbacks are posted but not yet run. */
    private static final List<Pending> PENDING = new ArrayList<>();

    final String path;

    Query(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        post(listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        post(listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        cancel(listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        cancel(listener, true);
    }

    private void post(Object listener, boolean childEvents) {
        Pending pending = new Pending(path, listener, childEvents);
        DataSnapshot snapshot = null;
        DatabaseError error = null;
        try {
            snapshot = new DataSnapshot(new DatabaseReference(path), DataSnapshot.find(readTree(), path));
        } catch (IOException | JSONException e) {
            error = new DatabaseError("cannot read " + System.getProperty("firebase.database") + ": " + e.getMessage(), e);
        }
        synchronized (PENDING) {
            PENDING.add(pending);
        }
        DataSnapshot node = snapshot;
        DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(() -> deliver(pending, node, failure));
    }

    private static void deliver(Pending pending, DataSnapshot node, DatabaseError error) {
        if (pending.childEvents) {
            ChildEventListener listener = (ChildEventListener) pending.listener;
            if (error == null) {
                String previous = null;
                for (DataSnapshot child : node.getChildren()) {
                    if (!isPending(pending)) return;
                    listener.onChildAdded(child, previous);
                    previous = child.getKey();
                }
            } else if (isPending(pending)) {
                listener.onCancelled(error);
            }
        } else if (isPending(pending)) {
            ValueEventListener listener = (ValueEventListener) pending.listener;
            if (error == null) listener.onDataChange(node);
            else listener.onCancelled(error);
        }
        synchronized (PENDING) {
            PENDING.remove(pending);
        }
    }

    private static boolean isPending(Pending pending) {
        synchronized (PENDING) {
            return PENDING.contains(pending);
        }
    }

    private void cancel(Object listener, boolean childEvents) {
        synchronized (PENDING) {
            PENDING.removeIf(p -> p.listener == listener && p.childEvents == childEvents && p.path.equals(path));
        }
    }

    /** The whole tree as Long/Double/String/Boolean leaves and key-ordered maps; null when empty. */
    private static Object readTree() throws IOException, JSONException {
        String name = System.getProperty("firebase.database");
        if (name == null || !new File(name).exists()) return null;
        String text = new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8);
        JSONTokener tokener = new JSONTokener(text);
        Object json = tokener.nextValue();
        // org.json reads a bare word as a string and stops after the first value: refuse both
        if (tokener.nextClean() != 0 || (json instanceof String && !text.trim().startsWith("\""))) {
            throw new JSONException("not a single JSON value");
        }
        return toNode(json);
    }

    /** A JSON array counts as an object keyed "0", "1", ...; nulls and empty objects are absent. */
    private static Object toNode(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>(DataSnapshot.KEY_ORDER);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                putChild(map, key, object.get(key));
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            Map<String, Object> map = new TreeMap<>(DataSnapshot.KEY_ORDER);
            for (int i = 0; i < array.length(); i++) putChild(map, String.valueOf(i), array.get(i));
            return map.isEmpty() ? null : map;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        return json == JSONObject.NULL ? null : json;
    }

    private static void putChild(Map<String, Object> map, String key, Object json) throws JSONException {
        Object node = toNode(json);
        if (node != null) map.put(key, node);
    }

    private static final class Pending {
        final String path;
        final Object listener;
        final boolean childEvents;

        Pending(String path, Object listener, boolean childEvents) {
            this.path = path;
            this.listener = listener;
            this.childEvents = childEvents;
        }
    }
}
