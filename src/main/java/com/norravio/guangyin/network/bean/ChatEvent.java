/*
 * Mutable holder of public String fields describing one chat event; every field, the voice length
 * included, is a String.
 */
package com.norravio.guangyin.network.bean;

public class ChatEvent {
    public String transactionID;
    public String type;
    public String content;
    public String data;
    public String resultCode;
    /*语音地址*/
    public String voiceUrl;
    /*语音*/
    public String voiceBase64;

    /*语音长度*/
    public String voiceLength;

    public String chatType;



}
