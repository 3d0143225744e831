/*
 * Shows the signed-in user's profile page and sends taps on its tiles to other screens. On
 * initView and on every onResume it asks the server for user info keyed by Global.memberCode. It
 * caches the answer under "userInfo" in SPUtils and fills the avatar, name, phone and id views,
 * with fallback texts for empty fields. An RxBus post tagged REQUEST_USER_INFO triggers the same
 * refresh. The customer-service tile fetches a phone number, shows a call dialog and then a
 * confirmation dialog that dials it. initView must run before a grid click, because it creates the
 * shared intent that onItemClicked reuses.
 */
package com.norravio.guangyin.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.mine.MineOrderActivity;
import com.norravio.guangyin.activity.mine.MyInformationActivity;
import com.norravio.guangyin.activity.mine.MyRewardActivity;
import com.norravio.guangyin.activity.mine.ReceiveAddressActivity;
import com.norravio.guangyin.activity.mine.SettingActivity;
import com.norravio.guangyin.activity.mine.UploadScreenShotActivityNew;
import com.norravio.guangyin.activity.mine.UploadScreenShotActivityNewDownload;
import com.norravio.guangyin.activity.mine.WelcomeDetailActivity;
import com.norravio.guangyin.adapter.MineOrderAdapter;
import com.norravio.guangyin.dialog.GeneralDialog;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.SPUtils;

import java.util.Objects;

public class MineFragment extends BaseFragment {

    /**
     * Request code for opening MyInformationActivity; the profile is re-read on return because
     * onResume calls requestUserInfo again.
     */
    private static final int REQUEST_MY_INFORMATION_CODE = 1;


