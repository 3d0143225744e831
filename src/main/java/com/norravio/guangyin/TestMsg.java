/*
 * Plain holder that fastjson fills from a datagram's message payload.
 */
package com.norravio.guangyin;

public class TestMsg {

    public String transactionID;
    public String data;
    public String messageType;
    public String resultCode;

}
