/*
 * Profile editor. initView loads the current name and avatar from Global, and a tap on the avatar
 * opens the picture picker. The picked file is compressed and uploaded as Base64, and the returned
 * URL replaces mLogo and the shown avatar. Saving sends the trimmed name with mLogo, writes both
 * into Global and the stored user record, and returns them to the caller. mLogo links the upload
 * to the save, so a save without a new upload resends the old URL.
 */
package com.norravio.guangyin.activity.mine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.Glide4Engine;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.SPUtils;
import com.norravio.guangyin.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 个人信息: edits the nickname and the avatar. On save it returns "logo" and "name" with
 * RESULT_OK, for the pay screens that require both.
 */
public class MyInformationActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_CODE_HEAD = 1000;
    /**
     * Output directory for the second compression step, under external storage.
     */
    private static final String IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() + "/guangyin/cut/";

    private ImageView mHeadIv;
    private EditText mNameEt;
    /**
     * Avatar URL: the stored one at first, then the one the upload returned.
     */
    private String mLogo;

    @Override
    public int setLayout() {
        return R.layout.activity_my_information;
    }

    @Override
    protected void initView() {
        LinearLayout rootCl = findViewById(R.id.m_root_cl);
        TextView titleTv = findViewById(R.id.m_title_tv);
        mHeadIv = findViewById(R.id.m_head_iv);
        mNameEt = findViewById(R.id.m_name_et);
        ConstantUtil.setStatusBar(this, rootCl);
        rootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        titleTv.setText("个人信息");
        findViewById(R.id.m_back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.m_right_tv).setOnClickListener(v -> requestChangeInformation());
        mHeadIv.setOnClickListener(v -> startChooseImage());

        // Starting from the stored logo means a save that only changes the name keeps the avatar.
        mLogo = Global.memberLogo;
        mNameEt.setText(Global.memberName);
        // With no stored logo the image view keeps its layout picture. CircleCrop draws the avatar
        // as a circle.
        if (!TextUtils.isEmpty(mLogo)) {
            Glide.with(this).load(mLogo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHeadIv);
        }
    }

    private void startChooseImage() {
        // Picks a single picture from the gallery or the camera. Camera shots are written through
        // the app's file provider authority into the guangyin/cut directory. forResult delivers
        // the chosen paths to onActivityResult with REQUEST_CODE_HEAD.
        Matisse.from(MyInformationActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.norravio.guangyin.provider", "/guangyin/cut/"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .theme(R.style.Matisse_Dracula)
                .forResult(REQUEST_CODE_HEAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a missing intent are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_HEAD && data != null) {
            uploadHead(Matisse.obtainPathResult(data));
        }
    }

    /**
     * Compresses the picked picture as the other picture screens do (Luban, then a quality-75 JPEG
     * within 640x480) and uploads it.
     */
    private void uploadHead(List<String> pathList) {
        try {
            // Only the first output file is used, which matches maxSelectable(1) in the picker.
            List<File> cutImageList = Luban.with(this)
                    .load(pathList)
                    .setTargetDir(ConstantUtil.getImagePath())
                    .get();
            // An empty result sends nothing and shows no loading, so the avatar stays as it was.
            if (cutImageList != null && cutImageList.size() > 0) {
                File compressedImage = new Compressor(this)
                        .setMaxWidth(640)
                        .setMaxHeight(480)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(IMAGE_FILE_PATH)
                        .compressToFile(cutImageList.get(0));
                // The upload carries the Base64 text of this file, not the file itself.
                requestUploadImage(ConstantUtil.getBase64Str(compressedImage));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestUploadImage(String base64) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = base64;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestUploadImage(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MyInformationActivity.this, "上传头像：" + JSON.toJSONString(responseBean));
                // The answer is the picture's URL.
                mLogo = (String) responseBean.data;
                // The avatar is loaded from the returned URL rather than from the local file.
                Glide.with(MyInformationActivity.this).load(mLogo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHeadIv);
            }

            @Override
            public void onFailure(String msg) {
                // On failure mLogo keeps its previous value, so a later save still sends the old
                // avatar.
                hideLoading();
                LogUtil.d(MyInformationActivity.this, msg);
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(MyInformationActivity.this, msg);
            }
        });
    }

    private void requestChangeInformation() {
        // The name is trimmed, so a name made only of spaces counts as empty and is refused.
        String name = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入昵称");
            return;
        }
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        paramInfo.memberName = name;
        // mLogo may still be null when no avatar was ever stored or uploaded; it is sent as it is.
        paramInfo.memberLogo = mLogo;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestChangeInformation(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MyInformationActivity.this, "修改个人信息：" + JSON.toJSONString(responseBean));
                // The stored user feeds Global on every resume, so it must carry the new values.
                Global.memberName = name;
                Global.memberLogo = mLogo;
                // Only an existing stored record is updated. With none, Global alone carries the
                // new values.
                Data userInfo = (Data) SPUtils.get(MyInformationActivity.this, "userInfo", null);
                if (userInfo != null) {
                    userInfo.memberName = name;
                    userInfo.memberLogo = mLogo;
                    SPUtils.put(MyInformationActivity.this, "userInfo", userInfo);
                }
                ToastUtil.showShort("修改成功");
                Intent intent = new Intent();
                intent.putExtra("logo", mLogo);
                intent.putExtra("name", name);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                // A transport failure only logs, leaving the form as typed for another try.
                LogUtil.d(MyInformationActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                // Unlike the upload, a refusal other than 401 shows the server's message as a
                // toast.
                if (code.equals("401")) {
                    showTip();
                } else {
                    ToastUtil.showShort(msg);
                }
            }
        });
    }
}
