// Stand-in for the Firebase Realtime Database client: one node of the tree read from a database
// file, its children in the database's order and its value mapped onto a class through setters.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final String key;
    private final Object value;
    private final String orderBy;

    DataSnapshot(String key, Object value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
    }

    public String getKey() {
        return key;
    }

    /**
     * Keys in the database's order: those that are whole numbers first, by value, then the others
     * as strings. With orderByChild, by that child: none first, then numbers, then strings, ties by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String k = keys.next();
                if (object.opt(k) != JSONObject.NULL) children.add(new DataSnapshot(k, object.opt(k), null));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                if (array.opt(i) != JSONObject.NULL) children.add(new DataSnapshot(String.valueOf(i), array.opt(i), null));
            }
        }
        children.sort((a, b) -> {
            if (orderBy != null) {
                int c = compareValues(a.child(orderBy), b.child(orderBy));
                if (c != 0) return c;
            }
            return compareKeys(a.key, b.key);
        });
        return children;
    }

    private Object child(String name) {
        return value instanceof JSONObject ? ((JSONObject) value).opt(name) : null;
    }

    private static int rank(Object v) {
        if (v == null || v == JSONObject.NULL) return 0;
        if (v instanceof Number) return 1;
        if (v instanceof String) return 2;
        return 3;
    }

    private static int compareValues(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int compareKeys(String a, String b) {
        boolean aNumber = a.matches("-?\\d{1,9}"), bNumber = b.matches("-?\\d{1,9}");
        if (aNumber && bNumber) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        if (aNumber != bNumber) return aNumber ? -1 : 1;
        return a.compareTo(b);
    }

    /**
     * Makes the class through its no-argument constructor and sets each property from the member
     * of that name through its setter.
     */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof JSONObject)) return type.cast(value);
        try {
            T object = type.getConstructor().newInstance();
            JSONObject json = (JSONObject) value;
            for (Method method : type.getMethods()) {
                String name = method.getName();
                if (!name.startsWith("set") || name.length() < 4 || method.getParameterCount() != 1) continue;
                Object v = json.opt(Character.toLowerCase(name.charAt(3)) + name.substring(4));
                if (v == null || v == JSONObject.NULL) continue;
                method.invoke(object, v);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not map to " + type.getName(), e);
        }
    }
}
