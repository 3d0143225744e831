/*
 * A single flat model that Gson fills from any response payload. Each JSON key lands in the field
 * of the same name, and keys with no matching field are dropped. Nested objects and lists reuse
 * Data itself, so a page or an order can carry further Data items. Serializable lets instances
 * travel in Intent extras or Bundles.
 */
package com.norravio.guangyin.network.responsebean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：接口返回数据（所有接口共用，按字段名解析）
 */
public class Data implements Serializable {

    public String addressee;
    public String areaCode;
    public String areaName;
    public String bannerUrl;
    public String burseMoney;
    public String cityCode;
    public String cityName;
    public String code;
    public String commentStatus;
    public String content;
    public String createDt;
    /**
     * Missing numeric keys leave currPage and pageCount at 0; missing string keys stay null.
     */
    public int currPage;
    /**
     * Recursive: the items of a page appear here as Data, each with the same fields.
     */
    public List<Data> data;
    public String dealDt;
    public String deliveryDt;
    public String describe;
    public String describes;
    public String detail;
    public String fileName;
    public String id;
    public List<String> imgList;
    public String keyWord;
    public String latitude;
    public String location;
    public String logisticsCode;
    public String logo;
    public String longitude;
    public String mainProjects;
    public String memberCode;
    public String memberLogo;
    public String memberName;
    /**
     * A nested merchant object parsed into another Data.
     */
    public Data merchant;
    public String merchantCode;
    public String merchantLogo;
    public String merchantName;
    public String merchantType;
    public String message;
    public String newPwd;
    public String num;
    public String obj;
    public String orderNumber;
    public String orderStatus;
    public String orderStr;
    public String packetPrice;
    public int pageCount;
    public String paymentDt;
    public String payType;
    public String payUrl;
    public String phone;
    public String preauthcode;
    public String productBanner;
    public String productCode;
    public String productDetail;
    public String productLogo;
    public String productName;
    public List<Data> products;
    public String productSpecCode;
    public String productSpecLogo;
    public String productSpecName;
    public String propertyValue;
    public String provinceCode;
    public String provinceName;
    public String pwd;
    /**
     * Amounts such as realPrice, salePrice and totalMoney stay as the strings sent, so arithmetic
     * needs parsing first.
     */
    public String realPrice;
    public String receiveName;
    public List<Data> receivePerson;
    public String receivePhone;
    public String remark;
    public String role;
    public String saleCount;
    public String salePrice;
    public String salePriceSpec;
    public List<Data> sendPerson;
    public String status;
    public String stock;
    public String title;
    public String token;
    public String totalMoney;
    public String totalNum;
    public String totalPrice;
    public String type;
    public String typeCode;
    public String typeName;
    public String unitPrice;
    public String url;
    public String userId;

    public String getMemberCode() {
        return memberCode;
    }
}
