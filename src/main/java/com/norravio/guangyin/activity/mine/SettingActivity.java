/*
 * Settings screen that shows the app version and routes taps to the about, feedback and
 * change-password screens or to a logout confirmation. initView fills the header and the version
 * label. onViewClicked dispatches by view id and reuses one Intent, changing only its target
 * class. Logout happens only from the dialog's positive button, which dismisses the dialog and
 * then calls ConstantUtil.goLoginAndClearUserInfo.
 */
package com.norravio.guangyin.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.dialog.GeneralDialog;
import com.norravio.guangyin.utils.ConstantUtil;

public class SettingActivity extends BaseActivity {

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
    @BindView(R.id.m_about_us_rl)
    RelativeLayout mAboutUsRl;
    @BindView(R.id.m_fed_back_rl)
    RelativeLayout mFeedBackRl;
    @BindView(R.id.m_version_code_tv)
    TextView mVersionCodeTv;
    @BindView(R.id.m_change_password_rl)
    RelativeLayout mChangePasswordRl;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_commit_tv)
    TextView mCommitTv;
    /**
     * Created in initView and shared by the three navigation cases; each case sets its own target
     * class before starting.
     */
    private Intent intent;

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("设置");
        intent = new Intent();
        String versionName = ConstantUtil.getVersionName(this);
        // When no version name is available the label keeps its text from the layout; otherwise it
        // shows the name prefixed with "V ".
        if (versionName != null) {
            mVersionCodeTv.setText("V " + versionName);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_setting;
    }

    /**
     * Five views share this handler; the m_fed_back_rl id is bound to the mFeedBackRl field and
     * opens FedBackActivity.
     */
    @OnClick({R.id.m_back_iv, R.id.m_about_us_rl, R.id.m_fed_back_rl, R.id.m_change_password_rl, R.id.m_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_about_us_rl:
                intent.setClass(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.m_fed_back_rl:
                intent.setClass(SettingActivity.this, FedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.m_change_password_rl:
                intent.setClass(SettingActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.m_commit_tv:
                // Logout is not immediate; the dialog asks for confirmation and only its positive
                // button leaves the account.
                new GeneralDialog.Builder(SettingActivity.this)
                        .setTitleText("提示")
                        .setContentText("确认退出登录？")
                        .setPositiveButton("退出登录", new GeneralDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // The dialog is dismissed before the login screen is started and
                                // the stored user info is cleared.
                                dialog.dismiss();
                                ConstantUtil.goLoginAndClearUserInfo(SettingActivity.this);
                            }
                        })
                        .setNegativeButton("取消", new GeneralDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Cancelling only closes the dialog and leaves the user on the
                                // settings screen.
                                dialog.dismiss();
                            }
                        }).build().show();

                break;
            default:
                break;
        }
    }
}
