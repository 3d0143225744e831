/*
 * Holds the server and socket endpoints. The base URL, socket host and socket port can each be set
 * by a JVM system property, and fall back to built-in defaults otherwise.
 */
package com.norravio.guangyin.network;

public class Api {
    public static String baseUrl = System.getProperty("guangyin.baseUrl", "http://api.example//");

    public static String webUrl;

    public static final String USER_CODE = "userCode";

    public static final String TYPE = "type";


    public static String socketIp = System.getProperty("guangyin.socketIp", "203.0.113.16");
    /**
     * Integer.getInteger returns 8011 when the property is missing or is not a valid integer.
     */
    public static int socketPort = Integer.getInteger("guangyin.socketPort", 8011);

    public static int socketTimeBlock = 10;
}
