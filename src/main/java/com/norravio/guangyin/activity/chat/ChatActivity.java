/*
 * Runs a one-to-one chat screen for the contact named in the intent. Stored messages are shown
 * page by page from the local greenDAO store, server history is written into that store, and new
 * text, image, voice, video and file messages go out through YunLanTcpClient. Media first goes
 * through a picker or camera intent, then compression, then a base64 upload over HTTP, and finally
 * sendMsg with the value the server returns; images and videos get a placeholder row while they
 * upload. sendMsg and the receipt handling in refreshData share the single CHAT_WORKER thread,
 * while adapter refreshes are posted back to the UI thread. RxBus events tagged "chat_msg" and
 * "refresh" reload the first page, and pageNum is shared between those reloads and the pull-down
 * loader of older pages.
 */
package com.norravio.guangyin.activity.chat;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.utils.SPUtils;
import com.personal.baseutils.utils.Utils;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.vincent.videocompressor.VideoCompress;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.WebActivity;
import com.norravio.guangyin.adapter.ChatAdapter;
import com.norravio.guangyin.adapter.OptionAdapter;
import com.norravio.guangyin.bean.FileBean;
import com.norravio.guangyin.bean.VoiceBean;
import com.norravio.guangyin.dao.ChatInfo;
import com.norravio.guangyin.dao.db.ChatInfoDao;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.File.FileAccessI;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.bean.ChatEvent;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.Glide4Engine;
import com.norravio.guangyin.utils.GreenDaoUtils;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.NetMediaManager;
import com.norravio.guangyin.utils.ScreenUtil;
import com.norravio.guangyin.utils.ToastUtil;
import com.norravio.guangyin.view.ChatHeaderView;
import com.norravio.guangyin.view.DropDownListView;
import com.norravio.guangyin.view.RecordButton;
import com.norravio.tcp.client.YunLanTcpClient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xutils.common.util.FileUtil;

import top.zibin.luban.Luban;

/**
 * Reads the contact's code, name and logo, the lastTime Date and otherNoneReadNum from intent
 * extras. Holds the message list items that the adapter shows, with the newest row last: sends and
 * placeholder rows append to it, and page reloads replace it.
 */
