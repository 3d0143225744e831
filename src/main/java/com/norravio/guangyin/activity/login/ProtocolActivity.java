/*
 * Shows the privacy policy and user agreement screen. initView() styles the header, and initData()
 * asks the server for the text stored under systemId "7", then renders it as HTML into
 * mProtocolTv. Each request turns the loading indicator on, and each of the three callback paths
 * turns it off. Failures are only logged, so the text view keeps whatever it already showed.
 * Tapping the back icon closes the screen.
 */
package com.norravio.guangyin.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.zzhoujay.richtext.RichText;

public class ProtocolActivity extends BaseActivity {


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
  @BindView(R.id.m_protocol_tv)
  TextView mProtocolTv;

  private String mTitle;

  @Override
  protected void initView() {
    ConstantUtil.setStatusBar(this, mRootCl);
    // Overrides the root layout's background with the yellow resource color; the title text is
    // fixed rather than taken from the response.
    mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
    mTitleTv.setText("隐私政策与用户协议");
  }

  @Override
  public int setLayout() {
    return R.layout.activity_protocol;
  }

  @Override
  public void initData() {
    // Only the systemId "7" request runs when the screen loads.
    requestProtocol();
  }

  /**
   * 加载 systemId 为 9 的文本，按纯文本显示
   */
  private void requestOrderProtocol() {
    // Same request flow as requestProtocol(), differing only in the id "9" and in showing
    // propertyValue with setText, so any markup appears literally.
    showLoading();
    ParamInfo paramInfo = new ParamInfo();
    paramInfo.systemId = "9";
    // The returned instance is discarded; the call is only kept ahead of the static getRequest().
    NetWorkManager.getInstance();
    HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
      @Override
      public void onSuccess(ResponseBean responseBean) {
        hideLoading();
        LogUtil.d(ProtocolActivity.this, "请求成功" + JSON.toJSONString(responseBean));
        // The cast assumes the response's data is a Data; any other type makes it throw
        // ClassCastException.
        Data data = (Data) responseBean.data;
        mProtocolTv.setText(data.propertyValue);
      }

      @Override
      public void onFailure(String error) {
        hideLoading();
        LogUtil.d(ProtocolActivity.this, "请求失败");
      }

      @Override
      public void onDefeat(String code, String error) {
        hideLoading();
        LogUtil.d(ProtocolActivity.this, "请求失败");
      }
    });
  }

  /**
   * 隐私政策与用户协议
   */
  private void requestProtocol() {
    showLoading();
    ParamInfo paramInfo = new ParamInfo();
    paramInfo.systemId = "7";
    NetWorkManager.getInstance();
    HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestAboutAndProtocol(paramInfo), new HttpRequestCallback() {
      @Override
      public void onSuccess(ResponseBean responseBean) {
        hideLoading();
        LogUtil.d(ProtocolActivity.this, "请求成功" + JSON.toJSONString(responseBean));

        Data data = (Data) responseBean.data;
        // RichText parses propertyValue as HTML, so tags in the server text become formatting in
        // mProtocolTv.
        RichText.fromHtml(data.propertyValue).into(mProtocolTv);
      }

      @Override
      public void onFailure(String error) {
        hideLoading();
        LogUtil.d(ProtocolActivity.this, "请求失败");
      }

      @Override
      public void onDefeat(String code, String error) {
        hideLoading();
        LogUtil.d(ProtocolActivity.this, "请求失败");
      }
    });
  }

  /**
   * Only the back icon is wired to this handler, so it simply finishes the activity.
   */
  @OnClick(R.id.m_back_iv)
  public void onViewClicked(View view) {
    finish();
  }
}
