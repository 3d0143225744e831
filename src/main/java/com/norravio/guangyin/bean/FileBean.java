/*
 * Holds a file's URL, name and size, the size as a String.
 */
package com.norravio.guangyin.bean;

public class FileBean {

    public String fileUrl;
    public String fileName;
    public String fileSize;
}
