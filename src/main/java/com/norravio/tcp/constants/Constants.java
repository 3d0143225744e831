/*
 * Holds shared static settings and string codes. These are service-type names for
 * TcpCont.ServiceType (the client uses bind, receive, ping and message), UDP control codes, result
 * and payment codes, and timing values in seconds read by the client's timers. Most fields are not
 * final, so other code can change them at runtime; YunLanTcpClient.init overwrites
 * MESSAGE_PING_CLOCK.
 */
package com.norravio.tcp.constants;

public class Constants {

	public static String MESSAGE_TYPE_BACK = "back";
	public static String MESSAGE_TYPE_BIND = "bind";
	public static String MESSAGE_TYPE_RECEIVE = "receive";
	public static String MESSAGE_TYPE_NOTICE = "notice";   // 通知
	public static String MESSAGE_TYPE_PING = "ping";
	public static String MESSAGE_TYPE_MESSAGE = "message";
	public static String MESSAGE_TYPE_MESSAGE_BACK = "receipt";
	/**
	 * Used by the client as the ping timer's delay and period, scaled by 1000, and doubled as the
	 * watchdog's staleness limit.
	 */
	public static long MESSAGE_PING_CLOCK = 30;  //ping代码执行时钟单位秒

	public static String MESSAGE_TYPE_UDP = "udpNat"; //udp的控制类型
	public static String MESSAGE_TYPE_UDP_REQUEST = "request";
	public static String MESSAGE_TYPE_UDP_EXCHANGE = "exchange";
	public static String MESSAGE_TYPE_UDP_LOGIN = "login";
	/**
	 * Has the same value as MESSAGE_TYPE_BACK, so code that compares strings cannot tell the two
	 * apart.
	 */
	public static String MESSAGE_TYPE_UDP_BACK = "back";

	public static String MESSAGE_TYPE_UDP_PUNCH_HOLE_TO = "punch";
	public static String MESSAGE_TYPE_UDP_PUNCH_DIG = "dig";
	public static String MESSAGE_TYPE_UDP_SUCCESS_HOLE_TO = "punchSuccess";
	public static String MESSAGE_TYPE_UDP_SUCCESS_BACK_HOLE_TO = "backPunchSuccess";

	public static String MESSAGE_TYPE_UDP_P2P_STATUS = "p2pStatus"; //p2p udp查询对方结果
	public static String MESSAGE_TYPE_UDP_P2P_STATUS_SUCESS = "p2pSuccess";
	public static String MESSAGE_TYPE_UDP_P2P_STATUS_FAIL = "p2pFail";

	public static String UDP_MESSAGE_DATA_TYPE_AUDIO = "audio"; 

	public static String RESULT_CODE_OK = "OK";
	public static String RESULT_CODE_SUCCESS = "SUCCESS";
	public static String RESULT_CODE_FAIL = "FAIL";
	public static String RESULT_CODE_NONE = "NONE";

	/**
	 * Payment results are digit strings, so compare them with equals rather than as numbers.
	 */
	public static String PAY_RESULT_CODE_SUCCESS = "1";
	public static String PAY_RESULT_CODE_FAIL = "2";
	public static String PAY_RESULT_CODE_NONE = "0";

	public static String PAY_TYPE_ALIPAY = "alipay";
	public static String PAY_TYPE_WECHAT = "wechat";
	
	public static String PAY_TYPE_NAME_ALIPAY = "支付宝";
	public static String PAY_TYPE_NAME_WECHAT = "微信";

	public static String INDUSTRY_TYPE = "industry";
	public static String VIDEO_TYPE = "video";
	public static String REQUST_RETIRN_JUMP = "";

	/**
	 * The watchdog period in seconds; 10 becomes a 10000 ms initial delay and a 10000 ms repeat.
	 */
	public static long CHECK_MESSAGE_PING_CLOCK = 10;

	public static final String PREFIX_ORDER = "11";//订单 前缀

	public static final String WECHATDATEFORMAT = "yyyyMMddHHmmss";//订单日期


	/** udp nat服务端IP */
	public static	String UDP_SERVER_IP = "203.0.113.19";
	/** udp nat服务端端口 */
	public static	int UDP_SERVER_PORT = 7778;
	/** p2p 对方IP */
	public static	String UDP_P2P_TARGET_IP = "";
	/** p2p 对方端口 */
	public static	int UDP_P2P_TARGET_PORT = 0;
	/** p2p 状态 */
	public static	boolean UDP_P2P_STATUS = false;

	/**微信支付统一下单地址*/
	public final static String WEIXIN_PAY_UNIFIED_URL="https://api.mch.weixin.qq.com/pay/unifiedorder";

	/**文件保存路径*/
	public static String FILE_SAVE_PATH  = "d:/temp";
}
