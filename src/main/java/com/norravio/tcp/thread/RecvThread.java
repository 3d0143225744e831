/*
 * Reads newline-terminated text from the client's shared reader, splits each line on the ##@@
 * frame marker and parses every frame into a Datagram with fastjson. A ping acknowledgement
 * updates the client's last ping time and its connected flag. Every other frame goes to a fresh
 * instance of the registered processor class; unless it is already a back-type message, it is then
 * answered with a success result, with sender and receiver swapped. On a read failure or end of
 * stream the thread marks the client disconnected and asks it to reconnect, unless
 * setBeConnect(false) was called first.
 */
package com.norravio.tcp.thread;

import com.alibaba.fastjson.JSONObject;
import com.norravio.tcp.client.YunLanTcpClient;
import com.norravio.tcp.constants.Constants;
import com.norravio.tcp.inf.MessageProcessor;
import com.norravio.tcp.model.Datagram;
import com.norravio.tcp.model.Reslut;

import java.io.IOException;
import java.net.Socket;
import java.util.Date;

/**
 * 接受消息线程
 */
public class RecvThread extends Thread  {

	/**
	 * Loop guard. Clearing it takes effect only once the blocking readLine returns or throws, and
	 * it also suppresses the reconnect in the failure path.
	 */
	private boolean beConnect = true;

