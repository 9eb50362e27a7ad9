/*
 * Stand-in for the LeanCloud storage SDK (com.avos.avoscloud). Its cloud can't be reached here, so
 * these classes are the cloud: one in-memory store for the process, with each callback called at
 * once on the caller's thread.
 */
package com.avos.avoscloud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AVObject {
    /** className to objectId to the stored copy, kept in creation order. */
    static final Map<String, Map<String, AVObject>> STORE = new HashMap<>();

    private final String className;
    private String objectId;
    final Map<String, Object> values = new HashMap<>();

    public AVObject(String className) {
        this.className = className;
    }

    /** A pointer: an object that names a stored one by class and objectId. */
    public static AVObject createWithoutData(String className, String objectId) {
        AVObject pointer = "_User".equals(className) ? new AVUser() : new AVObject(className);
        pointer.objectId = objectId;
        return pointer;
    }

    static Map<String, AVObject> table(String className) {
        Map<String, AVObject> table = STORE.get(className);
        if (table == null) {
            table = new LinkedHashMap<>();
            STORE.put(className, table);
        }
        return table;
    }

    String getClassName() {
        return className;
    }

    public String getObjectId() {
        return objectId;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public AVFile getAVFile(String key) {
        Object value = values.get(key);
        return value instanceof AVFile ? (AVFile) value : null;
    }

    public AVObject getAVObject(String key) {
        Object value = values.get(key);
        return value instanceof AVObject ? (AVObject) value : null;
    }

    /** A copy of what is stored, as a query hands it out. */
    AVObject copy() {
        AVObject copy = createWithoutData(className, objectId);
        copy.values.putAll(values);
        return copy;
    }

    /** A new object gets an objectId and its place in creation order; a saved one is updated in place. */
    void store() {
        Map<String, AVObject> table = table(className);
        if (objectId == null) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        }
        AVObject stored = table.get(objectId);
        if (stored == null) {
            table.put(objectId, copy());
        } else {
            stored.values.putAll(values);
        }
    }

    public void saveInBackground(SaveCallback callback) {
        store();
        callback.done(null);
    }
}
