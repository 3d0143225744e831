/*
 * Stores and reads chat messages in the local ChatInfo table through the greenDAO session that
 * BaseApplication exposes. Every method is static and fetches the DAO afresh on each call. The add
 * methods build one ChatInfo from the caller's fields plus the current time and the global member
 * logo, then insert it; sent records keep the passed user code, while received records take
 * Global.memberCode. Status updates and deletes locate rows by transaction id, and the unread
 * helpers count or reset rows by is_read. Raw Cursor queries serve grouped columns or counts, and
 * their failures show a toast and give an empty or zero result.
 */
package com.norravio.guangyin.utils;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.dao.ChatInfo;
import com.norravio.guangyin.dao.db.ChatInfoDao;
import com.norravio.guangyin.dao.db.DaoSession;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GreenDaoUtils {
    private static final String TAG="GreenDaoUtils";
    /**
     * 根据聊天用户id与联系方式表id 查询当前聊天记录
     */
    public static List<ChatInfo> getChatRecord(String userCode, String memberCode) {
        // Returns every stored message of the pair in whatever order the database yields, with no
        // paging; both codes are bound as query parameters.
        return BaseApplication.getDaoSession()
                .getChatInfoDao().queryRaw("where user_code = ? and member_code = ? ", userCode, memberCode);
    }

    /**
     * 根据聊天用户id与联系方式表id 查询当前聊天记录
     * 分页查询最近20条聊天记录
     */
    public static List<ChatInfo> getChatRecordPage(String userCode, String memberCode, int startPage) {
        // Stays empty and is returned as is when the page has no rows.
        List<ChatInfo> records = new ArrayList<>();
        // Pages are 1-based and 20 rows long, newest first by resend_time: startPage 1 gives
        // offset 0 (the 20 latest messages), and startPage 3 gives offset (3 - 1) * 20 = 40. Only
        // the offset is concatenated into the SQL; the two codes are bound parameters.
        List<ChatInfo> desc = BaseApplication.getDaoSession()
                .getChatInfoDao().queryRaw("where user_code = ? and member_code = ? " +
                        "order by resend_time desc limit 20 offset " + (startPage - 1) * 20, userCode, memberCode);
        Log.d(TAG, "getChatRecordPage: "+desc.size());
        LogUtil.d(TAG,"getChatRecordPage  desc.size() --> "+desc.size());

        // Serialises the whole page with fastjson just for logging, so the cost grows with the
        // size of the message contents.
        LogUtil.d(TAG, JSON.toJSONString(desc));
        // Both branches turn the newest-first page into oldest-first order; because of LIMIT 20
        // the page never holds more than 20 rows.
        if (desc != null && desc.size() > 0) {
            // A short page, for example the last 7 messages of a conversation, is reversed in
            // place, and the query's list itself becomes the result.
            if (desc.size() > 0 && desc.size() < 20) {
                Collections.reverse(desc);
                records = desc;
            } else if (desc.size() >= 20) {
                // A full page is copied by inserting each row at the front of the new list, so row
                // 0 (the newest) ends up last and row 19 (the oldest) ends up first.
                for (int i = 0; i < 20; i++) {
                    records.add(0, desc.get(i));
                }
            }
        }
        return records;
    }


    /**
     * 发送后插入数据库表
     */
    public static ChatInfo addChatSend(Data data, String transactionID, String memberName, String logo,
                                       String converseId,
                                       String userCode,
                                       String sendType,
                                       String text,
                                       String type,
                                       String senderType,
                                       String messageStatus) {
        // data must not be null, because its member code becomes the chat id.
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatId(data.getMemberCode());
        chatInfo.setConverseId(converseId);
        chatInfo.setUserCode(userCode);
        chatInfo.setTime(new Date());
        chatInfo.setResendTime(new Date());
        // The member code is set to the conversation id, so queries by member_code address the
        // rows of that conversation.
        chatInfo.setMemberCode(converseId);

        // A null or empty name leaves the member name unset instead of storing an empty string.
        if (!TextUtils.isEmpty(memberName)) {
            chatInfo.setMemberName(memberName);
        }
        // The member logo comes from global state at insert time, not from the parameters; only
        // logo takes the passed value.
        chatInfo.setMemberLogo(Global.memberLogo);
        chatInfo.setLogo(logo);
        chatInfo.setSendType(sendType);
        chatInfo.setSenderType(senderType);
        chatInfo.setType(type);
        chatInfo.setTransactionID(transactionID);
        chatInfo.setMessageStatus(messageStatus);
        //文字
        if (sendType.equals("1")) {
            // Reached for sendType "1"; "2" stores the content as a picture, "3" as voice and "4"
            // as video, and any other code stores no content. A null sendType throws, because
            // equals is called on it.
            chatInfo.setText(text);
        } else if (sendType.equals("2")) {
            chatInfo.setPic(text);
        } else if (sendType.equals("3")) {
            chatInfo.setVoice(text);
        } else if (sendType.equals("4")) {
            chatInfo.setVideo(text);
        }
        // Inserted at once, so the returned entity mirrors the stored row; its transactionID is
        // what updateChatRecordStatus and deleteChatRecordByTransaction later match on.
        chatInfoDao.insert(chatInfo);
        return chatInfo;
    }

    /**
     * 发送后插入数据库表
     */
    public static ChatInfo addChatSendFile(Data data, String transactionID, String memberName, String logo,
                                           String converseId, String userCode,
                                           String sendType, String fileUrl,
                                           String fileName,
                                           String fileSize,
                                           String type,
                                           String senderType,
                                           String messageStatus) {
        // Fills the same header fields as addChatSend, but with no sendType branching, so the
        // text, picture, voice and video columns stay unset and only the file fields carry
        // content.
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatId(data.getMemberCode());
        chatInfo.setConverseId(converseId);
        chatInfo.setUserCode(userCode);
        chatInfo.setTime(new Date());
        chatInfo.setResendTime(new Date());
        chatInfo.setMemberCode(converseId);
        if (!TextUtils.isEmpty(memberName)) {
            chatInfo.setMemberName(memberName);
        }
        chatInfo.setMemberLogo(Global.memberLogo);
        chatInfo.setLogo(logo);
        chatInfo.setSendType(sendType);
        chatInfo.setSenderType(senderType);
        chatInfo.setType(type);
        chatInfo.setTransactionID(transactionID);
        chatInfo.setMessageStatus(messageStatus);

        //文件
        chatInfo.setFileUrl(fileUrl);
        chatInfo.setFileName(fileName);
        chatInfo.setFileSize(fileSize);
        chatInfoDao.insert(chatInfo);

        return chatInfo;
    }

    /**
     * 发送后插入数据库表
     */
    public static ChatInfo addChatSendVoice(Data data, String transactionID, String memberName, String logo,
                                            String converseId, String userCode,
                                            String sendType, String voice, String voiceBase64,
                                            int fileSize,
                                            String type,
                                            String senderType,
                                            String messageStatus) {
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatId(data.getMemberCode());
        chatInfo.setConverseId(converseId);
        chatInfo.setUserCode(userCode);
        chatInfo.setTime(new Date());
        chatInfo.setResendTime(new Date());
        chatInfo.setMemberCode(converseId);
        if (!TextUtils.isEmpty(memberName)) {
            chatInfo.setMemberName(memberName);
        }
        chatInfo.setMemberLogo(Global.memberLogo);
        chatInfo.setLogo(logo);
        chatInfo.setSendType(sendType);
        chatInfo.setSenderType(senderType);
        chatInfo.setType(type);
        chatInfo.setTransactionID(transactionID);
        chatInfo.setMessageStatus(messageStatus);

        //语音
        chatInfo.setVoice(voice);
        chatInfo.setVoiceBase64(voiceBase64);
        // The int size is stored as its decimal string, for example 2048 becomes "2048", matching
        // the String column the file methods fill.
        chatInfo.setFileSize(""+fileSize);
        chatInfoDao.insert(chatInfo);

        return chatInfo;
    }

    /**
     * 接收后插入数据库表
     */
    public static void addReceiveChat(Data data, String transactionID, String memberName, String logo,
                                      String converseId,
                                      String sendType,
                                      String text,
                                      String type,
                                      String senderType,
                                      String isRead) {
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        Log.d(TAG, "addReceiveChat  masterCode: " + converseId);
        Log.d(TAG, "addReceiveChat  masterName: " + memberName);
        Log.d(TAG, "addReceiveChat  logo: " + logo);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatId(data.getMemberCode());
        chatInfo.setConverseId(converseId);
        chatInfo.setTime(new Date());
        // Received messages are filed under the logged-in member code from Global rather than
        // under a parameter, so getChatRecord for that user code finds them.
        chatInfo.setUserCode(Global.memberCode);
        chatInfo.setResendTime(new Date());
        chatInfo.setTransactionID(transactionID);
        chatInfo.setMemberCode(converseId);
        if (!TextUtils.isEmpty(memberName)) {
            chatInfo.setMemberName(memberName);
        }
        chatInfo.setMemberLogo(Global.memberLogo);
        chatInfo.setLogo(logo);
        chatInfo.setSendType(sendType);
        chatInfo.setSenderType(senderType);
        chatInfo.setType(type);
        // isRead is stored as passed; the unread queries count only rows whose is_read equals 0.
        chatInfo.setIsRead(isRead);
        // The unread count is the fresh entity's value plus one, so it depends on ChatInfo's
        // initial value and not on earlier rows; getNoneReadRecord instead derives counts from
        // is_read.
        chatInfo.setNotReadNum(chatInfo.getNotReadNum() + 1);
        //文字
        if (sendType.equals("1")) {
            // Same sendType mapping as addChatSend: "1" text, "2" picture, "3" voice, "4" video,
            // anything else no content.
            chatInfo.setText(text);
        } else if (sendType.equals("2")) {
            chatInfo.setPic(text);
        } else if (sendType.equals("3")) {
            chatInfo.setVoice(text);
        } else if (sendType.equals("4")) {
            chatInfo.setVideo(text);
        }
        chatInfoDao.insert(chatInfo);
    }

    /**
     * 接收后插入数据库表
     */
    public static void addReceiveChatVoice(Data data, String transactionID, String memberName, String logo,
                                           String converseId,
                                           String sendType,
                                           String voice,
                                           String fileSize,
                                           String type,
                                           String senderType,
                                           String isRead) {
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        Log.d(TAG, "addReceiveChat  masterCode: " + converseId);
        Log.d(TAG, "addReceiveChat  masterName: " + memberName);
        Log.d(TAG, "addReceiveChat  logo: " + logo);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatId(data.getMemberCode());
        chatInfo.setConverseId(converseId);
        chatInfo.setTime(new Date());
        chatInfo.setUserCode(Global.memberCode);
        chatInfo.setResendTime(new Date());
        chatInfo.setTransactionID(transactionID);
        chatInfo.setMemberCode(converseId);
        if (!TextUtils.isEmpty(memberName)) {
            chatInfo.setMemberName(memberName);
        }
        chatInfo.setMemberLogo(Global.memberLogo);
        chatInfo.setLogo(logo);
        chatInfo.setLogo(logo);
        chatInfo.setSendType(sendType);
        chatInfo.setSenderType(senderType);
        chatInfo.setType(type);
        chatInfo.setIsRead(isRead);
        chatInfo.setNotReadNum(chatInfo.getNotReadNum() + 1);
        // Unlike the sent-voice variant, no Base64 payload is kept, and the size already arrives
        // as a string.
        chatInfo.setVoice(voice);
        chatInfo.setFileSize(fileSize);
        chatInfoDao.insert(chatInfo);
    }

    /**
     * 接收后插入数据库表
     */
    public static void addReceiveChatFile(Data data, String transactionID, String memberName, String logo,
                                          String converseId,
                                          String sendType,
                                          String fileUrl,
                                          String type,
                                          String senderType,
                                          String isRead,
                                          String fileName,
                                          String fileSize) {
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        Log.d(TAG, "addReceiveChat  masterCode: " + converseId);
        Log.d(TAG, "addReceiveChat  masterName: " + memberName);
        Log.d(TAG, "addReceiveChat  logo: " + logo);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatId(data.getMemberCode());
        chatInfo.setConverseId(converseId);
        chatInfo.setTime(new Date());
        chatInfo.setUserCode(Global.memberCode);
        chatInfo.setResendTime(new Date());
        chatInfo.setTransactionID(transactionID);
        chatInfo.setMemberCode(converseId);
        if (!TextUtils.isEmpty(memberName)) {
            chatInfo.setMemberName(memberName);
        }
        chatInfo.setMemberLogo(Global.memberLogo);
        chatInfo.setLogo(logo);
        chatInfo.setSendType(sendType);
        chatInfo.setSenderType(senderType);
        chatInfo.setType(type);
        chatInfo.setIsRead(isRead);
        chatInfo.setNotReadNum(chatInfo.getNotReadNum() + 1);
        //文件
        chatInfo.setFileName(fileName);
        chatInfo.setFileSize(fileSize);
        chatInfo.setFileUrl(fileUrl);
        chatInfoDao.insert(chatInfo);
    }

    /**
     * 查询所有某用户 聊天记录
     *
     * @param userCode
     */
    public static List<ChatInfo> findAllChatRecord(String userCode) {
        List<ChatInfo> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            DaoSession daoSession = BaseApplication.getDaoSession();
            // Yields one row per distinct member_code among this user's messages, giving the list
            // of conversations.
            String sql = "select member_code from CHAT_INFO where user_code = ? GROUP BY MEMBER_CODE ORDER BY TIME DESC";
            // String.valueOf turns a null userCode into the text "null" rather than binding SQL
            // NULL.
            cursor = daoSession.getDatabase().rawQuery(sql, new String[]{String.valueOf(userCode)});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Each returned ChatInfo holds only memberCode; other details, such as the
                    // latest message, come from separate calls like getLastChat.
                    ChatInfo chatInfo = new ChatInfo();
                    @SuppressLint("Range") String memberCode = cursor.getString(cursor.getColumnIndex("MEMBER_CODE"));
                    chatInfo.setMemberCode(memberCode);
                    list.add(chatInfo);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // On any exception the message is shown as a toast, and the rows collected so far are
            // returned.
            ToastUtil.show(e.getMessage());
        }
        return list;
    }

    /**
     * 查询对话中最后一条信息
     */
    public static ChatInfo getLastChat(String userCode, String memberCode) {
        // Returns an empty ChatInfo instead of null, both here and when no row matches, so callers
        // get no null but must treat unset fields as "no message".
        if (memberCode == null) {
            return new ChatInfo();
        }
        // Takes the newest row by time, the creation timestamp, not by resend_time, which the
        // paging query sorts on.
        List<ChatInfo> list = BaseApplication.getDaoSession()
                .getChatInfoDao().queryRaw("where user_code = ? and member_code = ? order by time desc limit 1", userCode, memberCode);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return new ChatInfo();
    }


    /**
     * 更改某条聊天状态状态
     *
     * @param transactionId
     * @param status
     */
    public static void updateChatRecordStatus(String transactionId, String status) {
        // status must not be null, since equals is called on it.
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        // "OK", "SUCCESS" and "READ" are stored verbatim; any other value, for example "TIMEOUT",
        // stores "FALSE". Each branch updates only the first row with that transaction id.
        if (status.equals("OK")) {
            List<ChatInfo> chatInfoList = chatInfoDao.queryRaw("where TRANSACTION_ID = ?", transactionId);
            if (chatInfoList != null && chatInfoList.size() > 0) {
                ChatInfo chatInfo = chatInfoList.get(0);
                chatInfo.setMessageStatus("OK");
                chatInfoDao.update(chatInfo);
            }

        } else if (status.equals("SUCCESS")) {
            List<ChatInfo> chatInfoList = chatInfoDao.queryRaw("where TRANSACTION_ID = ?", transactionId);
            if (chatInfoList != null && chatInfoList.size() > 0) {
                ChatInfo chatInfo = chatInfoList.get(0);
                chatInfo.setMessageStatus("SUCCESS");
                chatInfoDao.update(chatInfo);
            }

        } else if (status.equals("READ")) {
            List<ChatInfo> chatInfoList = chatInfoDao.queryRaw("where TRANSACTION_ID = ?", transactionId);
            if (chatInfoList != null && chatInfoList.size() > 0) {
                ChatInfo chatInfo = chatInfoList.get(0);
                chatInfo.setMessageStatus("READ");
                chatInfoDao.update(chatInfo);
            }
        } else {
            List<ChatInfo> chatInfoList = chatInfoDao.queryRaw("where TRANSACTION_ID = ?", transactionId);
            if (chatInfoList != null && chatInfoList.size() > 0) {
                ChatInfo chatInfo = chatInfoList.get(0);
                chatInfo.setMessageStatus("FALSE");
                chatInfoDao.update(chatInfo);
            }
        }

    }


    //获取所有未读信息
    public static List<ChatInfo> getNoneReadRecord() {
        Cursor cursor = null;
        List<ChatInfo> list = new ArrayList<>();
        try {
            // Groups unread rows per member: a member with 3 rows where is_read = 0 yields one
            // ChatInfo with notReadNum 3, and members with no unread rows are absent.
            cursor = BaseApplication.getDaoSession().getDatabase().rawQuery("select member_code,count(1) as notReadNum from CHAT_INFO  where is_read = 0 group by  member_code", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ChatInfo chatInfo = new ChatInfo();
                    @SuppressLint("Range") String memberCode = cursor.getString(cursor.getColumnIndex("MEMBER_CODE"));
                    @SuppressLint("Range") int notReadNum = cursor.getInt(cursor.getColumnIndex("notReadNum"));
                    chatInfo.setMemberCode(memberCode);
                    chatInfo.setNotReadNum(notReadNum);
                    list.add(chatInfo);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
        }
        return list;
    }



    //清空当前聊天未读
    public static void clearAllNonRead(String memberCode) {
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        // Marks every row of this member as read, with one update per row; no user_code filter is
        // applied, so matching rows under any user code change.
        List<ChatInfo> list = chatInfoDao.queryRaw("where member_code = ?", memberCode);
        for (ChatInfo chatInfo : list) {
            chatInfo.setIsRead("1");
            chatInfo.setNotReadNum(0);
            chatInfoDao.update(chatInfo);
        }
    }


    //获取除了当前聊天以外 其他所有未读数据
    public static int getOtherRecordNoneReadNum(String memberCode) {
        // a comparison with NULL never matches, so nothing is counted
        if (memberCode == null) {
            return 0;
        }
        Cursor cursor = null;
        int otherNoneReadNum = 0;
        try {
            DaoSession daoSession = BaseApplication.getDaoSession();
            // count(*) always returns exactly one row, so the loop reads a single value: 5 unread
            // rows in total with 2 in the current chat gives 3.
            String sql = "select count(*) as otherNoneReadNum from CHAT_INFO  where is_read = 0 and member_code != ?";
            cursor = daoSession.getDatabase().rawQuery(sql, new String[]{memberCode});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    otherNoneReadNum = cursor.getInt(cursor.getColumnIndex("otherNoneReadNum"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
        }

        return otherNoneReadNum;

    }

    //获取所有无读消息
    public static int getAllNoneReadNum() {
        Cursor cursor = null;
        int allNoneReadNum = 0;
        try {
            // Counts every unread row in the table, whatever the user code or member.
            cursor = BaseApplication.getDaoSession().getDatabase().rawQuery("select count(*) as allNoneReadNum from CHAT_INFO  where is_read = 0", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    allNoneReadNum = cursor.getInt(cursor.getColumnIndex("allNoneReadNum"));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ToastUtil.show(e.getMessage());
        }
        return allNoneReadNum;
    }

    /**
     * 根据信息唯一标识 删除相应数据
     *
     * @param transactionId
     */
    public static void deleteChatRecordByTransaction(String transactionId) {
        ChatInfoDao chatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        // Deletes every row with this transaction id, one delete per row; if none match, nothing
        // happens.
        List<ChatInfo> chatInfoList = chatInfoDao.queryRaw("where transaction_ID = ?", transactionId);
        for (ChatInfo chatInfo :
                chatInfoList) {
            chatInfoDao.delete(chatInfo);
        }
    }

}
