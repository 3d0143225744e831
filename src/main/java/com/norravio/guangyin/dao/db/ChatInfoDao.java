/*
 * Maps ChatInfo entities to rows of one SQLite table through greenDAO. Properties lists the 32
 * columns with 0-based ordinals, createTable and dropTable manage the schema, bindValues writes an
 * entity into a prepared statement, and readKey and both readEntity methods rebuild data from a
 * cursor. One column order is shared by all of them: statement parameter n+1 and cursor column
 * offset+n both carry property n, and the ChatInfo constructor takes its arguments in that order.
 * So adding, removing or moving a column means changing every one of these places together.
 */
package com.norravio.guangyin.dao.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norravio.guangyin.dao.ChatInfo;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_INFO".
*/
public class ChatInfoDao extends AbstractDao<ChatInfo, Long> {

    /**
     * The same name is also written literally in the SQL of createTable, its index statement and
     * dropTable, so renaming the table means changing those strings as well.
     */
    public static final String TABLENAME = "CHAT_INFO";

    /**
     * Properties of entity ChatInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, primary-key flag and
         * column name; the ordinal is the position bindValues and readEntity use. Id is the only
         * one flagged as key, and it is a Long so that null can mean "no row yet".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TransactionID = new Property(1, String.class, "transactionID", false, "TRANSACTION_ID");
        public final static Property UserCode = new Property(2, String.class, "userCode", false, "USER_CODE");
        public final static Property ChatId = new Property(3, String.class, "chatId", false, "CHAT_ID");
        public final static Property ConverseId = new Property(4, String.class, "converseId", false, "CONVERSE_ID");
        public final static Property Logo = new Property(5, String.class, "logo", false, "LOGO");
        public final static Property MemberLogo = new Property(6, String.class, "memberLogo", false, "MEMBER_LOGO");
        public final static Property ChatName = new Property(7, String.class, "chatName", false, "CHAT_NAME");
        /**
         * Time and ResendTime are Dates but are kept in INTEGER columns as the millisecond value
         * from Date.getTime().
         */
        public final static Property Time = new Property(8, java.util.Date.class, "time", false, "TIME");
        public final static Property ResendTime = new Property(9, java.util.Date.class, "resendTime", false, "RESEND_TIME");
        public final static Property RoomId = new Property(10, String.class, "roomId", false, "ROOM_ID");
        public final static Property MasterName = new Property(11, String.class, "masterName", false, "MASTER_NAME");
        public final static Property MasterCode = new Property(12, String.class, "masterCode", false, "MASTER_CODE");
        public final static Property MemberCode = new Property(13, String.class, "memberCode", false, "MEMBER_CODE");
        public final static Property MemberName = new Property(14, String.class, "memberName", false, "MEMBER_NAME");
        public final static Property SendType = new Property(15, String.class, "sendType", false, "SEND_TYPE");
        public final static Property Text = new Property(16, String.class, "text", false, "TEXT");
        public final static Property Pic = new Property(17, String.class, "pic", false, "PIC");
        public final static Property Voice = new Property(18, String.class, "voice", false, "VOICE");
        public final static Property Video = new Property(19, String.class, "video", false, "VIDEO");
        public final static Property FileUrl = new Property(20, String.class, "fileUrl", false, "FILE_URL");
        public final static Property IsRead = new Property(21, String.class, "isRead", false, "IS_READ");
        public final static Property SenderType = new Property(22, String.class, "senderType", false, "SENDER_TYPE");
        public final static Property Type = new Property(23, String.class, "type", false, "TYPE");
        public final static Property MessageStatus = new Property(24, String.class, "messageStatus", false, "MESSAGE_STATUS");
        /**
         * NotReadNum, Sum, TotalProgress and Progress are primitives matching the NOT NULL
         * columns, so they are always bound and read back without a null check.
         */
        public final static Property NotReadNum = new Property(25, int.class, "notReadNum", false, "NOT_READ_NUM");
        public final static Property FileName = new Property(26, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileSize = new Property(27, String.class, "fileSize", false, "FILE_SIZE");
        public final static Property Sum = new Property(28, long.class, "sum", false, "SUM");
        public final static Property TotalProgress = new Property(29, long.class, "totalProgress", false, "TOTAL_PROGRESS");
        public final static Property Progress = new Property(30, int.class, "progress", false, "PROGRESS");
        public final static Property VoiceBase64 = new Property(31, String.class, "voiceBase64", false, "VOICE_BASE64");
    }


