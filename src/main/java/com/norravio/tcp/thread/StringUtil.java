/*
 * Provides a null-safe emptiness check for strings.
 */
package com.norravio.tcp.thread;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * True for null and for the empty string. Blank text such as " " is not empty.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

}
