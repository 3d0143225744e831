/*
 * Runs the order evaluation screen: it reads productCode and orderNumber from the launching
 * Intent, lets the user pick images with Matisse, and compresses them on a worker thread. Each
 * image is uploaded as Base64, and the value the server returns is appended to list. The grid
 * adapter holds that same list, so notifying it redraws the new picture. On submit, list is joined
 * with commas and sent with the typed text and the member code. On success the screen posts an
 * RxBus "REFRESH_ORDER_DONE" event and closes.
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
import com.hwangjr.rxbus.RxBus;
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
 * Description :评价页面
 */
public class EvaluationActivity extends BaseActivity {

    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_content_et)
    EditText mContentEt;
    @BindView(R.id.m_pic_gv)
    GridViewForScrollView mPicGv;

    /**
     * Used twice: as the adapter's count and as Matisse's maxSelectable, so it caps each chooser
     * session at 9.
     */
    private int count = 9;
    /**
     * Tags the Matisse request so onActivityResult can pick out its result from other activity
     * results.
     */
    private static final int REQUEST_CODE_INVOICE = 1000;
    /**
     * Replaced by the chooser's path list on each successful pick.
     */
    List<String> pathList = new ArrayList<>();
    private static final String IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() +"/guangyin/cut/";
    private File cutImage;
    /**
     * Base64 text of one compressed image; set on the main thread just before requestUploadFile
     * reads it.
     */
    private String baseEncode;
    /**
     * Last file produced by Compressor on the worker thread; the upload success callback deletes
     * whatever file it points to when it runs.
     */
    private File compressedImage;
    /**
     * Server values from successful uploads, in the order their callbacks arrive; the adapter
     * holds the same list object.
     */
    private ArrayList<String> list = new ArrayList<>();
    private FeedBackPictureAdapter mFeedBackPictureAdapter;
    private String mProductCode;
    private String mEvaluationContent;
    private String mEvaluationPic;
    /**
     * productCode and orderNumber come from the Intent; content and picture string are captured at
     * submit and read by requestEvaluation.
     */
    private String mOrderNumber;

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this,mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("去评价");
        // Missing extras leave these null, and they are sent to the server as they are.
        mProductCode = getIntent().getStringExtra("productCode");
        mOrderNumber = getIntent().getStringExtra("orderNumber");
        LogUtil.d(this, "productCode --> " + mProductCode);
        mFeedBackPictureAdapter = new FeedBackPictureAdapter(this);
        mFeedBackPictureAdapter.setCount(count);
        mFeedBackPictureAdapter.setItems(list);
        // A true flag removes the tapped item, e.g. list [a,b,c] with position 1 becomes [a,c]; a
        // false flag opens the chooser.
        mFeedBackPictureAdapter.setChoiceListener(new FeedBackPictureAdapter.OnChooseListener() {
            @Override
            public void onChoose(int position, boolean isSelected) {
                if (isSelected) {
                    list.remove(position);
                    // The list is handed over again and the adapter notified so the grid drops the
                    // removed tile.
                    mFeedBackPictureAdapter.setItems(list);
                    mFeedBackPictureAdapter.notifyDataSetChanged();
                } else {
                    startChooseImage();
                }
            }
        });
        mPicGv.setAdapter(mFeedBackPictureAdapter);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_evaluation;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.m_back_iv, R.id.m_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:
                // Joins list with commas and no trailing comma, e.g. [u1,u2,u3] gives "u1,u2,u3"
                // and [u1] gives "u1". An empty list gives "", which fails the picture check
                // below.
                mEvaluationContent = mContentEt.getText().toString();
                StringBuilder   piclist = new StringBuilder();
                for (int j = 0; j<list.size();j++) {
                    if (j == list.size()-1) {
                        piclist.append(list.get(j));
                    }else {
                        piclist.append(list.get(j)).append(",");
                    }
                }
                mEvaluationPic = piclist.toString();
                // Text is checked first, so an empty text shows its toast even when no picture is
                // uploaded. Whitespace-only text passes this check.
                if (TextUtils.isEmpty(mEvaluationContent)) {
                    ToastUtil.showShort("反馈内容不能为空");
                } else  {
                    if (TextUtils.isEmpty(mEvaluationPic)) {
                        ToastUtil.showShort("请上传图片");
                    }else {
                        requestEvaluation();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends product, member, order, joined picture values and text in one request. The loading
     * indicator is hidden in each of the three callbacks.
     */
    private void requestEvaluation() {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.productCode = mProductCode;
        paramInfo.memberCode = Global.memberCode;
        paramInfo.orderNumber = mOrderNumber;
        paramInfo.commentUrl = mEvaluationPic;
        paramInfo.detail = mEvaluationContent;
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestEvaluation(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(EvaluationActivity.this,"提交评价："+ JSON.toJSONString(responseBean.data));
                ToastUtil.showShort("提交成功");
                // Notifies any subscriber registered for this tag before the screen closes.
                RxBus.get().post("REFRESH_ORDER_DONE", "Refresh_Order_Done");
                finish();
            }

            @Override
            public void onFailure(String msg) {
                // Only logs; the screen stays open so the user can submit again.
                hideLoading();
                LogUtil.d(EvaluationActivity.this,"请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                // Server code "401" triggers showTip(); every other code is only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(EvaluationActivity.this,"请求失败");
            }
        });
    }
    private void startChooseImage() {
        // Images only, with camera capture allowed; captured photos are placed through the given
        // provider authority under "/guangyin/cut/". The result comes back to onActivityResult
        // under REQUEST_CODE_INVOICE.
        Matisse.from(EvaluationActivity.this)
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
            // Luban's get() and Compressor write files synchronously, so they run off the main
            // thread to keep the screen responsive.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    compressImage(pathList);
                }
            }).start();

        }
    }
    /**
     * Runs on a worker thread. Each picture goes through two passes. Luban writes into
     * ConstantUtil.getImagePath(), then Compressor makes a quality-75 JPEG within 640x480 in
     * IMAGE_FILE_PATH. Each result is Base64-encoded and its upload started on the main thread,
     * one request per file.
     */
    private void compressImage(List<String> pathList) {
        try {
            // Blocks until Luban has written every output file.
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
                    // A final local is used so each posted Runnable keeps its own Base64 text
                    // while the loop moves on to the next file.
                    final String encoded = ConstantUtil.getBase64Str(compressedImage);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the upload if the activity is already finishing, so no request
                            // is started for a closing screen.
                            if (!isFinishing()) {
                                baseEncode = encoded;
                                requestUploadFile();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call shows loading and sends the current baseEncode.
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
                LogUtil.d(EvaluationActivity.this,"上传图片："+ JSON.toJSONString(responseBean));
                // The response data must be a String or this cast throws; the value is appended to
                // the list the adapter shows.
                list.add((String) responseBean.data);
                mFeedBackPictureAdapter.notifyDataSetChanged();
                FileUtil.deleteFile(compressedImage);
            }

            @Override
            public void onFailure(String msg) {
                // Failures are only logged; nothing is added to list.
                LogUtil.d(EvaluationActivity.this,msg);
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(EvaluationActivity.this,msg);
            }
        });

    }
}
