/*
 * Plain data holder with only public fields and no logic; besides its String fields, five fields
 * are themselves ChatBean, so one class covers several nesting levels.
 */
package com.norravio.guangyin.bean;

public class ChatBean {
    /**
     * SvcCont, TcpCont, sender, receiver and message all reuse this class, so each nested instance
     * carries every field and leaves unset ones null.
     */
    public ChatBean SvcCont;
    public ChatBean TcpCont;
    public ChatBean sender;
    public ChatBean receiver;
    public ChatBean message;

    public String masterCode;
    public String memberCode;
    public String memberName;
    public String groupCode;

    public String serverTime;
    public String resultCode;

    public String messageType;
    public String data;

    public String MsgSender;
    public String MsgReceiver;
    public String GroupCode;
    public String SendTime;
    public String ServiceType;
    public String ChannelId;

    public String TransactionID;


    public String gzhOpenid;
    public String unionId;
    public String phone;
    public String sex;
    public String birthday;
    public String role;
    public String sign;
    public String logo;
    public String latitude;
    public String longitude;
    public String createDt;
    public String updateDt;
    public String id;

    public String groupName;
    public String masterName;


}
