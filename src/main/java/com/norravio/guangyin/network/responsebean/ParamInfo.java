/*
 * Request body model: callers set only the fields a call needs, and Gson serializes the object,
 * emitting each set field under its exact Java name. Every value travels as a string except ids,
 * which is sent as a JSON array.
 */
package com.norravio.guangyin.network.responsebean;

import java.util.List;

/**
 * 类描述：请求参数（作为 JSON body 发送，null 字段不发送）
 */
public class ParamInfo {

    public String addressee;
    public String areaCode;
    public String areaName;
    /**
     * The capitalized name is sent as the key "Base64" unchanged, so renaming the field changes
     * the key the server receives.
     */
    public String Base64;
    public String categoryCode;
    public String cityCode;
    public String cityName;
    public String commentUrl;
    public String createDtS;
    /**
     * The underscore key is kept as is for the same reason.
     */
    public String del_flag;
    public String detail;
    public String distribution;
    public String equipmentImg;
    public String feedbackImgs;
    public String fileName;
    public String id;
    public List<String> ids;
    public String latitude;
    public String level;
    public String location;
    public String longitude;
    public String mainProjects;
    public String memberCode;
    public String memberLogo;
    public String memberName;
    public String merchantAddress;
    public String merchantBusinessPic;
    public String merchantCode;
    public String merchantEnvPic;
    public String merchantHeaderPic;
    public String merchantLogo;
    public String merchantName;
    public String merchantType;
    public String merchantTypeSecond;
    public String newPwd;
    public String num;
    public String orderNumber;
    public String orderStatus;
    public String packetPrice;
    /**
     * page and size are strings, so numbers must be converted before they are set.
     */
    public String page;
    public String parentCode;
    public String password;
    public String phone;
    public String preauthcode;
    public String productCode;
    public String productId;
    public String productName;
    public String productSpecCode;
    public String propertyKey;
    public String provinceCode;
    public String provinceName;
    public String pwd;
    public String realName;
    public String realPrice;
    public String receiveName;
    public String receivePhone;
    public String serch;
    public String size;
    public String status;
    public String systemId;
    public String todayUrl;
    public String totalNum;
    public String totalPrice;
    public String yesterDayUrl;
}
