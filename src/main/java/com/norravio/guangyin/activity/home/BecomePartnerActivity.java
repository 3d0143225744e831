/*
 * Runs a merchant application form: it loads merchant categories into a grid where taps toggle
 * selection, lets the user fill in five photo slots one at a time, and submits everything once
 * validation passes. initView gives the adapter the category list and initData fetches its
 * contents. A photo tap records its slot in index and opens the Matisse picker. onActivityResult
 * compresses the picked file twice, previews it, base64-encodes it and uploads it. The upload
 * callback stores the returned string in that slot's field. index, baseEncode and compressedImage
 * are shared across these steps and read again when the upload response arrives.
 */
package com.norravio.guangyin.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.BaseApplication;
import com.norravio.guangyin.R;
import com.norravio.guangyin.adapter.CommodityCategoryAdapter;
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
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/*
 * 成为合伙人
 * */
public class BecomePartnerActivity extends BaseActivity {

    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;
    @BindView(R.id.m_shop_name_et)
    EditText mShopNameEt;
    @BindView(R.id.m_shop_address_et)
    EditText mShopAddressEt;
    @BindView(R.id.m_shop_main_item_et)
    EditText mShopMainItemEt;
    @BindView(R.id.m_corporation_name_et)
    EditText mCorporationNameEt;
    @BindView(R.id.m_corporation_phone_et)
    EditText mCorporationPhoneEt;
    @BindView(R.id.m_commodity_category_rv)
    GridViewForScrollView mCommodityCategoryRv;
    @BindView(R.id.m_pic1_iv)
    ImageView mPic1Iv;
    @BindView(R.id.m_pic2_iv)
    ImageView mPic2Iv;
    @BindView(R.id.m_pic3_iv)
    ImageView mPic3Iv;
    @BindView(R.id.m_pic4_iv)
    ImageView mPic4Iv;
    @BindView(R.id.m_pic5_iv)
    ImageView mPic5Iv;
    /**
     * Category rows shown by the grid; each Data's status is "1" when selected and "0" otherwise,
     * and onItemClick both reads and flips it.
     */
    private List<Data> items = new ArrayList<>();
    private CommodityCategoryAdapter mCommodityCategoryAdapter;
    /**
     * Passed to maxSelectable, so each picker session returns at most one image and a tap fills a
     * single slot.
     */
    private int count = 1;

    @Override
    protected void initView()
    {
        //状态栏
        ConstantUtil.setStatusBar(this, mRootLl);
        // Makes the title bar transparent with white title and back arrow, and hides its divider
        // line.
        mRootCl.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        mTitleTv.setText("申请入驻商铺");
        mTitleTv.setTextColor(getResources().getColor(R.color.white));
        mBackIv.setImageResource(R.mipmap.icon_arrow_white_left);
        partLine.setVisibility(View.GONE);
        mCommodityCategoryAdapter = new CommodityCategoryAdapter(this);
        // The adapter starts with the empty list; requestHomeFuncList later replaces the
        // reference, so it must call setItems again rather than rely on this one.
        mCommodityCategoryAdapter.setItems(items);
        mCommodityCategoryRv.setAdapter(mCommodityCategoryAdapter);

    }

    @Override
    public void initData()
    {
        // Categories are fetched once, when the screen's data is first set up.
        requestHomeFuncList();
    }

    /*
     * 获取商品分类
     * */
    private void requestHomeFuncList()
    {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.level = "1";
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestHomeMerchantType(paramInfo), new HttpRequestCallback()
        {
            @Override
            public void onSuccess(ResponseBean response)
            {
                hideLoading();
                LogUtil.d(BecomePartnerActivity.this, "请求成功：" + JSON.toJSONString(response.data));
                // The response list replaces the field, and every status is forced to "0", so all
                // categories start unselected and commodityCategory (initially empty) agrees with
                // the grid.
                items = (List<Data>) response.data;
                for (int i = 0; i < items.size(); i++)
                {
                    items.get(i).status = "0";
                }
                mCommodityCategoryAdapter.setItems(items);
                mCommodityCategoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String message)
            {
                hideLoading();
                LogUtil.d(BecomePartnerActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message)
            {
                hideLoading();
                // Only code "401" triggers showTip; any other refusal is just logged, with the
                // grid left as it was.
                if (code.equals("401"))
                {
                    showTip();
                }
                LogUtil.d(BecomePartnerActivity.this, "请求失败");
            }
        });

    }

