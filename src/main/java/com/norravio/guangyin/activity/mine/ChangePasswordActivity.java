/*
 * Lets a signed-in user change their password. A tap on commit copies the three fields, checks
 * them on the device in a fixed order, and then sends the old and new passwords, both passed
 * through MD5Util.encrypt, to the server. The old password is checked against Global.pwd without
 * any network call. Each failed check shows a toast and returns before a request is made. On
 * success the stored preferences are cleared and the user is sent to the login screen.
 */
package com.norravio.guangyin.activity.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.personal.baseutils.utils.MD5Util;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.SPUtils;
import com.norravio.guangyin.utils.ToastUtil;

public class ChangePasswordActivity extends BaseActivity {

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
    @BindView(R.id.m_old_password_et)
    EditText mOldPasswordEt;
    @BindView(R.id.m_old_password_rl)
    RelativeLayout mOldPasswordRl;
    @BindView(R.id.m_part_line_1)
    View mPartLine1;
    @BindView(R.id.m_new_password_et)
    EditText mNewPasswordEt;
    @BindView(R.id.m_new_password_rl)
    RelativeLayout mNewPasswordRl;
    @BindView(R.id.m_part_line_2)
    View mPartLine2;
    @BindView(R.id.m_confirm_password_et)
    EditText mConfirmPasswordEt;
    @BindView(R.id.m_confirm_password_rl)
    RelativeLayout mConfirmPasswordRl;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;
    /**
     * Copies of the field texts taken on each commit tap; requestConfirmChange reads these instead
     * of the EditTexts, so they must be set before it runs.
     */
    private String mOldPassword;
    private String mNewPassword;
    private String mConfirmPassword;

    @Override
    public int setLayout() {
        return R.layout.activity_change_pasword;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(ChangePasswordActivity.this, mRootCl);
        // Repaints the root after setStatusBar has run on it, so this background is the one that
        // stays.
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("修改密码");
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
                mOldPassword = mOldPasswordEt.getText().toString();
                mNewPassword = mNewPasswordEt.getText().toString();
                mConfirmPassword = mConfirmPasswordEt.getText().toString();
                //判断旧密码
                if (!Global.pwd.equals(MD5Util.encrypt(mOldPassword))) {
                    ToastUtil.showShort("旧密码不正确");
                    return;
                }
                //判断新密码
                if (TextUtils.isEmpty(mNewPassword)) {
                    ToastUtil.showShort("请输入新密码");
                    return;
                }
                //判断确认密码
                if (TextUtils.isEmpty(mConfirmPassword)) {
                    ToastUtil.showShort("请确认密码");
                    return;
                }
                //重新确认密码
                if (!mConfirmPassword.equals(mNewPassword)) {
                    ToastUtil.showShort("两次输入的密码不一致，请重新输入");
                    return;
                }

                // Reached only when all four checks above pass.
                requestConfirmChange();
                break;
        }
    }

    /**
     * Builds a ParamInfo with memberCode and both passwords in the form MD5Util.encrypt returns;
     * showLoading here is paired with a hideLoading call in each of the three callbacks below.
     */
    private void requestConfirmChange() {
        showLoading();
        ParamInfo params = new ParamInfo();
        params.memberCode = Global.memberCode;
        params.newPwd = MD5Util.encrypt(mNewPassword);
        params.pwd = MD5Util.encrypt(mOldPassword);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestUpdatePwd(params), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean response) {
                hideLoading();
                LogUtil.d(ChangePasswordActivity.this, "JSON.toJSONString(response.data)：" + JSON.toJSONString(response.data));
                ToastUtil.showShort("修改成功");
                // Stored preferences are wiped before the user leaves for the login screen.
                SPUtils.clear(ChangePasswordActivity.this);
                ConstantUtil.goLoginAndClearUserInfo(ChangePasswordActivity.this);
            }

            @Override
            public void onFailure(String message) {
                LogUtil.d(ChangePasswordActivity.this, message);
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                // Only code "401" leads to showTip; every other code is only logged. The
                // comparison calls equals on code, so code must not be null.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(ChangePasswordActivity.this, message);
            }
        });
    }
}
