/*
 * Lets the user attach two screenshots, one in each grid, type an order number and submit them
 * with the member code. On start it loads three sets of configuration entries by system id: two
 * sample images the user can save to the gallery, and two prompt texts, one of which can be
 * copied. A pick goes through Matisse, is shrunk by Luban and then by Compressor, is
 * Base64-encoded and uploaded, and the returned URL fills the grid that started the pick. mIndex
 * is set by a grid's add callback before the picker opens, and it decides which grid gets both the
 * compressed file and the upload reply. Submitting needs both uploaded URLs and a non-empty order
 * number.
 */
package com.norravio.guangyin.activity.mine;

import android.app.Activity;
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

public class UploadScreenShotActivityNew extends BaseActivity {
    /**
     * Base64 text of the latest compressed image for each slot; it is only handed to
     * requestUploadFile.
     */
    private String firstBaseEncode;
    private String secondBaseEncode;
    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    @BindView(R.id.m_prompt_tv)
    TextView mPromptTv;
    @BindView(R.id.m_first_upload_gv)
    GridViewForScrollView mFirstUploadGv;
    @BindView(R.id.m_second_upload_gv)
    GridViewForScrollView mSecondUploadGv;
    @BindView(R.id.m_copy_prompt_tv)
    TextView mCopyPromptTv;
    @BindView(R.id.m_order_number_et)
    EditText mOrderNumberEt;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;
    @BindView(R.id.m_pic1_iv)
    ImageView mPic1Iv;
    @BindView(R.id.m_pic2_iv)
    ImageView mPic2Iv;
    @BindView(R.id.m_copy_tv)
    TextView mCopyTv;
    private UploadScreenShotAdapterNew mFirstUploadAdapter;
    private UploadScreenShotAdapterNew mSecondUploadAdapter;
    /**
     * URLs returned by the upload for each slot. A delete sets them to null, and submitting
     * refuses while either is empty; they are sent as todayUrl and yesterDayUrl.
     */
    private String mFirstImageUrl;
    private String mSecondImageUrl;
    private String mOrderNumber;
    /**
     * Sample image URLs filled by requestPicture; the download buttons refuse to save while these
     * are empty.
     */
    private String mPic1;
    private String mPic2;
    @BindView(R.id.m_download_pic1_tv)
    TextView mDownloadPic1Tv;
    @BindView(R.id.m_download_pic2_tv)
    TextView mDownloadPic2Tv;
    /**
     * Passed to both adapters and used as Matisse's maxSelectable, so each pick returns at most
     * one image.
     */
    private int count = 1;
    /**
     * Set to 1 or 2 only in the add branch of a grid callback. It stays at the last slot picked
     * and is read again by compressImage and by the upload reply.
     */
    private int mIndex;
    private static final int REQUEST_CODE_INVOICE = 1000;
    /**
     * Evaluated once when the class loads; Compressor writes its output files here.
     */
    private static final String IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() + "/guangyin/cut/";
    private File cutImage;
    /**
     * The most recent Compressor output; the upload success callback deletes it.
     */
    private File compressedImage;

    /**
     * Lists that back the two adapters; an upload clears a list before adding, so each holds at
     * most one URL.
     */
    private ArrayList<String> firstItems = new ArrayList<>();
    private ArrayList<String> secondItems = new ArrayList<>();


    @Override
    public int setLayout() {
        return R.layout.activity_upload_screen_shot_new;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("上传截图");
    }

