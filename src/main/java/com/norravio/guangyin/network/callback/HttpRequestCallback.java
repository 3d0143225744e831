package com.norravio.guangyin.network.callback;

import com.norravio.guangyin.network.responsebean.ResponseBean;

/**
 * HttpRequestCallback Http请求回调
 */
public interface HttpRequestCallback<T> {
    //接口请求成功
    void onSuccess(ResponseBean<T> responseBean);

    //接口请求失败
    void onFailure(String errMsg);

    //接口请求失败
    void onDefeat(String code,String msg);
}
