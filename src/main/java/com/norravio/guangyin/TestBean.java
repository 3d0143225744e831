/*
 * Handles each incoming TCP datagram by reading its message payload into a TestMsg and branching
 * on the service type. Datagrams whose service type is not "back" are new messages. One-to-one
 * messages are stored and posted through sendMsg with a numeric type code and play a notification
 * sound; group messages are only posted, with no sound; order notices only play a sound. "back"
 * datagrams report the result of a message this client sent. They either post a refresh to the
 * chat screen or update the stored record's status. Sounds and database status updates run on new
 * worker threads.
 */
package com.norravio.guangyin;

import android.media.MediaPlayer;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hwangjr.rxbus.RxBus;
import com.personal.baseutils.utils.Utils;
import com.norravio.guangyin.activity.chat.ChatActivity;
import com.norravio.guangyin.bean.FileBean;
import com.norravio.guangyin.bean.VoiceBean;
import com.norravio.guangyin.network.bean.ChatBean;
import com.norravio.guangyin.network.bean.ChatEvent;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.utils.ActivityCollectorUtil;
import com.norravio.guangyin.utils.GreenDaoUtils;
import com.norravio.tcp.inf.MessageProcessor;
import com.norravio.tcp.model.Datagram;

/**
 * Keeps no state between datagrams besides the log tag, so each call works only on the datagram it
 * is given.
 */
public class TestBean implements MessageProcessor{

    private static final String TAG = "TestBean";

