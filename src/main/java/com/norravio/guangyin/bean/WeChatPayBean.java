/*
 * Holds a WeChat pay order response as public string fields inside one nested data object.
 */
package com.norravio.guangyin.bean;

/**
 * 微信支付下单返回，字段原样拷贝进 PayReq
 */
public class WeChatPayBean {

    /**
     * Null unless whoever builds this object sets it, so readers check it before use.
     */
    public WeChatPayData data;

    public static class WeChatPayData {
        public String appId;
        public String nonceStr;
        public String packageMsg;
        public String partnerId;
        public String prepayId;
        public String sign;
        public String timeStamp;
    }
}