    /**
     * The three configuration fetches start before the grids are built; their callbacks touch only
     * text and image views, never the adapters.
     */
    @Override
    public void initData() {
        requestPicture();
        requestPromptText();
        requestCopyPromptText();

        mFirstUploadAdapter = new UploadScreenShotAdapterNew(this);
        mFirstUploadAdapter.setCount(count);
        mFirstUploadAdapter.setItems(firstItems);

        mFirstUploadAdapter.setChoiceListener(new UploadScreenShotAdapterNew.OnChooseListener() {
            @Override
            public void onChoose(int position, boolean isChosen) {
                // Removing the entry and nulling the URL makes the submit check fail until this
                // slot is uploaded again.
                if (isChosen) {//点击删除
                    firstItems.remove(position);
                    mFirstImageUrl = null;
                    mFirstUploadAdapter.setItems(firstItems);
                    mFirstUploadAdapter.notifyDataSetChanged();
                } else {//点击添加
                    // mIndex has to be set before the picker opens, because the result comes back
                    // with the same request code for both slots.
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
            public void onChoose(int position, boolean isChosen) {
                if (isChosen) {//点击删除
                    secondItems.remove(position);
                    mSecondImageUrl = null;
                    mSecondUploadAdapter.setItems(secondItems);
                    mSecondUploadAdapter.notifyDataSetChanged();
                } else {//点击添加
                    // Same as the first grid, except the result is routed to slot 2.
                    mIndex = 2;
                    startChooseImage();
                }
            }
        });
        mSecondUploadGv.setAdapter(mSecondUploadAdapter);

    }

    /**
     * Fetches the entries for system id "20" and shows the first entry's propertyValue as the text
     * the copy button copies. An empty or null list leaves the view unchanged. A 401 code calls
     * showTip, and any other code is only logged.
     */
    private void requestCopyPromptText() {
        showLoading();
        ParamInfo info = new ParamInfo();
        info.systemId = "20";
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestPicture(info), new HttpRequestCallback<List<Data>>() {
            @Override
            public void onSuccess(ResponseBean<List<Data>> responseBean) {


                hideLoading();
                LogUtil.d(UploadScreenShotActivityNew.this, "提交审核：" + JSON.toJSONString(responseBean));

                List<Data> data = responseBean.data;

                if (data != null && data.size() > 0) {
                    mCopyPromptTv.setText(data.get(0).propertyValue);
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(UploadScreenShotActivityNew.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();

                }
                LogUtil.d(UploadScreenShotActivityNew.this, "请求失败");
            }
        });
    }

    /**
     * Same flow as requestCopyPromptText, but for system id "19", filling the main prompt text.
     */
    private void requestPromptText() {

        showLoading();
        ParamInfo info = new ParamInfo();
        info.systemId = "19";
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestPicture(info), new HttpRequestCallback<List<Data>>() {
            @Override
            public void onSuccess(ResponseBean<List<Data>> responseBean) {


                hideLoading();
                LogUtil.d(UploadScreenShotActivityNew.this, "提交审核：" + JSON.toJSONString(responseBean));

                List<Data> data = responseBean.data;

                if (data != null && data.size() > 0) {
                    mPromptTv.setText(data.get(0).propertyValue);
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(UploadScreenShotActivityNew.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();

                }
                LogUtil.d(UploadScreenShotActivityNew.this, "请求失败");
            }
        });
    }

    /**
     * Matisse returns its result to onActivityResult under REQUEST_CODE_INVOICE. The user may pick
     * from the gallery or take a photo.
     */
    private void startChooseImage() {
        // The capture authority is the FileProvider authority Matisse uses to give the camera a
        // writable content URI.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.norravio.guangyin.provider", "/yifangcha/cut/"))
                .maxSelectable(count)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_INVOICE);
    }

    /**
     * Holds the file paths from the last successful pick.
     */
    List<String> pathList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data leaves both slots as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_INVOICE && data != null) {
            pathList = Matisse.obtainPathResult(data);
            compressImage(pathList);
        }
    }

    /**
     * Luban's get() compresses synchronously into ConstantUtil.getImagePath(). Each Luban output
     * is then resized by Compressor to fit within 640 by 480 as a JPEG at quality 75 in
     * IMAGE_FILE_PATH. Because count is 1, the loop normally runs once.
     */
    private void compressImage(List<String> list) {
        List<File> resultList = null;
        try {
            resultList = Luban.with(BaseApplication.getAppContext())
                    .load(list)
                    .setTargetDir(ConstantUtil.getImagePath())
                    .get();

            // A null or empty Luban result means nothing is uploaded.
            if (resultList != null && resultList.size() > 0) {
                for (File file : resultList) {
                    compressedImage = new Compressor(this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(IMAGE_FILE_PATH)
                            .compressToFile(file);
                    // mIndex picks the Base64 field and the slot. Any value other than 1 or 2
                    // encodes nothing and uploads nothing.
                    if (mIndex == 1) {
                        firstBaseEncode = ConstantUtil.getBase64Str(compressedImage);
                        requestUploadFile(firstBaseEncode);
                    } else if (mIndex == 2) {
                        secondBaseEncode = ConstantUtil.getBase64Str(compressedImage);
                        requestUploadFile(secondBaseEncode);
                    }
                }

            }
        } catch (Exception e) {
            // Any exception from either compressor or from encoding is only printed, so the pick
            // is dropped without a message to the user.
            e.printStackTrace();
        }

    }

    /**
     * Sends the Base64 text in ParamInfo.Base64; the reply's data is the stored image URL as a
     * string.
     */
    private void requestUploadFile(String baseEncode) {
        showLoading();
        final ParamInfo paramInfo = new ParamInfo();

        paramInfo.Base64 = baseEncode;
        LogUtil.d(this, "paramInfo.Base64------------------：" + paramInfo.Base64);



        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestUploadImage(paramInfo), new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(ResponseBean<String> responseBean) {
                hideLoading();
                // The target slot comes from mIndex as it stands when the reply arrives.
                if (mIndex == 1) {
                    // Clearing before adding keeps a single URL per slot, so a new upload replaces
                    // the old image rather than adding a second one.
                    firstItems.clear();
                    mFirstImageUrl = responseBean.data;
                    firstItems.add(mFirstImageUrl);
                    mFirstUploadAdapter.notifyDataSetChanged();
                } else if (mIndex == 2) {
                    secondItems.clear();
                    mSecondImageUrl = responseBean.data;
                    secondItems.add(mSecondImageUrl);
                    mSecondUploadAdapter.notifyDataSetChanged();
                }
                // Only the file in compressedImage is deleted; the intermediate Luban output is
                // left in place.
                FileUtil.deleteFile(compressedImage);//上传成功后删除压缩文件
            }

            @Override
            public void onFailure(String message) {
                LogUtil.d(UploadScreenShotActivityNew.this, message);
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();

                }
                LogUtil.d(UploadScreenShotActivityNew.this, msg);
            }
        });


    }

    @OnClick({R.id.m_back_iv, R.id.m_commit_tv, R.id.m_copy_tv,R.id.m_download_pic1_tv,R.id.m_download_pic2_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:

                // The checks run in order (first image, second image, order number) and return at
                // the first gap, so only one toast is shown. For example, with both images missing
                // the user sees only the first-screenshot prompt.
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
            case R.id.m_copy_tv:
                // Copies whatever the prompt view shows, either the fetched text or the layout's
                // initial text if the fetch failed.
                ConstantUtil.copy(this, mCopyPromptTv.getText().toString());
                ToastUtil.showShort("复制成功");
                break;
            case R.id.m_download_pic1_tv:
                // mPic1 stays empty until requestPicture succeeds, so a tap before that only shows
                // the failure toast.
                if(TextUtils.isEmpty(mPic1)){
                    ToastUtil.showShort("图片保存失败,请稍后再试...");

                    return;
                }
                savePicture(mPic1);




                break;
            case R.id.m_download_pic2_tv:
                if(TextUtils.isEmpty(mPic2)){
                    ToastUtil.showShort("图片保存失败,请稍后再试...");

                    return;
                }
                savePicture(mPic2);
                break;
        }
    }

    /**
     * Message codes that the save thread posts to mHandler.
     */
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_BEGIN = 2;
    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, the
     * main thread. This lets the worker thread in savePicture update views through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:

                    ToastUtil.showShort("图片保存成功,请到相册查看");
                    mDownloadPic1Tv.setClickable(true);
                    mDownloadPic2Tv.setClickable(true);

                    break;
                case SAVE_FAILURE:

                    ToastUtil.showShort("图片保存失败,请稍后再试...");
                    mDownloadPic1Tv.setClickable(true);
                    mDownloadPic2Tv.setClickable(true);

                    break;
                case SAVE_BEGIN:
                    ToastUtil.showShort("开始保存图片...");
                    // Both download buttons are disabled for the duration of a save, so a second
                    // save can't start. Each outcome message turns both back on.
                    mDownloadPic1Tv.setClickable(false);
                    mDownloadPic2Tv.setClickable(false);

                    break;
            }
        }
    };


    /**
     * Runs on a new thread because returnBitMap does network I/O. It posts SAVE_BEGIN, then
     * SAVE_SUCCESS or SAVE_FAILURE.
     */
    private void savePicture(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();//显示正在保存图片
                Bitmap bitmap = returnBitMap(url);

                // A null bitmap, from a failed download or an undecodable image, short-circuits
                // straight to failure without touching storage.
                boolean saved = bitmap != null && saveImageToPhotos(UploadScreenShotActivityNew.this, bitmap);

                if (saved) {
                    // 图片保存成功
                    mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();

                } else {
                    // 图片保存失败

                    mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();

                }

            }
        }).start();
    }


    /**
     * Writes the bitmap as a quality-100 JPEG into a pictureTemplate folder, inserts it into
     * MediaStore, removes the temporary file and broadcasts a scan request. It returns false only
     * when insertImage throws FileNotFoundException; errors while writing the file are only
     * printed.
     */
    private Boolean saveImageToPhotos(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "pictureTemplate");

        if (!appDir.exists()) {
            // mkdir creates only this last folder, so the storage root it sits in must already
            // exist.
            appDir.mkdir();
        }
        // The current time in milliseconds serves as the file name and the gallery title, so two
        // saves in the same millisecond would share one name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把文件插入到系统图库
        try {
            // MediaStore.Images.Media.insertImage copies the file's content into the media store,
            // which is why the temporary file can be deleted right afterwards.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            //如果文件存在，删除它
            if (file.exists()) {
                file.delete();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The URI is built from the path whether or not the file still exists at this point.
        final Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        return true;
    }


    /**
     * Opens a connection to the URL and decodes the response body with BitmapFactory.decodeStream.
     * It returns null for a malformed URL, an I/O error or data that can't be decoded. It is
     * static and reads no activity state.
     */
    public static final Bitmap returnBitMap(final String url) {
        URL imageUrl = null;
        Bitmap bitmap = null;
        try {
            imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl
            .openConnection();
    conn.setDoInput(true);
    conn.connect();
    InputStream is = conn.getInputStream();
    bitmap = BitmapFactory.decodeStream(is);
    } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Sends the first slot's URL as todayUrl, the second as yesterDayUrl, plus Global.memberCode
     * and the order number. Success shows a toast and closes the screen; a rejection with a code
     * shows the server's message to the user.
     */
    private void requestMemberPacketApply() {
        showLoading();
        ParamInfo info = new ParamInfo();
        info.todayUrl = mFirstImageUrl;
        info.yesterDayUrl = mSecondImageUrl;
        info.memberCode = Global.memberCode;
        info.orderNumber = mOrderNumber;

        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestMemberPacketApply(info), new HttpRequestCallback<String>() {
            @Override
            public void onSuccess(ResponseBean<String> responseBean) {

                hideLoading();
                LogUtil.d(UploadScreenShotActivityNew.this, "提交审核：" + JSON.toJSONString(responseBean));
                ToastUtil.showShort("提交成功");
                finish();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(UploadScreenShotActivityNew.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();

                }
                ToastUtil.showShort(msg);
                LogUtil.d(UploadScreenShotActivityNew.this, "请求失败");
            }
        });
    }

    /**
     * Fetches the entries for system id "14", stores the first two propertyValues as the sample
     * image URLs and loads them into the two image views. The reply is expected to carry at least
     * two entries.
     */
    private void requestPicture() {
        showLoading();
        ParamInfo info = new ParamInfo();
        info.systemId = "14";

        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestPicture(info), new HttpRequestCallback<List<Data>>() {
            @Override
            public void onSuccess(ResponseBean<List<Data>> responseBean) {

                hideLoading();
                LogUtil.d(UploadScreenShotActivityNew.this, "提交审核：" + JSON.toJSONString(responseBean));

                List<Data> data = responseBean.data;

                mPic1 = data.get(0).propertyValue;
                mPic2 = data.get(1).propertyValue;

                GlideLoader.init(UploadScreenShotActivityNew.this).applyDefault().load(mPic1).into(mPic1Iv);
                GlideLoader.init(UploadScreenShotActivityNew.this).applyDefault().load(mPic2).into(mPic2Iv);

            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(UploadScreenShotActivityNew.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();

                }
                LogUtil.d(UploadScreenShotActivityNew.this, "请求失败");
            }
        });
    }


}
