/*
 * Receipt bean, read from and written to JSON through its getters and setters. messageType and
 * resultCode together tell what it acknowledges, and transactionID links it back to the sent
 * message.
 */
package com.norravio.tcp.model;

/**
 * 反馈消息（回执）
 */
public class Reslut {

	/**
	 * OK when the server accepted a message, SUCCESS when the receiver got it.
	 */
	private String resultCode;

	private String resultMsg;

	/**
	 * "message" for receipts, "ping" for the server's ping reply.
	 */
	private String messageType;

	/**
	 * The TransactionID of the message this receipt answers.
	 */
	private String transactionID;

	/**
	 * serverDate is a primitive long, so a frame without it reads as 0, not null.
	 */
	private long serverDate;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getTransactionID() {
		return transactionID;
	}

	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}

	public long getServerDate() {
		return serverDate;
	}

	public void setServerDate(long serverDate) {
		this.serverDate = serverDate;
	}

}
