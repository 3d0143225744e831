/*
 * Holds one lazily created instance and a static Request built by init(). getRequest() returns
 * null until init() has run. Each init() replaces the shared Request with one on a fresh client,
 * so a Request a caller kept from before still uses the old client.
 */
package com.norravio.guangyin.network;

import androidx.core.content.ContextCompat;

import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.network.callback.Request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 类描述：网络请求管理（单例）。登录后再次调用 init()，让新的 token 随请求头发出
 */
public class NetWorkManager {

    private static NetWorkManager mInstance;
    private static Request request;

    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    public void init() {
        // Timeouts are 15 s to connect and 30 s per read; every request passes through
        // BaseInterceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Api.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // 回调在主线程执行（回调里会操作界面）
                .callbackExecutor(ContextCompat.getMainExecutor(BaseApplication.getAppContext()))
                .build();
        request = retrofit.create(Request.class);
    }

    public static Request getRequest() {
        return request;
    }
}
