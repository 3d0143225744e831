/*
 * Base activity for MVP screens. onCreate makes the status bar transparent, builds the loading
 * dialog, pushes the title bar below the status bar, and binds and attaches the presenter from the
 * subclass. It then runs initData, and calls requestData only when the network is up and a
 * presenter exists; offline it shows the error page or a toast. After that come initView and
 * initListener. The error page is inflated lazily from a ViewStub, and its retry button checks the
 * network again. EventBus registration is tied to onStart, and unregistration to onDestroy, which
 * also dismisses the dialog and detaches the presenter.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.lorrilia.baselibrary.R;
import cn.lorrilia.baselibrary.widget.dialog.LoadingDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.gyf.barlibrary.ImmersionBar;

import ezy.ui.layout.LoadingLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpActivity<T extends BaseContract.BasePresenter> extends BaseActivity implements BaseContract.BaseView {

    protected LoadingDialog mLoadingDialog;
    protected T mPresenter;
    private LoadingLayout mLoadingLayout;
    private boolean isViewStubInflate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content draws under a transparent status bar, which is why initStatusBar shifts the
        // title bar down by the bar height.
        ImmersionBar.with(this).transparentStatusBar().init();

        // Created before the presenter is attached, so a showLoading call made during requestData
        // already has a dialog to show.
        mLoadingDialog = new LoadingDialog(this, this);

        initStatusBar();

        // bindPresenter may return null; attachView, the request check below and detachView all
        // guard against that.
        mPresenter = bindPresenter();
        attachView();

        initData();

        if (NetworkUtils.isConnected()) {
            if (mPresenter != null) {
                requestData();
            }
        } else {
            // isErrorPageEnable defaults to false, so unless a subclass overrides it the user only
            // sees a toast and there is no retry path.
            if (isErrorPageEnable()) showErrorPage();
            else
                Toast.makeText(this, "无网络连接，请检查您的网络...", Toast.LENGTH_SHORT).show();
        }

        // initView and initListener run after requestData has been issued, so the request starts
        // before these views are set up.
        initView();

        initListener();
    }

    /**
     * Only assigned when showTitleBar() is true; otherwise it stays null.
     */
    RelativeLayout mRelativeLayout;

    private void initStatusBar() {
        if (showTitleBar()) {
            mRelativeLayout = findViewById(R.id.relative_layout);
            // The toolbar grows by the status bar height and the layout gets a matching top
            // margin, so content is not hidden under the transparent bar.
            mToolbar.getLayoutParams().height += BarUtils.getStatusBarHeight();
            BarUtils.addMarginTopEqualStatusBarHeight(mRelativeLayout);
        }
    }

    private void attachView() {
        if (mPresenter != null)
            mPresenter.attachView(this);
    }

    @Override
    public void showLoading() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.hideDialog();
    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showFinish(String message) {

    }

    @Override
    public void showErrorPage() {
        // A ViewStub can be inflated only once, so the flag sends later calls to the already
        // inflated LoadingLayout instead of inflating again.
        if (!isViewStubInflate) {
            initViewStub();
        } else {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.setErrorText("无网络连接，请检查您的网络...");
            mLoadingLayout.showError();
        }
    }

    /**
     * 是否显示错误页面且有重试按钮
     */
    protected boolean isErrorPageEnable() {
        return false;
    }

    /**
     * 错误页面网络连接时重新刷新
     */
    private void initViewStub() {
        ViewStub viewStub = findViewById(R.id.viewStub);
        viewStub.inflate();
        mLoadingLayout = findViewById(R.id.loading_layout);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry checks the network again: if online it hides the error page and requests
                // again, otherwise showErrorPage redraws the error through the inflated branch.
                if (NetworkUtils.isConnected()) {
                    mLoadingLayout.setVisibility(View.GONE);
                    requestData();
                } else {
                    showErrorPage();
                }
            }
        });
        mLoadingLayout.setErrorText("无网络连接，请检查您的网络...");
        mLoadingLayout.showError();
        isViewStubInflate = true;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered check stops a second register when onStart runs again after onStop,
        // because nothing unregisters in onStop and EventBus rejects duplicate registration.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (enableEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A dialog still showing is dismissed before the activity's window goes away.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        ImmersionBar.with(this).destroy();
        detachView();
        super.onDestroy();
    }

    private void detachView() {
        if (mPresenter != null)
            mPresenter.detachView();
    }

    protected boolean enableEventBus() {
        return false;
    }

    //初始化Presenter
    protected abstract T bindPresenter();

    //初始化相关视图
    protected abstract void initView();

    //初始化相关数据
    protected abstract void initData();

    //初始化相关监听器
    protected abstract void initListener();

    //进行数据请求
    protected abstract void requestData();
}
