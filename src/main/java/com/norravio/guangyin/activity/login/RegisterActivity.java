/*
 * Runs the phone registration screen. The verify-code button checks the phone number and calls
 * requestSMS(). On success, that call stores the code returned in the response and starts a
 * 60-second countdown on the button. The register button checks its fields in order, compares the
 * typed code with the stored one and only then calls requestRegister(), which sends the MD5-hashed
 * password and closes the screen on success. The right-hand "登录" text just finishes, returning to
 * the previous screen.
 */
package com.norravio.guangyin.activity.login;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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

public class RegisterActivity extends BaseActivity {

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
  @BindView(R.id.linearLayout)
  LinearLayout linearLayout;


  @BindView(R.id.m_phone_et)
  EditText mPhoneEt;
  @BindView(R.id.m_password_et)
  EditText mPasswordEt;
  @BindView(R.id.m_commit_tv)
  TextView mCommitTv;
  @BindView(R.id.m_verify_code_et)
  EditText mVerifyCodeEt;
  @BindView(R.id.m_get_verify_code_tv)
  TextView mGetVerifyCodeTv;
  boolean isCheck = false;
  /**
   * Countdown seconds; requestSMS() resets it to 60 on every successful send before the runnable
   * starts.
   */
  int leftTime = 60;
  /**
   * Stays null until an SMS request succeeds. TextUtils.equals(null, "1234") is false, so
   * registration is refused before any code has been received.
   */
  private String mVerifyCode;

  @Override
  public int setLayout() {
    return R.layout.activity_register;
  }

