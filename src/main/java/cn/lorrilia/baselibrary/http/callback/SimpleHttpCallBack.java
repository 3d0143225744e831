/*
 * Empty default handlers, so a subclass overrides only the ones it needs; HttpRequest picks the
 * onSuccess overload by the static type of the parsed result.
 */
package cn.lorrilia.baselibrary.http.callback;

import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import java.util.ArrayList;

/**
 * Callback of HttpRequest, on the main thread: onStart, then one onSuccess (the one matching the
 * execute method used) or onError, then onCompleted. Override only what is needed.
 */
public class SimpleHttpCallBack<T> {

    public void onStart() {

    }

    /**
     * Called with null when execute was used and a successful answer has no data.
     */
    public void onSuccess(T t) {

    }

    public void onSuccess(ArrayList<T> list) {

    }

    public void onSuccess(ResultPageListBean<T> page) {

    }

    public void onError(ApiException e) {

    }

    public void onCompleted() {

    }
}