    /**
     * Builds the DAO from its config alone; DaoSession uses the two-argument constructor below
     * instead.
     */
    public ChatInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession calls this with its own cloned config, whose identity scope it has already set
     * up, and with itself as the owning session.
     */
    public ChatInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the keyword run straight into the table name: true gives CREATE
        // TABLE IF NOT EXISTS "CHAT_INFO", false gives CREATE TABLE "CHAT_INFO". The same prefix
        // is reused for the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties ordinal order, as the trailing comments show. _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves it NULL.
        // Only the four primitive columns are NOT NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TRANSACTION_ID\" TEXT," + // 1: transactionID
                "\"USER_CODE\" TEXT," + // 2: userCode
                "\"CHAT_ID\" TEXT," + // 3: chatId
                "\"CONVERSE_ID\" TEXT," + // 4: converseId
                "\"LOGO\" TEXT," + // 5: logo
                "\"MEMBER_LOGO\" TEXT," + // 6: memberLogo
                "\"CHAT_NAME\" TEXT," + // 7: chatName
                "\"TIME\" INTEGER," + // 8: time
                "\"RESEND_TIME\" INTEGER," + // 9: resendTime
                "\"ROOM_ID\" TEXT," + // 10: roomId
                "\"MASTER_NAME\" TEXT," + // 11: masterName
                "\"MASTER_CODE\" TEXT," + // 12: masterCode
                "\"MEMBER_CODE\" TEXT," + // 13: memberCode
                "\"MEMBER_NAME\" TEXT," + // 14: memberName
                "\"SEND_TYPE\" TEXT," + // 15: sendType
                "\"TEXT\" TEXT," + // 16: text
                "\"PIC\" TEXT," + // 17: pic
                "\"VOICE\" TEXT," + // 18: voice
                "\"VIDEO\" TEXT," + // 19: video
                "\"FILE_URL\" TEXT," + // 20: fileUrl
                "\"IS_READ\" TEXT," + // 21: isRead
                "\"SENDER_TYPE\" TEXT," + // 22: senderType
                "\"TYPE\" TEXT," + // 23: type
                "\"MESSAGE_STATUS\" TEXT," + // 24: messageStatus
                "\"NOT_READ_NUM\" INTEGER NOT NULL ," + // 25: notReadNum
                "\"FILE_NAME\" TEXT," + // 26: fileName
                "\"FILE_SIZE\" TEXT," + // 27: fileSize
                "\"SUM\" INTEGER NOT NULL ," + // 28: sum
                "\"TOTAL_PROGRESS\" INTEGER NOT NULL ," + // 29: totalProgress
                "\"PROGRESS\" INTEGER NOT NULL ," + // 30: progress
                "\"VOICE_BASE64\" TEXT);"); // 31: voiceBase64
        // The index is created in a second statement, after the table exists. With ifNotExists
        // true, both statements tolerate an existing schema; with false, either one throws if its
        // object already exists.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CHAT_INFO__id_TRANSACTION_ID ON \"CHAT_INFO\"" +
                " (\"_id\" ASC,\"TRANSACTION_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named; SQLite removes the table's indexes together with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatInfo entity) {
        // The statement may be reused for many entities. Clearing first stops a null field of this
        // entity from keeping the previous entity's value, because skipped parameters stay NULL.
        stmt.clearBindings();
 
        // The id is bound only when present. Left NULL, the AUTOINCREMENT column gets a fresh row
        // id, which updateKeyAfterInsert later writes back to the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Statement parameters are 1-based, so each parameter index is the property ordinal plus
        // one: TransactionID (ordinal 1) binds at 2, and VoiceBase64 (ordinal 31) binds at 32.
        String transactionID = entity.getTransactionID();
        if (transactionID != null) {
            stmt.bindString(2, transactionID);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(3, userCode);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(4, chatId);
        }
 
        String converseId = entity.getConverseId();
        if (converseId != null) {
            stmt.bindString(5, converseId);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        String memberLogo = entity.getMemberLogo();
        if (memberLogo != null) {
            stmt.bindString(7, memberLogo);
        }
 
        String chatName = entity.getChatName();
        if (chatName != null) {
            stmt.bindString(8, chatName);
        }
 
        // The Date is stored as milliseconds. For example, a Date 1500 ms after the epoch is bound
        // as 1500, and readEntity turns 1500 back into an equal Date.
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }
 
        java.util.Date resendTime = entity.getResendTime();
        if (resendTime != null) {
            stmt.bindLong(10, resendTime.getTime());
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(11, roomId);
        }
 
        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(12, masterName);
        }
 
        String masterCode = entity.getMasterCode();
        if (masterCode != null) {
            stmt.bindString(13, masterCode);
        }
 
        String memberCode = entity.getMemberCode();
        if (memberCode != null) {
            stmt.bindString(14, memberCode);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(15, memberName);
        }
 
        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(16, sendType);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(17, text);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(18, pic);
        }
 
        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(19, voice);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(20, video);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(21, fileUrl);
        }
 
        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(22, isRead);
        }
 
        String senderType = entity.getSenderType();
        if (senderType != null) {
            stmt.bindString(23, senderType);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(24, type);
        }
 
        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            stmt.bindString(25, messageStatus);
        }
        // The int is bound unconditionally and widened to long by bindLong; a null check is
        // impossible on a primitive, and the column is NOT NULL.
        stmt.bindLong(26, entity.getNotReadNum());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(27, fileName);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(28, fileSize);
        }
        // Sum, TotalProgress and Progress are likewise always bound; a value of 0 is written as 0,
        // not as NULL.
        stmt.bindLong(29, entity.getSum());
        stmt.bindLong(30, entity.getTotalProgress());
        stmt.bindLong(31, entity.getProgress());
 
        // Parameter 32 is the last and highest index, one per column of the 32-column table.
        String voiceBase64 = entity.getVoiceBase64();
        if (voiceBase64 != null) {
            stmt.bindString(32, voiceBase64);
        }
    }

    /**
     * Repeats the DatabaseStatement version step for step, for Android's own SQLiteStatement type.
     * A change to one must be made to the other, or rows would be written differently depending on
     * which overload the base class calls.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatInfo entity) {
        // Same reset as above, for the same reason: parameters skipped because of null values must
        // end up NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String transactionID = entity.getTransactionID();
        if (transactionID != null) {
            stmt.bindString(2, transactionID);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(3, userCode);
        }
 
        String chatId = entity.getChatId();
        if (chatId != null) {
            stmt.bindString(4, chatId);
        }
 
        String converseId = entity.getConverseId();
        if (converseId != null) {
            stmt.bindString(5, converseId);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(6, logo);
        }
 
        String memberLogo = entity.getMemberLogo();
        if (memberLogo != null) {
            stmt.bindString(7, memberLogo);
        }
 
        String chatName = entity.getChatName();
        if (chatName != null) {
            stmt.bindString(8, chatName);
        }
 
        // Same millisecond conversion as in the other overload, so both paths store identical
        // values.
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(9, time.getTime());
        }
 
        java.util.Date resendTime = entity.getResendTime();
        if (resendTime != null) {
            stmt.bindLong(10, resendTime.getTime());
        }
 
        String roomId = entity.getRoomId();
        if (roomId != null) {
            stmt.bindString(11, roomId);
        }
 
        String masterName = entity.getMasterName();
        if (masterName != null) {
            stmt.bindString(12, masterName);
        }
 
        String masterCode = entity.getMasterCode();
        if (masterCode != null) {
            stmt.bindString(13, masterCode);
        }
 
        String memberCode = entity.getMemberCode();
        if (memberCode != null) {
            stmt.bindString(14, memberCode);
        }
 
        String memberName = entity.getMemberName();
        if (memberName != null) {
            stmt.bindString(15, memberName);
        }
 
        String sendType = entity.getSendType();
        if (sendType != null) {
            stmt.bindString(16, sendType);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(17, text);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(18, pic);
        }
 
        String voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(19, voice);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(20, video);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(21, fileUrl);
        }
 
        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(22, isRead);
        }
 
        String senderType = entity.getSenderType();
        if (senderType != null) {
            stmt.bindString(23, senderType);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(24, type);
        }
 
        String messageStatus = entity.getMessageStatus();
        if (messageStatus != null) {
            stmt.bindString(25, messageStatus);
        }
        // Primitive columns again bypass null checks; the bind order and indices must stay
        // identical to the DatabaseStatement version.
        stmt.bindLong(26, entity.getNotReadNum());
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(27, fileName);
        }
 
        String fileSize = entity.getFileSize();
        if (fileSize != null) {
            stmt.bindString(28, fileSize);
        }
        stmt.bindLong(29, entity.getSum());
        stmt.bindLong(30, entity.getTotalProgress());
        stmt.bindLong(31, entity.getProgress());
 
        String voiceBase64 = entity.getVoiceBase64();
        if (voiceBase64 != null) {
            stmt.bindString(32, voiceBase64);
        }
    }

    /**
     * Reads only the _id column. The offset lets the entity start at any column of a wider result
     * row; for example, offset 3 reads the key from column 3. A NULL there gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check comes first because getLong returns a primitive and could never yield
        // null by itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatInfo readEntity(Cursor cursor, int offset) {
        // Arguments go to the ChatInfo constructor in column order, each read from offset plus its
        // ordinal. For example, with offset 10, text comes from column 26. Nullable columns are
        // tested with isNull first; the four primitive ones are read directly.
        ChatInfo entity = new ChatInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // transactionID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chatId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // converseId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // logo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // memberLogo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // chatName
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // time
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // resendTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // roomId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // masterName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // masterCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // memberCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // memberName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sendType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // text
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // pic
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // voice
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // video
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // fileUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // isRead
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // senderType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // type
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // messageStatus
            cursor.getInt(offset + 25), // notReadNum
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fileName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fileSize
            cursor.getLong(offset + 28), // sum
            cursor.getLong(offset + 29), // totalProgress
            cursor.getInt(offset + 30), // progress
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // voiceBase64
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatInfo entity, int offset) {
        // Overwrites every field of an existing object, id included, using the same offsets as the
        // constructor version, so an instance can be reloaded without creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTransactionID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChatId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConverseId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMemberLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChatName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Rebuilds the Date from the stored milliseconds, or sets null when the column is NULL.
        entity.setTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setResendTime(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setRoomId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMasterName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMasterCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMemberCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMemberName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSendType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setText(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPic(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVoice(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVideo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFileUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsRead(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSenderType(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMessageStatus(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // Read without a null check, like the other primitive columns, because the schema declares
        // them NOT NULL.
        entity.setNotReadNum(cursor.getInt(offset + 25));
        entity.setFileName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFileSize(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSum(cursor.getLong(offset + 28));
        entity.setTotalProgress(cursor.getLong(offset + 29));
        entity.setProgress(cursor.getInt(offset + 30));
        entity.setVoiceBase64(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatInfo entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity and returns it as the key, so the
        // entity then passes hasKey. For example, the first insert into an empty table with a null
        // id gives id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChatInfo entity) {
        // The key counts as present exactly when the id is non-null. Unlike getKey, this method
        // expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that ChatInfo entities may be updated through this
        // DAO.
        return true;
    }
    
}
