/*
 * Holds a voice URL and its length, both kept as Strings.
 */
package com.norravio.guangyin.bean;

public class VoiceBean {

    public String voiceUrl;

    public String voiceLength;
}
