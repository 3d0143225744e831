/*
 * Holds the routing header of each datagram: sender, receiver, service type, transaction and
 * channel ids, and times, mapped to capitalized JSON keys by fastjson annotations. RecvThread
 * reads ServiceType to tell ping acknowledgements from other messages, and swaps sender and
 * receiver in place when replying; the other fields are plain get/set properties.
 */
package com.norravio.tcp.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 公共消息.
 */
public class TcpContent {
	
	/**
	 *  消息发送方SDK代码
	 */
	@JSONField(name = "GroupCode") 
	private String groupCode;
	
	/**
	 *  业务类型-第二级目录
	 */
	@JSONField(name = "ServiceType") 
	private String serviceType;
	
	/**
	 *  消息发送方
	 */
	@JSONField(name = "MsgSender") 
	private String sender;
	
	/**
	 *  消息接收方
	 */
	@JSONField(name = "MsgReceiver") 
	private String receiver;
	
	/**
	 *  消息接收方类型
	 */
	@JSONField(name = "TargetType") 
	private String targetType;
	
	/**
	 *  消息接收方式
	 */
	@JSONField(name = "ReceiveType") 
	private String receiveType;
	
	/**
	 *  事物-消息ID
	 */
	@JSONField(name = "TransactionID") 
	private String transactionID;
	
	/**
	 *  消息批次号
	 */
	@JSONField(name = "ChannelId") 
	private String channelId;
	
	/**
	 *  消息发送时间
	 */
	@JSONField(name = "SendTime") 
	private long sendTime;
	
	/**
	 *  服务器返回日期时间
	 */
	private long serverTime; 
	
	/**
	 * Primitive long, so a datagram without SendTime reads as 0 rather than null.
	 */
	public long getSendTime() {
		return sendTime;
	}


	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}


	/**
	 * Unannotated, so fastjson maps it under its default property name serverTime rather than a
	 * capitalized key; it is 0 when absent.
	 */
	public long getServerTime() {
		return serverTime;
	}


	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}


	public String getServiceType() {
		return serviceType;
	}


	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}


	/**
	 * RecvThread copies this into the reply's Reslut, tying the acknowledgement to this message.
	 */
	public String getTransactionID() {
		return transactionID;
	}


	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}


	public String getChannelId() {
		return channelId;
	}


	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}


	public String getSender() {
		return sender;
	}


	/**
	 * RecvThread swaps sender and receiver in place on a reply, so after that these getters return
	 * the reply's addresses.
	 */
	public void setSender(String sender) {
		this.sender = sender;
	}


	public String getReceiver() {
		return receiver;
	}


	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}


	public String getReceiveType() {
		return receiveType;
	}


	public void setReceiveType(String receiveType) {
		this.receiveType = receiveType;
	}


	public String getGroupCode() {
		return groupCode;
	}


	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}


	public String getTargetType() {
		return targetType;
	}


	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}
	
}
