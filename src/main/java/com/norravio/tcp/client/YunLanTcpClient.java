/*
 * Keeps one shared TCP connection to a server and exchanges JSON datagrams over it, each ended by
 * "##@@\n". init stores the settings in static fields and calls connect. connect tears down any
 * previous connection and starts a watchdog timer. It then opens the socket, starts a RecvThread,
 * sends a bind datagram with a fresh channel id and a receive request, and finally starts a
 * periodic ping timer. The watchdog compares the clock with lastPingTime and reconnects once more
 * than two ping periods have passed. All sends go through the shared writer and ignore write
 * errors.
 */
package com.norravio.tcp.client;

import com.alibaba.fastjson.JSONObject;
import com.norravio.tcp.constants.Constants;
import com.norravio.tcp.exception.ServiceException;
import com.norravio.tcp.model.Datagram;
import com.norravio.tcp.model.Message;
import com.norravio.tcp.model.SvcContent;
import com.norravio.tcp.model.TcpContent;
import com.norravio.tcp.thread.PingThread;
import com.norravio.tcp.thread.RecvThread;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Date;
import java.util.TimerTask;

public class YunLanTcpClient {

    /**
     * Set to a new random value by each bind and embedded in every later ping, receive and message
     * datagram.
     */
    public  static String channelId = "";
    public  static boolean listen = true;
    public  static int port = 7777;
    public  static String ip = "203.0.113.19";
    public  static String senderCode = "";
    public  static String receiverCode = "";
    public  static Class messageProcessor = null;
    /**
     * Used as MsgReceiver in the hand-built bind, receive and ping datagrams.
     */
    public  static String server = "Server";

    private  static YunLanTcpClient instance = null;

    /**
     * Static, unlike reader and writer, but only ever touched through the single instance.
     */
    static Socket socket;
    public  BufferedReader reader;
    public  BufferedWriter writer;
    /**
     * Set true by connect and by a healthy watchdog check; set false by disconnect, a failed ping
     * write, a stale ping time or a connect failure.
     */
    public  boolean bConnected = false;

    public  RecvThread recvThread;

	private Date lastPingTime = new Date();
	public PingThread pingThread;
	/**
	 * Created up front so the first connect's disconnect has timers to cancel; both are daemon
	 * timers, so they do not keep the JVM alive.
	 */
	private  java.util.Timer pingTimer = new java.util.Timer(true);
	private  java.util.Timer checkPingTimer = new  java.util.Timer(true);

    private YunLanTcpClient(){}

    /**
     * Lazily creates the single instance; the timer tasks reach the connection through it rather
     * than through a captured reference.
     */
    public  static YunLanTcpClient getInstance() {
        if(instance == null){
        	instance = new YunLanTcpClient();
        }

        return instance;
    }
    /**
     * The assignments through this write static fields. connect catches its own exceptions, so a
     * failed connection shows up as bConnected false rather than as a thrown exception.
     */
    public  <T> void init(String ip, int port, int pingClock, String senderCode, Class<T> messageProcessor) throws ServiceException {
        this.ip = ip;
        this.port = port;
        this.messageProcessor = messageProcessor;
        this.senderCode = senderCode;
        Constants.MESSAGE_PING_CLOCK = pingClock;

        connect(ip , port);

    }


    // ping检测：间隔超过两个ping周期则重连
    public  void checkPingTaskWorking() {
	    long timerLength = System.currentTimeMillis() - lastPingTime.getTime();
		System.out.println("sdk===>ping check now woking start ===>timerLength is "+timerLength);
		// With MESSAGE_PING_CLOCK 30, the threshold is 30*2*1000 = 60000 ms. Because the check
		// runs every 10 s, a reconnect starts between 60 and 70 s after the last recorded ping
		// time.
		if (timerLength > (Constants.MESSAGE_PING_CLOCK * 2 * 1000)) {
			System.out.println("sdk===>ping  interval  is too long ,now reconnented! ");
			YunLanTcpClient.getInstance().bConnected = false;
			connect(ip ,port);
		}else{
			YunLanTcpClient.getInstance().bConnected = true;
			System.out.println("sdk===>ping check now woking  end===>  ping is working Normal ");
		}
	}

