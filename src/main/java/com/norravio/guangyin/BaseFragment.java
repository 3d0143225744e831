/*
 * Base for the app's fragments. onCreateView inflates the subclass layout, and onViewCreated binds
 * views, subscribes to the event bus, builds the loading and "logged in elsewhere" dialogs, and
 * then calls the initView and initData hooks, which do nothing unless overridden. Each onResume
 * copies the stored user record into Global and sends a receiver-address request for the current
 * member code. The bus registration is undone in onDestroyView and the view binding in onDestroy,
 * and finishFailedLoad helps subclasses close a failed refresh or page load.
 */
package com.norravio.guangyin;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.norravio.guangyin.dialog.LoadingDialog;
import com.norravio.guangyin.dialog.RemoteLoginDialog;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.SPUtils;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    public View mRootView;
    private RemoteLoginDialog mRemoteLoginDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);
        RxBus.get().register(this);

        mLoadingDialog = new LoadingDialog(getActivity());
        mRemoteLoginDialog = new RemoteLoginDialog(getActivity());

        // As in BaseActivity, back and outside touches cannot cancel this dialog, so only its
        // button, which clears the user info and opens login, closes it.
        mRemoteLoginDialog.setCaption("温馨提示");
        mRemoteLoginDialog.setMessage("该账号已在其他设备中登录");
        mRemoteLoginDialog.setCanceledOnTouchOutside(false);
        mRemoteLoginDialog.setCancelable(false);
        mRemoteLoginDialog.setPositiveButton("确认", 0, R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进行登录
                ConstantUtil.goLoginAndClearUserInfo(getActivity());
                // 隐藏dialog
                mRemoteLoginDialog.dismiss();
            }
        });
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        //存入本地时，也装一份在Global里面
        Data userInfo = (Data) SPUtils.get(getActivity(), "userInfo", null);

        // Unlike the copy in BaseActivity, this one leaves Global.userId unchanged.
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
            Global.token = userInfo.token;

        }
        // The request goes out on every resume with Global.memberCode. That is the stored code
        // when a record exists, and otherwise whatever Global already held.
        ParamInfo paramInfo = new ParamInfo();
        paramInfo.memberCode = Global.memberCode;
        NetWorkManager.getInstance();
        NetWorkManager.getRequest().requestReceiverAddress(paramInfo);
    }

    protected abstract int setLayoutId();

    protected void initView() {}

    protected void initData() {}

    /**
     * This is set in onViewCreated, so showLoading and hideLoading need the view to have been
     * created.
     */
    protected LoadingDialog mLoadingDialog;

    public void showLoading() {
        mLoadingDialog.showDialog();
    }

    public void hideLoading() {
        mLoadingDialog.hideDialog();
    }
    public void showTip() {
        Log.e("*************","BaseActivity ===========isShowing=="+mRemoteLoginDialog.isShowing());
        if (!mRemoteLoginDialog.isShowing()) {
            mRemoteLoginDialog.show();
        }
    }

    public void hideTip() {
        mRemoteLoginDialog.hide();
    }

    /**
     * Ends the pull-to-refresh or load more whose request failed, and gives back the page to keep:
     * load more had already advanced it to the page that did not arrive.
     */
    protected int finishFailedLoad(RefreshLayout refreshLayout, int currPage) {
        // With a null layout, only the page is computed.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Example: a failed load of page 3 returns 2, while page 1 stays 1 and 0 stays 0.
        return currPage > 1 ? currPage - 1 : currPage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated registers again when the view is made anew (back from the back stack), so
        // the registration ends with the view.
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    private Data mAddressData;
}
