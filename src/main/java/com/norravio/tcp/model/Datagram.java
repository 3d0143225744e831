/*
 * Top-level message envelope: TcpCont holds the routing header and SvcCont the payload, keyed by
 * fastjson annotations; RecvThread parses inbound frames into it and reuses it for replies.
 */
package com.norravio.tcp.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 数据消息
 */
public class Datagram {

	@JSONField(name = "TcpCont") 
	private TcpContent tcpContent;

	@JSONField(name = "SvcCont") 
	private SvcContent svcCont;
	
	public TcpContent getTcpContent() {
		return tcpContent;
	}
	public void setTcpContent(TcpContent tcpContent) {
		this.tcpContent = tcpContent;
	}
	public SvcContent getSvcCont() {
		return svcCont;
	}
	public void setSvcCont(SvcContent svcCont) {
		this.svcCont = svcCont;
	}
	
}
