/*
 * Wraps the business part of a frame: the message or receipt, and its sender. Both are typed
 * Object so any bean or parsed JSON fits. The annotation makes the message's JSON key the
 * capitalised "Message", while sender keeps its own name.
 */
package com.norravio.tcp.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 业务内容
 */
public class SvcContent {

	/**
	 * A Message or a Reslut when sending. Parsed frames leave it a JSONObject, whose toString()
	 * is its JSON text.
	 */
	@JSONField(name = "Message")
	private Object message;

	/**
	 * Profile of the member who sent the message (memberCode, memberName, memberLogo, role, id).
	 */
	private Object sender;

	public Object getMessage() {
		return message;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

	public Object getSender() {
		return sender;
	}

	public void setSender(Object sender) {
		this.sender = sender;
	}

}
