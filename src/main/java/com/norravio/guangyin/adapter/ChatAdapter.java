/*
 * Fills a chat transcript view from a list of ChatInfo records, drawing each record into one
 * recycled row that has a left column (senderType "1") and a right column. Within a column only
 * the part for the message kind is shown: text, picture, voice, video or file. getView sets
 * visibility, loads images through Glide, and attaches click handlers that open picture or video
 * screens or call back through OnStatusClickListener for file taps and resends. Voice taps share
 * adapter-wide state: the isAnim flags, the current MediaPlayer and the voice URL, folder and file
 * name, which a downloadAsyncTask reads after the click fills them. setItems and setMasterCode
 * have to be called before rows are shown or tapped.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.chat.ChatPicPreviewActivity;
import com.norravio.guangyin.activity.chat.VideoActivity;
import com.norravio.guangyin.dao.ChatInfo;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.FileUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Rows are plain views reused through the ViewHolder tag, and every click handler is replaced each
 * time a row is bound. Because of that, a handler always refers to the position the row showed
 * when it was last drawn.
 */
public class ChatAdapter extends BaseAdapter {
    /**
     * doInBackground returns this after it has started playback and returns null on any failure;
     * onPostExecute ignores both.
     */
    private static final Integer PLAY_AUDIO = 1;
    String type;
    String code;
    /**
     * Appended to the voice cache folder, so each master code gets its own folder under the app's
     * files directory.
     */
    private String masterCode;
    /**
     * getView and getItem index this list directly with no null check; only getCount treats null
     * as empty.
     */
    List<ChatInfo> items = new ArrayList<>();
    Context context;
    /**
     * One player is shared by all rows, so starting a clip from any row ends the clip that was
     * playing before.
     */
    private MediaPlayer mMedPlay;
    private String from;
    private String mVoicePath;// 语音保存路径
    private String mVoiceUrl;// 语音播放地址
    private String mVoiceFileName;// 语音文件名
    /**
     * These three hold the most recent non-http content seen for outgoing videos, outgoing
     * pictures, and incoming pictures or videos. getView decodes the matching one with
     * ConstantUtil.base64ToImage as the placeholder while a later http image loads, so the
     * placeholder depends on which rows were drawn earlier.
     */
    private String mSendVideoPlaceHolder;
    private String mSendPicPlaceHolder;
    private String mReceivePlaceHolder;

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The list is kept by reference, and rows read it on each getView. After replacing or changing
     * it, notifyDataSetChanged must be called for the visible rows to redraw.
     */
    public void setItems(List<ChatInfo> items) {
        this.items = items;
    }

    //加载动画
    private AnimationDrawable animation;
    //记录listView ItemView 的状态
    HashMap<Integer, Boolean> isAnim = new HashMap<>();
    //音频格式
    String FILE_PATH = ".mp3";
    //语音保存目录
    private String path = BaseApplication.getAppContext().getFilesDir() + "/voice_";
    private static final String TAG = "ChatAdapter";

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The context inflates rows, runs Glide requests, and starts the preview and video activities
     * from click handlers.
     */
    public ChatAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view never calls getView for it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a message's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list offers no view to reuse; otherwise the holder
        // stored in its tag is taken back. A reused row keeps the visibility, images and listeners
        // its last message left, which is why each branch below sets visibility for the views it
        // uses.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_chat, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both avatars are loaded for every row whatever its side: memberLogo goes to the right
        // column's head and logo to the left. An empty value leaves the reused image in place.
        if (!TextUtils.isEmpty(items.get(position).memberLogo)) {
            Glide.with(context).load(items.get(position).memberLogo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mHead2Iv);
        }
        if (!TextUtils.isEmpty(items.get(position).logo)) {
            Glide.with(context).load(items.get(position).logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mHead1Iv);
        }

