/*
 * Base for the app's screens. onCreate registers the activity with the collector, inflates the
 * subclass layout, binds views and subscribes to the event bus. It then builds a loading dialog
 * and a forced "logged in elsewhere" dialog, makes the status bar transparent, and calls initView
 * and then initData. onResume copies the stored user record into Global fields, dispatchTouchEvent
 * drops touch-downs that come too fast, and onDestroy undoes the collector, binding and bus
 * registration.
 */
package com.norravio.guangyin;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.personal.baseutils.utils.SPUtils;
import com.norravio.guangyin.dialog.LoadingDialog;
import com.norravio.guangyin.dialog.RemoteLoginDialog;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.utils.ActivityCollectorUtil;
import com.norravio.guangyin.utils.ConstantUtil;

public abstract class BaseActivity extends AppCompatActivity {
    protected LoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;
    private RemoteLoginDialog mRemoteLoginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectorUtil.addActivity(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // setLayout must supply the content before ButterKnife.bind runs, because binding looks up
        // views in the content just set. initView runs after both, so bound fields are already
        // filled.
        setContentView(setLayout());
        mUnbinder = ButterKnife.bind(this);
        RxBus.get().register(this);

        mLoadingDialog = new LoadingDialog(this);
        mRemoteLoginDialog = new RemoteLoginDialog(this);

        mRemoteLoginDialog.setCaption("温馨提示");
        mRemoteLoginDialog.setMessage("该账号已在其他设备中登录");
        mRemoteLoginDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes this dialog, so its button, which clears the
        // user info and goes to login, is the only way out.
        mRemoteLoginDialog.setCancelable(false);
        mRemoteLoginDialog.setPositiveButton("确认",0, R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进行登录
                ConstantUtil.goLoginAndClearUserInfo(BaseActivity.this);
                // 隐藏dialog
                mRemoteLoginDialog.dismiss();
            }
        });

        ConstantUtil.setStatusBarFullTransparent(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        initView();
        initData();
    }

    public abstract int setLayout();

    protected abstract void initView();

    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //存入本地时，也装一份在Global里面
        Data userInfo = (Data) SPUtils.get(this, "userInfo", null);
        if (userInfo != null) {
            Global.burseMoney = userInfo.burseMoney;
            Global.createDt = userInfo.createDt;
            Global.id = userInfo.id;
            Global.memberCode = userInfo.memberCode;
            Global.memberLogo = userInfo.memberLogo;
            Global.memberName = userInfo.memberName;
            Global.newPwd = userInfo.newPwd;
            Global.payUrl = userInfo.payUrl;
            Global.phone = userInfo.phone;
            Global.preauthcode = userInfo.preauthcode;
            Global.pwd = userInfo.pwd;
            Global.status = userInfo.status;
            Global.totalMoney = userInfo.totalMoney;
            Global.userId = userInfo.userId;
            Global.token = userInfo.token;

        }
    }

    /**
     * The field is static, so one timestamp is shared by every BaseActivity instance. It starts at
     * 0, so the first check always passes.
     */
    private static long lastClickTime;
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long sinceLastClick = time - lastClickTime;
        // The time is stored even when the call returns true. Downs at 1000 and 1250 ms differ by
        // 250, which is within 300, so the second is blocked. A next down at 1600 differs by 350
        // from the stored 1250 and passes, while taps 200 ms apart keep being rejected.
        lastClickTime = time;
        return sinceLastClick <= 300;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is filtered; the move and up events of a blocked gesture still reach
        // super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showLoading() {
        mLoadingDialog.showDialog();
    }

    public void hideLoading() {
        mLoadingDialog.hideDialog();
    }

    public void showTip() {
        Log.e("*************","BaseActivity ===========isShowing=="+mRemoteLoginDialog.isShowing());
        // The isShowing check keeps repeated calls from showing an already open dialog again.
        if (!mRemoteLoginDialog.isShowing()) {
            mRemoteLoginDialog.show();
        }
    }

    public void hideTip() {
        mRemoteLoginDialog.hide();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtil.removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        RxBus.get().unregister(this);
    }
}