    @BindView(R.id.m_root_rl)
    LinearLayout mRootRl;
    @BindView(R.id.m_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.m_id_tv)
    TextView mIdTv;
    @BindView(R.id.m_setting_tv)
    TextView mSettingTv;
    @BindView(R.id.m_arrow_iv)
    ImageView mArrowIv;
    @BindView(R.id.m_shipping_address_rl)
    RelativeLayout mShippingAddressRl;
    @BindView(R.id.m_change_information_ll)
    LinearLayout mChangeInformationLl;
    @BindView(R.id.m_all_order_rl)
    RelativeLayout mAllOrderRl;
    @BindView(R.id.m_mine_order_gv)
    GridViewForScrollView mMineOrderGv;
    @BindView(R.id.m_bg_mine_iv)
    ImageView mBgMineIv;
    @BindView(R.id.m_welcome_iv)
    ImageView mWelcomeIv;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.m_mine_reward_ll)
    LinearLayout mMineRewardLl;
    @BindView(R.id.m_customer_service_tv)
    TextView mCustomerServiceTv;
    @BindView(R.id.m_customer_service_rl)
    RelativeLayout mCustomerServiceRl;
    @BindView(R.id.lt_wallet)
    LinearLayout lt_wallet;
    @BindView(R.id.lt_ddbh)
    LinearLayout lt_ddbh;
    @BindView(R.id.lt_kf)
    LinearLayout lt_kf;
    @BindView(R.id.lt_my_setting)
    LinearLayout lt_my_setting;
    @BindView(R.id.m_more_tv)
    TextView mMoreTv;
    @BindView(R.id.m_shipping_address_tv)
    TextView mShippingAddressTv;
    @BindView(R.id.lt_wait_pay)
    LinearLayout lt_wait_pay;
    @BindView(R.id.lt_wait_send)
    LinearLayout lt_wait_send;
    @BindView(R.id.lt_wait_receive)
    LinearLayout lt_wait_receive;
    @BindView(R.id.lt_mine_adress)
    LinearLayout lt_mine_adress;
    private MineOrderAdapter mMineOrderAdapter;

    /**
     * Parallel to infos: cell i of the order grid shows images[i] with infos[i], so both arrays
     * must keep the same length and order.
     */
    private int[] images = {R.mipmap.icon_wait_pay, R.mipmap.icon_wait_deliver, R.mipmap.icon_wait_receive, R.mipmap.icon_done};
    /**
     * The grid position maps to the "index" extra as position + 1, so these four cells give 1 to
     * 4, the same values the lt_wait_pay, lt_wait_send, lt_wait_receive and lt_ddbh tiles send.
     */
    private String[] infos = {"待支付", "待发货", "待收货", "已完成"};

    /**
     * Created once in initView and reused by onItemClicked; every click overwrites both the target
     * class and the "index" extra, so the reuse gives the same result as a fresh intent.
     */
    private Intent intent;

    /**
     * Refreshing here means edits made in other screens, such as MyInformationActivity, show up as
     * soon as this fragment is visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestUserInfo();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView() {
        // Adjusts the status bar area against the root layout so the header is laid out below or
        // behind it as ConstantUtil decides.
        ConstantUtil.setStatusBar(getActivity(), mRootRl);

        mMineOrderAdapter = new MineOrderAdapter(getActivity());
        mMineOrderAdapter.setInfos(infos);
        mMineOrderAdapter.setImages(images);
        mMineOrderGv.setAdapter(mMineOrderAdapter);

        intent = new Intent();

        // Both decorative backgrounds are loaded through Glide rather than set directly on the
        // ImageViews.
        Glide.with(getActivity()).load(R.drawable.bg_mine).into(mBgMineIv);
        Glide.with(getActivity()).load(R.mipmap.bg_welcome).into(mWelcomeIv);


        requestUserInfo();
    }


    /**
     * RxBus subscriber: the event string is ignored, so any post on this tag from anywhere in the
     * app simply reruns the same refresh on the main thread.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("REQUEST_USER_INFO")
    })
    public void requestUserInfo(String event) {
        requestUserInfo();
    }


    /**
     * Builds the request from Global.memberCode and handles the three outcomes. Each path calls
     * hideLoading, so an indicator shown elsewhere is cleared whatever the result.
     */
    private void requestUserInfo() {
        ParamInfo param = new ParamInfo();
        param.memberCode = Global.memberCode;

        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestUserInfo(param), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineFragment.this, "个人信息：" + JSON.toJSONString(responseBean.data));

                // The cast assumes the response's data field holds a Data object for this
                // endpoint.
                Data resultData = (Data) responseBean.data;
                // An answer that arrives after the fragment was detached is dropped.
                if (getActivity() == null) {
                    return;
                }
                // The whole Data object is cached before any view is touched, including when its
                // display fields are empty.
                SPUtils.put(Objects.requireNonNull(getActivity()), "userInfo", resultData);

                // When memberLogo is null or empty the avatar is left as initData set it, either
                // Global.memberLogo or the default head image.
                if (resultData.memberLogo != null && !TextUtils.isEmpty(resultData.memberLogo)) {
                    Glide.with(getActivity()).load(resultData.memberLogo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHeadIv);
                }

                // An empty or missing name falls back to a fixed placeholder nickname rather than
                // leaving the previous text.
                if (resultData.memberName != null && !TextUtils.isEmpty(resultData.memberName)) {
                    mNameTv.setText(resultData.memberName);
                } else {
                    mNameTv.setText("用户昵称");
                }

                // The phone is shown with a label prefix; with no phone a fixed "no phone" text
                // replaces it.
                if (resultData.phone != null && !TextUtils.isEmpty(resultData.phone)) {
                    mPhoneTv.setText("手机号：" + resultData.phone);
                } else {
                    mPhoneTv.setText("暂无手机号");
                }

                // The id is embedded in a sentence, e.g. userId "128" gives "您是第128注册用户"; without
                // an id a "not registered" text is shown.
                if (resultData.userId != null && !TextUtils.isEmpty(resultData.userId)) {
                    mIdTv.setText("您是第" + resultData.userId + "注册用户");
                } else {
                    mIdTv.setText("暂未注册");
                }

            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(MineFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String errorMsg) {
                hideLoading();
                // Only error code "401" calls showTip; every other server-side error code is just
                // logged.
                if (errorCode.equals("401")) {
                    showTip();
                }
                LogUtil.d(MineFragment.this, "请求失败");
            }
        });
    }

    /**
     * Draws the avatar from the globally held logo so a picture appears before the network answer;
     * onSuccess may later replace it with the server's logo.
     */
    @Override
    protected void initData() {
        if (Global.memberLogo != null && !TextUtils.isEmpty(Global.memberLogo)) {
            Glide.with(getActivity()).load(Global.memberLogo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHeadIv);
        } else {
            mHeadIv.setImageResource(R.mipmap.icon_default_head);
        }
    }


    /**
     * Grid clicks open the order list at tab position + 1, e.g. tapping cell 0 (待支付) sends index
     * 1, the same as the lt_wait_pay tile.
     */
    @OnItemClick(R.id.m_mine_order_gv)
    public void onItemClicked(int position){
        intent.setClass(getActivity(), MineOrderActivity.class);
        intent.putExtra("index",position+1);
        startActivity(intent);
    }

    @OnClick({R.id.m_mine_reward_ll, R.id.m_shipping_address_rl, R.id.m_all_order_rl, R.id.m_setting_tv, R.id.m_customer_service_rl, R.id.m_share_rl, R.id.m_change_information_ll, R.id.m_upload_rl,
            R.id.m_activity_detail_rl, R.id.lt_wait_pay, R.id.lt_wait_send, R.id.lt_wait_receive, R.id.lt_kf, R.id.lt_my_setting, R.id.lt_ddbh, R.id.lt_wallet, R.id.lt_mine_adress,
            R.id.tv_share, R.id.tv_detail, R.id.tv_submit})
    public void onViewClicked(View view) {
        // A fresh local intent per click shadows the field, so extras set for one tile, such as
        // "index" or "from", never carry into the next screen.
        Intent intent = new Intent();
        // Ids listed in @OnClick that have no case below reach default and do nothing.
        switch (view.getId()) {
            case R.id.m_change_information_ll:
                intent.setClass(getActivity(), MyInformationActivity.class);
                // Started for a result with REQUEST_MY_INFORMATION_CODE, unlike the other
                // destinations.
                startActivityForResult(intent, REQUEST_MY_INFORMATION_CODE);
                break;
            // The settings tile and the settings text both open the same screen.
            case R.id.lt_my_setting:
            case R.id.m_setting_tv:
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.lt_kf:
                // No screen is opened here; the phone number is fetched first and the call dialog
                // follows only on success.
                requestCustomerPhone();
                break;
            case R.id.tv_detail:
                intent.setClass(getActivity(), WelcomeDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_share:
                intent.setClass(getActivity(), UploadScreenShotActivityNewDownload.class);
                startActivity(intent);
                break;
            case R.id.tv_submit:
                intent.setClass(getActivity(), UploadScreenShotActivityNew.class);
                startActivity(intent);
                break;
            case R.id.lt_wallet:
                intent.setClass(getActivity(), MyRewardActivity.class);
                startActivity(intent);
                break;
            // The three status tiles and lt_ddbh pass fixed indexes 1 to 4 that match the grid's
            // position + 1 mapping.
            case R.id.lt_wait_pay:
                intent.setClass(getActivity(), MineOrderActivity.class);
                intent.putExtra("index",1);
                startActivity(intent);
                break;
            case R.id.lt_wait_send:
                intent.setClass(getActivity(), MineOrderActivity.class);
                intent.putExtra("index",2);
                startActivity(intent);
                break;
            case R.id.lt_wait_receive:
                intent.setClass(getActivity(), MineOrderActivity.class);
                intent.putExtra("index",3);
                startActivity(intent);
                break;
            case R.id.lt_ddbh:
                intent.setClass(getActivity(), MineOrderActivity.class);
                intent.putExtra("index",4);
                startActivity(intent);
                break;
            case R.id.lt_mine_adress:
                intent.setClass(getActivity(), ReceiveAddressActivity.class);
                // "from" is passed as the string "1", not an int, so the receiver must read it as
                // a string.
                intent.putExtra("from","1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }



    /**
     * Builds a centred custom dialog showing the number. Tapping the number hands off to
     * showConfirmDialog, which closes this dialog before asking for confirmation.
     */
    private void showCallDialog(String mobileNum) {
        Dialog mDialog = new Dialog(getActivity(), R.style.LogisticsDialog);
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_call_dialog, null);
        mDialog.setContentView(root);
        ImageView mCancelIv = root.findViewById(R.id.m_cancel_iv);
        TextView mServicePhoneTv = root.findViewById(R.id.m_service_phone_tv);
        TextView mTitleTv = root.findViewById(R.id.m_title_tv);
        mTitleTv.setText("拨打电话");
        mServicePhoneTv.setText(mobileNum);

        Window dialogWindow = mDialog.getWindow();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.gravity = Gravity.CENTER;
        // Width is 80% of the display width, e.g. 1080 px wide gives (int)(864.0) = 864 px; the
        // height wraps the content.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕的80%
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        mDialog.show();
        // Set after show, but it still takes effect for later outside touches.
        mDialog.setCanceledOnTouchOutside(true);
        mCancelIv.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mServicePhoneTv.setOnClickListener(v -> {
            showConfirmDialog(mServicePhoneTv, mDialog);
        });

    }


    /**
     * Asks the about/protocol endpoint with systemId "2" and reads the phone number from
     * propertyValue. On failure only the log records it, and no dialog appears.
     */
    private void requestCustomerPhone(){
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.systemId = "2";

        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(MineFragment.this, "请求成功" + JSON.toJSONString(responseBean));
               Data resultData = (Data) responseBean.data;
               // The number is read before the detach check, but nothing is shown unless the
               // fragment still has an activity.
               String customerPhone = resultData.propertyValue;
                // An answer that arrives after the fragment was detached is dropped.
                if (getActivity() == null) {
                    return;
                }
                showCallDialog(customerPhone);
            }

            @Override
            public void onFailure(String errMsg) {
                hideLoading();
                LogUtil.d(MineFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String errorCode, String errorMsg) {
                hideLoading();
                LogUtil.d(MineFragment.this, "请求失败");
            }
        });
    }



    /**
     * Reads the number back from the dialog's TextView, trimmed, so the dialled number is exactly
     * what the user saw. The first dialog is dismissed before the confirmation opens, so only one
     * dialog is on screen at a time.
     */
    private void showConfirmDialog(TextView mServicePhoneTv, Dialog inputDialog) {
        inputDialog.dismiss();
        final String phoneNum = mServicePhoneTv.getText().toString().trim();
        GeneralDialog confirmDialog = new GeneralDialog.Builder(getActivity())
                .setTitleText("提示")
                .setContentText("是否拨打电话？")
                .setPositiveButton("是", new GeneralDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // ACTION_CALL starts the call directly rather than opening the dialer.
                        // Choosing "是" here is the only user step before dialling. Without the
                        // CALL_PHONE permission, which ACTION_CALL needs, the dialer is opened.
                        Intent intent = new Intent(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        // The number is turned into a tel: URI, which both ACTION_CALL and
                        // ACTION_DIAL accept.
                        intent.setData(Uri.parse("tel:" + phoneNum));
                        startActivity(intent);
                        // The confirmation is dismissed only after the call or dialer activity has
                        // been started.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("否", new GeneralDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Declining just closes the confirmation; the first dialog is already
                        // gone, so the user is back on the profile page.
                        dialog.dismiss();
                    }
                })
                .build();

        confirmDialog.show();


    }




}
