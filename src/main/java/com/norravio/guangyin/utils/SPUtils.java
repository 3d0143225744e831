/*
 * Stores and reads app settings in a single private SharedPreferences file. put writes strings
 * directly and Java-serializes everything else into a Base64 string, so every entry on disk is a
 * string. get undoes that, using the type of the default to decide whether to deserialize. Writes
 * go through apply, so they reach disk asynchronously, but later reads in the same process already
 * see them.
 */
package com.norravio.guangyin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's one preferences file (com.personal.baseutils.utils.SPUtils reads it through this class).
 * Strings are stored as themselves; any other value (e.g. a Data) is stored as Base64 of its Java
 * serialization and read back as an object. Putting null removes the key.
 */
public class SPUtils {
    private static final String FILE_NAME = "guangyin_share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else {
            // Any non-String value must be Serializable, or this cast throws ClassCastException
            // before serialize runs. An Integer, for example, is stored as its serialized Base64
            // text, not as an int preference.
            editor.putString(key, serialize((Serializable) object));
        }
        editor.apply();
    }

    /**
     * Returns defaultObject when the key is absent. A stored string is returned as it is when
     * defaultObject is a String, and otherwise read back as a serialized object.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // getAll is read instead of getString, so a key missing from the file yields null here and
        // falls back to defaultObject whatever the stored type.
        Object value = sp(context).getAll().get(key);
        if (value == null) {
            return defaultObject;
        }
        // With a String default the stored text is returned as it is. For example, get(ctx,
        // "user", null) deserializes a stored Data, while get(ctx, "user", "none") returns its raw
        // Base64 text.
        if (value instanceof String && !(defaultObject instanceof String)) {
            try {
                byte[] bytes = Base64.decode((String) value, Base64.NO_WRAP);
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
                try {
                    return in.readObject();
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                // Text that is not Base64 of a serialized object, such as a plain string read with
                // a non-String default, is returned unchanged rather than failing.
                return value;
            }
        }
        return value;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    private static String serialize(Serializable object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the encoding on one line, matching the flag that get decodes with.
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot store " + object.getClass().getName(), e);
        }
    }
}
