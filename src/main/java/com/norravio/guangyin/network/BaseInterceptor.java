/*
 * Adds token and phone headers to every request that passes through this OkHttp interceptor. Both
 * values are copied from Global once, in the constructor, so an instance keeps sending the token
 * and phone that were current when it was built.
 */
package com.norravio.guangyin.network;

import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {

    private static final String TAG = "BaseInterceptor";

    private Map<String, String> headers = new HashMap<>();

    public BaseInterceptor() {

        LogUtil.d(TAG, "Global.phone --> " + Global.phone);

        // The headers are kept in a HashMap, so the order in which they are added is not fixed.
        headers.put("token", Global.token);
        headers.put("phone", Global.phone);

    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        if (headers != null && headers.size() > 0) {
            for (String key : headers.keySet()) {
                // addHeader appends rather than replaces, so a request that already has a header
                // of the same name ends up carrying both values.
                builder.addHeader(key, headers.get(key));
            }
        }

        // The rebuilt request, not the original one, is handed on to the rest of the chain.
        return chain.proceed(builder.build());
    }
}
