/*
 * Runs a screen where the user uploads two screenshots and an order number, and where they can
 * save two reference pictures and copy a prompt text. initData starts three config requests and
 * sets up one grid per screenshot slot. Tapping a slot sets mIndex and opens the Matisse picker.
 * onActivityResult then compresses the chosen image, Base64-encodes it and uploads it, and the
 * upload callback stores the returned URL in the slot that mIndex names when the response arrives.
 * Commit needs both URLs and an order number. Saving a picture runs on a worker thread and reports
 * back through mHandler, which toggles the two download buttons.
 */
package com.norravio.guangyin.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.personal.baseutils.glide.GlideLoader;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.UploadScreenShotAdapterNew;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.FileUtil;
import com.norravio.guangyin.utils.Glide4Engine;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 上传截图
 */
public class UploadScreenShotActivityNewDownload extends BaseActivity {


    /**
     * Output directory for the second compression pass in compressImage, built from the external
     * storage root when the class loads.
     */
    private static final String IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() + "/guangyin/cut/";
    /**
     * Base64 text of the latest compressed image for each slot; this string is the upload body.
     */
    private String firstBaseEncode, secondBaseEncode;
    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_first_upload_gv)
    GridViewForScrollView mFirstUploadGv;
    @BindView(R.id.m_second_upload_gv)
    GridViewForScrollView mSecondUploadGv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_order_number_et)
    EditText mOrderNumberEt;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;
    @BindView(R.id.m_pic1_iv)
    ImageView mPic1Iv;
    @BindView(R.id.m_pic2_iv)
    ImageView mPic2Iv;
    @BindView(R.id.m_prompt_tv)
    TextView mPromptTv;
    @BindView(R.id.m_copy_tv)
    TextView mCopyTv;
    @BindView(R.id.m_copy_prompt_tv)
    TextView mCopyPromptTv;
    /**
     * Request code passed to Matisse's forResult and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_INVOICE = 1000;
    /**
     * Used both as each adapter's count and as Matisse's maxSelectable, so with 1 each slot holds
     * and picks a single image.
     */
    private int count = 1;
    /**
     * Backing lists for the two grids; after a successful upload each holds exactly one URL,
     * because the callback clears the list before adding.
     */
    private ArrayList<String> firstItems = new ArrayList<>();
    private ArrayList<String> secondItems = new ArrayList<>();
    private UploadScreenShotAdapterNew mFirstUploadAdapter;
    private UploadScreenShotAdapterNew mSecondUploadAdapter;

    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    /**
     * File paths from the latest Matisse result, passed straight to compressImage.
     */
    List<String> pathList = new ArrayList<>();
    /**
     * Slot that the current pick belongs to: 1 is the first grid, 2 the second. The choose
     * listeners set it, and both compressImage and the upload callback read it. Any other value,
     * such as the initial 0, makes both skip their work.
     */
    private int mIndex;
    private File cutImage;
    /**
     * Most recent file produced by Compressor; the upload success callback deletes it.
     */
    private File compressedImage;
    private String mOrderNumber;
    /**
     * Server URLs returned by requestUploadFile. An empty or null value means the slot is not
     * filled, and commit refuses to proceed.
     */
    private String mFirstImageUrl;
    private String mSecondImageUrl;
    /**
     * Reference picture URLs filled by requestPicture; until that succeeds they stay null and the
     * download buttons only show the failure toast.
     */
    private String mPic1;
    private String mPic2;
    @BindView(R.id.m_download_pic1_tv)
    TextView mDownloadPic1Tv;
    @BindView(R.id.m_download_pic2_tv)
    TextView mDownloadPic2Tv;

    /**
     * Message codes that the savePicture worker thread posts to mHandler.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    /**
     * Created with the no-arg constructor while the activity is built, so it is bound to the main
     * looper and handleMessage may touch views. SAVE_BEGIN makes both download buttons
     * unclickable, so a second save cannot start mid-download; success and failure make them
     * clickable again.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    ToastUtil.showShort("图片保存成功,请到相册查看");
                    mDownloadPic1Tv.setClickable(true);
                    mDownloadPic2Tv.setClickable(true );
                    break;
                case SAVE_FAILURE:
                    ToastUtil.showShort("图片保存失败,请稍后再试...");
                    mDownloadPic1Tv.setClickable(true);
                    mDownloadPic2Tv.setClickable(true );
                    break;
                case SAVE_BEGIN:
                    ToastUtil.showShort("开始保存图片...");
                    mDownloadPic1Tv.setClickable(false);
                    mDownloadPic2Tv.setClickable(false );
                    break;
            }
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_upload_screen_shot_new_download;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("上传截图");

    }

    @Override
    public void initData() {
        // These three requests run independently; each calls showLoading and hideLoading, and
        // their responses may arrive in any order.
        requestPicture();
        requestPromptText();
        requestCopyPromptText();
        mFirstUploadAdapter = new UploadScreenShotAdapterNew(this);
        mFirstUploadAdapter.setCount(count);
        mFirstUploadAdapter.setItems(firstItems);
        // When checked is true, the entry at position is removed and the slot URL cleared, so
        // commit will refuse until a new upload. Otherwise the picker opens for this slot.
        mFirstUploadAdapter.setChoiceListener(new UploadScreenShotAdapterNew.OnChooseListener() {
            @Override
            public void onChoose(int position, boolean checked) {
                if (checked) {
                    firstItems.remove(position);
                    mFirstImageUrl = null;
                    mFirstUploadAdapter.setItems(firstItems);
                    mFirstUploadAdapter.notifyDataSetChanged();
                } else {
                    // mIndex has to be set before the picker opens, because the result path reads
                    // it to decide which slot gets the upload.
                    mIndex = 1;
                    startChooseImage();
                }
            }
        });
        mFirstUploadGv.setAdapter(mFirstUploadAdapter);

        mSecondUploadAdapter = new UploadScreenShotAdapterNew(this);
        mSecondUploadAdapter.setCount(count);
        mSecondUploadAdapter.setItems(secondItems);
        mSecondUploadAdapter.setChoiceListener(new UploadScreenShotAdapterNew.OnChooseListener() {
            @Override
            public void onChoose(int position, boolean checked) {
                if (checked) {
                    secondItems.remove(position);
                    mSecondImageUrl = null;
                    mSecondUploadAdapter.setItems(secondItems);
                    mSecondUploadAdapter.notifyDataSetChanged();
                } else {
                    mIndex = 2;
                    startChooseImage();
                }
            }
        });
        mSecondUploadGv.setAdapter(mSecondUploadAdapter);
    }

    /**
     * Fetches config with systemId "20" and shows the first entry's propertyValue in
     * mCopyPromptTv, the text that the copy button copies. A null or empty list leaves the
     * layout's text in place.
     */
    private void requestCopyPromptText() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "20";
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestPicture(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "提交审核：" + JSON.toJSONString(responseBean));
                        List<Data> list = (List<Data>) responseBean.data;
                        if (list != null && list.size() > 0) {
                            mCopyPromptTv.setText(list.get(0).propertyValue);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        hideLoading();
                        // Only code "401" triggers showTip; every other code is just logged.
                        if (code.equals("401")) {
                            showTip();
                        }
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "请求失败");
                    }
                });
    }

    /**
     * Same request pattern as requestCopyPromptText but with systemId "19"; the first entry's
     * propertyValue fills mPromptTv.
     */
    private void requestPromptText() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "19";
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestPicture(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "提交审核：" + JSON.toJSONString(responseBean));
                        List<Data> list = (List<Data>) responseBean.data;
                        if (list != null && list.size() > 0) {
                            mPromptTv.setText(list.get(0).propertyValue);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        hideLoading();
                        if (code.equals("401")) {
                            showTip();
                        }
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "请求失败");
                    }
                });
    }

    /**
     * Opens the Matisse picker for images only, with in-picker camera capture. Captured photos are
     * stored through the FileProvider authority and directory given to CaptureStrategy. The chosen
     * paths come back in onActivityResult under REQUEST_CODE_INVOICE.
     */
    private void startChooseImage() {
        //相册选择
        Matisse.from(UploadScreenShotActivityNewDownload.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy( true, "com.norravio.guangyin.provider", "/yifangcha/cut/"))
                .maxSelectable(count)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())    // for glide-V4
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_INVOICE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null intent does nothing, so the slot keeps
        // its previous image.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_INVOICE && data != null) {
                pathList = Matisse.obtainPathResult(data);
                compressImage(pathList);
            }
        }
    }

    /**
     * Compresses in two stages: Luban writes into ConstantUtil.getImagePath(), then Compressor
     * scales each result to fit within 640x480 as quality-75 JPEG in IMAGE_FILE_PATH. Both calls
     * return files directly, so this work runs on the calling thread, here the main thread from
     * onActivityResult. Any exception is printed and swallowed, and the slot stays unchanged.
     */
    private void compressImage(List<String> list) {
        try {
            List<File> files = Luban.with(BaseApplication.getAppContext())
                    .load(list)
                    .setTargetDir(ConstantUtil.getImagePath())
                    .get();
            if (files != null && files.size() > 0) {
                for (File file : files) {
                    // Each file gets its own encode and upload; with maxSelectable at 1 the list
                    // normally holds one file.
                    File compressImage = new Compressor(this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(IMAGE_FILE_PATH)
                            .compressToFile(file);
                    compressedImage = compressImage;
                    // Only mIndex 1 or 2 leads to an upload; the matching Base64 field is kept as
                    // well.
                    if (mIndex == 1) {
                        firstBaseEncode = ConstantUtil.getBase64Str(compressImage);
                        requestUploadFile(firstBaseEncode);

                    } else if (mIndex == 2) {
                        secondBaseEncode = ConstantUtil.getBase64Str(compressImage);
                        requestUploadFile(secondBaseEncode);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one Base64 image; the response data is read as the image URL. On success, the slot
     * chosen by mIndex when the response arrives has its list cleared, gets the new URL and
     * refreshes its grid. Failure and defeat leave the slot as it was.
     */
    private void requestUploadFile(String base64Str) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = base64Str;
        LogUtil.d(this, "paramInfo.Base64------------------：" +paramInfo.Base64);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestUploadImage(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        if (mIndex == 1) {
                            firstItems.clear();
                            mFirstImageUrl = (String) responseBean.data;
                            firstItems.add(mFirstImageUrl);
                            mFirstUploadAdapter.notifyDataSetChanged();
                        } else if (mIndex == 2) {
                            secondItems.clear();
                            mSecondImageUrl = (String) responseBean.data;
                            secondItems.add(mSecondImageUrl);
                            mSecondUploadAdapter.notifyDataSetChanged();
                        }
                        // The compressed file is removed only after a successful upload; on
                        // failure it remains in IMAGE_FILE_PATH.
                        FileUtil.deleteFile(compressedImage);
                    }

                    @Override
                    public void onFailure(String message) {
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, message);
                        hideLoading();
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        hideLoading();
                        if (code.equals("401")) {
                            showTip();
                        }
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, msg);
                    }
                });


    }

    /**
     * ButterKnife routes clicks on these five views here.
     */
    @OnClick({R.id.m_back_iv, R.id.m_commit_tv, R.id.m_download_pic1_tv, R.id.m_download_pic2_tv, R.id.m_copy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:
                // Validation runs in a fixed order: first screenshot, second screenshot, then
                // order number. The first missing item shows its toast and stops the submit.
                mOrderNumber = mOrderNumberEt.getText().toString();
                if (TextUtils.isEmpty(mFirstImageUrl)) {
                    ToastUtil.showShort("请上传第一次截图");
                    return;
                }
                if (TextUtils.isEmpty(mSecondImageUrl)) {
                    ToastUtil.showShort("请上传第二次截图");
                    return;
                }
                if (TextUtils.isEmpty(mOrderNumber)) {
                    ToastUtil.showShort("请输入订单编号");
                    return;
                }
                requestMemberPacketApply();
                break;
            case R.id.m_download_pic1_tv:
                // mPic1 stays empty until requestPicture succeeds, so an early tap shows the
                // failure toast without starting a thread.
                if (TextUtils.isEmpty(mPic1)) {
                    ToastUtil.showShort("图片保存失败,请稍后再试...");
                    return;
                }
                savePicture(mPic1);
                break;
            case R.id.m_download_pic2_tv:
                if (TextUtils.isEmpty(mPic2)) {
                    ToastUtil.showShort("图片保存失败,请稍后再试...");
                    return;
                }
                savePicture(mPic2);
                break;
            case R.id.m_copy_tv:
                // Copies whatever mCopyPromptTv currently shows, which is the layout text if the
                // systemId "20" request has not returned.
                ConstantUtil.copy(UploadScreenShotActivityNewDownload.this, mCopyPromptTv.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
        }
    }

    /**
     * Downloads and writes the picture on a new thread, because returnBitMap does blocking network
     * I/O. SAVE_BEGIN is posted first so the buttons are disabled for the whole save, then exactly
     * one of SAVE_SUCCESS or SAVE_FAILURE follows.
     */
    private void savePicture(String pic) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                Bitmap bitmap = returnBitMap(pic);
                if (saveImageToPhotos(UploadScreenShotActivityNewDownload.this, bitmap)) {
                    mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
                } else {
                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                }
            }
        }).start();

    }


    /**
     * Writes the bitmap as a quality-100 JPEG named after the current time in milliseconds under
     * pictureTemplate on external storage. It then inserts that file into MediaStore, deletes the
     * file and broadcasts a media scan for its path. The method returns false for a null bitmap or
     * when insertImage throws FileNotFoundException. Errors while writing are only printed, and
     * the method carries on.
     */
    private Boolean saveImageToPhotos(Context context, Bitmap bmp) {
        // 下载失败时没有图片可保存
        if (bmp == null) {
            return false;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "pictureTemplate");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            if (file.exists()) {
                file.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * Opens an HttpURLConnection to url and decodes the response body with BitmapFactory. It
     * returns null for a malformed URL, an I/O error or data that cannot be decoded. The call
     * blocks, and Android forbids network access on the main thread, so callers must run it on a
     * background thread.
     */
    public static final Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        try {
            //myFileUrl 网址
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            // 设置可以接收服务器传来的数据
            conn.setDoInput(true);
            //进行连接服务器
            conn.connect();
            //获得输入流
            InputStream is = conn.getInputStream();
            //转换流
            bitmap = BitmapFactory.decodeStream(is);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 会员达人礼包返利申请
     */
    private void requestMemberPacketApply() {
        // Sends the first slot's URL as todayUrl and the second's as yesterDayUrl, along with
        // Global.memberCode and the typed order number. On success the screen closes; on defeat
        // the server message is shown as a toast and the screen stays open.
        showLoading();
        ParamInfo params = new ParamInfo();
        params.todayUrl = mFirstImageUrl;
        params.yesterDayUrl = mSecondImageUrl;
        params.memberCode = Global.memberCode;
        params.orderNumber = mOrderNumber;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestMemberPacketApply(params),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "提交审核：" + JSON.toJSONString(responseBean));
                        ToastUtil.showShort("提交成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        hideLoading();
                        if (code.equals("401")) {
                            showTip();
                        }
                        ToastUtil.showShort(msg);
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "请求失败");
                    }
                });
    }

    /**
     * 查询系统配置
     */
    private void requestPicture() {
        // Fetches config with systemId "14". Entry 0 becomes the first reference picture and entry
        // 1 the second; the URLs are kept for saving and also shown through GlideLoader.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "14";
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestPicture(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "提交审核：" + JSON.toJSONString(responseBean));
                        List<Data> list = (List<Data>) responseBean.data;
                        mPic1 = list.get(0).propertyValue;
                        mPic2 = list.get(1).propertyValue;
                        GlideLoader.init(UploadScreenShotActivityNewDownload.this).applyDefault()
                                .load(mPic1)
                                .into(mPic1Iv);
                        GlideLoader.init(UploadScreenShotActivityNewDownload.this).applyDefault()
                                .load(mPic2)
                                .into(mPic2Iv);
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        hideLoading();
                        if (code.equals("401")) {
                            showTip();
                        }
                        LogUtil.d(UploadScreenShotActivityNewDownload.this, "请求失败");
                    }
                });
    }
}
