/*
 * Resets a forgotten password through phone verification. A click on the code button checks the
 * phone number and asks the server for a verification code. On success, runnable, posted through
 * mHandler, disables that button and counts down for 60 seconds. A click on commit checks both
 * password fields, the phone and the code, then sends the phone, the code and an MD5 digest of the
 * new password, and closes the screen once the server accepts. The background image is loaded only
 * after layout so its size can follow the measured container.
 */
package com.norravio.guangyin.activity.login;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.personal.baseutils.utils.MD5Util;
import com.personal.baseutils.utils.Utils;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_pwd1_et)
    EditText mPassword1Et;
    @BindView(R.id.m_pwd2_et)
    EditText mPassword2Et;
    @BindView(R.id.m_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.m_code_tv)
    TextView mCodeTv;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Seconds left on the code button. It is reset to 60 on every successful code request and
     * counted down by runnable.
     */
    private int leftTime = 60;
    /**
     * Only used to post runnable; messages get no handling of their own.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    @BindView(R.id.m_code_et)
    EditText mCodeEt;

    @Override
    public int setLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        partLine.setVisibility(View.GONE);
        mTitleTv.setText("忘记密码");
        // Posting waits for the layout pass, so getWidth and getHeight are measured values rather
        // than zero when the target size is computed.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {

                // The image is requested at half the container's size: a 1080 by 1920 container
                // gives 540 by 960. The drawable is then stretched over the full background once
                // it is ready.
                Glide.with(ForgetPasswordActivity.this).asDrawable().load(R.drawable.bg_login).into(new SimpleTarget<Drawable>(linearLayout.getWidth()/2,linearLayout.getHeight()/2) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        linearLayout.setBackground(resource);
                    }
                });
            }
        });
    }


    @OnClick({R.id.m_back_iv, R.id.m_commit_tv, R.id.m_code_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_commit_tv:
                String password1 = mPassword1Et.getText().toString().trim();
                String password2 = mPassword2Et.getText().toString().trim();
                String phone = mPhoneEt.getText().toString().trim();
                String code = mCodeEt.getText().toString().trim();
                // Checks run in order and stop at the first failure, which only shows a toast. The
                // request is sent only when all five pass. Both passwords are compared after
                // trimming, so " abc" and "abc" count as equal.
                if (TextUtils.isEmpty(password1)) {
                    ToastUtil.showShort("新密码不能为空");
                } else if (!password1.equals(password2)) {
                    ToastUtil.showShort("两次密码不一致!");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("手机号为空，请重新输入");
                } else if (!Utils.isMobile(phone)) {
                    ToastUtil.showShort("手机号格式不正确！");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入验证码");
                } else {
                    requestResetPassword(password1, phone, code);
                }
                break;
            // Only the phone is checked here; the countdown does not start until the server
            // answers with success.
            case R.id.m_code_tv:
                String phone1 = mPhoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    ToastUtil.showShort("手机号为空，请重新输入");
                } else if (!Utils.isMobile(phone1)) {
                    ToastUtil.showShort("手机号格式不正确！");
                } else {
                    requestGetCode(phone1);
                }
                break;
        }
    }

    /**
     * It decrements before checking, so the first tick, run right after a successful request,
     * shows 59s. It reposts itself every second while leftTime is above zero. On the tick that
     * reaches 0, 59 seconds later, it restores the resend label, colour and clickability instead
     * of reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                mHandler.postDelayed(this, 1000);
                // The null check skips the view update when the bound views have been cleared
                // while the callback is still pending.
                if (mCodeTv != null) {
                    mCodeTv.setText("剩余" + leftTime + "s");
                    mCodeTv.setTextColor(Color.GRAY);
                    mCodeTv.setClickable(false);
                    mCodeTv.setFocusable(false);
                    mCodeTv.setFocusableInTouchMode(false);
                }

            } else {
                if (mCodeTv != null) {
                    mCodeTv.setText("重新发送");
                    mCodeTv.setTextColor(getResources().getColor(R.color.blue_1B84FB));
                    mCodeTv.setClickable(true);
                    mCodeTv.setFocusable(true);
                    mCodeTv.setFocusableInTouchMode(true);
                }
            }
        }
    };

    public void requestGetCode(String phone) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.phone = phone;
        // getInstance is called only for its effect before the static getRequest; its return value
        // is discarded.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestVerifyCode(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ForgetPasswordActivity.this, "验证码：" + JSON.toJSONString(responseBean.data));
                // The countdown starts only after the server confirms; on failure or defeat the
                // button simply stays clickable.
                leftTime = 60;
                mHandler.postDelayed(runnable,0);
                LogUtil.d(ForgetPasswordActivity.this, "请求成功");
                // responseBean.data is cast to Data, so this callback expects that type for the
                // code response; its message is shown to the user.
                ToastUtil.showShort(((Data) responseBean.data).message);
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String error) {
                hideLoading();
            }
        });

    }

    public void requestResetPassword(String password, String phone, String preauthcode) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        // The new password leaves the device only as its MD5 digest, never as the typed text.
        paramInfo.pwd = MD5Util.encrypt(password);
        paramInfo.phone = phone;
        paramInfo.preauthcode = preauthcode;
        NetWorkManager.getInstance();
        // Unlike the code request, this goes through httpRequest rather than httpRequestForData,
        // and the success body is only logged.
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestResetPassword(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(ForgetPasswordActivity.this, "验证码：" + JSON.toJSONString(responseBean.data));
                // Closing the screen is the only sign of success; no toast is shown here.
                finish();
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String error) {
                hideLoading();
                // A 401 result calls showTip; any other defeat code only hides the loading
                // indicator.
                if (code.equals("401")) {
                    showTip();
                }
            }
        });
    }
}
