/*
 * Has the same field names and types as CommodityInfoBean. Its products list holds
 * CommodityInfoBean entries, not StoreInfoBean, so nested items use the other class.
 */
package com.norravio.guangyin.bean;

import java.util.List;

public class StoreInfoBean {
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
