/*
 * Holds process-wide session and profile values as mutable static fields, read and written from
 * anywhere in the app. Token and phone start as empty strings; the other fields stay null until
 * assigned.
 */
package com.norravio.guangyin.globle;

public class Global {

    public static String id;
    public static String userCode; //用户编码
    /**
     * BaseInterceptor copies token and phone only when it is constructed, so a later change here
     * reaches requests only through a new interceptor.
     */
    public static String token = "";
    public static String phone = "";
    public static String pwd;
    public static String newPwd;
    public static String longitude;
    public static String latitude;
    public static String city;
    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Sent as the member code with every order list and confirm-receipt request in the fragment.
     */
    public static String memberCode;
    public static String memberName;
    public static String memberLogo;
    public static String role;
    public static String createDt;
    public static String masterName;
    public static String status;
    public static String preauthcode;
    public static String userId;

    public static String totalMoney;
    public static String burseMoney;
    public static String payUrl;


}