public class ChatActivity extends BaseActivity {
    private static final String TAG = "ChatActivity";
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_chat_lv)
    DropDownListView mChatLv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_voice_iv)
    ImageView mVoiceIv;
    @BindView(R.id.m_input_et)
    EditText mInputEt;
    @BindView(R.id.m_add_iv)
    ImageView mAddIv;
    @BindView(R.id.m_send_tv)
    TextView mSendTv;
    /**
     * Suffix of the single recording file kept per contact. Appended to VOICE_PATH and
     * receiveMemberCode, it names a file called .mp3 inside that contact's folder.
     */
    String VOICE_FILE_PATH = "/.mp3";
    /**
     * Built from the app's private files directory when the activity object is created. For a
     * receiveMemberCode of A1 the recording path becomes <filesDir>/voice_A1/.mp3.
     */
    private String VOICE_PATH = BaseApplication.getAppContext().getFilesDir() + "/voice_";
    /**
     * Destination folder for the Compressor output in compressImage and compressFileImage. The
     * Matisse capture strategy uses the same /guangyin/cut/ sub-path.
     */
    String IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() + "/guangyin/cut/";
    /**
     * Output folder handed to VideoCompress.compressVideoHigh. The upload in requestUploadVideo
     * reads the picked file, not anything in this folder.
     */
    String VIDEO_FILE_PATH = Environment.getExternalStorageDirectory() + "/guangyin/video/";
    @BindView(R.id.m_board_ll)
    LinearLayout mBoardLl;
    @BindView(R.id.m_board_gv)
    GridViewForScrollView mBoardGv;
    @BindView(R.id.m_record_btn)
    RecordButton mRecordBtn;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.m_chat_head_hv)
    ChatHeaderView mChatHeadHv;
    @BindView(R.id.m_other_chat_count_tv)
    TextView mOtherChatCountTv;
    @BindView(R.id.m_end_iv)
    AppCompatImageView mEndIv;
    String input;
    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    private ChatAdapter chatAdapter;
    private List<ChatInfo> items;
    private String receiveMemberCode;
    private String receiveMemberLogo;
    private String receiveMemberName;
    /**
     * Optional extra. When present, its epoch milliseconds become createDtS in requestMessageList.
     */
    private Date lastTime;
    private ChatInfoDao mChatInfoDao;
    private OptionAdapter optionAdapter;
    private ScreenUtil screenUtil;
    //判断键盘的输入状态
    private boolean softInputStateFlag = false;//键盘关闭
    /**
     * Set once the option board has been sized to the keyboard height in onOpen. Later openings
     * only make the board visible again.
     */
    boolean isBoard = false;
    /**
     * True while the board was opened by the add button with the keyboard closed. onClose resets
     * it.
     */
    boolean isShowBoard = false;
    /**
     * True while the record button replaces the text box; the voice button toggles it.
     */
    boolean isVoice = false;
    /**
     * Most images the Matisse picker lets the user select at once.
     */
    int count = 9;
    /**
     * Request code for the Matisse picker, checked first in onActivityResult.
     */
    private int REQUEST_CODE_INVOICE = 1000;
    private File mVoiceFile;
    /**
     * Base64 of the latest recording. requestUploadVoice uploads it, and the type 3 branch of
     * sendMsg also stores it with the voice row.
     */
    private String voiceEncode;
    /**
     * Base64 of the latest compressed image or picked file. requestUploadImage and
     * requestUploadFile read it at call time, so each call must come after the line that sets it.
     */
    private String baseEncode;
    /**
     * Base64 of the video's first-frame thumbnail, used as the content of the video placeholder
     * row.
     */
    private String videoEncode;
    /**
     * Recording length after the division by 1000 in onFinishedRecord. It is sent as voiceLength
     * and stored with the voice row.
     */
    private int voice_time;
    private String productCode;
    private int otherNoneReadNum;
    private String title;
    /**
     * Paths returned by Matisse. onActivityResult splits them into imageList and videoList by
     * extension.
     */
    List<String> pathList = new ArrayList<>();
    List<String> imageList = new ArrayList<>();
    List<String> videoList = new ArrayList<>();
    /**
     * Latest Compressor output. It is deleted after the image upload returns and again in the UI
     * post of the type 2 send.
     */
    private File compressedImage;
    /**
     * Taken in the compressor's onStart and subtracted from mEndTime in onSuccess, only for the
     * elapsed-time log.
     */
    private long mStartTime;
    private long mEndTime;
    private File cutImage;
    private static final int REQUEST_CODE_CHOOSE_FILE = 300;

    private static final int REQUEST_CODE_CHOOSE_PHOTO_SHOOT = 200; // 拍摄
    /**
     * Used as the transactionID of the temporary image row. After the real row is stored, the type
     * 2 branch of sendMsg deletes the rows stored under this id.
     */
    private static final String IMAGE_PLACE_HOLDER = "image_place_holder";
    /**
     * transactionID of the temporary video row written in compressVideo.
     */
    private static final String VIDEO_PLACE_HOLDER = "video_place_holder";
    /**
     * Runs sendMsg and the status updates of refreshData one at a time, in the order handed in,
     * so a receipt is applied after its row is stored and receipts in the order they came.
     */
    private static final ExecutorService CHAT_WORKER = Executors.newSingleThreadExecutor();
    private String mContentPath;
    //选择option界面
    String[] infos = {"相册", "拍摄", "语音输入", "文件", "视频通话"};
    int[] imags = {R.mipmap.icon_chat_pic, R.mipmap.icon_camera, R.mipmap.icon_chat_sound_import, R.mipmap.icon_chat_file, R.mipmap.icon_chat_video,};
    //分页功能
    private int pageNum = 1;
    /**
     * Written by the loader thread and read by onLoadSuccess only after join has returned.
     */
    private List<ChatInfo> moreChatRecord = new ArrayList<>();
    private Thread moreChatLoader;
    /**
     * Name and formatted size of the picked file. They are set in onActivityResult and read by the
     * type 5 branch of sendMsg once the upload returns.
     */
    private String mFileName;
    private String mFileSize;

    /**
     * Wires the title, the keyboard watcher, the option board and the chat list. The messages
     * themselves are loaded in initData.
     */
    @Override
    protected void initView() {
        // The timestamps taken in this method feed only the three duration logs at the end.
        long startInitView = System.currentTimeMillis();
        ConstantUtil.setStatusBar(BaseApplication.getAppContext(), mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        //设置默认值
        mRightIv.setVisibility(View.GONE);
        mEndIv.setVisibility(View.GONE);
        //初始化数据库
        mChatInfoDao = BaseApplication.getDaoSession().getChatInfoDao();
        long initDataBaseTime = System.currentTimeMillis();
        long secondTime = System.currentTimeMillis();
        receiveMemberCode = getIntent().getStringExtra("receiveMemberCode");
        receiveMemberName = getIntent().getStringExtra("receiveMemberName");
        receiveMemberLogo = getIntent().getStringExtra("receiveMemberLogo");
        lastTime = (Date) getIntent().getSerializableExtra("lastTime");
        LogUtil.d(this, "receiveMemberCode --> " + receiveMemberCode);
        LogUtil.d(this, "receiveMemberName --> " + receiveMemberName);
        // A null or empty name shows the anonymous-user label instead.
        if (receiveMemberName != null && !receiveMemberName.equals("")) {
            mTitleTv.setText(receiveMemberName);
        } else {
            mTitleTv.setText("匿名用户");
        }
        // Defaults to -1 when the extra is absent. The value is only logged.
        otherNoneReadNum = getIntent().getIntExtra("otherNoneReadNum", -1);
        Log.d(TAG, "initView: " + otherNoneReadNum);
        //初始化布局的开启的界面键盘
        if (screenUtil == null) {
            // Created only when no watcher exists. The back button stops observing and nulls it,
            // so the keyboard listener is detached before finish.
            softInputStateFlag = false;
            screenUtil = new ScreenUtil(this);
            //设置键盘状态监听器
            screenUtil.setListener(onInputActionListener);
            screenUtil.observe(root);
        }
        //调起底部的弹出框
        optionAdapter = new OptionAdapter(this);
        // imags and infos are handed over as parallel arrays, so grid position n shows icon n with
        // label n.
        optionAdapter.setType("1");
        optionAdapter.setSize(60, 60);
        optionAdapter.setImages(imags);
        optionAdapter.setInfos(infos);
        mBoardGv.setAdapter(optionAdapter);
        chatAdapter = new ChatAdapter(this);
        //传递进去接收人的memberCode
        chatAdapter.setMasterCode(receiveMemberCode);
        // The adapter receives its list again from initData and from every reload, so this call
        // only sets a starting value.
        chatAdapter.setItems(items);
        mChatLv.setAdapter(chatAdapter);
        // Jumps to the last row of whatever the adapter holds at this moment.
        mChatLv.setSelection(mChatLv.getCount() - 1);
        chatAdapter.setOnStatusClickListener(new ChatAdapter.OnStatusClickListener() {
            @Override
            public void onStatusClick(String sendType, String transactionID, String content, Date startTime, Date endTime) {
                // Types 1 to 4 are passed through unchanged to resendMsg. Any other sendType, such
                // as 5 for files, does nothing.
                if (sendType.equals("1")) {
                    resendMsg("1", transactionID, content);
                } else if (sendType.equals("2")) {
                    resendMsg("2", transactionID, content);
                } else if (sendType.equals("3")) {
                    resendMsg("3", transactionID, content);
                } else if (sendType.equals("4")) {
                    resendMsg("4", transactionID, content);
                }
            }

            @Override
            public void onFileClick(int position, String fileUrl, String fileName) {
                String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                LogUtil.d(ChatActivity.this, "mSDCardPath --> " + sdPath);
                File filePath = new File(sdPath, fileName);
                //打开预览界面
                Intent intent = new Intent();
                intent.setClass(ChatActivity.this, WebActivity.class);
                intent.putExtra("title", fileName);
                // fileUrl is appended unchanged as the src query value of the viewer page.
                // WebActivity opens that page with the file name as its title.
                String viewerUrl = "https://view.officeapps.live.com/op/view.aspx?src=" + fileUrl;
                intent.putExtra("url", viewerUrl);
                startActivity(intent);
            }
        });
        //给输入框字符串添加监听，判断有内容和无内容显示右边按钮状态
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole box rather than the change arguments. Empty text shows the add
                // button; any character swaps it for the send button.
                String content = mInputEt.getText().toString();
                if (content.length() == 0) {
                    mSendTv.setVisibility(View.GONE);
                    mAddIv.setVisibility(View.VISIBLE);
                } else {
                    mSendTv.setVisibility(View.VISIBLE);
                    mAddIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        long endInitView = System.currentTimeMillis();
        Log.d(TAG, "initView  初始化数据库: " + (initDataBaseTime - startInitView));
        Log.d(TAG, "initView  授权: " + (secondTime - initDataBaseTime));
        Log.d(TAG, "initView  获取参数，初始化布局: " + (endInitView - secondTime));
    }

    /**
     * Deletes the failed row by its transactionID on a new thread, then sends the same content
     * again. The new send stores a fresh row under the transactionID that the TCP client returns.
     */
    private void resendMsg(String sendType, String transactionID, String content) {
        ToastUtil.show("重发");
        new Thread(new Runnable() {
            @Override
            public void run() {
                //调用删除本地消息源,然后重新发送该内容
                GreenDaoUtils.deleteChatRecordByTransaction(transactionID);
                // sendMsg clears the input box, so it runs on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendMsg(sendType, content);
                    }
                });
            }
        }).start();
    }

    /**
     * Starts the server history request, then prepares an empty items list so sends made before
     * the first page arrives have a list to append to. The first local page is read and the unread
     * count cleared on separate threads. History rows land in the database without reloading
     * items.
     */
    @Override
    public void initData() {
        //请求其他端的聊天记录
        requestMessageList();
        //准备消息数据
        items = new ArrayList<>();
        //清除未读消息数
        long startClearAllNonRead = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The two events, "refresh"/"chat" and "chat_num"/"chatNum", are posted only after
                // the database update, so listeners read the cleared count.
                GreenDaoUtils.clearAllNonRead(receiveMemberCode);
                //通知主界面更新未读数量
                RxBus.get().post("refresh", "chat");
                RxBus.get().post("chat_num", "chatNum");

            }
        }).start();
        long clearAllNonReadTime = System.currentTimeMillis();
        //查询10条数据展示，分页查询
        pageNum = 1;
        // pageNum is reset just before this, so this thread reads the newest page; its result
        // replaces the empty list created above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(ChatActivity.this, " run()  receiveMemberCode --> " + receiveMemberCode);
                // The query runs off the UI thread; only the adapter update is posted to the main
                // handler.
                items = GreenDaoUtils.getChatRecordPage(Global.memberCode, receiveMemberCode, pageNum);
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        chatAdapter.setItems(items);
                        chatAdapter.notifyDataSetChanged();
                        showNewestRow();
                    }
                });
            }
        }).start();
        long selectTenChatRecord = System.currentTimeMillis();
        mChatHeadHv.setOnLoadChatRecordListener(new ChatHeaderView.OnLoadChatRecordListener() {
            @Override
            public void onLoadRecord() {
                // The next page loads on a worker thread into moreChatRecord. onLoadSuccess
                // waits for that worker, then prepends the list.
                pageNum += 1;
                // Each pull moves one page older. Because reloads reset pageNum to 1, the first
                // pull after a reload reads page 2.
                moreChatLoader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        moreChatRecord = GreenDaoUtils.getChatRecordPage(Global.memberCode, receiveMemberCode, pageNum);
                    }
                });
                moreChatLoader.start();
            }

            @Override
            public void onLoadSuccess(AnimationDrawable ad) {
                try {
                    // Blocks the calling thread until the query thread ends. If interrupted, the
                    // stack trace is printed and whatever moreChatRecord holds is prepended.
                    moreChatLoader.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                items.addAll(0, moreChatRecord);
                chatAdapter.setItems(items);
                chatAdapter.notifyDataSetChanged();
                // Selecting the number of prepended rows keeps the row that was first before the
                // load in view. With 10 older rows added, that row now sits at index 10.
                mChatLv.setSelection(moreChatRecord.size());
            }

            @Override
            public void onLoadFailed(AnimationDrawable ad) {

            }
        });
        //设置录音文件保存路径
        File voiceDir = new File(VOICE_PATH + receiveMemberCode);
        // One folder per contact under the app's files directory; mkdirs also creates missing
        // parents.
        if (!voiceDir.exists()) {
            voiceDir.mkdirs();
        }
        // The same path is set for every recording with this contact, so the file read back after
        // each recording is always this single path.
        mRecordBtn.setSavePath(VOICE_PATH + receiveMemberCode + VOICE_FILE_PATH);
        LogUtil.d(this, "录音保存路径：" + VOICE_PATH + receiveMemberCode + VOICE_FILE_PATH);
        //录音完成后进行上传，上传成功的回调中发送消息
        mRecordBtn.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, long time, Dialog soundDialog) {
                // time is divided by 1000 with integer truncation, so 2500 becomes 2 and anything
                // under 1000 becomes 0.
                time = time / 1000;
                voice_time = (int) time;
                //将音频文件转base64上传服务器
                voiceEncode = ConstantUtil.getBase64Str(new File(VOICE_PATH + receiveMemberCode + VOICE_FILE_PATH));
                // Like voiceEncode just above, the file is taken from the fixed save path, not
                // from audioPath.
                mVoiceFile = new File(VOICE_PATH + receiveMemberCode + VOICE_FILE_PATH);
                // Takes the text after the last dot. For .../voice_A1/.mp3 this is mp3; with no
                // dot, lastIndexOf returns -1 and the whole path is kept.
                String extension = audioPath.substring(audioPath.lastIndexOf(".") + 1);
                requestUploadVoice(extension);
            }

        });
        long finishedRecordTime = System.currentTimeMillis();
        Log.d(TAG, "initData: 清除未读消息数" + (clearAllNonReadTime - startClearAllNonRead));
        Log.d(TAG, "initData: 获取10条聊天记录" + (selectTenChatRecord - clearAllNonReadTime));
        Log.d(TAG, "initData: 创建录音文件保存路径" + (finishedRecordTime - selectTenChatRecord));

    }

    /**
     * Asks the server for the message history between Global.memberCode and this contact, and
     * writes each returned row into the local store through addHistoryRow.
     */
    private void requestMessageList() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.addressee = receiveMemberCode;
        paramInfo.memberCode = Global.memberCode;
        // Without lastTime, createDtS is left unset and no start time is sent.
        if (lastTime != null) {
            paramInfo.createDtS = lastTime.getTime() + "";
        }
        LogUtil.d(this, "paramInfo.addressee --> " + paramInfo.addressee);
        LogUtil.d(this, "paramInfo.memberCode --> " + paramInfo.memberCode);
        LogUtil.d(this, "paramInfo.createDtS --> " + paramInfo.createDtS);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestMessageList(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ChatActivity.this, "其他端的聊天记录：" + JSON.toJSONString(responseBean.data));
                // The stored userInfo, or an empty Data when none is stored, is passed with each
                // history row.
                Data userData = (Data) SPUtils.get(ChatActivity.this, "userInfo", new Data());
                //第一步：转换当前类型
                //第二步：插入到本地
                String chatType = "";
                Data data = (Data) responseBean.data;
                if (data != null) {
                    // chatType is declared before both loops, so a row whose type matches none of
                    // the five names keeps the code of the row before it, or the empty string if
                    // it is the first row. Rows sent by the current member are stored with
                    // senderType "2", the value sendMsg uses for outgoing rows.
                    for (Data sendData : data.sendPerson) {
                        if ("text".equals(sendData.type)) {
                            chatType = "1"; // 文本消息
                        } else if ("image".equals(sendData.type)) {
                            chatType = "2"; // 图片消息
                        } else if ("voice".equals(sendData.type)) {
                            chatType = "3"; // 语音消息
                        } else if ("video".equals(sendData.type)) {
                            chatType = "4"; // 视频消息
                        } else if ("file".equals(sendData.type)) {
                            chatType = "5"; // 文件消息
                        }
                        addHistoryRow(userData, sendData, chatType, "2");
                    }
                    // Received rows get senderType "1", the value receiveMessage sets for incoming
                    // messages.
                    for (Data receiveData : data.receivePerson) {
                        if ("text".equals(receiveData.type)) {
                            chatType = "1"; // 文本消息
                        } else if ("image".equals(receiveData.type)) {
                            chatType = "2"; // 图片消息
                        } else if ("voice".equals(receiveData.type)) {
                            chatType = "3"; // 语音消息
                        } else if ("video".equals(receiveData.type)) {
                            chatType = "4"; // 视频消息
                        } else if ("file".equals(receiveData.type)) {
                            chatType = "5"; // 文件消息
                        }
                        addHistoryRow(userData, receiveData, chatType, "1");
                    }
                }


            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ChatActivity.this, "请求失败" + msg);
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                LogUtil.d(ChatActivity.this, "请求失败" + msg);
            }
        });
    }

    /** Voice and file history rows carry the JSON of the live frames and are stored as the live paths store them. */
    private void addHistoryRow(Data userData, Data row, String chatType, String senderType) {
        // row.message holds a VoiceBean JSON. voiceLength goes through Integer.parseInt, so a
        // length that is not a decimal integer throws. No base64 audio exists for history, so that
        // argument is null.
        if ("voice".equals(row.type)) {
            VoiceBean voiceBean = JSON.parseObject(row.message, VoiceBean.class);
            GreenDaoUtils.addChatSendVoice(userData, row.id, receiveMemberName, receiveMemberLogo, receiveMemberCode, Global.memberCode, chatType, voiceBean.voiceUrl, null, Integer.parseInt(voiceBean.voiceLength), "friend", senderType, "FALSE");
        } else if ("file".equals(row.type)) {
            // The FileBean supplies url, name and size separately, matching what the type 5 branch
            // of sendMsg stores.
            FileBean fileBean = JSON.parseObject(row.message, FileBean.class);
            GreenDaoUtils.addChatSendFile(userData, row.id, receiveMemberName, receiveMemberLogo, receiveMemberCode, Global.memberCode, chatType, fileBean.fileUrl, fileBean.fileName, fileBean.fileSize, "friend", senderType, "FALSE");
        } else {
            // Text, image and video rows store message unchanged as their content.
            GreenDaoUtils.addChatSend(userData, row.id, receiveMemberName, receiveMemberLogo, receiveMemberCode, Global.memberCode, chatType, row.message, "friend", senderType, "FALSE");
        }
    }

    /**
     * Uploads voiceEncode with the extension as fileName. On success it calls sendMsg type 3 with
     * the reply's obj; the loading view stays up until the UI post inside sendMsg hides it.
     */
    private void requestUploadVoice(String extension) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = voiceEncode;
        paramInfo.fileName = extension;
        LogUtil.d(this, "paramInfo.Base64------------------：" + paramInfo.Base64);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestUploadFile(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                LogUtil.d(ChatActivity.this, "语音：" + JSON.toJSONString(responseBean));
                Data data = (Data) responseBean.data;
                sendMsg("3", data.obj);
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ChatActivity.this, msg);
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                // A "401" code also calls showTip; other codes are only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ChatActivity.this, msg);
            }
        });
    }

    //接收消息
    @Subscribe(tags = {@Tag("chat_msg")}, thread = EventThread.MAIN_THREAD)
    public void receiveMessage(ChatEvent chatEvent) {
        //只对聊天类型做出处理
        String chatType = chatEvent.chatType;
        // Subscribed on the main thread for tag chat_msg, and any chatType other than "chat" is
        // ignored. A message reloads page 1 from the database, so the list shows what was stored
        // rather than the event fields, and the unread count for this contact is cleared again.
        if (chatType.equals("chat")) {
            Log.d(TAG, "rechargeState: 收到消息了");
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.sendType = chatEvent.type;
            chatInfo.senderType = "1";
            if (chatEvent.type.equals("1")) {
                chatInfo.text = chatEvent.content;
            } else if (chatEvent.type.equals("2")) {
                chatInfo.pic = chatEvent.content;
            } else if (chatEvent.type.equals("3")) {
                chatInfo.voice = chatEvent.content;
            }
            //查询10条数据展示，分页查询
            pageNum = 1;
            // pageNum was just reset, so this reads the newest page, and the next pull-down reads
            // page 2.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    items = GreenDaoUtils.getChatRecordPage(Global.memberCode, receiveMemberCode, pageNum);
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            chatAdapter.setItems(items);
                            chatAdapter.notifyDataSetChanged();
                            showNewestRow();
                        }
                    });
                }
            }).start();
            Log.d(TAG, "rechargeState  mOtherNoneReadNum: " + otherNoneReadNum);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Clears the count on a worker thread. Unlike initData, only the "refresh"
                    // event is posted here.
                    GreenDaoUtils.clearAllNonRead(receiveMemberCode);
                    //通知主界面更新未读数量
                    RxBus.get().post("refresh", "chat");
                }
            }).start();

        }
    }

    //发送消息后刷新本地数据
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void refreshData(ChatEvent chatEvent) {
        String chatType = chatEvent.chatType;
        // Handles delivery receipts: chatType "sendMessage" carries the transactionID and
        // resultCode of an earlier send. Other chatType values on this tag do nothing.
        if (chatType.equals("sendMessage")) {
            String transactionID = chatEvent.transactionID;
            String resultCode = chatEvent.resultCode;
            Log.d(TAG, "refreshData   transactionID: " + transactionID);
            Log.d(TAG, "refreshData   resultCode: " + resultCode);

            //查询10条数据展示，分页查询
            pageNum = 1;
            CHAT_WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    //调用方法更新数据库对应的id状态，调用数据变化刷新适配器展示本地数据库
                    GreenDaoUtils.updateChatRecordStatus(transactionID, resultCode);
                    List<ChatInfo> page = GreenDaoUtils.getChatRecordPage(Global.memberCode, receiveMemberCode, pageNum);
                    // The list and the adapter are replaced, on the UI thread, only when the
                    // reloaded first page contains the acknowledged transaction. An
                    // acknowledgement for an older message updates the database but not the screen.
                    for (int i = 0; i < page.size(); i++) {
                        ChatInfo chatInfo = page.get(i);
                        // Compares against chatEvent.transactionID. Each matching row posts its
                        // own replacement of items.
                        if (chatInfo.transactionID.equals(chatEvent.transactionID)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    items = page;
                                    chatAdapter.setItems(items);
                                    chatAdapter.notifyDataSetChanged();
                                    //设置listView默认显示到底部，回到最新
                                    showNewestRow();
                                }
                            });
                        }
                    }

                }
            });
        }
    }

    @OnClick({R.id.m_back_ll, R.id.m_add_iv, R.id.m_voice_iv, R.id.m_send_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_ll:
                // Stops the keyboard listener before finishing and posts "refresh"/"chat" so
                // listeners update their chat list.
                if (screenUtil != null) {
                    screenUtil.disObserve(root);
                    screenUtil = null;
                }
                RxBus.get().post("refresh", "chat");
                finish();

                break;
            case R.id.m_add_iv:
                // Three cases. Keyboard closed and board hidden: show the board and switch back to
                // text mode. Keyboard closed with the board up: open the keyboard, and onOpen
                // keeps the board visible. Keyboard open: hide it, and onClose then hides the
                // board.
                if (!softInputStateFlag && !isShowBoard) {
                    isShowBoard = true;
                    mRecordBtn.setVisibility(View.GONE);
                    mInputEt.setVisibility(View.VISIBLE);
                    isVoice = false;
                    mBoardLl.setVisibility(View.VISIBLE);
                } else if (!softInputStateFlag && isShowBoard) {
                    Utils.showSoftInput(this, mInputEt);
                } else {
                    Utils.hideSoftInput(this, mInputEt);
                }
                break;
            case R.id.m_voice_iv:
                //切换成语音输入状态，再次点击切换成文字状态
                if (!isVoice) {
                    // Switches from text mode to voice mode. The else branch restores the text box
                    // and opens the keyboard.
                    showRecordBtn();

                } else {
                    isVoice = false;
                    mInputEt.setVisibility(View.VISIBLE);
                    mRecordBtn.setVisibility(View.GONE);
                    Utils.showSoftInput(this, mInputEt);

                }
                break;
            case R.id.m_send_tv:
                input = mInputEt.getText().toString();
                // An empty box only shows a toast. Otherwise sendMsg type 1 sends and stores the
                // text and clears the box.
                if (Utils.isEmpty(input)) {
                    ToastUtil.show("发送内容不能为空!");
                } else {
                    //展示这个消息
                    sendMsg("1", input);

                }
                break;
        }
    }

    /**
     * 显示语音布局
     */
    private void showRecordBtn() {
        // Also hides the option board and the keyboard, so only the record button remains.
        isVoice = true;
        mInputEt.setVisibility(View.GONE);
        mRecordBtn.setVisibility(View.VISIBLE);
        mBoardLl.setVisibility(View.GONE);
        Utils.hideSoftInput(this, mInputEt);
    }

    /**
     * 发送消息
     */
    private void sendMsg(String sendType, String content) {
        // Reads userInfo on the calling thread, then runs the TCP send and database insert on
        // CHAT_WORKER and posts the adapter update to the main handler. Types are 1 text, 2 image,
        // 3 voice, 4 video and 5 file; any other type does nothing on the worker.
        Data userinfo = (Data) SPUtils.get(this, "userInfo", new Data());
        CHAT_WORKER.execute(new Runnable() {
            @Override
            public void run() {
                if (sendType.equals("1")) {
                    // sendMessage returns the transactionID that later receipts in refreshData
                    // match. The row is stored with senderType "2" under that id.
                    String transactionID = YunLanTcpClient.getInstance().sendMessage(content, "text", receiveMemberCode);
                    //发送后将消息添加到数据库
                    ChatInfo chatInfo = GreenDaoUtils.addChatSend(userinfo, transactionID, receiveMemberName, receiveMemberLogo, receiveMemberCode, Global.memberCode, sendType, content, "friend", "2", "FALSE");
                    //将此条消息添加到适配器中展示
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            items.add(chatInfo);
                            chatAdapter.notifyDataSetChanged();
                            showNewestRow();
                        }
                    });
                } else if (sendType.equals("2")) {
                    String transactionID = YunLanTcpClient.getInstance().sendMessage(content, "image", receiveMemberCode);
                    ChatInfo chatInfo = GreenDaoUtils.addChatSend(userinfo, transactionID, receiveMemberName, receiveMemberLogo, receiveMemberCode, Global.memberCode, sendType, content, "friend", "2", "FALSE");
                    //删除占位图
                    GreenDaoUtils.deleteChatRecordByTransaction(IMAGE_PLACE_HOLDER);
                    //展示消息并删除压缩后的文件
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            items.add(chatInfo);
                            chatAdapter.notifyDataSetChanged();
                            showNewestRow();
                            hideLoading();
                            // Deletes the file compressedImage points to when this post runs;
                            // requestUploadImage also deletes it right after calling sendMsg.
                            FileUtil.deleteFileOrDir(compressedImage);
                        }
                    });
                } else if (sendType.equals("3")) {
                    // The sent content is a VoiceBean JSON of the uploaded value and voice_time.
                    // The stored row keeps that value, voiceEncode and voice_time as separate
                    // fields.
                    VoiceBean voiceBean = new VoiceBean();
                    voiceBean.voiceUrl = content;
                    voiceBean.voiceLength = voice_time + "";
                    String transactionID = YunLanTcpClient.getInstance().sendMessage(JSON.toJSONString(voiceBean), "voice", receiveMemberCode);
                    ChatInfo chatInfo = GreenDaoUtils.addChatSendVoice(userinfo, transactionID, receiveMemberName, receiveMemberLogo, receiveMemberCode, Global.memberCode, sendType, voiceBean.voiceUrl, voiceEncode, voice_time, "friend", "2", "FALSE");
                    //将此条消息添加到适配器中展示
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            items.add(chatInfo);
                            chatAdapter.notifyDataSetChanged();
                            showNewestRow();
                            hideLoading();
                        }
                    });
                } else if (sendType.equals("4")) {
                    // content is the obj value from requestUploadVideo or the url from
                    // cutFileUpload.
                    String transactionID = YunLanTcpClient.getInstance().sendMessage(content, "video", receiveMemberCode);
                    //发送后将消息添加到数据库
                    ChatInfo chatInfo = GreenDaoUtils.addChatSend(userinfo, transactionID, receiveMemberName, receiveMemberLogo, receiveMemberCode, Global.memberCode, sendType, content, "friend", "2", "FALSE");
                    //将发送的视频添加到适配器更新数据
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            items.add(chatInfo);
                            chatAdapter.notifyDataSetChanged();
                            showNewestRow();
                            hideLoading();
                        }
                    });
                } else if (sendType.equals("5")) {
                    //拼接json字符串
                    FileBean fileBean = new FileBean();
                    // Name and size come from the fields set when the file was picked; content
                    // supplies only the url.
                    fileBean.fileName = mFileName;
                    fileBean.fileSize = mFileSize;
                    fileBean.fileUrl = content;
                    String transactionID = YunLanTcpClient.getInstance().sendMessage(JSON.toJSONString(fileBean), "file", receiveMemberCode);
                    //数据库存储此类型数据
                    ChatInfo chatInfo = GreenDaoUtils.addChatSendFile(userinfo, transactionID, receiveMemberName, receiveMemberLogo, receiveMemberCode, Global.memberCode, sendType, fileBean.fileUrl, mFileName, mFileSize, "friend", "2", "FALSE");

                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            items.add(chatInfo);
                            chatAdapter.notifyDataSetChanged();
                            showNewestRow();
                            hideLoading();
                        }
                    });

                }
            }
        });

        //设置为空
        input = "";
        // The box is cleared and refresh is posted immediately, before the queued work has stored
        // or sent anything.
        mInputEt.setText(input);
        RxBus.get().post("refresh", "chat");
    }

    /**
     * Keeps softInputStateFlag in step with the keyboard and shows or hides the option board along
     * with it.
     */
    private ScreenUtil.OnInputActionListener onInputActionListener = new ScreenUtil.OnInputActionListener() {
        //键盘开启
        @Override
        public void onOpen(int height) {
            Log.e("#############", "-------onOpen----------");
            //把键盘的高度赋值给底部弹框的布局参数
            if (!softInputStateFlag) {

                // The flag makes repeated onOpen calls for one opening do nothing.
                softInputStateFlag = true;
                // Only the first opening sizes the board. Its height is the keyboard height, so
                // the board fills the space the keyboard used.
                if (!isBoard) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(BaseApplication.getAppContext(), -1), height);
                    mBoardLl.setLayoutParams(params);
                    mBoardLl.setVisibility(View.VISIBLE);
                    isBoard = true;
                } else {
                    mBoardLl.setVisibility(View.VISIBLE);
                }
            }


        }

        //键盘关闭
        @Override
        public void onClose() {
            Log.e("#############", "-------onClose----------");
            if (softInputStateFlag) {
                softInputStateFlag = false;
                mBoardLl.setVisibility(View.GONE);
            }
            // Reset even when the flag was already false, so the next tap on the add button opens
            // the board again.
            isShowBoard = false;
        }
    };


    @OnItemClick(R.id.m_board_gv)
    public void OnItemClick(int position) {
        // Ignores fast repeated taps. Positions follow infos: 0 opens the album picker, 1 takes a
        // photo and 3 picks a file; only these three positions have a case.
        if (!Utils.isFastDoubleClick()) {
            switch (position) {
                case 0:
                    //相册
                    startChooseImage();

                    break;
                case 1:
                    //拍摄
                    takePhoto();

                    break;
                case 3:
                    //文件
                    pickFile();
                    break;

            }

        }
    }

    /**
     * 调用文件选择器
     */
    public void pickFile() {
        // Accepts any MIME type but only openable files. The result comes back under
        // REQUEST_CODE_CHOOSE_FILE (300).
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 指定只读取可以打开的文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // 不过滤文件格式
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FILE);
    }

    private MediaStoreCompat mediaStoreCompat;

    private void takePhoto() {
        // Kept in a field because onActivityResult asks this same instance for the captured
        // photo's path.
        mediaStoreCompat = new MediaStoreCompat(ChatActivity.this);
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "com.norravio.guangyin.provider"));
        mediaStoreCompat.dispatchCaptureIntent(ChatActivity.this, REQUEST_CODE_CHOOSE_PHOTO_SHOOT);
    }

    /**
     * 自己定义dispatch方法，触摸底部布局以外时处理输入法的隐藏
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches strictly inside the bottom bar's window rectangle go straight to the window and
        // skip the keyboard-hiding path, so taps on send, add or the record button leave the
        // keyboard as it is. Points exactly on an edge count as outside.
        int[] location = {0, 0};
        mBottomLl.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + mBottomLl.getHeight();
        int right = left + mBottomLl.getWidth();
        // Event coordinates are compared with getLocationInWindow values; both are measured from
        // the window's top-left corner.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        //触摸的是底部布局
        if (x > left && x < right && y > top && y < bottom) {
            // When the window does not consume the event, the activity's own onTouchEvent gets it.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);

        } else {
            return handlerOtherTypeDispatchTouchEvent(ev);
        }

    }

    private boolean handlerOtherTypeDispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN checks whether to hide the keyboard, and that path goes through
        // super.dispatchTouchEvent. Other actions go to the window directly.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View view, MotionEvent event) {
        // Returns true only when the focused view is an EditText touched outside its bounds. A
        // null or non-EditText focus returns false.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};

            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                //点击当前的输入框
                return false;

            } else {
                // Making the view unfocusable clears its focus now. setFocusableInTouchMode(true)
                // makes it focusable again, so the next tap can focus it.
                view.setFocusable(false);
                view.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

    /**
     * 选择图片
     */
    private void startChooseImage() {


        // Opens the Matisse picker for images with camera capture enabled, allowing at most count
        // (9) selections. The result returns under REQUEST_CODE_INVOICE.
        Matisse.from(ChatActivity.this)
                //选择图片
                .choose(MimeType.ofImage())
                //显示拍摄
                .capture(true)
                //参数1 true表示拍照存储在共有目录，false表示存储在私有目录；
                //参数2与 AndroidManifest中authorities值相同
                //参数3表示图片存储地址
                .captureStrategy(new CaptureStrategy(true, "com.norravio.guangyin.provider", "/guangyin/cut/"))
                .maxSelectable(count)//设置可选个数
                //设置图片显示方向
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                //设置缩略图的尺寸
                .thumbnailScale(0.85f)
                //使用glide加载图片
                .imageEngine(new Glide4Engine())
                .theme(R.style.Matisse_Dracula)
                //传递code
                .forResult(REQUEST_CODE_INVOICE);

    }

    /**
     * 解析返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three independent checks, one per request code; only the block whose code matches does
        // any work.
        super.onActivityResult(requestCode, resultCode, data);
        //多选
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_INVOICE && data != null) {
            pathList = Matisse.obtainPathResult(data);
            // Clearing first means only this pick's paths are processed.
            imageList.clear();
            videoList.clear();
            for (String path : pathList) {
                // Matching is by substring anywhere in the path. a.jpeg and b.png become images,
                // c.mp4 becomes a video, and a path like d.gif lands in neither list and is
                // dropped. The image test runs first.
                if (path.contains(".jpeg") || path.contains("jpg") || path.contains("png")) {
                    imageList.add(path);
                } else if (path.contains(".mp4")) {
                    videoList.add(path);
                }
            }
            //压缩图片后上传服务器
            compressImage(requestCode, imageList);
            //压缩视频后上传服务器
            compressVideo(requestCode, videoList);

        }
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO_SHOOT && resultCode == RESULT_OK) {
            // Reads the path from the MediaStoreCompat created in takePhoto.
            mContentPath = mediaStoreCompat.getCurrentPhotoPath();
            File file = new File(mContentPath);
            compressFileImage(file);
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_FILE) {
            // 选择的文件路径
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            ContentResolver cr = this.getContentResolver();
            // The cursor only confirms that the URI resolves to a row; the path itself comes from
            // FileUtil.getPath.
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor == null) {
                return;
            }
            if (cursor.moveToFirst()) {
                try {
                    String filePath = com.norravio.guangyin.utils.FileUtil.getPath(this, uri);
                    ToastUtil.showShort(filePath);
                    File file = new File(filePath);
                    baseEncode = ConstantUtil.getBase64Str(file);
                    mFileName = file.getName();
                    mFileSize = ConstantUtil.getFormatSize(file.length());
                    // The extension is the text after the last dot of the name. Name and size are
                    // stored in fields before the upload so the type 5 send can read them.
                    String extension = mFileName.substring(mFileName.lastIndexOf(".") + 1);
                    requestUploadFile(file, extension);
                } catch (Exception e) {
                    ToastUtil.showShort("暂不支持该文件类型");
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }


    }

    /**
     * Uploads baseEncode with the extension as fileName to requestUploadFile, the same endpoint
     * that voice and video use. Success sends type 5 with the reply's obj.
     */
    private void requestUploadFile(File file, String extension) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = baseEncode;
        paramInfo.fileName = extension;
        LogUtil.d(this, "paramInfo.Base64------------------：" + paramInfo.Base64);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestUploadFile(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                LogUtil.d(ChatActivity.this, "文件上传：" + JSON.toJSONString(responseBean));
                Data res = (Data) responseBean.data;
                sendMsg("5", res.obj);

            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ChatActivity.this, msg);
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ChatActivity.this, msg);
            }
        });
    }

    /**
     * 压缩传递过来的视频
     */
    private void compressVideo(int requestCode, List<String> videoList) {

        //直接执行上传服务器的操作
        for (String videoPath : videoList) {
            // Starts one compression per picked video, writing into VIDEO_FILE_PATH. The
            // thumbnail, placeholder and upload all happen in onStart.
            VideoCompress.compressVideoHigh(videoPath, VIDEO_FILE_PATH, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    //取视频帧转换为base64存入
                    mStartTime = System.currentTimeMillis();
                    File file = new File(videoPath);
                    Log.d(TAG, "onStart: " + file.length());
                    MediaMetadataRetriever media = new MediaMetadataRetriever();
                    media.setDataSource(file.getAbsolutePath());
                    // getFrameAtTime takes microseconds, so 1 asks for the sync frame nearest the
                    // very start of the video. Its base64 is the placeholder row's content.
                    Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    videoEncode = ConstantUtil.bitmapToBase64(bitmap);
                    // Looked up with a null default, so no placeholder row is written when
                    // userInfo is absent; the upload below still runs.
                    Data userinfo = (Data) SPUtils.get(ChatActivity.this, "userInfo", null);
                    if (userinfo != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The placeholder uses the logo from userInfo and the thumbnail
                                // base64 as its content.
                                ChatInfo chatInfo = GreenDaoUtils.addChatSend(userinfo, VIDEO_PLACE_HOLDER, receiveMemberName, userinfo.logo, receiveMemberCode, Global.memberCode, "4", videoEncode, "friend", "2", "FALSE");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        items.add(chatInfo);
                                        chatAdapter.notifyDataSetChanged();
                                        showNewestRow();
                                    }
                                });
                            }
                        }).start();
                    }
                    //取文件后缀名后调用上传接口
                    String fileName = file.getName();
                    String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
                    // The upload starts here in onStart, before compression finishes. It sends
                    // the picked video file itself.
                    requestUploadVideo(file, extension);
                }

                @Override
                public void onSuccess() {
                    //终点时间
                    mEndTime = System.currentTimeMillis();
                    // Only logs the compression time; nothing here uploads the compressed output.
                    Log.d(TAG, "onSuccess 压缩成功: " + (mEndTime - mStartTime));
                    Log.d(TAG, "onSuccess: " + videoEncode);
                }

                @Override
                public void onFail() {
                }

                @Override
                public void onProgress(float percent) {
                    Log.d(TAG, "onProgress: " + percent);
                }
            });
        }
    }

    /**
     * Reads the whole file into one base64 string in memory before the request. Success sends type
     * 4 with the reply's obj.
     */
    private void requestUploadVideo(File video, String extension) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = ConstantUtil.getBase64Str(video);
        paramInfo.fileName = extension;
        LogUtil.d(this, "paramInfo.Base64------------------：" + paramInfo.Base64);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestUploadFile(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                LogUtil.d(ChatActivity.this, "视频：" + JSON.toJSONString(responseBean));
                Data data = (Data) responseBean.data;
                sendMsg("4", data.obj);
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ChatActivity.this, msg);
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ChatActivity.this, msg);
            }
        });
    }

    /**
     * 压缩传递过来的图片
     */
    private void compressFileImage(File file) {
        // Two passes: Luban writes into ConstantUtil.getImagePath(), then Compressor limits the
        // result to 640 by 480 at JPEG quality 75 in IMAGE_FILE_PATH. Each result gets a
        // placeholder row and its own upload.
        try {
            // get() returns the compressed files directly rather than through a callback, so the
            // loop below can use them at once.
            List<File> compress = Luban.with(BaseApplication.getAppContext()).load(file).setTargetDir(ConstantUtil.getImagePath()).get();
            if (compress != null && compress.size() > 0) {
                //直接执行上传服务器的操作
                for (File compressTemp : compress) {
                    compressedImage = new Compressor(this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(IMAGE_FILE_PATH)
                            .compressToFile(compressTemp);
                    baseEncode = ConstantUtil.getBase64Str(compressedImage);
                    // Looked up under "userInfo". The placeholder row is added only when that key
                    // holds a value; the upload below runs either way.
                    Data userinfo = (Data) SPUtils.get(this, "userInfo", null);
                    if (userinfo != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ChatInfo chatInfo = GreenDaoUtils.addChatSend(userinfo, IMAGE_PLACE_HOLDER, receiveMemberName, userinfo.logo, receiveMemberCode, Global.memberCode, "2", baseEncode, "friend", "2", "FALSE");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        items.add(chatInfo);
                                        chatAdapter.notifyDataSetChanged();
                                        showNewestRow();
                                    }
                                });
                            }
                        }).start();
                    }
                    // Called right after baseEncode is set for this image, so the request carries
                    // this image's data.
                    requestUploadImage();

                }
            }
        } catch (Exception e) {
            // Any exception ends the loop; images not yet reached are neither shown nor uploaded.
            e.printStackTrace();
        }

    }

    /**
     * 压缩传递过来的图片
     */
    private void compressImage(int requestCode, List<String> imageList) {
        // Same two-pass compression as compressFileImage, applied to the picked paths. Each image
        // gets its own placeholder row and upload in turn.
        try {
            List<File> compress = Luban.with(BaseApplication.getAppContext()).load(imageList).setTargetDir(ConstantUtil.getImagePath()).get();
            if (compress != null && compress.size() > 0) {
                //直接执行上传服务器的操作
                for (File compressTemp : compress) {
                    compressedImage = new Compressor(this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(IMAGE_FILE_PATH)
                            .compressToFile(compressTemp);
                    baseEncode = ConstantUtil.getBase64Str(compressedImage);
                    Data userinfo = (Data) SPUtils.get(this, "userInfo", null);
                    if (userinfo != null) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                ChatInfo chatInfo = GreenDaoUtils.addChatSend(userinfo, IMAGE_PLACE_HOLDER, receiveMemberName, userinfo.logo, receiveMemberCode, Global.memberCode, "2", baseEncode, "friend", "2", "FALSE");
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        items.add(chatInfo);
                                        chatAdapter.notifyDataSetChanged();
                                        showNewestRow();
                                    }
                                });
                            }
                        }).start();
                    }
                    requestUploadImage();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses httpRequest rather than httpRequestForData and reads data as a String. That string
     * becomes the content of the type 2 message.
     */
    private void requestUploadImage() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = baseEncode;
        LogUtil.d(this, "paramInfo.Base64------------------：" + paramInfo.Base64);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestUploadImage(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                LogUtil.d(ChatActivity.this, "聊天图片：" + JSON.toJSONString(responseBean));
                String data = (String) responseBean.data;
                sendMsg("2", data);
                // Deletes the file compressedImage points to when the reply arrives.
                com.norravio.guangyin.utils.FileUtil.deleteFile(compressedImage);

            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(ChatActivity.this, msg);
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ChatActivity.this, msg);
            }
        });
    }

    /**
     * 对文件分块上传
     *
     * @param filePath 文件路径
     * @param sendType 发送类型
     */
    public void cutFileUpload(String fileName, String filePath, String sendType) {
        // Uploads a file in pieces. Each piece read through FileAccessI is base64-encoded and
        // posted to requestFileSerialNumber, and the returned names are collected. Once block
        // replies have arrived, requestFileUrl turns the names into one url, which sendMsg sends
        // with sendType.
        try {
            FileAccessI fileAccessI = new FileAccessI(filePath, 0L);
            Long beginPos = 0L;
            Long fileSize = fileAccessI.getFileLength();
            UUID uuid = UUID.randomUUID();
            Long endPos = fileSize;
            Log.d(TAG, "cutFileUpload: " + beginPos + "---" + endPos);
            List<String> serialNumber = new ArrayList<>();
            // A one-element array so the anonymous callbacks can increment the shared reply
            // counter.
            int[] trunkTimes = {0};
            //按4096000字节计算块数
            int block = (int) (endPos / 4096000 + 1);
            // block comes from integer division plus one: a 10,000,000-byte file gives 10,000,000
            // / 4,096,000 = 2, plus 1 is 3, so the url request waits for three replies.
            while (beginPos < endPos) {
                FileAccessI.Detail detail = fileAccessI.getContent(beginPos);
                long length = detail.length;
                byte[] chunk = detail.bytes;
                // Advances by the length actually read, so the loop ends once beginPos reaches the
                // file length.
                beginPos += length;
                String fileNameAtr = filePath.substring(filePath.lastIndexOf(".") + 1);
                Log.d(TAG, "cutFileUpload  fileNameAtr: " + fileNameAtr);
                String encodedChunk = null;
                //大于等于26,支持要求最低api=26,不支持需要使用第三方插件，防止低版本报错
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.Encoder encoder = Base64.getEncoder();
                    encodedChunk = encoder.encodeToString(chunk);
                }
                // Below API 26 encodedChunk stays null, and the map carries a null data value.
                Map<String, Object> map = new HashMap<>();
                map.put("data", encodedChunk);
                //第一步请求接口获取文件名
                NetWorkManager.getInstance();
                HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestFileSerialNumber(map), new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        Log.d(TAG, "onSuccess:请求成功 ");
                        Data data = (Data) responseBean.data;
                        //文件名存放起来
                        serialNumber.add(data.fileName);
                        // Counts successful replies only; a failed piece never increments it.
                        trunkTimes[0]++;
                        //所有分块请求完成后，获取文件地址
                        if (trunkTimes[0] >= block) {
                            //拿到所有的文件名，调用上传接口
                            Map<String, Object> map = new HashMap<>();
                            // fileNameAtr is the text after the last dot of filePath.
                            map.put("fileNames", serialNumber);
                            map.put("fileNameAtr", fileNameAtr);
                            Log.d(TAG, "cutFileUpload: " + serialNumber.size());
                            //请求获取图片,视频地址,然后进行发送操作
                            NetWorkManager.getInstance();
                            HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestFileUrl(map), new HttpRequestCallback() {
                                @Override
                                public void onSuccess(ResponseBean responseBean) {
                                    Log.d(TAG, "onSuccess:请求成功 ");
                                    Data data = (Data) responseBean.data;
                                    Log.d(TAG, "onSuccess---: " + JSON.toJSONString(responseBean.data));
                                    Log.d(TAG, "onSuccess  sendType: " + sendType);
                                    Log.d(TAG, "onSuccess  data.url: " + data.url);
                                    //拿到文件的地址，然后发送消息
                                    sendMsg(sendType, data.url);

                                }

                                @Override
                                public void onFailure(String msg) {
                                    Log.d(TAG, "onSuccess:请求失败 ");
                                }

                                @Override
                                public void onDefeat(String code, String msg) {
                                    Log.d(TAG, "onSuccess:请求失败 ");
                                }
                            });
                        }
                        Log.d(TAG, "onSuccess: " + serialNumber.size());

                    }

                    @Override
                    public void onFailure(String msg) {
                        Log.d(TAG, "onSuccess:请求失败 ");
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        if (code.equals("401")) {
                            showTip();
                        }
                        Log.d(TAG, "onSuccess:请求失败 ");
                    }
                });

            }
        } catch (Exception e) {
            // Any exception, including one from FileAccessI, is shown as a toast with its message
            // and stops any further pieces.
            ToastUtil.show(e.getMessage());
        }
    }

    /**
     * Scrolls to the newest row. A list update posted after onDestroy finds mChatLv unbound (null)
     * and leaves it.
     */
    private void showNewestRow() {
        if (mChatLv != null) {
            mChatLv.setSelection(chatAdapter.getCount() - 1);
        }
    }

    @Override
    public int setLayout() {
        // activity_chat must contain every id bound with @BindView above.
        return R.layout.activity_chat;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls NetMediaManager.stop() after the base class teardown.
        NetMediaManager.stop();
    }
}
