/*
 * Sample processor that serializes each received datagram back to JSON with fastjson and prints it
 * to standard output.
 */
package com.norravio.tcp.start;

import com.alibaba.fastjson.JSONObject;
import com.norravio.tcp.inf.MessageProcessor;
import com.norravio.tcp.model.Datagram;

/**
 * 客户端上层处理方法
 * */
public class ClientMessageHandler implements MessageProcessor{

	@Override
	public void messageHandle(Datagram datagram) {
		String msg = JSONObject.toJSONString(datagram);
		System.out.println("客户端上层处理方法:"+msg);
	}

}
