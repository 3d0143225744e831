/*
 * Gives read-only access to the shared preferences store by passing every argument straight
 * through, so the default decides deserialization exactly as it does there.
 */
package com.personal.baseutils.utils;

import android.content.Context;

/**
 * Reads the app's one preferences store: delegates to com.norravio.guangyin.utils.SPUtils, which
 * writes it, so both classes see the same values.
 */
public class SPUtils {

    public static Object get(Context context, String key, Object defaultObject) {
        return com.norravio.guangyin.utils.SPUtils.get(context, key, defaultObject);
    }
}