	/**
	 * read方式读取数据
	 * */
	@Override
	public void run() {
		try {
			while (beConnect) {
				String msg = YunLanTcpClient.getInstance().reader.readLine();
				// null means the server closed the stream. It takes the IOException path below, which
				// reconnects.
				if (msg == null) {
					throw new IOException("stream closed by server");
				}

				// A line without the trailing marker is dropped whole. For example, "A##@@B##@@"
				// splits to ["A","B"] because split discards trailing empty strings, so two frames
				// are handled.
				if (msg.endsWith("##@@")) {
					System.out.println("客户端接受消息:" + msg);
					String[] vdms = msg.split("##@@");
					for (int i = 0; i < vdms.length; i++) {
						if (!StringUtil.isEmpty(vdms[i])) {
							try {
								String vdm = vdms[i].replaceAll("##@@", "");
								// 对vdm进行解析，调用业务处理类实现业务的处理
								Datagram datagram = JSONObject.parseObject(
										vdm, Datagram.class);
								String ServiceType = datagram.getTcpContent()
										.getServiceType();
								// The Message part is serialized again and parsed as Reslut only
								// to read its messageType; a missing TcpCont or SvcCont throws,
								// and the catch below skips just this frame.
								String messageType = JSONObject
										.parseObject(
												JSONObject
														.toJSONString(datagram
																.getSvcCont()
																.getMessage()),
												Reslut.class)
										.getMessageType();
								System.out
										.println("yunlan im sdk===>datagram:"
												+ vdm);
								System.out
										.println("yunlan im sdk===>serviceType:"
												+ ServiceType
												+ ",messageType:"
												+ messageType);
								if (Constants.MESSAGE_TYPE_BACK
										.equals(ServiceType)
										&& Constants.MESSAGE_TYPE_PING
												.equals(messageType)) {
									System.out
											.println("yunlan im sdk===>set LastPingTime success start");
									YunLanTcpClient.getInstance()
											.setLastPingTime(new Date());
									YunLanTcpClient.getInstance().bConnected = true;
									System.out
											.println("yunlan im sdk===>set LastPingTime success end");
								} else {
									// A new processor is created for each frame from the stored
									// class, so the class needs an accessible no-arg constructor
									// and keeps no state between messages.
									MessageProcessor messageProcessor = (MessageProcessor) YunLanTcpClient.messageProcessor
											.newInstance();
									messageProcessor.messageHandle(datagram);
									// 不是反馈消息，将消息转换为反馈消息，返回服务器，不需要对服务器反馈消息进行响应
									if (!Constants.MESSAGE_TYPE_BACK
											.equals(datagram.getTcpContent()
													.getServiceType())) {
										// 将原发送方业务系统名称、消息接收方进行转换，
										// 将原发送方业务系统名称以及原消息接收方进行转换以便服务器可以识别向正确的业务系统发起发送消息
										String sender = datagram.getTcpContent()
												.getSender();
										String receiver = datagram.getTcpContent()
												.getReceiver();

										// The reply reuses the received datagram: its Message
										// becomes a success Reslut carrying the original
										// TransactionID, and ServiceType becomes back. The service
										// type tested above is read after the processor has run,
										// so a processor that changes it decides whether a reply
										// is sent.
										Reslut result = new Reslut();
										result.setResultCode(Constants.RESULT_CODE_SUCCESS);
										result.setServerDate(new Date()
												.getTime());
										result.setTransactionID(datagram
												.getTcpContent()
												.getTransactionID());
										result.setMessageType(Constants.MESSAGE_TYPE_MESSAGE);
										datagram.getSvcCont().setMessage(result);
										datagram.getTcpContent().setServiceType(
												Constants.MESSAGE_TYPE_BACK);
										datagram.getTcpContent().setSender(
												receiver);
										datagram.getTcpContent().setReceiver(
												sender);
										String datagramMessage = JSONObject
												.toJSONString(datagram);
										YunLanTcpClient.getInstance()
												.sendDatagramMessage(
														datagramMessage);
									}
								}
							} catch (Exception e) {
								// A failure in one frame, including one thrown by the processor,
								// is printed, and the loop moves on to the next frame.
								System.out
										.println("yunlan im sdk===>call messageProcessor error"
												+ e.getMessage());
							}
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("消息监听线程异常!");
			// A thread that disconnect() stopped (its socket closed or replaced) leaves the client
			// alone, so a stale socket never reconnects a live or closed client.
			if (!beConnect) {
				return;
			}
			// Otherwise the connected flag is cleared before reconnecting, and this thread's run
			// then returns.
			YunLanTcpClient.getInstance().bConnected=false;
			YunLanTcpClient.getInstance().connect(YunLanTcpClient.ip,YunLanTcpClient.port);
			
		}
	}

	/**
	 * 发送网络心跳检测数据报，判断网络是否正常
	 */
	public Boolean isListen(Socket socket) {
		// Sends the low byte of 0xFF as TCP urgent data. Any exception, such as one from a closed
		// socket, gives false; otherwise the result is true, which shows only that the local send
		// succeeded.
		try {
			socket.sendUrgentData(0xFF);
			// 发送1个字节的紧急数据，默认情况下，服务器端没有开启紧急数据处理，
			// 会自动丢弃的，对客户端没影响。
		} catch (Exception ex) {
			return false;
		}
		return true;
	}

	/*
	 * 消息处理
	 */
	public void messageHandle(Datagram datagram) {
		// Builds the same acknowledgement as the inline path in run, with resultMsg added, and
		// changes the datagram in place. It sends the reply for every datagram, back-type ones
		// included.
		Reslut result = new Reslut();
		result.setResultCode(Constants.RESULT_CODE_SUCCESS);
		result.setMessageType(Constants.MESSAGE_TYPE_MESSAGE);
		result.setServerDate(new Date().getTime());
		result.setResultMsg("消息已接收");
		result.setTransactionID(datagram.getTcpContent().getTransactionID());
		datagram.getSvcCont().setMessage(result);
		datagram.getTcpContent().setServiceType(Constants.MESSAGE_TYPE_BACK);
		String sender = datagram.getTcpContent().getSender();
		String receiver = datagram.getTcpContent().getReceiver();
		datagram.getTcpContent().setSender(receiver);
		datagram.getTcpContent().setReceiver(sender);
		String datagramMessage = JSONObject.toJSONString(datagram);
		YunLanTcpClient.getInstance().sendDatagramMessage(datagramMessage);
	}

	public boolean isBeConnect() {
		return beConnect;
	}

	public void setBeConnect(boolean beConnect) {
		this.beConnect = beConnect;
	}

}
