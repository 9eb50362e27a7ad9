/*
 * Stand-in for the LeanCloud storage SDK's AVQuery: it reads the in-memory store of AVObject.
 */
package com.avos.avoscloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AVQuery<T extends AVObject> {
    private static final Pattern DELETE_BY_ID =
            Pattern.compile("\\s*delete\\s+from\\s+(\\w+)\\s+where\\s+objectId\\s*=\\s*\\?\\s*", Pattern.CASE_INSENSITIVE);

    private final String className;
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private final List<String> includes = new ArrayList<>();
    private boolean newestFirst;

    public AVQuery(String className) {
        this.className = className;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        equalTo.put(key, value);
        return this;
    }

    /** Only "createdAt" is ordered on, as the app asks: the store keeps creation order. */
    public AVQuery<T> orderByDescending(String key) {
        // Any other key leaves results in creation order, whereas the SDK would sort by that key.
        newestFirst = "createdAt".equals(key);
        return this;
    }

    public AVQuery<T> include(String key) {
        includes.add(key);
        return this;
    }

    private static boolean matches(Object expected, Object value) {
        if (expected instanceof AVObject) {
            // a pointer matches by class and objectId
            if (!(value instanceof AVObject)) {
                return false;
            }
            AVObject pointer = (AVObject) expected;
            AVObject other = (AVObject) value;
            return pointer.getClassName().equals(other.getClassName())
                    && pointer.getObjectId() != null && pointer.getObjectId().equals(other.getObjectId());
        }
        return expected == null ? value == null : expected.equals(value);
    }

    @SuppressWarnings("unchecked")
    private List<T> find() {
        List<T> found = new ArrayList<>();
        for (AVObject stored : AVObject.table(className).values()) {
            boolean match = true;
            for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
                match &= matches(condition.getValue(), stored.values.get(condition.getKey()));
            }
            if (match) {
                found.add((T) withIncludes(stored.copy()));
            }
        }
        if (newestFirst) {
            Collections.reverse(found);
        }
        return found;
    }

    /** Fills each included pointer with the stored object it names. */
    private AVObject withIncludes(AVObject object) {
        for (String key : includes) {
            AVObject pointer = object.getAVObject(key);
            AVObject stored = pointer == null ? null : AVObject.table(pointer.getClassName()).get(pointer.getObjectId());
            if (stored != null) {
                object.put(key, stored.copy());
            }
        }
        return object;
    }

    public void findInBackground(FindCallback<T> callback) {
        // The callback runs before this returns, on the caller's thread, whereas the SDK runs the
        // query in the background and answers later.
        callback.done(find(), null);
    }

    @SuppressWarnings("unchecked")
    public void getInBackground(String objectId, GetCallback<T> callback) {
        AVObject stored = AVObject.table(className).get(objectId);
        if (stored == null) {
            callback.done(null, new AVException(101, "Object is not found."));
        } else {
            callback.done((T) withIncludes(stored.copy()), null);
        }
    }

    /** Runs "delete from CLASS where objectId=?" with its parameter; other statements fail. */
    public static void doCloudQueryInBackground(String cql, CloudQueryCallback<AVCloudQueryResult> callback, Object... params) {
        Matcher delete = DELETE_BY_ID.matcher(cql);
        if (!delete.matches() || params.length != 1) {
            callback.done(null, new AVException(300, "CQL statement is not supported: " + cql));
            return;
        }
        AVObject.table(delete.group(1)).remove(String.valueOf(params[0]));
        callback.done(new AVCloudQueryResult(), null);
    }
}
