/*
 * Holds string constants that name event actions for refresh, selection, order, notice, chat and
 * data-request cases. Each is compared by its text, so constants with equal text can't be told
 * apart by value.
 */
package com.norravio.guangyin.utils;

public class ZLBusAction {
    public static final String Refresh = "refresh";
    public static final String Refresh_Home = "REFRESH_HOME";
    public static final String Refresh_Price = "REFRESH_PRICE";
    public static final String Dont_Select_All = "DONT_SELECT_ALL";
    public static final String Select_All = "SELECT_ALL";
    public static final String Finish_Confirm_Detail = "FINISH_CONFIRM_DETAIL";
    public static final String Refresh_Wait_Pay = "REFRESH_WAIT_PAY";
    /**
     * Its value is REQUEST_SHOPPING_CAR, the same text as Refresh_Address and
     * Request_Shopping_Car, so an equals check on any of the three matches all of them.
     */
    public static final String Refresh_All_Order = "REQUEST_SHOPPING_CAR";
    public static final String Refresh_Wait_Receive = "REFRESH_WAIT_RECEIVE";
    public static final String Refresh_Order = "REFRESH_ORDER";
    public static final String Refresh_Order_Done = "REFRESH_ORDER_DONE";
    public static final String Refresh_Address ="REQUEST_SHOPPING_CAR";

    public static final String Refresh_Notice = "REFRESH_NOTICE";
    /**
     * The chat keys are lowercase, and a case-sensitive equals check matches only this exact text.
     */
    public static final String Chat_Msg ="chat_msg";
    public static final String Chat_Num = "chat_num";



    public static final String Request_User_Info = "REQUEST_USER_INFO";//获取用户信息
    public static final String Request_Shopping_Car = "REQUEST_SHOPPING_CAR";//获取购物车信息
    public static final String Request_Commodity = "REQUEST_COMMODITY";//获取商品信息
    public static final String Request_Merchant = "REQUEST_MERCHANT";//获取商家信息
}
