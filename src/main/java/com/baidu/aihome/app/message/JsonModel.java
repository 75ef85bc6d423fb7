/*
 * Maps a fixed-length positional value array, typed by a runtime Schema annotation on the
 * subclass, to and from org.json objects. The constructor sizes values from the schema, and
 * get/set reach slots by index. toJson and fromJson both run through the synchronized convert,
 * which walks every slot. It takes each key from getFieldNames or from the slot index and passes
 * the slot to writeField or readField by its declared type, recursing for nested models and
 * arrays. Failures come back as null or -1; only the constructor throws.
 */
package com.baidu.aihome.app.message;

import android.text.TextUtils;
import android.util.Base64;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Array;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModel {
    /**
     * Parallel arrays: values[i] is meant to hold a value of types[i], though set does not check
     * this.
     */
    public final Class<?>[] types;
    public final Object[] values;

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    public @interface Schema {
        Class<?>[] types() default {};
    }

    /**
     * Returning null makes slot indices the JSON keys. An override must return exactly one
     * non-empty name per slot, or convert returns null.
     */
    protected String[] getFieldNames() {
        return null;
    }

    public JsonModel() {
        // Schema lacks @Inherited, so this finds only an annotation on the concrete class; every
        // subclass needs its own Schema or construction throws.
        Schema s = getClass().getAnnotation(Schema.class);
        if (s == null) {
            throw new RuntimeException("illegal define class");
        }
        this.types = s.types();
        if (this.types.length <= 0) {
            throw new RuntimeException("illegal define class");
        }
        this.values = new Object[this.types.length];
    }

    /**
     * An index out of range returns null. The cast is unchecked, so a type mismatch shows up as
     * ClassCastException at the caller's assignment, outside this try.
     */
    public synchronized <T> T get(int index) {
        try {
            return (T) this.values[index];
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * An index out of range is silently ignored.
     */
    public synchronized void set(int index, Object value) {
        try {
            this.values[index] = value;
        } catch (Throwable th) {
        }
    }

    /**
     * Compares only slot contents, not the concrete class; hashCode uses the same array, so the
     * two agree.
     */
    public boolean equals(Object obj) {
        return obj instanceof JsonModel ? Arrays.equals(this.values, ((JsonModel) obj).values) : false;
    }

    public int hashCode() {
        return Arrays.hashCode(this.values);
    }

    /**
     * Callers pass only Object[] values. Nested models become JSON objects, and other elements are
     * put as they are.
     */
    private JSONArray toJsonArray(Object array) {
        JSONArray jsonArray = new JSONArray();
        Object[] objectArray = (Object[]) array;
        int i = 0;
        int length = objectArray.length;
        while (true) {
            int i2 = i;
            if (i2 >= length) {
                return jsonArray;
            }
            Object item = objectArray[i2];
            if (item instanceof JsonModel) {
                item = ((JsonModel) item).toJson();
            }
            jsonArray.put(item);
            i = i2 + 1;
        }
    }

    /**
     * Returns null when the key is absent or not an array. Each model element is built with its
     * no-arg constructor and filled from the matching entry, and its fromJson result is ignored,
     * so a non-object entry yields an element with all slots null. Elements of other component
     * types stay null.
     */
    private Object[] readArray(JSONObject jsonObject, String key, Class<?> cls) throws InstantiationException, IllegalAccessException {
        JSONArray jsonArray = jsonObject.optJSONArray(key);
        if (jsonArray == null) {
            return null;
        }
        Class<?> rawClass = cls.getComponentType();
        if (rawClass == null) {
            return null;
        }
        int length = jsonArray.length();
        Object[] array = (Object[]) Array.newInstance(rawClass, length);
        int i;
        if (JsonModel[].class.isAssignableFrom(cls)) {
            i = 0;
            while (i < length) {
                array[i] = rawClass.newInstance();
                ((JsonModel) array[i]).fromJson(jsonArray.optJSONObject(i));
                i++;
            }
        } else if (String[].class.isAssignableFrom(cls)) {
            i = 0;
            while (i < length) {
                array[i] = jsonArray.optString(i);
                i++;
            }
        }
        return array;
    }

    /**
     * Always overwrites slot i. Absent keys give 0 or false for primitives, "" for String, and
     * null otherwise. For example, types {int, String} read from {} give values {0, ""}. Types not
     * matched by any branch read as null.
     */
    private void readField(JSONObject jsonObject, String key, int i) throws IllegalAccessException, InstantiationException {
        Object putObject = null;
        Class<?> rawClass = this.types[i];
        if (rawClass == Integer.TYPE) {
            putObject = Integer.valueOf(jsonObject.optInt(key, 0));
        } else if (rawClass == Long.TYPE) {
            putObject = Long.valueOf(jsonObject.optLong(key, 0));
        } else if (rawClass == Boolean.TYPE) {
            putObject = Boolean.valueOf(jsonObject.optBoolean(key, false));
        } else if (rawClass == String.class) {
            putObject = jsonObject.optString(key, "");
        } else if (rawClass == byte[].class) {
            String value = jsonObject.optString(key, "");
            if (!TextUtils.isEmpty(value)) {
                // Flag 2 is Base64.NO_WRAP, the same flag writeField encodes with; an empty string
                // leaves the slot null.
                putObject = Base64.decode(value, 2);
            }
        } else if (rawClass == int[].class) {
            JSONArray jsonArray = jsonObject.optJSONArray(key);
            if (jsonArray != null) {
                int length = jsonArray.length();
                putObject = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    ((int[]) putObject)[i2] = jsonArray.optInt(i2);
                }
            }
        } else if (rawClass == JSONObject.class) {
            putObject = jsonObject.optJSONObject(key);
        } else if (Object[].class.isAssignableFrom(rawClass)) {
            putObject = readArray(jsonObject, key, rawClass);
        } else if (JsonModel.class.isAssignableFrom(rawClass)) {
            JSONObject value2 = jsonObject.optJSONObject(key);
            if (value2 != null) {
                JsonModel object = (JsonModel) rawClass.newInstance();
                object.fromJson(value2);
                putObject = object;
            }
        }
        this.values[i] = putObject;
    }

    /**
     * A null slot writes no key, so a later read sees that key as absent and applies readField's
     * defaults.
     */
    private void writeField(JSONObject jsonObject, String key, int i) throws JSONException {
        Object value = this.values[i];
        if (value != null) {
            Class<?> rawClass = this.types[i];
            if (rawClass == byte[].class) {
                value = Base64.encodeToString((byte[]) value, 2);
            } else if (rawClass == int[].class) {
                JSONArray jsonArray = new JSONArray();
                for (int j : (int[]) value) {
                    jsonArray.put(j);
                }
                value = jsonArray;
            } else if (Object[].class.isAssignableFrom(rawClass)) {
                value = toJsonArray(value);
            } else if (JsonModel.class.isAssignableFrom(rawClass)) {
                value = ((JsonModel) value).toJson();
            } else if (rawClass == long[].class) {
                JSONArray jsonArray2 = new JSONArray();
                for (long j2 : (long[]) value) {
                    jsonArray2.put(j2);
                }
                value = jsonArray2;
            }
            jsonObject.put(key, value);
        }
    }

    // flag true: serialize values into a new JSONObject; flag false: read values from the given one
    private synchronized JSONObject convert(boolean flag, JSONObject jsonObject) {
        if (flag) {
            if (jsonObject != null) {
                return null;
            }
            jsonObject = new JSONObject();
        } else if (jsonObject == null) {
            return null;
        }
        String[] fieldNames = getFieldNames();
        if (fieldNames == null || fieldNames.length == this.values.length) {
            int length = this.values.length;
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 >= length) {
                    return jsonObject;
                }
                // With no names, slot 2 is written and read under the key "2".
                String key = (fieldNames == null) ? String.valueOf(i2) : fieldNames[i2];
                if (TextUtils.isEmpty(key)) {
                    return null;
                }
                try {
                    if (flag) {
                        writeField(jsonObject, key, i2);
                    } else {
                        readField(jsonObject, key, i2);
                    }
                    i = i2 + 1;
                } catch (Throwable th) {
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    public String toString() {
        return super.toString();
    }

    /**
     * 0 on success, -1 on null input or any convert failure.
     */
    public int fromJson(JSONObject jsonObject) {
        return (jsonObject == null || convert(false, jsonObject) == null) ? -1 : 0;
    }

    /**
     * Unparseable text returns -1 and leaves values untouched.
     */
    public int fromJsonString(String jsonStr) {
        try {
            return fromJson(new JSONObject(jsonStr));
        } catch (Throwable th) {
            return -1;
        }
    }

    public JSONObject toJson() {
        return convert(true, null);
    }

    /**
     * null whenever toJson fails.
     */
    public String toJsonString() {
        JSONObject jsonObject = toJson();
        return jsonObject == null ? null : jsonObject.toString();
    }
}
