/*
 * Holds one chat payload as two strings, mapped to and from JSON through its getters and setters.
 * It is carried in SvcContent's Message field.
 */
package com.norravio.tcp.model;

/**
 * 业务消息：消息类型与消息内容
 */
public class Message {

	/**
	 * text, image, voice, video or file. The JSON key is messageType, the same as in Reslut.
	 */
	private String messageType;

	/**
	 * The payload: text, a URL, or a JSON string for voice and file.
	 */
	private String data;

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
