// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database), which no registry
// here serves: an immutable node of the JSON tree (Long, Double, String, Boolean, or a key-ordered Map;
// null when absent) with the reference it was read at.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    /** Firebase's key order: keys that are 32-bit integers first, numerically; then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), find(value, path));
    }

    /** The children in key order; none for a leaf or an absent node. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** Long, Double, String, Boolean, Map<String, Object> (key order) or null. */
    public Object getValue() {
        return value;
    }

    /**
     * String, Long, Double, Boolean, or a class with a no-arg constructor whose public fields are set
     * from the children of the same name. Null for an absent node; DatabaseException when it does not fit.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) convert(value, valueType);
    }

    static Object find(Object node, String path) {
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null || type == Object.class) return value;
        if (type == String.class) {
            if (value instanceof String) return value;
        } else if (type == Boolean.class || type == boolean.class) {
            if (value instanceof Boolean) return value;
        } else if (type == Long.class || type == long.class) {
            if (value instanceof Number) return ((Number) value).longValue();
        } else if (type == Double.class || type == double.class) {
            if (value instanceof Number) return ((Number) value).doubleValue();
        } else if (value instanceof Map) {
            return toObject((Map<?, ?>) value, type);
        }
        throw new DatabaseException("Failed to convert a value of type " + value.getClass().getName()
                + " to " + type.getName());
    }

    private static Object toObject(Map<?, ?> map, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                Object child = map.get(field.getName());
                if (child != null) field.set(object, convert(child, field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Cannot make a " + type.getName() + " (it needs a no-arg constructor)", e);
        }
    }

    private static Integer asInt(String key) {
        if (!key.matches("0|-?[1-9][0-9]{0,9}")) return null;
        long n = Long.parseLong(key);
        return n == (int) n ? (int) n : null;
    }
}