        // senderType "1" draws the left column and any other value the right one. Then sendType
        // picks the kind: "1" text, "2" picture, "3" voice, "4" video, "5" file. senderType and
        // sendType must not be null, since equals is called on them, and an unknown sendType
        // leaves the column's children as the reused row had them.
        if (items.get(position).senderType.equals("1")) {
            holder.mLeftRl.setVisibility(View.VISIBLE);
            holder.mRightRl.setVisibility(View.GONE);
            if (items != null) {
                if (items.get(position).sendType.equals("1")) {
                    holder.mTip1Iv.setVisibility(View.VISIBLE);
                    holder.mContent1Tv.setVisibility(View.VISIBLE);
                    holder.mPic1Iv.setVisibility(View.GONE);
                    holder.mVoice1Ll.setVisibility(View.GONE);
                    holder.mStatus1Ll.setVisibility(View.VISIBLE);
                    holder.mMin1Tv.setVisibility(View.INVISIBLE);
                    holder.mOrderMessageCv.setVisibility(View.GONE);
                    holder.mPic1Rl.setVisibility(View.GONE);
                    holder.mVoice1Ll.setVisibility(View.GONE);
                    holder.mFile1Rl.setVisibility(View.GONE);
                    holder.mContent1Tv.setText(items.get(position).text);
                } else if (items.get(position).sendType.equals("2")) {
                    holder.mTip1Iv.setVisibility(View.INVISIBLE);
                    holder.mContent1Tv.setVisibility(View.GONE);
                    holder.mVoice1Ll.setVisibility(View.GONE);
                    holder.mMin1Tv.setVisibility(View.INVISIBLE);
                    holder.mPic1Iv.setVisibility(View.VISIBLE);
                    holder.mOrderMessageCv.setVisibility(View.GONE);
                    holder.mPic1Rl.setVisibility(View.VISIBLE);
                    holder.mVoice1Ll.setVisibility(View.GONE);
                    holder.mFile1Rl.setVisibility(View.GONE);
                    holder.mProgress1Pb.setVisibility(View.GONE);
                    Log.d(TAG, "getView-----------: " + items.get(position).pic);
                    String picContent = items.get(position).pic;
                    // Content containing "http" anywhere is loaded as a remote address with the
                    // stored placeholder. Anything else goes to Glide as it is and is also kept as
                    // the placeholder for later remote pictures.
                    if (picContent.contains("http")) {
                        Glide.with(context)
                                .load(picContent)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .placeholder(ConstantUtil.bitmap2Drawable(ConstantUtil.base64ToImage(mReceivePlaceHolder)))
                                .into(holder.mPic1Iv);
                    } else {
                        holder.mProgress1Pb.setVisibility(View.VISIBLE);
                        Glide.with(context).load(items.get(position).pic).into(holder.mPic1Iv);
                        mReceivePlaceHolder = items.get(position).pic;
                    }
                    // The preview screen gets the same string that was loaded here, under the
                    // extra key "picContent".
                    holder.mPic1Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(context, ChatPicPreviewActivity.class);
                            intent.putExtra("picContent", picContent);
                            context.startActivity(intent);
                        }
                    });
                } else if (items.get(position).sendType.equals("3")) {
                    holder.mContent1Tv.setVisibility(View.GONE);
                    holder.mPic1Iv.setVisibility(View.GONE);
                    holder.mTip1Iv.setVisibility(View.VISIBLE);
                    holder.mVoice1Ll.setVisibility(View.VISIBLE);
                    holder.mStatus1Ll.setVisibility(View.VISIBLE);
                    holder.mMin1Tv.setVisibility(View.VISIBLE);
                    holder.mOrderMessageCv.setVisibility(View.GONE);
                    holder.mPic1Rl.setVisibility(View.GONE);
                    holder.mVoice1Ll.setVisibility(View.VISIBLE);
                    holder.mFile1Rl.setVisibility(View.GONE);
                    // 语音
                    if (isAnim.get(position) != null) {
                        // Rows never tapped have no entry and keep the reused background. true
                        // restarts the animation list and stores it in the shared animation field,
                        // which completion handlers later stop; false shows the still frame.
                        if (isAnim.get(position)) {
                            holder.mVoice1Iv.setBackgroundResource(R.drawable.record_right_anim);
                            animation = (AnimationDrawable) holder.mVoice1Iv.getBackground();
                            if (animation != null) {
                                animation.start();
                            }
                        } else {
                            holder.mVoice1Iv.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                        }
                    }
                    // Bubble width depends on fileSize read as a number: below 5 gives
                    // ConstantUtil.dip2px(60), otherwise ConstantUtil.dip2px(120). For example,
                    // "3" gives the short bubble, while "5" and "12.5" give the long one. A
                    // fileSize that does not parse as a double makes getView throw
                    // NumberFormatException.
                    if (Double.parseDouble(items.get(position).fileSize) < 5) {
                        ViewGroup.LayoutParams linearParams = holder.mVoice1Ll.getLayoutParams();
                        linearParams.width = ConstantUtil.dip2px(60);
                        holder.mVoice1Ll.setLayoutParams(linearParams);
                    } else {
                        ViewGroup.LayoutParams linearParams = holder.mVoice1Ll.getLayoutParams();
                        linearParams.width = ConstantUtil.dip2px(120);
                        holder.mVoice1Ll.setLayoutParams(linearParams);
                    }
                    holder.mMin1Tv.setText(items.get(position).fileSize);
                    //设置音频点击事件（这里获取这是当前事件）
                    final ViewHolder finalHolder = holder;
                    // A tap marks this row as the only animating one, works out where the clip is
                    // cached, then either plays the cached file or downloads it first.
                    holder.mVoice1Ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //循环判断点击item并改变图片
                            for (Map.Entry<Integer, Boolean> entry : isAnim.entrySet()) {
                                isAnim.put(entry.getKey(), false);
                            }
                            // Setting every existing flag to false and then this row's flag to
                            // true leaves exactly one row marked. Putting an existing key does not
                            // change the map's structure, so the loop above does not throw.
                            // notifyDataSetChanged then redraws, and getView starts the animation
                            // on this row alone.
                            isAnim.put(position, true);
                            notifyDataSetChanged();
                            mVoiceUrl = items.get(position).voice;

                            // The cache path is path + masterCode + "/" + the name
                            // FileUtil.getFileNameFromUrl returns. With masterCode "A12" and name
                            // "x.mp3" it ends in "voice_A12/x.mp3". These three values are written
                            // to shared fields, because downloadAsyncTask reads the same fields
                            // when it runs.
                            mVoicePath = path + masterCode;
                            mVoiceFileName = FileUtil.getFileNameFromUrl(mVoiceUrl);
                            //这里校验文件是否存在
                            String existFileName = mVoicePath + "/" + mVoiceFileName;
                            LogUtil.d(ChatAdapter.this,"existFileName：" + existFileName);
                            if (new File(existFileName).exists()) { //本地存在，直接播放
                                playAudio(existFileName);
                            } else { //下载
                                // "1" tells the task's completion handler to reset the icon with
                                // the left column's drawables.
                                new downloadAsyncTask("1", position, finalHolder.mVoice1Iv).execute();
                            }
                            // When the file was cached, playAudio has just made a new mMedPlay, so
                            // this listener lands on it. On completion it clears the row's flag,
                            // stops the shared animation and shows the still frame. On the
                            // download path, playAudioForDownLoad sets its own listener on the
                            // player it creates.
                            if (mMedPlay != null) {
                                mMedPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        Log.d("tag", "播放完毕");
                                        isAnim.put(position, false);
                                        finalHolder.mVoice1Iv.setBackgroundResource(R.drawable.record_right_anim);
                                        if (!mp.isPlaying()) {
                                            animation.stop();
                                            finalHolder.mVoice1Iv.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                                        }
                                    }
                                });
                            }
                        }
                    });

                } else if (items.get(position).sendType.equals("4")) {
                    holder.mContent1Tv.setVisibility(View.GONE);
                    holder.mPic1Iv.setVisibility(View.GONE);
                    holder.mTip1Iv.setVisibility(View.INVISIBLE);
                    holder.mVoice1Ll.setVisibility(View.VISIBLE);
                    holder.mStatus1Ll.setVisibility(View.VISIBLE);
                    holder.mMin1Tv.setVisibility(View.INVISIBLE);
                    holder.mOrderMessageCv.setVisibility(View.GONE);
                    holder.mPic1Rl.setVisibility(View.GONE);
                    holder.mVideo1Iv.setVisibility(View.VISIBLE);
                    holder.mFile1Rl.setVisibility(View.GONE);
                    // URLDecoder.decode without a charset uses the platform default and turns "+"
                    // into a space. For example, "a%20b.mp4" becomes "a b.mp4".
                    String videoUrl = URLDecoder.decode(items.get(position).video);
                    Glide.with(context).load(videoUrl).into(holder.mVideo1Iv);
                    if (videoUrl.equals("http")) {
                        Glide.with(context)
                                .load(videoUrl)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        ToastUtil.show("加载失败");
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        ToastUtil.show("加载成功");
                                        return false;
                                    }
                                })
                                .placeholder(ConstantUtil.bitmap2Drawable(ConstantUtil.base64ToImage(mReceivePlaceHolder)))
                                .into(holder.mVideo1Iv);
                    } else {
                        Glide.with(context).load(items.get(position).video).into(holder.mVideo1Iv);
                        mReceivePlaceHolder = items.get(position).video;
                    }
                    // Tapping opens VideoActivity with the record's video field, as stored, under
                    // the extra key "url".
                    holder.mVideo1Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(context, VideoActivity.class);
                            intent.putExtra("url", items.get(position).video);
                            context.startActivity(intent);
                        }
                    });
                } else if (items.get(position).sendType.equals("5")) {
                    holder.mLeftRl.setVisibility(View.VISIBLE);
                    holder.mRightRl.setVisibility(View.GONE);
                    holder.mOrderMessageCv.setVisibility(View.GONE);
                    holder.mFile1Rl.setVisibility(View.VISIBLE);
                    holder.mTip1Iv.setVisibility(View.GONE);
                    holder.mContent1Tv.setVisibility(View.GONE);
                    holder.mPic1Iv.setVisibility(View.GONE);
                    holder.mVoice1Ll.setVisibility(View.GONE);
                    holder.mStatus1Ll.setVisibility(View.VISIBLE);
                    holder.mMin1Tv.setVisibility(View.INVISIBLE);
                    holder.mPic1Rl.setVisibility(View.GONE);
                    holder.mFile1Rl.setVisibility(View.VISIBLE);

                    final String content = items.get(position).fileName;
                    holder.mFilename1Tv.setText(items.get(position).fileName);
                    holder.mFilesize1Tv.setText(items.get(position).fileSize);
                    // The icon is chosen by the first substring found in the file name, checked in
                    // this order: xls, doc, pdf, ppt, txt. So "plan.docx" gets the Word icon, and
                    // "notes.pdf.txt" gets the PDF icon because "pdf" is tested first.
                    if (content.contains("xls")) {
                        Glide.with(context).load(R.mipmap.icon_excel).into(holder.mFile1Iv);
                    } else if (content.contains("doc")) {
                        Glide.with(context).load(R.mipmap.icon_word).into(holder.mFile1Iv);
                    } else if (content.contains("pdf")) {
                        Glide.with(context).load(R.mipmap.icon_pdf).into(holder.mFile1Iv);
                    } else if (content.contains("ppt")) {
                        Glide.with(context).load(R.mipmap.icon_ppt).into(holder.mFile1Iv);
                    } else if (content.contains("txt")) {
                        Glide.with(context).load(R.mipmap.icon_txt).into(holder.mFile1Iv);
                    } else {
                        Glide.with(context).load(R.mipmap.icon_unknown_file_type).into(holder.mFile1Iv);
                    }
                    // File taps only call the listener with the position, fileUrl and file name;
                    // with no listener set, nothing happens.
                    holder.mFile1Rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnStatusClickListener != null) {
                                mOnStatusClickListener.onFileClick(position, items.get(position).fileUrl , content);
                            }
                        }
                    });
                }
            }
        } else {
            // The order card stays hidden for every outgoing kind, and only this column shows
            // delivery status (see below).
            holder.mLeftRl.setVisibility(View.GONE);
            holder.mRightRl.setVisibility(View.VISIBLE);
            holder.mOrderMessageCv.setVisibility(View.GONE);
            if (items != null) {
                if (items.get(position).sendType.equals("1")) {
                    holder.mTip2Iv.setVisibility(View.VISIBLE);
                    holder.mContent2Tv.setVisibility(View.VISIBLE);
                    holder.mPic2Iv.setVisibility(View.GONE);
                    holder.mVoice2Ll.setVisibility(View.GONE);
                    holder.mStatus2Ll.setVisibility(View.VISIBLE);
                    holder.mMin2Tv.setVisibility(View.INVISIBLE);
                    holder.mPic2Rl.setVisibility(View.GONE);
                    holder.mVideo2Iv.setVisibility(View.GONE);
                    holder.mFile2Rl.setVisibility(View.GONE);
                    holder.mContent2Tv.setText(items.get(position).text);
                } else if (items.get(position).sendType.equals("2")) {
                    holder.mTip2Iv.setVisibility(View.INVISIBLE);
                    holder.mContent2Tv.setVisibility(View.GONE);
                    holder.mVoice2Ll.setVisibility(View.GONE);
                    holder.mMin2Tv.setVisibility(View.INVISIBLE);
                    holder.mStatus2Ll.setVisibility(View.VISIBLE);
                    holder.mPic2Iv.setVisibility(View.VISIBLE);
                    holder.mVideo2Iv.setVisibility(View.GONE);
                    holder.mVideo2Rl.setVisibility(View.GONE);
                    holder.mFile2Rl.setVisibility(View.GONE);
                    holder.mPic1Rl.setVisibility(View.GONE);
                    holder.mPic2Rl.setVisibility(View.VISIBLE);
                    holder.mProgress2Pb.setVisibility(View.GONE);
                    Log.d(TAG, "getView-----------: " + items.get(position).pic);
                    // The outgoing picture string is URL-decoded first. An http value loads
                    // remotely, and anything else is turned into a bitmap from base64 and kept as
                    // the placeholder for later remote pictures.
                    String picContent = URLDecoder.decode(items.get(position).pic);
                    if (picContent.contains("http")) {
                        Glide.with(context)
                                .load(picContent)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        return false;
                                    }
                                })
                                .placeholder(ConstantUtil.bitmap2Drawable(ConstantUtil.base64ToImage(mSendPicPlaceHolder)))
                                .into(holder.mPic2Iv);
                    } else {
                        holder.mProgress2Pb.setVisibility(View.VISIBLE);
                        holder.mPic2Iv.setImageBitmap(ConstantUtil.base64ToImage(items.get(position).pic));
                        mSendPicPlaceHolder = items.get(position).pic;
                    }
                    holder.mPic2Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(context, ChatPicPreviewActivity.class);
                            intent.putExtra("picContent", picContent);
                            context.startActivity(intent);
                        }
                    });
                } else if (items.get(position).sendType.equals("3")) {
                    holder.mContent2Tv.setVisibility(View.GONE);
                    holder.mPic2Iv.setVisibility(View.GONE);
                    holder.mTip2Iv.setVisibility(View.VISIBLE);
                    holder.mVoice2Ll.setVisibility(View.VISIBLE);
                    holder.mStatus2Ll.setVisibility(View.VISIBLE);
                    holder.mMin2Tv.setVisibility(View.VISIBLE);
                    holder.mPic2Rl.setVisibility(View.GONE);
                    holder.mVideo2Iv.setVisibility(View.GONE);
                    holder.mFile2Rl.setVisibility(View.GONE);
                    // 语音
                    if (isAnim.get(position) != null) {
                        // Same animation handling as the left voice branch, but with the
                        // left-facing drawables.
                        if (isAnim.get(position)) {
                            holder.mVoice2Iv.setBackgroundResource(R.drawable.record_left_anim);
                            animation = (AnimationDrawable) holder.mVoice2Iv.getBackground();
                            if (animation != null) {
                                animation.start();
                            }
                        } else {
                            holder.mVoice2Iv.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                        }
                    }
                    // Same width rule as the left column: below 5 gives 60, otherwise 120, through
                    // ConstantUtil.dip2px.
                    if (Double.parseDouble(items.get(position).fileSize) < 5) {
                        ViewGroup.LayoutParams linearParams = holder.mVoice2Ll.getLayoutParams();
                        linearParams.width = ConstantUtil.dip2px(60);
                        holder.mVoice2Ll.setLayoutParams(linearParams);
                    } else {
                        ViewGroup.LayoutParams linearParams = holder.mVoice2Ll.getLayoutParams();
                        linearParams.width = ConstantUtil.dip2px(120);
                        holder.mVoice2Ll.setLayoutParams(linearParams);
                    }
                    holder.mMin2Tv.setText(items.get(position).fileSize);
                    //设置音频点击事件（这里获取这是当前事件）
                    final ViewHolder finalHolder = holder;
                    // Same tap flow as the left voice bubble: mark this row, build the cache path,
                    // then play the file or download it.
                    holder.mVoice2Ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //循环判断点击item并改变图片
                            for (Map.Entry<Integer, Boolean> entry : isAnim.entrySet()) {
                                isAnim.put(entry.getKey(), false);
                            }
                            isAnim.put(position, true);
                            notifyDataSetChanged();
                            mVoiceUrl = items.get(position).voice;

                            mVoicePath = path + masterCode;
                            mVoiceFileName = FileUtil.getFileNameFromUrl(mVoiceUrl);
                            //这里校验文件是否存在
                            String existFileName = mVoicePath + "/" + mVoiceFileName;
                            LogUtil.d(ChatAdapter.this,"existFileName：" + existFileName);
                            if (new File(existFileName).exists()) { //本地存在，直接播放
                                playAudio(existFileName);
                            } else { //下载
                                // "2" tells the task's completion handler to reset the icon with
                                // the right column's drawables.
                                new downloadAsyncTask("2", position, finalHolder.mVoice2Iv).execute();
                            }
                            if (mMedPlay != null) {
                                mMedPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        Log.d("tag", "播放完毕");
                                        isAnim.put(position, false);
                                        finalHolder.mVoice2Iv.setBackgroundResource(R.drawable.record_left_anim);
                                        if (!mp.isPlaying()) {
                                            animation.stop();
                                            finalHolder.mVoice2Iv.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                                        }
                                    }
                                });
                            }
                        }
                    });

                } else if (items.get(position).sendType.equals("4")) {
                    holder.mContent2Tv.setVisibility(View.GONE);
                    holder.mPic2Iv.setVisibility(View.GONE);
                    holder.mVoice2Ll.setVisibility(View.GONE);
                    holder.mTip2Iv.setVisibility(View.INVISIBLE);
                    holder.mStatus2Ll.setVisibility(View.VISIBLE);
                    holder.mMin2Tv.setVisibility(View.INVISIBLE);
                    holder.mOrderMessageCv.setVisibility(View.GONE);
                    holder.mPic2Rl.setVisibility(View.GONE);
                    holder.mVideo2Iv.setVisibility(View.VISIBLE);
                    holder.mVideo2Rl.setVisibility(View.VISIBLE);
                    holder.mFile2Rl.setVisibility(View.GONE);
                    holder.mProgress2Pb.setVisibility(View.GONE);
                    holder.mVideoProgress2Pb.setVisibility(View.GONE);
                    String videoUrl = URLDecoder.decode(items.get(position).video);
                    if (videoUrl.equals("http")) {
                        Glide.with(context)
                                .load(videoUrl)
                                .listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                        ToastUtil.show("加载失败");
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        ToastUtil.show("加载成功");
                                        return false;
                                    }
                                })
                                .placeholder(ConstantUtil.bitmap2Drawable(ConstantUtil.base64ToImage(mSendVideoPlaceHolder)))
                                .into(holder.mVideo2Iv);
                    } else {
                        Glide.with(context).load(items.get(position).video).into(holder.mVideo2Iv);
                        mSendVideoPlaceHolder = items.get(position).video;
                    }
                    holder.mVideo2Iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(context, VideoActivity.class);
                            intent.putExtra("url", items.get(position).video);
                            context.startActivity(intent);
                        }
                    });
                } else if (items.get(position).sendType.equals("5")) {
                    holder.mLeftRl.setVisibility(View.GONE);
                    holder.mOrderMessageCv.setVisibility(View.GONE);
                    holder.mRightRl.setVisibility(View.VISIBLE);
                    holder.mTip2Iv.setVisibility(View.GONE);
                    holder.mContent2Tv.setVisibility(View.GONE);
                    holder.mPic2Iv.setVisibility(View.GONE);
                    holder.mVoice2Ll.setVisibility(View.GONE);
                    holder.mStatus2Ll.setVisibility(View.VISIBLE);
                    holder.mMin2Tv.setVisibility(View.INVISIBLE);
                    holder.mPic2Rl.setVisibility(View.GONE);
                    holder.mVideo2Rl.setVisibility(View.GONE);
                    holder.mFile2Rl.setVisibility(View.VISIBLE);

                    // The icon is picked by the same substring order as in the left file branch.
                    String content = items.get(position).fileName;
                    holder.mFilename2Tv.setText(items.get(position).fileName);
                    holder.mFilesize2Tv.setText(items.get(position).fileSize);

                    if (content.contains("xls")) {
                        Glide.with(context).load(R.mipmap.icon_excel).into(holder.mFile2Iv);
                    } else if (content.contains("doc")) {
                        Glide.with(context).load(R.mipmap.icon_word).into(holder.mFile2Iv);
                    } else if (content.contains("pdf")) {
                        Glide.with(context).load(R.mipmap.icon_pdf).into(holder.mFile2Iv);
                    } else if (content.contains("ppt")) {
                        Glide.with(context).load(R.mipmap.icon_ppt).into(holder.mFile2Iv);
                    } else if (content.contains("txt")) {
                        Glide.with(context).load(R.mipmap.icon_txt).into(holder.mFile2Iv);
                    } else {
                        Glide.with(context).load(R.mipmap.icon_unknown_file_type).into(holder.mFile2Iv);
                    }
                    holder.mFile2Rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnStatusClickListener != null) {
                                mOnStatusClickListener.onFileClick(position, items.get(position).fileUrl , content);
                            }
                        }
                    });
                }
                // The status icon follows messageStatus. "OK" shows the sending icon and "SUCCESS"
                // the sent icon, and each also sets whether the status area can be clicked. A null
                // status leaves the area as the reused row had it.
                if (items != null && items.size() > 0) {
                    if (items.get(position).messageStatus != null) {
                        if (items.get(position).messageStatus.equals("OK")) {
                            holder.mStatus2Iv.setVisibility(View.VISIBLE);
                            Glide.with(context).load(R.mipmap.icon_chat_sending).into(holder.mStatus2Iv);
                            holder.mStatus2Ll.setClickable(true);
                            holder.mStatus2Ll.setFocusable(true);
                            holder.mStatus2Ll.setFocusableInTouchMode(true);
                        } else if (items.get(position).messageStatus.equals("SUCCESS")) {
                            holder.mStatus2Iv.setVisibility(View.VISIBLE);
                            Glide.with(context).load(R.mipmap.icon_chat_sended).into(holder.mStatus2Iv);
                            holder.mStatus2Ll.setClickable(false);
                            holder.mStatus2Ll.setFocusable(false);
                            holder.mStatus2Ll.setFocusableInTouchMode(false);
                        } else if (items.get(position).messageStatus.equals("READ")) {
                            // "READ" only makes the status area not clickable; the icon's
                            // visibility and image are left as they were.
                            holder.mStatus2Ll.setClickable(false);
                            holder.mStatus2Ll.setFocusable(false);
                            holder.mStatus2Ll.setFocusableInTouchMode(false);
                        } else if (items.get(position).messageStatus.equals("FALSE")) {
                            // For "FALSE", only picture messages get the failed icon and a resend
                            // tap handler. Other kinds with this status get no icon change and no
                            // new handler.
                            if (items.get(position).sendType.equals("2")) {
                                holder.mStatus2Iv.setVisibility(View.VISIBLE);
                                Glide.with(context).load(R.mipmap.icon_chat_send_failed).into(holder.mStatus2Iv);
                                holder.mStatus2Ll.setClickable(true);
                                holder.mStatus2Ll.setFocusable(true);
                                holder.mStatus2Ll.setFocusableInTouchMode(true);

                                holder.mStatus2Ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mOnStatusClickListener != null) {
                                            // At tap time the handler reads sendType again and
                                            // passes the kind code, transactionID, the content
                                            // field for that kind (text, pic, voice or video),
                                            // time and resendTime.
                                            if (items.get(position).sendType.equals("1")) {
                                                mOnStatusClickListener.onStatusClick("1", items.get(position).transactionID, items.get(position).text, items.get(position).time, items.get(position).resendTime);
                                            } else if (items.get(position).sendType.equals("2")) {
                                                mOnStatusClickListener.onStatusClick("2", items.get(position).transactionID, items.get(position).pic, items.get(position).time, items.get(position).resendTime);
                                            } else if (items.get(position).sendType.equals("3")) {
                                                mOnStatusClickListener.onStatusClick("3", items.get(position).transactionID, items.get(position).voice, items.get(position).time, items.get(position).resendTime);
                                            } else if (items.get(position).sendType.equals("4")) {
                                                mOnStatusClickListener.onStatusClick("4", items.get(position).transactionID, items.get(position).video, items.get(position).time, items.get(position).resendTime);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
        if (items != null) {
            // resendTime must be set on this record and on the one before it. The label shows for
            // the first row and whenever the gap to the previous message is more than two minutes
            // (120,000 ms). For example, a gap of 90,000 ms hides it and a gap of 180,000 ms shows
            // it.
            long time = items.get(position).resendTime.getTime();
            if (position != 0 && (time - items.get(position - 1).resendTime.getTime()) <= 2 * 60 * 1000) {
                long lastTime = items.get(position - 1).resendTime.getTime();
                long currentTime = items.get(position).resendTime.getTime();
                if ((currentTime - lastTime) > (5 * 60 * 1000)) {
                    holder.mTimeTv.setVisibility(View.VISIBLE);
                    holder.mTimeTv.setText(ConstantUtil.convertDate(String.valueOf(currentTime / 1000), "HH:mm"));
                } else {
                    holder.mTimeTv.setVisibility(View.GONE);
                }
            } else {
                // The time is passed as whole seconds in a string: 125,900 ms becomes "125",
                // formatted with the pattern "HH:mm".
                String text = ConstantUtil.convertDate(String.valueOf(time / 1000), "HH:mm");
                holder.mTimeTv.setVisibility(View.VISIBLE);
                holder.mTimeTv.setText(text);
            }
        }
        return convertView;
    }

    /**
     * null until setOnStatusClickListener is called; every handler checks it at tap time.
     */
    private OnStatusClickListener mOnStatusClickListener = null;

    /**
     * onStatusClick is called to resend a failed message and onFileClick for taps on a file
     * bubble. Both run on the thread that delivered the click.
     */
    public interface OnStatusClickListener {
        void onStatusClick(String type, String transactionId, String content, Date time, Date resendTime);

        void onFileClick(int position, String fileUrl, String content);
    }

    /**
     * 播放本地音频文件
     *
     * @param existFileName 全路径文件名
     */
    private void playAudio(String existFileName) {
        // The read permission is widened before the existence check; if the file is gone, the call
        // returns and nothing plays.
        setPermission(existFileName);
        if (!new File(existFileName).exists()) {
            return;
        }
        LogUtil.d(this,"播放 mVoiceFileName --> " + existFileName);
        // Replaces the shared player, so later completion listeners attach to this one. The
        // previous player is released first, which also stops it.
        if (mMedPlay != null) {
            mMedPlay.release();
        }
        // The path string is turned into a Uri for MediaPlayer.create, which prepares the clip,
        // and start begins playback at once.
        mMedPlay = MediaPlayer.create(context, Uri.parse(existFileName));
        mMedPlay.start();
    }

    /**
     * Plays a clip that downloadAsyncTask has just written, then attaches the completion handler.
     * The handler has to be set here because, at tap time, the player for this clip did not exist
     * yet. It runs from doInBackground, off the main thread.
     */
    private void playAudioForDownLoad(String from, int position, View view, String fileName) {
        setPermission(fileName);
        if (!new File(fileName).exists()) {
            return;
        }
        LogUtil.d(this,"播放 mVoiceFileName --> " + fileName);
        if (mMedPlay != null) {
            mMedPlay.release();
        }
        mMedPlay = MediaPlayer.create(context, Uri.parse(fileName));
        mMedPlay.start();
        // On completion this row's flag is cleared, the shared animation is stopped, and the still
        // frame is shown. from "1" uses the left column's drawables and any other value the right
        // column's.
        mMedPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("tag", "播放完毕");
                isAnim.put(position, false);
                if (from.equals("1")) {
                    view.setBackgroundResource(R.drawable.record_right_anim);
                    if (!mp.isPlaying()) {
                        animation.stop();
                        view.setBackgroundResource(R.drawable.audio_animation_list_right_3);
                    }
                } else {
                    view.setBackgroundResource(R.drawable.record_left_anim);
                    if (!mp.isPlaying()) {
                        animation.stop();
                        view.setBackgroundResource(R.drawable.audio_animation_list_left_3);
                    }
                }
            }
        });
    }

    /**
     * Makes an existing file readable by all users, because ownerOnly is false. A missing file is
     * skipped, and the boolean result of setReadable is ignored.
     */
    public static void setPermission(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.setReadable(true, false);
        }
    }

    private void downloadFile(String url, String mSDCardPath, File myFile, int position) {
        final long startTime = System.currentTimeMillis();
        Log.i("DOWNLOAD", "startTime=" + startTime);
        ToastUtil.showShort("下载中，请稍后...");
        Request request = new Request.Builder().url(url).build();
        final Call call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.i("DOWNLOAD", "download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                try {
                    sink = Okio.buffer(Okio.sink(myFile));
                    sink.writeAll(response.body().source());
                    sink.close();

                    InputStream is = response.body().byteStream();
                    final long total = response.body().contentLength();
                    File file = new File(mSDCardPath);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buf = new byte[2048];
                    int len = -1;
                    while ((len = is.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                    }
                    fileOutputStream.flush();
                    Log.i("DOWNLOAD", "download success");
                    long endTime = System.currentTimeMillis();
                    Log.i("DOWNLOAD", "totalTime=" + (endTime - startTime));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("DOWNLOAD", "download failed");
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }

    /**
     * 显示下载进度条
     */
    public void showProgress(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Handlers read the field when tapped, so a listener set later also applies to rows that were
     * already drawn.
     */
    public void setOnStatusClickListener(OnStatusClickListener onStatusClickListener) {
        mOnStatusClickListener = onStatusClickListener;
    }

    /**
     * 异步下载语音文件
     */
    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer> {
        /**
         * One task is created per tap on an uncached voice bubble, and an AsyncTask can run only
         * once. from picks the column's drawables ("1" left, otherwise right), position is the row
         * whose flag is cleared on completion, and view is the icon to reset.
         */
        private final String from;
        private final int position;
        private final View view;

        public downloadAsyncTask(String from, int position, View view) {
            this.from = from;
            this.position = position;
            this.view = view;
        }

        //取得下载进度传递给onProgressUpdate
        @Override
        protected Integer doInBackground(Void... params) {
            // Streams mVoiceUrl into mVoicePath/mVoiceFileName, creating the folder if needed,
            // then starts playback. These fields are read when the task runs, so they hold what
            // the most recent tap set. Streams and the connection are closed in the finally block
            // on both success and failure.
            Log.e(TAG, "执行至--doInBackground");
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            String fileName = null;
            try {
                LogUtil.d(ChatAdapter.this, "mVoiceUrl --> " + mVoiceUrl);
                // Opening the input stream sends the request. Any network error or non-success
                // HTTP response raises an exception and goes to the catch block.
                conn = (HttpURLConnection) (new URL(mVoiceUrl)).openConnection();
                is = conn.getInputStream();
                // 文件大小
                long fileSize = conn.getContentLength();
                // 建立一个本地文件来保存下载的文件
                File mVoiceFile = new File(mVoicePath);
                // mkdirs also creates any missing parent folders. Its result is not checked, so a
                // failure shows up when the file is opened below.
                if (!mVoiceFile.exists()) {
                    mVoiceFile.mkdirs();
                }
                fileName = mVoicePath + "/" + mVoiceFileName;
                LogUtil.d(ChatAdapter.this, "fileName --> " + fileName);
                // A file with the same name is overwritten from the start.
                fos = new FileOutputStream(new File(fileName));
                byte buf[] = new byte[1024 * 1024];
                int numread;
                long readLength = 0;
                Log.e(TAG, "执行至--readLength = 0");
                while ((numread = is.read(buf)) != -1) {
                    fos.write(buf, 0, numread);
                    readLength += numread;
                    // Progress is the share of the reported length read so far. For example,
                    // 20,000 of 80,000 bytes gives (20000 / 80000) * 100 = 25.
                    int progress = (int) (((float) readLength / fileSize) * 100);
                    //更新进度
                    Log.e(TAG, "当前下载进度：" + progress);
                    publishProgress(progress);
                    // an unknown length (-1) keeps reading until the end of the stream
                    if (fileSize > 0 && readLength >= fileSize) {
                        Log.e(TAG, "执行至--readLength >= fileLength");
                        break;
                    }
                }
                // The file is complete once the loop ends, and playback starts before this method
                // returns.
                fos.flush();
                // 播放此语音
                playAudioForDownLoad(from, position, view, fileName);
                // Reached only after playback was requested, even when playAudioForDownLoad
                // returned early because the file was missing.
                return PLAY_AUDIO;
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a bad URL or a write error, yields null and plays
                // nothing. A partly written file is deleted, so it is not taken as cached later.
                if (fileName != null) {
                    new File(fileName).delete();
                }
                return null;
            } finally {
                // Each stream is closed on its own, so an error closing one does not stop the
                // other from closing or the connection from disconnecting.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        //接收到执行publishProgress()时,更新进度
        @Override
        protected void onProgressUpdate(Integer... progresses) {
            // Progress is only logged; nothing on screen shows it.
            Log.e(TAG, "异步更新进度接收到的值：" + progresses[0]);
        }

        //当后台操作结束时,此方法将会被调用,计算结果将做为参数传递到此方法中
        @Override
        protected void onPostExecute(Integer result) {
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground and does nothing else.
            Log.e(TAG, "执行至--onPreExecute");
        }
    }

    static class ViewHolder {
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_head1_iv)
        ImageView mHead1Iv;
        @BindView(R.id.m_tip1_iv)
        ImageView mTip1Iv;
        @BindView(R.id.m_content1_tv)
        TextView mContent1Tv;
        @BindView(R.id.m_voice1_iv)
        ImageView mVoice1Iv;
        @BindView(R.id.m_voice1_ll)
        LinearLayout mVoice1Ll;
        @BindView(R.id.m_pic1_iv)
        ImageView mPic1Iv;
        @BindView(R.id.layout1)
        FrameLayout layout1;
        @BindView(R.id.m_min1_tv)
        TextView mMin1Tv;
        @BindView(R.id.m_status1_ll)
        LinearLayout mStatus1Ll;
        @BindView(R.id.m_left_rl)
        RelativeLayout mLeftRl;
        @BindView(R.id.m_head2_iv)
        ImageView mHead2Iv;
        @BindView(R.id.m_tip2_iv)
        ImageView mTip2Iv;
        @BindView(R.id.m_content2_tv)
        TextView mContent2Tv;
        @BindView(R.id.m_voice2_iv)
        ImageView mVoice2Iv;
        @BindView(R.id.m_voice2_ll)
        LinearLayout mVoice2Ll;
        @BindView(R.id.m_pic2_iv)
        ImageView mPic2Iv;
        @BindView(R.id.layout2)
        FrameLayout layout2;
        @BindView(R.id.m_min2_tv)
        TextView mMin2Tv;
        @BindView(R.id.m_status2_iv)
        ImageView mStatus2Iv;
        @BindView(R.id.m_status2_ll)
        LinearLayout mStatus2Ll;
        @BindView(R.id.m_is_read_tv)
        TextView mIsReadTv;
        @BindView(R.id.m_right_rl)
        RelativeLayout mRightRl;
        @BindView(R.id.m_chat_order_number_tv)
        TextView mChatOrderNumberTv;
        @BindView(R.id.m_chat_order_time_tv)
        TextView mChatOrderTimeTv;
        @BindView(R.id.m_chat_order_name_tv)
        TextView mChatOrderNameTv;
        @BindView(R.id.m_chat_order_phone_tv)
        TextView mChatOrderPhoneTv;
        @BindView(R.id.m_chat_order_area_tv)
        TextView mChatOrderAreaTv;
        @BindView(R.id.m_chat_order_description_tv)
        TextView mChatOrderDescriptionTv;
        @BindView(R.id.m_order_message_cv)
        CardView mOrderMessageCv;
        @BindView(R.id.m_pic2_rl)
        RelativeLayout mPic2Rl;
        @BindView(R.id.m_progress2_pb)
        public ProgressBar mProgress2Pb;
        @BindView(R.id.m_pic1_rl)
        RelativeLayout mPic1Rl;
        @BindView(R.id.m_progress1_pb)
        ProgressBar mProgress1Pb;
        @BindView(R.id.m_video1_iv)
        ImageView mVideo1Iv;
        @BindView(R.id.m_video2_iv)
        ImageView mVideo2Iv;
        @BindView(R.id.m_video2_rl)
        RelativeLayout mVideo2Rl;
        @BindView(R.id.m_video_progress2_pb)
        ProgressBar mVideoProgress2Pb;
        @BindView(R.id.m_file1_rl)
        RelativeLayout mFile1Rl;
        @BindView(R.id.m_filename1_tv)
        TextView mFilename1Tv;
        @BindView(R.id.m_filesize1_tv)
        TextView mFilesize1Tv;
        @BindView(R.id.m_file1_iv)
        ImageView mFile1Iv;
        @BindView(R.id.m_file2_rl)
        RelativeLayout mFile2Rl;
        @BindView(R.id.m_filename2_tv)
        TextView mFilename2Tv;
        @BindView(R.id.m_filesize2_tv)
        TextView mFilesize2Tv;
        @BindView(R.id.m_file2_iv)
        ImageView mFile2Iv;
        @BindView(R.id.m_file_progress1_pb)
        ProgressBar mFileProgress1Pb;
        @BindView(R.id.m_file_progress2_pb)
        ProgressBar mFileProgress2Pb;

        /**
         * Binding happens once per inflated row. It throws if a required view is missing, so a
         * layout change that drops an id fails here, before any row is drawn.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Sets the folder suffix used by the next voice tap; clips cached under an earlier code are
     * not found after a change.
     */
    public void setMasterCode(String myCode) {
        this.masterCode = myCode;
    }

}
