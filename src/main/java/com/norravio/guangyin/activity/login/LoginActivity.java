/*
 * Signs a user in with phone and password and then sends them on to SplashActivity. On start it
 * skips straight to SplashActivity when saved user info exists; otherwise it refills the form from
 * a saved phone and password digest. A commit click checks the phone, the password and the
 * agreement checkbox, then posts the login. Success stores the returned user data, phone and token
 * in SPUtils and Global, reinitializes NetWorkManager, and keeps or drops the saved password
 * according to the remember checkbox. The protocol, forgot-password and register links open their
 * own screens through one shared Intent.
 */
package com.norravio.guangyin.activity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.personal.baseutils.utils.MD5Util;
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
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.SPUtils;
import com.norravio.guangyin.utils.ToastUtil;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_username_et)
    EditText mUsernameEt;
    @BindView(R.id.m_password_et)
    EditText mPasswordEt;
    @BindView(R.id.m_remember_password_cb)
    CheckBox mRememberPasswordCb;
    @BindView(R.id.m_protocol_tv)
    TextView mProtocolTv;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;
    @BindView(R.id.m_to_register_tv)
    TextView mToRegisterTv;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.m_protocol_cb)
    CheckBox mProtocolCb;
    /**
     * One Intent is reused for every link; each click overwrites its target class with setClass
     * before starting it.
     */
    private Intent intent;

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mTitleTv.setText("登录");
        mBackIv.setVisibility(View.GONE);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        partLine.setVisibility(View.GONE);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("注册");
        mRightTv.setTextColor(getResources().getColor(R.color.text_black_333333));
        mRightTv.setTextSize(18);
        // Posting waits for layout, so the full measured width and height are used as the image
        // target size.
        linearLayout.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(LoginActivity.this).asDrawable().load(R.drawable.bg_login).into(new SimpleTarget<Drawable>(linearLayout.getWidth(), linearLayout.getHeight()) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        linearLayout.setBackground(resource);
                    }
                });
            }
        });
        intent = new Intent();
        // A non-null userInfo, saved by an earlier successful login, counts as signed in and sends
        // the user straight to SplashActivity.
        Data user = (Data) SPUtils.get(this, "userInfo", null);
        if (user != null) {//用户已登录
            Intent intent = new Intent();
            intent.setClass(this, SplashActivity.class);
            startActivity(intent);
            finish();
        }

        String phone = (String) SPUtils.get(this, "phone", "");
        String password = (String) SPUtils.get(this, "pwd", "");
        LogUtil.d(this, "phone --> " + phone);
        // The form is refilled only when both values are saved. The password field then holds the
        // stored digest, and the remember box is ticked so the next successful login keeps it.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
            mUsernameEt.setText(phone);
            mPasswordEt.setText(password);
            mRememberPasswordCb.setChecked(true);
        }

        // The listener does nothing; the remember box is read only when a login succeeds.
        mRememberPasswordCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }

    @OnClick({R.id.m_protocol_tv, R.id.m_commit_tv, R.id.m_forget_pwd_tv, R.id.m_to_register_tv, R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_protocol_tv:
                intent.setClass(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            // Checks run in order and stop at the first failure with a toast. The agreement box
            // must be ticked before any request is sent.
            case R.id.m_commit_tv:
                String phone = mUsernameEt.getText().toString().trim();
                String password = mPasswordEt.getText().toString().trim();
                boolean isProtocal = mProtocolCb.isChecked();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showShort("账号不能为空");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort("密码不能为空");
                } else if (!isProtocal) {
                    ToastUtil.showShort("请先阅读并同意用户服务与隐私协议");
                } else {
                    requestLogin(phone, password);
                }
                break;
            case R.id.m_forget_pwd_tv:
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.m_to_register_tv:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            // The title-bar text and the register link open the same screen.
            case R.id.m_right_tv:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void requestLogin(String phone, String password) {
        showLoading();
        ParamInfo paramInfo = new ParamInfo();
        // Example: if the form was refilled with a saved digest D and left unchanged, D is sent as
        // it is. If the user types a new password p, the MD5 of p is sent instead.
        paramInfo.phone = phone;
        // A remembered password is kept only as its digest, which is sent as it is.
        paramInfo.pwd = password.equals(SPUtils.get(this, "pwd", "")) ? password : MD5Util.encrypt(password);
        // getInstance is called only for its effect before the static getRequest; its return value
        // is discarded.
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestLogin(paramInfo), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                LogUtil.d(LoginActivity.this, "登录成功" + JSON.toJSONString(responseBean.data));
                Data data = (Data) responseBean.data;
                // Saving userInfo makes the next start of this screen skip straight to
                // SplashActivity.
                SPUtils.put(LoginActivity.this, "userInfo", data);
                SPUtils.put(LoginActivity.this, "phone", phone);
                SPUtils.put(LoginActivity.this, "token", data.token);
                LogUtil.d(TAG, "userInfo.phone --> " + data.phone);
                // Global fields are overwritten only by non-null values, so a missing token or
                // phone in the response leaves the earlier ones in place.
                if (data.token!=null){
                    Global.token = data.token;
                }
                if (data.phone!=null){
                    Global.phone = data.phone;
                }
                // init runs after Global holds the new token and phone, so anything it reads from
                // them sees this login's values.
                NetWorkManager.getInstance().init();
                // The stored pwd is the value just sent, which is a digest. Refilling and
                // resubmitting later therefore sends the same value without hashing it again.
                if (mRememberPasswordCb.isChecked()) {
                    SPUtils.put(LoginActivity.this, "pwd", paramInfo.pwd);
                } else {
                    SPUtils.remove(LoginActivity.this, "pwd");
                }
                // The separate password key is cleared on every successful login, whatever the
                // checkbox says.
                SPUtils.remove(LoginActivity.this, "password");
                ToastUtil.showShort("登录成功");

                Intent intent = new Intent();
                intent.setClass(LoginActivity.this, SplashActivity.class);
                startActivity(intent);
                // Loading is hidden only after the next screen has been started, just before this
                // one closes.
                hideLoading();
                finish();
            }

            // Failures only hide loading and log; no message is shown to the user here, and the
            // form stays as typed.
            @Override
            public void onFailure(String error) {
                hideLoading();
                LogUtil.d(LoginActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String error) {
                hideLoading();
                LogUtil.d(LoginActivity.this, "请求失败");
            }
        });
    }
}