  @Override
  protected void initView() {
    ConstantUtil.setStatusBar(this, mRootCl);
    mTitleTv.setText("注册");
    // The back arrow is hidden; the right-hand text is the way out of this screen.
    mBackIv.setVisibility(View.GONE);
    mRootCl.setBackgroundColor(getResources().getColor(R.color.color_transparent));
    partLine.setVisibility(View.GONE);

    mRightTv.setVisibility(View.VISIBLE);
    mRightTv.setText("登录");
    mRightTv.setTextColor(getResources().getColor(R.color.text_black_333333));
    mRightTv.setTextSize(18);

    // Posting waits until the layout is measured; before that getWidth() and getHeight() return 0
    // and the Glide target would have no usable size.
    linearLayout.post(new Runnable() {
      @Override
      public void run() {
        // Glide decodes the background to the container's measured size and sets it as the
        // background only when the drawable is ready.
        Glide.with(RegisterActivity.this).asDrawable().load(R.drawable.bg_login).into(new SimpleTarget<Drawable>(linearLayout.getWidth(), linearLayout.getHeight()) {
          @Override
          public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            linearLayout.setBackground(resource);
          }
        });
      }
    });
  }

  @OnClick({R.id.m_get_verify_code_tv, R.id.m_commit_tv, R.id.m_right_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      //获取验证码
      case R.id.m_get_verify_code_tv:
        String phone = mPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.showShort("手机号为空，请重新输入");
        } else {
          // The SMS request goes out only for a non-empty number that passes Utils.isMobile;
          // otherwise a toast explains why.
          if (!Utils.isMobile(phone)) {
            ToastUtil.showShort("手机号格式不正确！");
          } else {
            requestSMS(phone);
          }
        }
        break;

      case R.id.m_right_tv:
        finish();
        break;

      //立即注册
      case R.id.m_commit_tv:
        // Reuses the phone variable declared in the earlier case; both cases share one switch
        // block scope, so it is assigned here, not redeclared.
        phone = mPhoneEt.getText().toString().trim();
        String verifyCode = mVerifyCodeEt.getText().toString().trim();
        String password = mPasswordEt.getText().toString().trim();
        // Checks run in order: empty phone, phone format, empty code, code mismatch, empty
        // password. The first failure shows its toast and stops the chain.
        if (TextUtils.isEmpty(phone)) {
          ToastUtil.showShort("手机号为空，请重新输入");
        } else {
          if (!Utils.isMobile(phone)) {
            ToastUtil.showShort("手机号格式不正确！");
          } else {
            if (TextUtils.isEmpty(verifyCode)) {
              ToastUtil.showShort("请输入验证码");
            } else {
              // Compares against the code stored from the last SMS response; for example, stored
              // "4821" and typed "4812" gives the mismatch toast.
              if (!TextUtils.equals(mVerifyCode, verifyCode)) {
                ToastUtil.showShort("验证码不正确，请重新输入");
              } else {
                if (TextUtils.isEmpty(password)) {
                  ToastUtil.showShort("请输入密码");
                } else {
                  requestRegister(phone, verifyCode, password);
                }
              }
            }
          }
        }
        break;
    }
  }

  /**
   * 注册
   *
   * @param phone
   * @param verifyCode
   * @param password
   */
  private void requestRegister(String phone, String verifyCode, String password) {
    showLoading();
    ParamInfo paramInfo = new ParamInfo();
    paramInfo.preauthcode = verifyCode;
    paramInfo.phone = phone;
    // Only the MD5 hash is placed in pwd; the plain password is not put in the request.
    paramInfo.pwd = MD5Util.encrypt(password);
    LogUtil.d(this, "paramInfo.password --> " + paramInfo.password);
    NetWorkManager.getInstance();
    HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestRegister(paramInfo), new HttpRequestCallback() {
      @Override
      public void onSuccess(ResponseBean responseBean) {
        hideLoading();
        LogUtil.d(RegisterActivity.this, "请求成功");
        LogUtil.d(RegisterActivity.this, JSON.toJSONString(responseBean.data));

        ToastUtil.showShort("注册成功");
        finish();

      }

      @Override
      public void onFailure(String error) {
        hideLoading();
        LogUtil.d(RegisterActivity.this, "请求失败");
      }

      // Unlike onFailure, this path shows the server's error text to the user.
      @Override
      public void onDefeat(String code, String error) {
        hideLoading();
        ToastUtil.showShort(error);
        LogUtil.d(RegisterActivity.this, "请求失败");
      }
    });
  }

  /**
   * 获取验证码
   *
   * @param phone
   */
  private void requestSMS(String phone) {
    showLoading();
    ParamInfo paramInfo = new ParamInfo();
    paramInfo.phone = phone;
    LogUtil.d(this,paramInfo.phone);
    NetWorkManager.getInstance();
    HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestVerifyCode(paramInfo), new HttpRequestCallback() {
      @Override
      public void onSuccess(ResponseBean responseBean) {
        hideLoading();
        LogUtil.d(RegisterActivity.this, JSON.toJSONString(responseBean.data));
        // Resetting before posting with zero delay makes the first run show "剩余59s" at once.
        leftTime = 60;
        mHandler.postDelayed(runnable, 0);
        LogUtil.d(RegisterActivity.this, "请求成功");
        Data data = (Data) responseBean.data;
        ToastUtil.showShort(data.message);
        // The returned code is kept for the local comparison in the register branch.
        mVerifyCode  = data.code;
      }

      @Override
      public void onFailure(String error) {
        hideLoading();
        LogUtil.d(RegisterActivity.this, "请求失败");
      }

      @Override
      public void onDefeat(String code, String error) {
        hideLoading();
        LogUtil.d(RegisterActivity.this, "请求失败");
      }
    });
  }

  /**
   * Handles no messages; it exists only to schedule the countdown runnable on the thread that
   * created the activity.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  };

  // 验证码倒计时，每秒刷新一次按钮
  Runnable runnable = new Runnable() {
    @Override
    public void run() {
      // Trace: the first run takes 60 to 59 and reposts, and each later run, one second apart,
      // lowers the count. On the 60th run the count reaches 0 and the else branch re-enables the
      // button, about 59 s after the SMS succeeded.
      leftTime--;
      if (leftTime > 0) {
        mHandler.postDelayed(this, 1000);
        // Only the view updates sit behind this null check; the reposting above happens
        // regardless.
        if (mGetVerifyCodeTv != null) {
          mGetVerifyCodeTv.setText("剩余" + leftTime + "s");
          mGetVerifyCodeTv.setTextColor(Color.GRAY);
          // Making the button unclickable during the countdown stops a second SMS request until
          // the timer ends.
          mGetVerifyCodeTv.setClickable(false);
          mGetVerifyCodeTv.setFocusable(false);
          mGetVerifyCodeTv.setFocusableInTouchMode(false);
        }
      } else {
        if (mGetVerifyCodeTv != null) {
          mGetVerifyCodeTv.setText("重新发送");
          mGetVerifyCodeTv.setTextColor(getResources().getColor(R.color.blue_1B84FB));
          // Restores clickability and focus so "重新发送" can start a new requestSMS() cycle.
          mGetVerifyCodeTv.setClickable(true);
          mGetVerifyCodeTv.setFocusable(true);
          mGetVerifyCodeTv.setFocusableInTouchMode(true);
        }
      }
    }
  };
}
