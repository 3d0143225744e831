/*
 * Request parameter holder whose only field, friendName, is set by the constructor.
 */
package com.norravio.guangyin.network.bean;

/**
 * 类描述：请求参数
 */

public class PageInfo {

    public PageInfo(String friendName) {
        this.friendName = friendName;
    }

    public String friendName;
}