	// 发送ping
	public void pingTaskWorking(){
		System.out.println("send ping datagram");
		// Math.random()*100000 truncated to int gives 0..99999, written without zero padding, e.g.
		// 0.0425 gives "4250".
		String transactionId = (int)(Math.random() * 100000) + "";
		String msg = "{" +
					"   \"SvcCont\": {" +
					"        \"Message\": { \"channelId\":\"" + channelId + "\"       }" +
					"    }," +
					"    \"TcpCont\": {" +
					"        \"ServiceType\": \"ping\"," +
					"        \"MsgSender\": \"" + YunLanTcpClient.senderCode + "\"," +
					"        \"MsgReceiver\": \"" + YunLanTcpClient.server + "\"," +
					"        \"TransactionID\": \"" + transactionId + "\"," +
					"        \"ChannelId\": \"" + YunLanTcpClient.channelId + "\"," +
					"        \"SendTime\":\"21312384776\",\t       \"Sign\":\"123\"" +
					"    }" +
					"}";
		System.out.println("sdk===>ping request:"+msg);
		try {
			// The "##@@\n" suffix marks where one datagram ends on the stream; every send path
			// appends it.
			YunLanTcpClient.getInstance().writer.write(msg + "##@@\n");
			YunLanTcpClient.getInstance().writer.flush();
		} catch (Exception e) {
			YunLanTcpClient.getInstance().bConnected = false;
		}

	}
    public   void connect(String ip, int port) {
		try {
			// A cancelled java.util.Timer cannot be scheduled again, which is why both timers are
			// recreated below after disconnect cancels them.
			disconnect();

			// Resetting the time keeps the new watchdog from reconnecting at once because of a
			// ping time left over from the old connection.
			YunLanTcpClient.getInstance().setLastPingTime(new Date());
			System.out.println("sdk===>start check ping task schedule");
			checkPingTimer = new  java.util.Timer(true);
			// The watchdog is scheduled before the socket is opened, so if opening fails it stays
			// running and retries once the ping time is stale.
			checkPingTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					checkPingTaskWorking();
				}
			}, Constants.CHECK_MESSAGE_PING_CLOCK * 1000, Constants.CHECK_MESSAGE_PING_CLOCK * 1000);

			System.out.println("sdk===>create socket connecton");
			socket = new Socket(ip, port);
			reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
			System.out.println("sdk===>~~~~~~~~连接成功~~~~~~~~9999!");
			bConnected = true;
			listen = true;
			System.out.println("sdk===>create socket thread listener");
			recvThread = new RecvThread();
			recvThread.setBeConnect(true);
			recvThread.start();

			Thread.sleep(100);

			System.out.println("sdk===>bind channel");
			// bind must run before received and the ping timer, because it assigns the channelId
			// they embed.
			bind();

			System.out.println("sdk===>accept rest  message");
			received();
			//ping task

			pingTimer = new  java.util.Timer(true);
			System.out.println("sdk===>start  ping task schedule");
			pingTimer.schedule(new TimerTask() {

				@Override
				public void run() {
					pingTaskWorking();
				}
			}, Constants.MESSAGE_PING_CLOCK * 1000, Constants.MESSAGE_PING_CLOCK * 1000);

		} catch (Exception e) {
            e.printStackTrace();
			bConnected = false;
			listen = false;
			System.out.println("sdk===>socket connect error:" + e.getMessage());
		}
	}
    private  void received() {
    	String transactionId = (int)(Math.random() * 100000) + "";
		String msg = "{"
				+ "   \"SvcCont\": {"
				+ "        \"Message\": { }"
				+ "  },"
				+ "    \"TcpCont\": {"
				+ "        \"ServiceType\": \"receive\","
				+ "        \"MsgSender\": \"" + YunLanTcpClient.senderCode + "\","
				+ "        \"MsgReceiver\": \"" + YunLanTcpClient.server + "\","
				+ "        \"TransactionID\": \"" + transactionId + "\","
				+ "        \"ChannelId\": \"" + YunLanTcpClient.channelId + "\","
				+ "        \"SendTime\":\"21312384776\","
				+ "        \"Sign\":\"123\""
				+ "\t}"
				+ "}";
		YunLanTcpClient.getInstance().sendDatagramMessage(msg);
	}
    public  void disconnect() {
		System.out.println("sdk===>stop last checkPingTimer");
		checkPingTimer.cancel();
		System.out.println("sdk===>stop last pingTimer");
		pingTimer.cancel();

		if (pingThread != null) {
			pingThread.setWorking(false);
			pingThread = null;
		}
		if(recvThread != null) {
			recvThread.setBeConnect(false);
			recvThread = null;
		}
		// Closing the old socket releases it and ends the old receive thread's blocked read.
		closedSocket();
		bConnected = false;
	}
    /**
     * Closes the socket, then the reader, then the writer. An IOException from one skips the
     * closes after it.
     */
    public  void closedSocket() {
    	try {
    		if (socket != null && !socket.isClosed()){
    			System.out.println("socket is not null");
				socket.close();
    		}
    		if (reader != null) {
    			System.out.println("reader is not null");
				reader.close();
    		}
    		if (writer != null) {
    			System.out.println("dos is not null");
				writer.close();
    		}
		} catch (IOException e) {
		}
    }
    //发送绑定指定
    public  void bind(){
		// A new id on every bind means each reconnect registers under a different channel; the id
		// is written into both Message.channelId and TcpCont.ChannelId.
		channelId = (int)(Math.random() * 100000) + "";    //长度暂时限定5位

		String transactionId = (int)(Math.random() * 100000) + "";
		String msg = "{"
				+ "   \"SvcCont\": {"
				+ " \"Message\": { \"channelId\":\"" + channelId + "\"       }"  
				+ "    },"
				+ "    \"TcpCont\": {"
				+ "        \"ServiceType\": \"bind\","
				+ "        \"MsgSender\": \"" + YunLanTcpClient.senderCode + "\","
				+ "        \"MsgReceiver\": \"" + YunLanTcpClient.server + "\","
				+ "        \"TransactionID\": \"" + transactionId + "\","
				+ "        \"ChannelId\": \"" + YunLanTcpClient.channelId + "\","
				+ "        \"SendTime\":\"21312384776\","
				+ "\t       \"Sign\":\"123\""
				+ "    }"
				+ "}";
		sendDatagramMessage(msg);
	}
    //发送信息
    public  String sendMessage(String msg, String serviceType, String receiveCode){
        Message message = new Message();
        message.setMessageType(serviceType);
        message.setData(msg);

        Datagram datagram = new Datagram();
        SvcContent svcContent = new SvcContent();
        TcpContent tcpContent = new TcpContent();

        String transactionID = (int) (Math.random() * 100000) + "";
        tcpContent.setChannelId(channelId);
        tcpContent.setServiceType(Constants.MESSAGE_TYPE_MESSAGE);
        tcpContent.setReceiver(receiveCode);
        tcpContent.setSender(senderCode);
        tcpContent.setSendTime(new Date().getTime());
        tcpContent.setServerTime(new Date().getTime());
        tcpContent.setTransactionID(transactionID);

        svcContent.setMessage(message);
        datagram.setSvcCont(svcContent);
        datagram.setTcpContent(tcpContent);
        String msgStr = JSONObject.toJSONString(datagram);
        try {
            writer.write(msgStr + "##@@\n");
            writer.flush();
        } catch (Exception e) {
        }
        return transactionID;
    }
    //发送群聊信息
    public  void sendGroupMessage(String msg, String serviceType, String receiveCode){
        Message message = new Message();
        message.setMessageType(serviceType);
        message.setData(msg);

        Datagram datagram = new Datagram();
        SvcContent svcContent = new SvcContent();
        TcpContent tcpContent = new TcpContent();

        String transactionID = (int) (Math.random() * 100000) + "";
        tcpContent.setChannelId(channelId);
        tcpContent.setServiceType(Constants.MESSAGE_TYPE_MESSAGE);
        tcpContent.setGroupCode(receiveCode);
        tcpContent.setSender(senderCode);
        tcpContent.setSendTime(new Date().getTime());
        tcpContent.setServerTime(new Date().getTime());
        tcpContent.setTransactionID(transactionID);

        svcContent.setMessage(message);
        datagram.setSvcCont(svcContent);
        datagram.setTcpContent(tcpContent);
        String msgStr = JSONObject.toJSONString(datagram);
        try {
            writer.write(msgStr + "##@@\n");
            writer.flush();
        } catch (Exception e) {
        }
    }
    //发送分包信息
    public void sendDatagramMessage(String datagram) {
		try {
			writer.write(datagram + "##@@\n");
            writer.flush();
		} catch (Exception e) {
		} 
	}
    

	/**
	 * Read by checkPingTaskWorking to measure how long it has been since the last ping; connect
	 * resets it.
	 */
	public Date getLastPingTime() {
		return lastPingTime;
	}

	public void setLastPingTime(Date lastPingTime) {
		this.lastPingTime = lastPingTime;
	}
}
