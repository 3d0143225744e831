/*
 * Holds one chat message and its display state as a plain mutable object. It has public fields for
 * direct reads, matching getters and setters, a no-argument constructor and a constructor that
 * fills every field. Adapters read fields such as memberName, sendType, text, time and notReadNum
 * directly. The accessors read and write the same storage, so a change made one way is visible the
 * other way. Nothing here validates or derives values; each field holds exactly what was last
 * assigned.
 */
package com.norravio.guangyin.dao;

import java.util.Date;

/**
 * One chat message row of table CHAT_INFO (mapped by dao.db.ChatInfoDao). Fields are public
 * because adapters and screens read them directly.
 */
public class ChatInfo {

    /**
     * Declared as Long rather than long, so it can stay null, unlike the primitive fields further
     * down.
     */
    public Long id;
    public String transactionID;
    public String userCode;
    public String chatId;
    public String converseId;
    public String logo;
    public String memberLogo;
    public String chatName;
    /**
     * May be null. MessageAdapter shows an empty time in that case.
     */
    public Date time;
    public Date resendTime;
    public String roomId;
    public String masterName;
    public String masterCode;
    public String memberCode;
    public String memberName;
    /**
     * Stored as a string code. MessageAdapter shows "2" to "5" as media tags and treats anything
     * else as text.
     */
    public String sendType;
    public String text;
    public String pic;
    public String voice;
    public String video;
    public String fileUrl;
    public String isRead;
    public String senderType;
    public String type;
    public String messageStatus;
    /**
     * A primitive, so it is 0 when never set. MessageAdapter hides the unread badge for 0 or less.
     */
    public int notReadNum;
    public String fileName;
    public String fileSize;
    /**
     * sum, totalProgress and progress are primitives, so they default to 0 with the no-argument
     * constructor.
     */
    public long sum;
    public long totalProgress;
    public int progress;
    public String voiceBase64;

    /**
     * Leaves references null and numbers at 0. It has to be declared explicitly because the full
     * constructor below removes Java's implicit default constructor.
     */
    public ChatInfo() {
    }

    /**
     * Assigns each argument to the field of the same name with no checks. Date is mutable and is
     * not copied, so the caller's time and resendTime objects are shared with this message.
     */
    public ChatInfo(Long id, String transactionID, String userCode, String chatId,
            String converseId, String logo, String memberLogo, String chatName, Date time,
            Date resendTime, String roomId, String masterName, String masterCode, String memberCode,
            String memberName, String sendType, String text, String pic, String voice, String video,
            String fileUrl, String isRead, String senderType, String type, String messageStatus,
            int notReadNum, String fileName, String fileSize, long sum, long totalProgress,
            int progress, String voiceBase64) {
        this.id = id;
        this.transactionID = transactionID;
        this.userCode = userCode;
        this.chatId = chatId;
        this.converseId = converseId;
        this.logo = logo;
        this.memberLogo = memberLogo;
        this.chatName = chatName;
        this.time = time;
        this.resendTime = resendTime;
        this.roomId = roomId;
        this.masterName = masterName;
        this.masterCode = masterCode;
        this.memberCode = memberCode;
        this.memberName = memberName;
        this.sendType = sendType;
        this.text = text;
        this.pic = pic;
        this.voice = voice;
        this.video = video;
        this.fileUrl = fileUrl;
        this.isRead = isRead;
        this.senderType = senderType;
        this.type = type;
        this.messageStatus = messageStatus;
        this.notReadNum = notReadNum;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.sum = sum;
        this.totalProgress = totalProgress;
        this.progress = progress;
        this.voiceBase64 = voiceBase64;
    }

    /**
     * The accessors from here on read and write the public fields directly with no conversion, so
     * both styles of access stay in step.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getConverseId() {
        return converseId;
    }

    public void setConverseId(String converseId) {
        this.converseId = converseId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMemberLogo() {
        return memberLogo;
    }

    public void setMemberLogo(String memberLogo) {
        this.memberLogo = memberLogo;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /**
     * Returns the stored Date itself, so mutating the result changes this message's time.
     */
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Date getResendTime() {
        return resendTime;
    }

    public void setResendTime(Date resendTime) {
        this.resendTime = resendTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterCode() {
        return masterCode;
    }

    public void setMasterCode(String masterCode) {
        this.masterCode = masterCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
    }

    /**
     * Uses int to match the field. A negative count is accepted, and MessageAdapter then hides the
     * badge because it shows it only for values above 0.
     */
    public int getNotReadNum() {
        return notReadNum;
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * sum and totalProgress use long, while progress uses int. The accessors keep those widths, so
     * no narrowing happens here.
     */
    public long getSum() {
        return sum;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    public long getTotalProgress() {
        return totalProgress;
    }

    public void setTotalProgress(long totalProgress) {
        this.totalProgress = totalProgress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getVoiceBase64() {
        return voiceBase64;
    }

    /**
     * Stores the string as given; nothing here encodes or decodes it.
     */
    public void setVoiceBase64(String voiceBase64) {
        this.voiceBase64 = voiceBase64;
    }

}

