/*
 * Tree node: a code and a name plus three child lists of this same type.
 */
package com.norravio.guangyin.bean;

import java.util.List;

public class LocationInfo {

    public String code;
    public String name;
    public List<LocationInfo> arealist;
    public List<LocationInfo> citylist;
    public List<LocationInfo> locationList;
}
