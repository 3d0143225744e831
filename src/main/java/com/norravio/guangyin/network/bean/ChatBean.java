/*
 * Mutable holder of public String fields for chat messages, members and groups. It nests further
 * ChatBean instances for sender, receiver, message, TcpCont and SvcCont, so one object can carry a
 * whole envelope together with its parties and content, and the type itself sets no depth limit on
 * that nesting.
 */
package com.norravio.guangyin.network.bean;

public class ChatBean {

    public String sign;
    public String ChannelId;
    public String TransactionID;

    public String ServiceType;
    public String MsgReceiver;

    /*发送者*/
    public String MsgSender;
    public String SendTime;
    public String createDt;
    public String groupCode;
    public String groupName;
    public String latitude;
    public String longitude;
    public String logo;


    /**
     * This is a separate field from groupCode, since Java field names are case-sensitive; each
     * holds its own value.
     */
    public String GroupCode;
    public String updateDt;
    public ChatBean sender;

    /*接收者*/
    public ChatBean receiver;
    public String messageType;

    public ChatBean message;

    public String unionId;

    /**
     * 保存后台发送消息状态码
     */
    public String resultCode;
    /**
     * 保存数据
     */
    public String data;
    public String id;
    public String memberCode;
    public String memberLogo;
    public String memberName;
    public String role;
    public String masterCode;
    public String masterName;
    public String phone;
    public String sex;
    public String birthday;
    public String gzhOpenid;
    public String serverTime;


    /*保存聊天内容*/
    public ChatBean TcpCont;
    public ChatBean SvcCont;
}
