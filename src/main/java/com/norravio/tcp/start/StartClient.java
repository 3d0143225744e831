/*
 * Starts the client against a local server on port 8011, passing the handler class rather than an
 * instance.
 */
package com.norravio.tcp.start;

import com.norravio.tcp.client.YunLanTcpClient;
import com.norravio.tcp.exception.ServiceException;

/**
 * 启动客户端
 * */
public class StartClient {

	public static void main(String[] args) {
		
		try {
			 YunLanTcpClient.getInstance().init("127.0.0.1",8011, 10,"1234",ClientMessageHandler.class);
		} catch (ServiceException e) {
			e.printStackTrace();
		}
		// Printed whether or not init threw, because the catch only prints the trace.
		System.out.println("客户端启动成功!");
		
		
	}
	
}
