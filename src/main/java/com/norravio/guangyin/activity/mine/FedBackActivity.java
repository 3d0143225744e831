/*
 * Runs the feedback screen: the user types text and picks images, each of which is compressed
 * twice, Base64-encoded and uploaded. The value the server returns for each upload is appended to
 * list, which the grid adapter shares. Submit joins list with commas and sends it with the text
 * and member code, then closes the screen. Compression here runs inside onActivityResult on the
 * calling thread, and each upload starts as soon as its file is encoded.
 */
package com.norravio.guangyin.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.norravio.guangyin.adapter.FeedBackPictureAdapter;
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
 * Description :意见反馈
 */
public class FedBackActivity extends BaseActivity {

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
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_fedback_content_et)
    EditText mFedbackContentEt;
    @BindView(R.id.m_pic_gv)
    GridViewForScrollView mPicGv;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;

    /**
     * Caps both the adapter and each chooser session at 4 images.
     */
    private int count = 4;
    private static final int REQUEST_CODE_INVOICE = 1000;
    List<String> pathList = new ArrayList<>();
    private static final String IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() +"/guangyin/cut/";
    private File cutImage;
    /**
     * Base64 text of the image being uploaded; requestUploadFile copies it into the request
     * immediately, so the next loop pass can overwrite it.
     */
    private String baseEncode;
    /**
     * Last compressed file; the upload success callback deletes whatever file it points to when it
     * runs.
     */
    private File compressedImage;
    /**
     * Server values from successful uploads; the adapter holds this same list object.
     */
    private ArrayList<String> list = new ArrayList<>();
    private FeedBackPictureAdapter mFeedBackPictureAdapter;
    int num = 0;
    int position = 0;
    private String mFedBackContent;
    private String mFedBackPic;

    @Override
    protected void initView() {

        // Applies the status bar setup to the root layout, then tints the background and sets the
        // title.
        ConstantUtil.setStatusBar(this,mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("意见反馈");
    }

    @Override
    public int setLayout() {
        return R.layout.activity_fedback;
    }

    @Override
    public void initData() {
        // The grid adapter is set up here in initData rather than in initView.
        mFeedBackPictureAdapter = new FeedBackPictureAdapter(this);
        mFeedBackPictureAdapter.setCount(count);
        mFeedBackPictureAdapter.setItems(list);
        mFeedBackPictureAdapter.setChoiceListener(new FeedBackPictureAdapter.OnChooseListener() {
            // A true flag removes the tapped item, e.g. [a,b] with position 0 becomes [b];
            // otherwise the chooser opens.
            @Override
            public void onChoose(int position, boolean isSelected) {
                if (isSelected) {
                    list.remove(position);
                    mFeedBackPictureAdapter.setItems(list);
                    mFeedBackPictureAdapter.notifyDataSetChanged();
                } else {
                    startChooseImage();
                }
            }
        });
        mPicGv.setAdapter(mFeedBackPictureAdapter);
    }
    private void startChooseImage() {
        // Images only, camera capture allowed, captured photos placed through the given provider
        // authority under "/guangyin/cut/"; the result returns under REQUEST_CODE_INVOICE.
        Matisse.from(FedBackActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,"com.norravio.guangyin.provider","/guangyin/cut/"))
                .maxSelectable(count)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_INVOICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, another request code or a null Intent is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_INVOICE && data != null) {
            // 图片选择结果回调
            pathList = Matisse.obtainPathResult(data);
            // Called directly, so onActivityResult returns only after every picked image has been
            // compressed and its upload started.
            compressImage(pathList);

        }
    }
    /**
     * Luban writes into ConstantUtil.getImagePath(). Compressor then makes a quality-75 JPEG
     * within 640x480 in IMAGE_FILE_PATH, and that file is encoded and uploaded before the next one
     * is processed.
     */
    private void compressImage(List<String> pathList) {
        try {
            List<File> cutImageList = Luban.with(BaseApplication.getAppContext())
                    .load(pathList)
                    .setTargetDir(ConstantUtil.getImagePath())
                    .get();
            // A null or empty result uploads nothing and shows no message.
            if (cutImageList != null && cutImageList.size() > 0) {
                for (File file : cutImageList) {
                    compressedImage = new Compressor(this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(IMAGE_FILE_PATH)
                            .compressToFile(file);
                    baseEncode = ConstantUtil.getBase64Str(compressedImage);
                    requestUploadFile();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows loading and sends the current baseEncode; the loading indicator is hidden in each
     * callback.
     */
    private void requestUploadFile() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = baseEncode;
        LogUtil.d(this,"paramInfo.Base64------------------："+paramInfo.Base64);
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestUploadImage(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(FedBackActivity.this,"上传图片："+ JSON.toJSONString(responseBean));
                // The response data must be a String or this cast throws; it is appended to the
                // list the adapter shows.
                list.add((String) responseBean.data);
                mFeedBackPictureAdapter.notifyDataSetChanged();
                // Deletes the file compressedImage points to at the moment this callback runs.
                FileUtil.deleteFile(compressedImage);
            }

            @Override
            public void onFailure(String msg) {
                // Failures are only logged; nothing is added to list.
                LogUtil.d(FedBackActivity.this,msg);
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(FedBackActivity.this,msg);
            }
        });

    }
    @OnClick({R.id.m_back_iv, R.id.m_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:
                 // Builds a comma-joined string, e.g. [p1,p2] gives "p1,p2". Empty text is
                 // reported first, and an empty list then fails the picture check.
                 mFedBackContent = mFedbackContentEt.getText().toString();
                 StringBuilder   piclist = new StringBuilder();
                for (int j = 0; j<list.size();j++) {
                    if (j == list.size()-1) {
                        piclist.append(list.get(j));
                    }else {
                        piclist.append(list.get(j)).append(",");
                    }
                }
                mFedBackPic = piclist.toString();
                if (TextUtils.isEmpty(mFedBackContent)) {
                    ToastUtil.showShort("反馈内容不能为空");
                }else {
                    if (TextUtils.isEmpty(mFedBackPic)) {
                        ToastUtil.showShort("请上传图片");
                    }else {
                        requestFedBack();
                    }

                }

                break;
            default:
                break;
        }
    }

    /**
     * Sends member code, text and joined picture values in one request.
     */
    private void requestFedBack() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        paramInfo.detail = mFedBackContent;
        paramInfo.feedbackImgs = mFedBackPic;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestFeedback(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                ToastUtil.showShort("提交成功");
                // The log line below still runs after finish().
                finish();
                LogUtil.d(FedBackActivity.this,"提交意见反馈："+ JSON.toJSONString(responseBean.data));
            }

            @Override
            public void onFailure(String msg) {
                // Only hides loading; no message is shown and the screen stays open.
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                // Server code "401" triggers showTip(); other codes end silently.
                if (code.equals("401")) {
                    showTip();
                }
            }
        });
    }
}