    /**
     * 消息业务处理
     */
    @Override
    public void messageHandle(Datagram dg) {
        try {
            // The whole datagram is serialized once here. This same string is carried as
            // ChatEvent.data in every event posted below, so subscribers get the raw datagram and
            // not only the message.
            String json = JSONObject.toJSONString(dg);
            Log.e("TestBean json ", "json==" + json);
            // The payload is read back from its string form into TestMsg. If messageType is
            // missing, the first equals call below throws, and the catch at the end drops the
            // datagram.
            TestMsg msg = JSON.parseObject(dg.getSvcCont().getMessage().toString(), TestMsg.class);
            Log.e("############", "messageType==" + msg.messageType);
            // In the "back" branch, results for sent messages are told apart by resultCode and
            // transactionID.
            if (!dg.getTcpContent().getServiceType().equals("back")) {
                Log.d(TAG, "############: " + "this is not back");
                // An empty group code marks a one-to-one message, which is given the chat type
                // "chat".
                if (Utils.isEmpty(dg.getTcpContent().getGroupCode())){
                    if (msg.messageType.equals("text")){
                        // A text that exactly matches the fixed notice string only plays the order
                        // sound. It is neither stored nor posted to the UI.
                        if (msg.data.equals("您有新的订单，请及时处理")){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    showSound(R.raw.order_remind);
                                }
                            }).start();
                        }else {
                            // The type codes passed to sendMsg are text 1, image 2, voice 3, video
                            // 4 and file 5. For example, a voice message becomes sendMsg(...,
                            // "chat", "3"), which reads msg.data as a VoiceBean.
                            sendMsg(dg,json,msg.data,"chat","1");
                            playSound();
                        }
                    }else if (msg.messageType.equals("image")){
                        sendMsg(dg,json,msg.data,"chat","2");
                        playSound();
                    }else if (msg.messageType.equals("voice")){
                        sendMsg(dg,json,msg.data,"chat","3");
                        playSound();
                    }else if (msg.messageType.equals("video")){
                        sendMsg(dg,json,msg.data,"chat","4");
                        playSound();
                    }else if (msg.messageType.equals("file")){
                        sendMsg(dg,json,msg.data,"chat","5");
                        playSound();
                    }else if (msg.messageType.equals("order")){
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                showSound(R.raw.order_remind);
                            }
                        }).start();
                    }
                }else {
                    // Group messages play no sound, and only text, image and voice are forwarded.
                    // Video, file and any other type get no handling.
                    if (msg.messageType.equals("text")){
                        sendMsg(dg,json,msg.data,"group","1");
                    }else if (msg.messageType.equals("image")){
                        sendMsg(dg,json,msg.data,"group","2");
                    }else if (msg.messageType.equals("voice")){
                        sendMsg(dg,json,msg.data,"group","3");
                    }
                }
            }else {
                Log.d(TAG, "############: " + "this is back");
                Log.d(TAG, "############: " + msg.resultCode);
                Log.d(TAG, "############: " + msg.messageType);
                Log.d(TAG, "############: " + msg.transactionID);
                // Only messageType "message" is acted on. With "OK" a refresh is always posted to
                // the "refresh" tag, and no status is written here.
                if (msg.resultCode.equals("OK") && msg.messageType.equals("message")){
                    Log.d(TAG, "############: " + "ok ok ok");
                    ChatEvent chatEvent = new ChatEvent();
                    chatEvent.data = json;
                    chatEvent.chatType = "sendMessage";
                    chatEvent.transactionID = msg.transactionID;
                    chatEvent.resultCode = msg.resultCode;
                    RxBus.get().post("refresh",chatEvent);
                }else if (msg.resultCode.equals("SUCCESS") && msg.messageType.equals("message")){
                    Log.d(TAG, "############: " + "success success success");
                    ChatEvent chatEvent = new ChatEvent();
                    chatEvent.data = json;
                    chatEvent.chatType = "sendMessage";
                    chatEvent.transactionID = msg.transactionID;
                    chatEvent.resultCode = msg.resultCode;
                    if (ActivityCollectorUtil.isExistActivity(ChatActivity.class)){
                        Log.d(TAG, "############: " + "this is chatActivity");
                        RxBus.get().post("refresh",chatEvent);
                    }else {
                        Log.d(TAG, "############: " + "this is not chatActivity");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                GreenDaoUtils.updateChatRecordStatus(msg.transactionID,msg.resultCode);
                            }
                        }).start();
                    }
                }else {
                    // Any other pair of resultCode and messageType is only logged.
                    Log.d(TAG, "############: " + "this is -> bug");
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "messageHandle: " + e.getMessage());
        }
    }

    /**
     * Each call starts a new thread with its own MediaPlayer at half volume, released once played.
     */
    private void playSound(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaPlayer mediaPlayer = MediaPlayer.create(BaseApplication.getAppContext(), R.raw.message_remind);
                float v = 0.5f;
                mediaPlayer.setVolume(v,v);
                mediaPlayer.start();
                // The listener releases the player when playback completes, so each player lives
                // only as long as its sound.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            }
        }).start();
    }

    /**
     * Plays resId at half volume and releases the player once played. The callers shown run it on
     * a worker thread.
     */
    protected void showSound(int resId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(BaseApplication.getAppContext(), resId);

            float v = 0.5f;
            mediaPlayer.setVolume(v,v);
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
    }

    /**
     * Builds the ChatEvent for the UI. For "chat" it first stores the message on the calling
     * thread, then posts. Group messages are posted but not stored.
     */
    private void sendMsg(Datagram dg,String json,String msg,String chatType,String type){
        // One event carries every field. content and voiceBase64 both get the raw data string,
        // whatever the type.
        ChatEvent chatEvent = new ChatEvent();
        chatEvent.data = json;
        chatEvent.chatType = chatType;
        chatEvent.type = type;
        chatEvent.content = msg;
        chatEvent.voiceBase64 = msg;
        // The datagram's transaction ID is the key for both the posted event and the stored row.
        String finalTransactionID = dg.getTcpContent().getTransactionID();
        chatEvent.transactionID = finalTransactionID;
        // Sender details are read from the svcCont sender's string form into a ChatBean. They are
        // then copied into a Data object, which the GreenDaoUtils calls receive together with the
        // same values passed one by one.
        ChatBean sender = JSON.parseObject(dg.getSvcCont().getSender().toString(), ChatBean.class);
        Data data = new Data();
        data.memberName = sender.memberName;
        data.logo = sender.memberLogo;
        data.memberCode = sender.memberCode;
        data.role = sender.role;
        data.id = sender.id;

        // Storage depends on the type code. With "5", msg is read as a FileBean for its name, size
        // and URL. With "3", it is read as a VoiceBean whose length and URL are also copied into
        // the event. Every other code stores msg itself as the content.
        if (chatType.equals("chat")){
            if (type.equals("5")){
                FileBean fileBean = JSON.parseObject(msg, FileBean.class);
                String fileName = fileBean.fileName;
                String fileSize = fileBean.fileSize;
                String fileUrl = fileBean.fileUrl;
                GreenDaoUtils.addReceiveChatFile(data, finalTransactionID,
                        sender.memberName, sender.memberLogo, sender.memberCode, type,
                        fileUrl,
                        "friend", "1", "0",fileName,fileSize);
            }else if (type.equals("3")){
                VoiceBean voiceBean = JSON.parseObject(msg, VoiceBean.class);
                chatEvent.voiceLength = voiceBean.voiceLength;
                chatEvent.voiceUrl = voiceBean.voiceUrl;
                // voiceLength is turned into a string with + "" for storage.
                GreenDaoUtils.addReceiveChatVoice(data, finalTransactionID,
                        sender.memberName, sender.memberLogo, sender.memberCode, type,
                        chatEvent.voiceUrl,
                        chatEvent.voiceLength + "", "friend", "1", "0");
            }else {
                GreenDaoUtils.addReceiveChat(data, finalTransactionID,
                        sender.memberName, sender.memberLogo, sender.memberCode, type, msg, "friend", "1", "0");
            }
        }

        // This is posted only after the storage call has returned; MainActivity.receiveMessage
        // subscribes to this tag.
        RxBus.get().post("chat_msg", chatEvent);
        // This second post on "refresh" carries the plain string "chat", unlike the ChatEvent that
        // acknowledgements post to the same tag.
        RxBus.get().post("refresh","chat");
    }

}
