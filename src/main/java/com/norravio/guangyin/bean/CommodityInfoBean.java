/*
 * Plain data holder with only public fields: every scalar value, including salePrice, page, size
 * and num, is a String. It also has a list of ids and a products list of CommodityInfoBean, so one
 * instance can hold others.
 */
package com.norravio.guangyin.bean;

import java.util.List;

public class CommodityInfoBean {
    public String id;
    public String type;
    public String memberCode;
    public String memberName;
    public String merchantCode;
    public String merchantName;
    public String merchantBusinessPic;
    public String productCode;
    public String productSpecCode;
    public String salePrice;
    public String createDt;
    public String productName;
    public String productSpecName;
    public String productLogo;
    public String productSpecLogo;
    public String page;
    public String size;
    public String num;
    public String memberLogo;
    public List<String> ids;
    public List<CommodityInfoBean> products;
}
