/*
 * Forwards debug and error messages to android.util.Log, deriving the tag from the caller.
 */
package com.norravio.guangyin.utils;

import android.util.Log;

/**
 * android.util.Log with a tag that may be a String or any object (its class name is used).
 */
public class LogUtil {

    public static void d(Object tag, String msg) {
        // String.valueOf turns a null msg into the text "null", since Log rejects a null message.
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void e(Object tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    private static String tagOf(Object tag) {
        // Passing `this` from an instance gives its simple class name, e.g. UpdateAppManager. A
        // null tag is not a String, so it throws NullPointerException at getClass.
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }
}