    /*
     * 已选中的商品分类
     * */
    private List<String> commodityCategory = new ArrayList<>();

    /**
     * Toggles the tapped category and keeps commodityCategory in step: selecting appends its
     * merchantType and deselecting removes the first equal entry. For example, tapping A, then B,
     * then A again leaves ["B"]. Tap order therefore decides the order of the comma-joined list
     * that is submitted.
     */
    @OnItemClick({R.id.m_commodity_category_rv})
    public void onItemClick(int position)
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (i == position)
            {
                if (items.get(i).status.equals("1"))
                {
                    items.get(i).status = "0";
                    if (!commodityCategory.isEmpty())
                    {
                        commodityCategory.remove(items.get(i).merchantType);
                    }
                } else
                {
                    items.get(i).status = "1";
                    commodityCategory.add(items.get(i).merchantType);
                }
            }
        }
        mCommodityCategoryAdapter.notifyDataSetChanged();
    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.m_back_iv, R.id.m_pic1_iv, R.id.m_pic2_iv, R.id.m_pic3_iv,
            R.id.m_pic4_iv, R.id.m_pic5_iv, R.id.m_commit_tv})
    public void onViewClcked(View view)
    {
        // Each photo tap stores its slot number (1 to 5) in index before opening the picker,
        // because the preview in compressImage and the field chosen in the upload callback both
        // branch on index.
        switch (view.getId())
        {
            case R.id.m_back_iv: //关闭
                finish();
                break;
            case R.id.m_pic1_iv: //营业执照
                index = 1;
                startChooseImage();
                break;
            case R.id.m_pic2_iv: //店铺或工门头照
                index = 2;
                startChooseImage();
                break;
            case R.id.m_pic3_iv://店铺环境照
                index = 3;
                startChooseImage();
                break;
            case R.id.m_pic4_iv://设备照
                index = 4;
                startChooseImage();
                break;
            case R.id.m_pic5_iv://logo
                index = 5;
                startChooseImage();
                break;
            case R.id.m_commit_tv:
                // Values are taken untrimmed, so text made only of spaces passes the emptiness
                // checks below.
                String shopName = mShopNameEt.getText().toString(); //商铺名称
                String shopAddress = mShopAddressEt.getText().toString(); //商铺地址
                String shopMainItem = mShopMainItemEt.getText().toString(); //商铺主营项目
                String corporationName = mCorporationNameEt.getText().toString(); //法人姓名
                String corporationPhone = mCorporationPhoneEt.getText().toString(); //法人电话

                // Checks run in a fixed order and the first failure toasts and returns, so at most
                // one message appears per tap and nothing is sent until every check passes.
                if (TextUtils.isEmpty(shopName))
                {
                    ToastUtil.showShort("请输入商铺名称！");
                    return;
                }
                if (TextUtils.isEmpty(shopAddress))
                {
                    ToastUtil.showShort("请输入商铺详细地址！");
                    return;
                }
                if (TextUtils.isEmpty(shopMainItem))
                {
                    ToastUtil.showShort("请输入商铺主营项目！");
                    return;
                }
                if (TextUtils.isEmpty(corporationName))
                {
                    ToastUtil.showShort("请输入法人姓名！");
                    return;
                }
                if (TextUtils.isEmpty(corporationPhone))
                {
                    ToastUtil.showShort("请输入法人电话！");
                    return;
                }

                if (commodityCategory.isEmpty())
                {
                    ToastUtil.showShort("请选择商品分类!");
                    return;
                }

                // The image fields become non-empty only after an upload succeeds, so a slot whose
                // preview is visible but whose upload failed still blocks submission here.
                if (TextUtils.isEmpty(merchantBusinessPic))
                {
                    ToastUtil.showShort("请上传营业执照！");
                    return;
                }

                if (TextUtils.isEmpty(merchantHeaderPic))
                {
                    ToastUtil.showShort("请上传店铺或工门头照！");
                    return;
                }

                if (TextUtils.isEmpty(merchantEnvPic))
                {
                    ToastUtil.showShort("请上传店铺环境照！");
                    return;
                }

                if (TextUtils.isEmpty(equipmentImg))
                {
                    ToastUtil.showShort("请上传设备照！");
                    return;
                }

                if (TextUtils.isEmpty(logoImg))
                {
                    ToastUtil.showShort("请上传店铺头像！");
                    return;
                }
                // Only the text values are passed in; the categories and image strings are read
                // from fields inside requestMerchantApply.
                requestMerchantApply(shopName, shopAddress, shopMainItem, corporationName, corporationPhone);
                break;
            default:
                break;
        }

    }

    /*
     * 申请成为合伙人
     * */
    private String merchantBusinessPic = ""; //营业执照图片
    /**
     * Each field holds the string the server returned for that slot's upload, staying "" until a
     * successful upload sets it.
     */
    private String merchantHeaderPic = ""; //店铺或工门头图片
    private String merchantEnvPic = ""; //店铺环境图片
    private String equipmentImg = ""; //设备照
    private String logoImg = "";//店铺头像

    /**
     * Builds one ParamInfo from the form text, the stored upload results and the selected
     * categories, then posts it; success closes the screen, and failure keeps the form filled so
     * the user can resubmit.
     */
    private void requestMerchantApply(String shopName, String shopAddress, String shopMainItem, String corporationName, String corporationPhone)
    {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        // The applicant is identified by the global memberCode rather than by any value on this
        // form.
        paramInfo.memberCode = Global.memberCode;
        paramInfo.merchantName = shopName;
        paramInfo.merchantAddress = shopAddress;
        paramInfo.mainProjects = shopMainItem;
        paramInfo.realName = corporationName;
        paramInfo.phone = corporationPhone;
        paramInfo.merchantBusinessPic = merchantBusinessPic;
        paramInfo.merchantHeaderPic = merchantHeaderPic;
        paramInfo.merchantEnvPic = merchantEnvPic;
        paramInfo.equipmentImg = equipmentImg;
        paramInfo.merchantLogo = logoImg;
        // 商品分类以逗号分隔
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the selected categories with commas and no trailing comma; ["A","B","C"] becomes
        // "A,B,C" and ["A"] becomes "A".
        for (int i = 0; i < commodityCategory.size(); i++)
        {
            if (i == commodityCategory.size() - 1)
            {
                stringBuffer.append(commodityCategory.get(i));
            } else
            {
                stringBuffer.append(commodityCategory.get(i));
                stringBuffer.append(",");
            }
        }
        paramInfo.merchantType = stringBuffer.toString();

        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestMerchantApply(paramInfo), new HttpRequestCallback()
        {
            @Override
            public void onSuccess(ResponseBean response)
            {
                hideLoading();
                LogUtil.d(BecomePartnerActivity.this, "申请成为合伙人：" + JSON.toJSONString(response.data));
                ToastUtil.showShort("提交成功");
                // The screen closes only after the server accepts the application.
                finish();
            }

            @Override
            public void onFailure(String message)
            {
                hideLoading();
                LogUtil.d(BecomePartnerActivity.this, "请求失败");

            }

            @Override
            public void onDefeat(String code, String message)
            {
                hideLoading();
                // A "401" code triggers showTip; other failures are only logged and the form stays
                // open.
                if (code.equals("401"))
                {
                    showTip();
                }
                LogUtil.d(BecomePartnerActivity.this, "请求失败");
            }
        });
    }

    /**
     * Identifies the picker's result in onActivityResult; other request codes are ignored there.
     */
    private static final int REQUEST_CODE_INVOICE = 1000;
    /**
     * Output directory for the second compression pass; it is the same relative path the picker's
     * capture strategy uses for camera shots.
     */
    private static final String IMAGE_FILE_PATH = Environment.getExternalStorageDirectory() + "/guangyin/cut/";
    private File compressedImage;//压缩图片
    private File cutImage;//裁剪图片

    /*
     * 待上传图片的base64字符串
     */
    private String baseEncode;
    /**
     * Photo slot currently being filled, set by onViewClcked; before any photo tap it is 0, which
     * matches no preview or storage branch.
     */
    private int index;

    private void startChooseImage()
    {
        // Opens the picker for images only, with camera capture through the app's file provider.
        // The result comes back to onActivityResult under REQUEST_CODE_INVOICE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.norravio.guangyin.provider", "/guangyin/cut/"))
                .maxSelectable(count)// 图片选择的最多数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)// 缩略图的比例
                .imageEngine(new Glide4Engine()) // 使用的图片加载引擎
                .theme(R.style.Matisse_Dracula)// 指定主题样式
                .forResult(REQUEST_CODE_INVOICE);
    }

    List<String> pathList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns a code other than RESULT_OK, so the slot keeps its previous
        // image and upload result.
        if (resultCode == Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REQUEST_CODE_INVOICE:
                    if (data != null)
                    {
                        // Holds the local file paths of the picked or captured images; with count
                        // at 1 this is a single path.
                        pathList = Matisse.obtainPathResult(data);
                        compressImage(pathList);
                    }
                    break;
            }
        }
    }

    //压缩图片
    private void compressImage(List<String> pathList)
    {
        try
        {
            // Luban's get() compresses synchronously and writes the results into the app's image
            // directory before the second pass below.
            List<File> compressedImageList = Luban.with(BaseApplication.getAppContext())
                    .load(pathList)                             //传入要压缩的图片列表
                    .setTargetDir(ConstantUtil.getImagePath())                        //指定压缩后图片保存的路径
                    .get();
            if (compressedImageList != null && compressedImageList.size() > 0)
            {
                for (File file : compressedImageList)
                {
                    // 二次压缩：限制尺寸、质量并转为JPEG
                    compressedImage = new Compressor(this)
                            .setMaxWidth(640)
                            .setMaxHeight(480)
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(IMAGE_FILE_PATH)
                            .compressToFile(file);

                    // Stored in a field because requestUploadFile takes no arguments and reads
                    // baseEncode directly.
                    baseEncode = ConstantUtil.getBase64Str(compressedImage);
                    // Shows the compressed image in the slot chosen by index before the upload
                    // finishes, so a preview can appear even if the upload then fails.
                    if (index == 1)
                    {
                        Glide.with(this).load(compressedImage).into(mPic1Iv);
                    }else if (index == 2)
                    {
                        Glide.with(this).load(compressedImage).into(mPic2Iv);
                    }else if (index == 3)
                    {
                        Glide.with(this).load(compressedImage).into(mPic3Iv);
                    }else if (index == 4)
                    {
                        Glide.with(this).load(compressedImage).into(mPic4Iv);
                    }else if (index == 5)
                    {
                        Glide.with(this).load(compressedImage).into(mPic5Iv);
                    }
                    //请求上传
                    requestUploadFile();
                }
            }
        } catch (Exception e)
        {
            // Any compression or encoding error is only printed, and the slot's stored string
            // stays unchanged.
            e.printStackTrace();
        }
    }


    /**
     * Sends baseEncode to the upload endpoint. On success, it stores the returned string in the
     * field for the slot that index names at the moment the response arrives.
     */
    private void requestUploadFile()
    {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.Base64 = baseEncode;

        LogUtil.d(this, "paramInfo.Base64------------------：" + paramInfo.Base64);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestUploadImage(paramInfo), new HttpRequestCallback()
        {
            @Override
            public void onSuccess(ResponseBean response)
            {
                hideLoading();
                LogUtil.d(BecomePartnerActivity.this, "上传图片：" + JSON.toJSONString(response));
                // The response data is cast to String and becomes the value submitted for that
                // slot.
                if (index == 1)
                {
                    merchantBusinessPic = (String) response.data;
                }else if (index == 2){
                    merchantHeaderPic = (String) response.data;
                }else if (index == 3){
                    merchantEnvPic = (String) response.data;
                }else if (index == 4){
                    equipmentImg = (String) response.data;
                }else if (index == 5){
                    logoImg = (String) response.data;
                }
                // The compressed temporary file is deleted only after a successful upload; on
                // failure it is left in IMAGE_FILE_PATH.
                FileUtil.deleteFile(compressedImage);
            }

            @Override
            public void onFailure(String message)
            {
                // On failure the slot's field keeps its old value (possibly ""), so the submit
                // check will still report that photo as missing.
                LogUtil.d(BecomePartnerActivity.this, message);
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String message)
            {
                hideLoading();
                // A "401" code triggers showTip; other codes are only logged.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(BecomePartnerActivity.this, message);
            }
        });
    }

    @Override
    public int setLayout()
    {
        // The layout supplies every view bound with @BindView above.
        return R.layout.activity_become_partner;
    }
}
