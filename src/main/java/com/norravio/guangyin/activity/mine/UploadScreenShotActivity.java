/*
 * Collects two screenshots, one per slot, and submits them. Tapping a slot records which slot is
 * active in mIndex and opens the Matisse picker. Its result is compressed twice, Base64-encoded
 * and uploaded. The URL the server returns becomes that slot's single item and is stored as
 * mFirstImageUrl or mSecondImageUrl. mIndex is shared state that is read again by compressImage
 * and by the upload callback, so whichever slot was tapped last decides where a result lands. The
 * commit button sends both stored URLs and closes the screen only on success.
 */
package com.norravio.guangyin.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.UploadScreenShotAdapter;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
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
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 上传截图
 */
public class UploadScreenShotActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_first_upload_gv)
    GridViewForScrollView mFirstUploadGv;
    @BindView(R.id.m_second_upload_gv)
    GridViewForScrollView mSecondUploadGv;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;

    /**
     * Output directory for the second compression pass. It is computed once, when the class loads,
     * from the external storage root.
     */
    private static final String IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() +
            "/guangyin/cut/";

    private UploadScreenShotAdapter mFirstUploadAdapter;
    private UploadScreenShotAdapter mSecondUploadAdapter;
    /**
     * Serves both as each adapter's capacity and as the picker's maxSelectable, so each slot holds
     * at most one image and a pick yields at most one path.
     */
    private int count = 1;
    //用于接收拍照的图片
    private File cutImage;
    //第一张图片的地址列表
    private ArrayList<String> firstItems = new ArrayList<>();
    //第二张图片的地址列表
    private ArrayList<String> secondItems = new ArrayList<>();
    //选取本地图库 请求标识
    private static final int REQUEST_CODE_INVOICE = 1000;
    //当前选择的位置，1代表第一张，2代表第二张
    private int mIndex;
    //压缩后的图片
    private File compressedImage;
    /**
     * Only assigned, from the Base64 text that was last uploaded for each slot.
     */
    private String firstBaseEncode;
    private String secondBaseEncode;
    /**
     * Server-side URLs for each slot. A delete in the slot resets its URL to null, and the commit
     * request reads these two fields.
     */
    private String mFirstImageUrl;
    private String mSecondImageUrl;

    @Override
    public int setLayout() {
        return R.layout.activity_upload_screen_shot;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("上传截图");
    }

    @Override
    public void initData() {
        mFirstUploadAdapter = new UploadScreenShotAdapter(this);
        mFirstUploadAdapter.setCount(count);
        mFirstUploadAdapter.setItems(firstItems);
        // A delete tap removes the item and forgets its URL. Any other tap marks slot 1 as active
        // before the picker opens.
        mFirstUploadAdapter.setChoiceListener(new UploadScreenShotAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position, boolean isDele) {
                if (isDele) {
                    firstItems.remove(position);
                    mFirstImageUrl = null;
                    mFirstUploadAdapter.setItems(firstItems);
                    mFirstUploadAdapter.notifyDataSetChanged();
                } else {
                    // mIndex has to be set before the picker starts, because the result arrives
                    // later in onActivityResult, and both compressImage and onSuccess route by
                    // this value.
                    mIndex = 1;
                    startChooseImage();
                }
            }
        });
        mFirstUploadGv.setAdapter(mFirstUploadAdapter);

        mSecondUploadAdapter = new UploadScreenShotAdapter(this);
        mSecondUploadAdapter.setCount(count);
        mSecondUploadAdapter.setItems(secondItems);
        mSecondUploadAdapter.setChoiceListener(new UploadScreenShotAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position, boolean isDele) {
                if (isDele) {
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

    //调取相册选项
    private void startChooseImage() {
        // Offers images only, with an in-picker camera option. Captured photos are written through
        // the given FileProvider authority and directory. The result is returned to
        // onActivityResult under REQUEST_CODE_INVOICE.
        Matisse
                .from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.norravio.guangyin.provider", "/yifangcha/cut" +
                        "/"))
                .maxSelectable(count)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f).imageEngine(new Glide4Engine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_INVOICE);
    }

    //存放选择的照片 的路径
    List<String> pathList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or missing data leaves the slot and its URL
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_INVOICE) {
                if (data != null) {
                    pathList = Matisse.obtainPathResult(data);
                    compressImage(pathList);
                }
            }
        }
    }

    /**
     * 压缩图片
     */
    private void compressImage(List<String> pathList) {
        try {
            // Luban's get() compresses synchronously on the calling thread and writes its output
            // into ConstantUtil.getImagePath(). It returns one file per input path.
            List<File> imageFiles = Luban
                    .with(BaseApplication.getAppContext())
                    .load(pathList)
                    .setTargetDir(ConstantUtil.getImagePath())
                    .get();
            if (imageFiles != null && imageFiles.size() > 0) {
                for (File file : imageFiles) {
                    // The second pass scales each file to fit within 640x480 and re-encodes it as
                    // JPEG at quality 75 into IMAGE_FILE_PATH. The field keeps the latest output
                    // so onSuccess can delete it.
                    compressedImage = new Compressor(this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(IMAGE_FILE_PATH)
                            .compressToFile(file);
                    // Only slot values 1 and 2 lead to an upload. Because count is 1, the loop
                    // normally runs once and makes a single request.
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
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     */
    private void requestUploadFile(String imgBase64) {
        // Each of the three callbacks below calls hideLoading, so the indicator is closed on every
        // outcome.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = imgBase64;
        LogUtil.d(this, "paramInfo.Base64------------------：" + paramInfo.Base64);
        HttpRequestUtil.httpRequest(
                NetWorkManager.getInstance().getRequest().requestUploadImage(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        // mIndex is read when the response arrives, not when the request was sent,
                        // so it picks the slot that was active at that moment.
                        if (mIndex == 1) {
                            // Clearing before adding keeps each slot at exactly one URL, matching
                            // count = 1. The response data is cast to String as the image URL.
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

                        /**上传成功后删除本地压缩图片**/
                        FileUtil.deleteFile(compressedImage);
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtil.d(UploadScreenShotActivity.this, msg);
                        hideLoading();
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        hideLoading();
                        // A "401" code triggers showTip; every other code is only logged.
                        if (code.equals("401")) {
                            showTip();
                        }
                        LogUtil.d(UploadScreenShotActivity.this, msg);
                    }
                });
    }

    @OnClick({R.id.m_back_iv, R.id.m_right_tv, R.id.m_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:
                requestMemberPacketApply();
                break;
        }
    }

    /**
     * Sends the URLs last returned by the upload calls, together with Global.memberCode. A slot
     * that was never uploaded, or whose screenshot was deleted, is sent as null.
     */
    private void requestMemberPacketApply() {
        // Each of the three callbacks closes this loading indicator.
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        // Slot 1 is sent as todayUrl and slot 2 as yesterDayUrl.
        paramInfo.todayUrl = mFirstImageUrl;
        paramInfo.yesterDayUrl = mSecondImageUrl;
        paramInfo.memberCode = Global.memberCode;
        HttpRequestUtil.httpRequest(
                NetWorkManager.getInstance().getRequest().requestMemberPacketApply(paramInfo),
                new HttpRequestCallback() {
                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivity.this, "提交审核：" + JSON.toJSONString(responseBean));
                        ToastUtil.showShort("提交成功");
                        // The screen closes only after a successful submit. After a failure it
                        // stays open with both URLs intact, so commit can be tapped again.
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoading();
                        LogUtil.d(UploadScreenShotActivity.this, "请求失败");
                    }

                    @Override
                    public void onDefeat(String code, String msg) {
                        hideLoading();
                        if (code.equals("401")) {
                            showTip();
                        }
                        LogUtil.d(UploadScreenShotActivity.this, "请求失败");
                    }
                });
    }
}
