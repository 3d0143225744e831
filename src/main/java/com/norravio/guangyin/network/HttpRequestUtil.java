/*
 * Funnels every typed Retrofit call into one enqueue that maps its outcome onto
 * HttpRequestCallback. The four public methods differ only in the payload type of the call, and
 * all share the same mapping.
 */
package com.norravio.guangyin.network;

import com.norravio.guangyin.bean.WeChatPayBean;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ResponseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：异步发起请求，回调在主线程。
 * code 为 "200" 走 onSuccess，其它 code 走 onDefeat（"401" = 账号已在其他设备登录），网络错误走 onFailure
 */
public class HttpRequestUtil {

    public static final String SUCCESS = "200";

    public static void httpRequest(Call<ResponseBean> call, HttpRequestCallback callback) {
        enqueue(call, callback);
    }

    public static void httpRequestForData(Call<ResponseBean<Data>> call, HttpRequestCallback callback) {
        enqueue(call, callback);
    }

    public static void httpRequestForList(Call<ResponseBean<List<Data>>> call, HttpRequestCallback callback) {
        enqueue(call, callback);
    }

    public static void httpRequestWeChatPay(Call<ResponseBean<WeChatPayBean>> call, HttpRequestCallback callback) {
        enqueue(call, callback);
    }

    @SuppressWarnings("unchecked")
    private static <B extends ResponseBean> void enqueue(Call<B> call, final HttpRequestCallback callback) {
        call.enqueue(new Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                B body = response.body();
                // The HTTP status is checked before the body, so a 401 reaches onDefeat with the
                // status message even though Retrofit parses no body for it.
                if (response.code() == 401) {
                    callback.onDefeat("401", response.message());
                } else if (body == null) {
                    callback.onFailure("HTTP " + response.code());
                } else if (SUCCESS.equals(body.code)) {
                    callback.onSuccess(body);
                } else {
                    // A null body code is never equal to SUCCESS and is passed on as "". For
                    // example, {"code":"500","msg":"x"} gives onDefeat("500", "x").
                    callback.onDefeat(body.code == null ? "" : body.code, body.msg);
                }
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                callback.onFailure(t.getMessage());
            }
        });
    }
}
