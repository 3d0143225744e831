/*
 * Plain holder of String fields; goodsCount and goodsPrice are kept as Strings too.
 */
package com.norravio.guangyin.bean;

public class ChatEvent {
    public String resultCode;
    public String data;
    public String transactionID;
    public String chatType;
    public String content;

    public String type;
    public String id;

    public String goodsCount;
    public String goodsPrice;
}
