/*
 * Sends a ping datagram at a fixed interval over the client's shared writer. The datagram is built
 * as a JSON string from the client's static channel id, sender code and server, and each frame
 * ends with ##@@ and a newline. A failed write triggers a reconnect to the stored ip and port, and
 * the thread then sleeps for MESSAGE_PING_CLOCK seconds. The loop runs only while isWorking is
 * true, and isWorking starts false, so setWorking(true) must be called before start().
 */
package com.norravio.tcp.thread;

import com.norravio.tcp.client.YunLanTcpClient;
import com.norravio.tcp.constants.Constants;

/**
 * 心跳检查
 */
public class PingThread extends Thread {

	boolean isRead = true;
	private boolean isWorking = false;

	@Override
	public void run() {
		while (isWorking) {
			System.out.println("ping thread isWorking :" + isWorking);
			// Random transaction id from 0 to 99999.
			String transactionId = ""+((int)(Math.random()*100000));
			String request = "{  " +
					" \"SvcCont\": { " +
					"       \"Message\": { \"channelId\":\"" + YunLanTcpClient.channelId + "\"" +
					"       } " +
					"   }, " +
					"   \"TcpCont\": {" +
					"        \"ServiceType\": \"ping\"," +
					"        \"MsgSender\": \""+YunLanTcpClient.senderCode+"\"," +
					"        \"MsgReceiver\": \""+YunLanTcpClient.server+"\"," +
					"        \"TransactionID\": \""+transactionId+"\"," +
					"        \"ChannelId\": \"" + YunLanTcpClient.channelId + "\"," +
					"        \"SendTime\":\"21312384776\",\t" +
					"       \"Sign\":\"123\" " +
					"   }" +
					"}";
			System.out.println("ping  thread  request:"+request);
			try {
				YunLanTcpClient.getInstance().writer.write(request+"##@@\n");
				YunLanTcpClient.getInstance().writer.flush();

			} catch (Exception e) {
				YunLanTcpClient.getInstance().connect(YunLanTcpClient.ip,YunLanTcpClient.port);
			}
			try {
				Thread.sleep(Constants.MESSAGE_PING_CLOCK * 1000L);
			} catch (InterruptedException e) {
			}
			if (!isWorking) {
				break;
			}
		}
		
	}

	public boolean isWorking() {
		return isWorking;
	}

	public void setWorking(boolean isWorking) {
		this.isWorking = isWorking;
	}
	
}
