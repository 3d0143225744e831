/*
 * Generic envelope; T is the type Gson parses data into.
 */
package com.norravio.guangyin.network.responsebean;

/**
 * 类描述：接口返回外层 {"code":"200","msg":"...","data":...}
 */
public class ResponseBean<T> {

    public String code;

    public String msg;

    public T data;
}
