/*
 * Builds the home screen from several network requests: a banner carousel, a grid of merchant
 * categories, a scrolling notice line and a paged two-column product grid. initData fetches the
 * banner, categories and notice, and a "REFRESH_HOME" bus event carrying "Refresh_Home" fetches
 * the same three again. The product list waits for a "REQUEST_SHOPPING_CAR" event that finds a
 * city in Global, because the request needs coordinates. After that first load, pull-to-refresh
 * and load-more drive it through currPage. Each onResume checks the receiving address and the
 * profile and can open a prompt dialog.
 */
package com.norravio.guangyin.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.utils.Utils;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.norravio.guangyin.BaseFragment;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.chat.ChatActivity;
import com.norravio.guangyin.activity.commodity.CommodityDetailActivity;
import com.norravio.guangyin.activity.home.LuminousWordsActivityNew;
import com.norravio.guangyin.activity.home.PartnerAgreementActivity;
import com.norravio.guangyin.activity.home.SearchActivity;
import com.norravio.guangyin.activity.mine.MyInformationActivity;
import com.norravio.guangyin.activity.mine.ReceiveAddressActivity;
import com.norravio.guangyin.adapter.CommodityAdapter;
import com.norravio.guangyin.adapter.FuncAdapter;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.DialogAdressNull;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.SpaceItemDecoration;
import com.norravio.guangyin.utils.ToastUtil;
import com.norravio.guangyin.view.FocusTextView;
import com.norravio.guangyin.view.ShowView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommodityAdapter.OnItemClickListener so that taps in the product grid come back to
 * onItemClicked.
 */
public class HomeFragment extends BaseFragment implements CommodityAdapter.OnItemClickListener {

    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_address_tv)
    TextView mAddressTv;
    @BindView(R.id.m_marquee_tv)
    FocusTextView mMarqueeTv;
    @BindView(R.id.m_union_ll)
    LinearLayout mUnionLl;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.m_func_gv)
    GridViewForScrollView mFuncGv;
    @BindView(R.id.m_commodity_rv)
    RecyclerView mCommodityRv;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_show_ll)
    ShowView mShowLl;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_search_ll)
    LinearLayout mSearchLl;
    /**
     * Holds the last product-page response. Its currPage and pageCount decide whether load-more
     * may still offer another page.
     */
    private Data mData;
    /**
     * The banner click handler looks up entries here by position, so this must be the same list
     * that was last passed to setPages.
     */
    private List<Data> bannerItems = new ArrayList<>();
    /**
     * Replaced, not appended, on each successful category request. onItemFunItemClicked indexes
     * into it by grid position.
     */
    private List<Data> items = new ArrayList<>();
    /**
     * Collects every product page loaded since the last page-1 response and is the list the
     * product adapter shows.
     */
    private List<Data> productItems = new ArrayList<>();
    private FuncAdapter funcAdapter;
    private CommodityAdapter mCommodityAdapter;
    /**
     * latitude and longitude are copied from Global only by refreshAddress. Until that runs they
     * are null, and refresh or load-more send whatever is held at that moment.
     */
    private String latitude;
    private String longitude;
    private Intent intent;
    /**
     * A 1-based page number, sent as a string in info.page, that the refresh listener and the
     * failure paths both rewrite.
     */
    private int currPage = 1;
    /**
     * Cleared after the first location event that starts the product list, so later events do not
     * reload it.
     */
    private boolean isFirstLocation = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(getActivity(), mRootCl);
        mRootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        mTitleTv.setText("首页");
        mBackIv.setVisibility(View.GONE);
        partLine.setVisibility(View.GONE);

        // A TextView's marquee only scrolls while the view is selected.
        mMarqueeTv.setSelected(true);

        // Posting defers the work until after layout, so getWidth and getHeight return measured
        // sizes rather than 0. Glide then loads the image at half the container's width and
        // height.
        mUnionLl.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(getActivity()).asDrawable()
                        .load(R.mipmap.icon_home)
                        .into(new SimpleTarget<Drawable>(mUnionLl.getWidth() / 2, mUnionLl.getHeight() / 2) {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mUnionLl.setBackground(resource);
                            }
                        });
            }
        });


        funcAdapter = new FuncAdapter(getActivity());
        mFuncGv.setAdapter(funcAdapter);

        mCommodityAdapter = new CommodityAdapter(getActivity());
        mCommodityRv.addItemDecoration(new SpaceItemDecoration(12, 20));
        // Two columns, so ten products per page fill five rows.
        mCommodityRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request is sent. On failure, currPage is
                // reassigned from finishFailedLoad's result.
                currPage += 1;
                requestListByLongitude(longitude, latitude);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear productItems before adding the
                // new rows.
                currPage = 1;
                requestListByLongitude(longitude, latitude);
            }
        });
    }

    @Override
    protected void initData() {

        requestBanner();
        requestHomeFuncList();
        requestNewestSystemNotice();
    }

    /**
     * Requests one page of ten products near the given coordinates. info.page is fixed when the
     * request is built, so the success handler tests the page this request asked for, even if
     * currPage changes before the reply arrives.
     */
    private void requestListByLongitude(String longitude, String latitude) {
        ParamInfo info = new ParamInfo();
        info.longitude = longitude;
        info.size = "10";
        info.page = currPage +"";
        info.latitude = latitude;
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestListByLongitude(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(HomeFragment.this, "全部商品：" + JSON.toJSONString(responseBean.data));

                // A null data object falls through to the same failure handling as a network
                // error.
                mData = (Data) responseBean.data;
                if (mData != null) {
                    List<Data> list = mData.products;
                    if (list != null) {
                        // Page 1 starts the grid again; a later page is added after the rows
                        // already shown.
                        if (info.page.equals("1")) {
                            productItems.clear();
                        }
                        productItems.addAll(list);
                        // The adapter gets the full accumulated list, is attached again and is
                        // told to redraw on every page. The click listener is set again each time
                        // too.
                        mCommodityAdapter.setItems(productItems);
                        mCommodityRv.setAdapter(mCommodityAdapter);
                        mCommodityAdapter.notifyDataSetChanged();
                        mCommodityAdapter.setOnItemClickListener(HomeFragment.this);
                        // The empty view depends on the accumulated list, not the page just
                        // received, so an empty page 3 after two full pages keeps the grid
                        // visible. The null checks let this callback run when mShowLl is absent.
                        if (productItems.size()==0 && mShowLl!=null) mShowLl.show(1);
                        else if (mShowLl!=null) mShowLl.hide();
                    }
                    // For example, with pageCount 3, a reply with currPage 3 ends load-more with
                    // no more data, while currPage 2 only finishes the current load so the footer
                    // can load page 3.
                    if(mData.currPage >= mData.pageCount){
                        if (refreshLayout!=null) refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        if (refreshLayout!=null) refreshLayout.finishLoadMore();
                    }
                    // Called on every success, so the indicator stops whether a refresh or a
                    // load-more started the request.
                    if (refreshLayout!=null) refreshLayout.finishRefresh();
                } else {
                    currPage = finishFailedLoad(refreshLayout, currPage);
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                currPage = finishFailedLoad(refreshLayout, currPage);
                LogUtil.d(HomeFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                currPage = finishFailedLoad(refreshLayout, currPage);
                // A "401" code also calls showTip, beyond the handling shared with onFailure.
                if (code.equals("401"))showTip();
                LogUtil.d(HomeFragment.this, "请求失败");
            }
        });
    }

    /**
     * Fetches the newest system notice and renders its content as HTML into the marquee. The null
     * check on mMarqueeTv lets the callback run when the view is absent.
     */
    private void requestNewestSystemNotice() {
        ParamInfo info = new ParamInfo();
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForData(NetWorkManager.getRequest().requestNewestSystemNotice(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                LogUtil.d(HomeFragment.this, "最新的一条系统通知：" + JSON.toJSONString(responseBean.data));
                Data data = (Data) responseBean.data;
                if (mMarqueeTv != null)
                    RichText.fromHtml(data.content).into(mMarqueeTv);
            }

            @Override
            public void onFailure(String msg) {
                LogUtil.d(HomeFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                if (code.equals("401")) showTip();
                LogUtil.d(HomeFragment.this, "请求失败");
            }
        });
    }

    /**
     * The product list needs coordinates, so it is first requested here rather than in initData.
     * isFirstLocation makes that happen only on the first event that carries a city. Later events
     * update the label and coordinates but leave refreshing to pull-to-refresh and load-more.
     */
    @Subscribe(tags = {
            @Tag("REQUEST_SHOPPING_CAR"),
    }, thread = EventThread.MAIN_THREAD)
    public void refreshAddress(String event) {
        // Without a city, the label shows a fixed default name. The coordinates are left as they
        // were, and no product request is sent.
        if(TextUtils.isEmpty(Global.city)) {
          mAddressTv.setText("扬州市");

        } else {
            mAddressTv.setText(Global.city);
            latitude = Global.latitude;
            longitude = Global.longitude;
            // Only the first event that finds a city starts the product list.
            if(isFirstLocation) {
                requestListByLongitude(longitude, latitude);
                isFirstLocation=false;
            }
        }
    }

    @Subscribe(tags = {
            @Tag("REFRESH_HOME"),
    }, thread = EventThread.MAIN_THREAD)
    public void refreshHome(String event) {
        // Only this exact event string reloads banner, categories and notice. The product list is
        // not reloaded here.
        if (event.equals("Refresh_Home")) {
            requestBanner();
            requestHomeFuncList();
            requestNewestSystemNotice();
        }

    }

    /**
     * Loads level "1" merchant types into the category grid.
     */
    private void requestHomeFuncList() {
        ParamInfo info = new ParamInfo();
        info.level = "1";
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestHomeMerchantType(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(HomeFragment.this, "请求成功：" + JSON.toJSONString(responseBean.data));
                // The reply list is assigned directly to items, so the grid and the click handler
                // share it.
                items = (List<Data>) responseBean.data;
                LogUtil.d(HomeFragment.this, "请求成功：" + items.size());
                funcAdapter.setItems(items);
                funcAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                LogUtil.d(HomeFragment.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                if (code.equals("401")) showTip();
                LogUtil.d(HomeFragment.this, "请求失败");
            }
        });
    }

    @OnClick({R.id.m_union_ll, R.id.m_tip_rl, R.id.m_search_ll, R.id.m_address_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // One Intent is reused for whichever target the tapped view opens. The address label only
        // shows a toast, because the city comes from automatic location.
        switch (view.getId()) {
            case R.id.m_address_tv:
                ToastUtil.showShort("城市为当前应用自动定位，不可切换");
                break;
            case R.id.m_search_ll:
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.m_tip_rl:
                intent.setClass(getContext(), ChatActivity.class);
                // The chat screen opens with a fixed recipient code, name and logo.
                intent.putExtra("receiveMemberCode", "202012193229306");
                intent.putExtra("receiveMemberName", "示例广告客服");
                intent.putExtra("receiveMemberLogo", "http://images.example/resources/images/upload/service_logo.jpg");
                startActivity(intent);

                break;
            case R.id.m_union_ll:
                intent.setClass(getActivity(), PartnerAgreementActivity.class);
                intent.putExtra("title", "合伙人协议");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * position indexes items, the list last given to funcAdapter, so a stale or shorter list would
     * put the wrong type's title and id in the extras.
     */
    @OnItemClick(R.id.m_func_gv)
    public void onItemFunItemClicked(int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), LuminousWordsActivityNew.class);
        intent.putExtra("title", items.get(position).merchantType);
        intent.putExtra("id", items.get(position).id);
        startActivity(intent);
    }

    /**
     * Each successful reply rebuilds the carousel pages and restarts auto-turning every 3000 ms.
     * Banner taps open LuminousWordsActivityNew with the entry's typeName as title and its
     * typeCode as id.
     */
    private void requestBanner() {
        ParamInfo info = new ParamInfo();
        NetWorkManager.getInstance();
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestBanner(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                hideLoading();
                LogUtil.d(HomeFragment.this, "轮播图：" + JSON.toJSONString(responseBean.data));
                // Assigned before setPages, so the pages and the click handler read the same list.
                bannerItems = (List<Data>) responseBean.data;
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, bannerItems)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Taps that Utils.isFastDoubleClick reports as too quick are
                                // ignored, so a double tap does not open the screen twice.
                                if (!Utils.isFastDoubleClick()) {
                                    LogUtil.d(HomeFragment.this, "items.get(position).typeName --> " + bannerItems.get(position).typeName);
                                    LogUtil.d(HomeFragment.this, "items.get(position).typeCode --> " + bannerItems.get(position).typeCode);
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), LuminousWordsActivityNew.class);
                                    intent.putExtra("title", bannerItems.get(position).typeName);
                                    intent.putExtra("id", bannerItems.get(position).typeCode);
                                    startActivity(intent);
                                }
                            }
                        })
                        .startTurning(3000);
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
            }

            @Override
            public void onDefeat(String code, String message) {
                hideLoading();
                if (code.equals("401")) showTip();
            }
        });
    }

    /**
     * position indexes productItems, the list of the rows currently shown in the product grid.
     */
    @Override
    public void onItemClicked(View partView, int position) {
        Intent intent = new Intent();
        intent.putExtra("productId", productItems.get(position).id);
        intent.putExtra("productCode", productItems.get(position).productCode);
        intent.setClass(getActivity(), CommodityDetailActivity.class);
        startActivity(intent);
    }

    //轮播图
    private static class LocalImageHolderView implements Holder<Data> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);

            // FIT_XY stretches the banner image to the view's bounds without keeping its aspect
            // ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, Data data) {

            // Loads the entry's bannerUrl with corners rounded to a 40-pixel radius.
            Glide.with(context).load(data.bannerUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(40))).into(imageView);

        }
    }

    private Data mAddressData;
    /**
     * Holds "0" or "1". It is reset to "0" on each resume and set to "1" when either prompt dialog
     * is shown.
     */
    private String promptShown;
    /**
     * Each resume resets promptShown to "0". The address prompt and the profile prompt both check
     * it and set it to "1" once shown, so at most one of the two dialogs opens per resume, whichever
     * code path reaches it first.
     */
    @Override
    public void onResume() {
        super.onResume();
        /**
         * 判断收货地址是否为空
         */
        promptShown="0";
        ParamInfo info = new ParamInfo();
        // The receiving-address list is requested for the member code held in Global.
        info.memberCode = Global.memberCode;
        HttpRequestUtil.httpRequestForList(NetWorkManager.getRequest().requestReceiverAddress(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                List<Data> list = (List<Data>) responseBean.data;
                // A non-empty address list needs no prompt. A null or empty list offers to open
                // ReceiveAddressActivity, unless another prompt has already been shown since this
                // resume.
                if (list != null && list.size() > 0) {
                } else {
                    if (promptShown.equals("0")){
                        DialogAdressNull addressDialog = new DialogAdressNull(getActivity());
                        addressDialog.setYesOnclickListener(new DialogAdressNull.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), ReceiveAddressActivity.class);
                                startActivity(intent);
                                addressDialog.dismiss();
                            }


                        });
                        addressDialog.show();
                        promptShown="1";
                    }

                }

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onDefeat(String code, String resultMsg) {

            }
        });

        /**
         * 判断头像和昵称
         */
        if ("0".equals(promptShown)){
            // The profile counts as incomplete when the name equals the anonymous placeholder or
            // the logo is an empty string. The dialog's yes button then opens
            // MyInformationActivity.
            if (Global.memberName.equals("匿名用户") || Global.memberLogo.equals("")){
                DialogAdressNull dialogAdressNull = new DialogAdressNull(getActivity());
                dialogAdressNull.setYesOnclickListener(new DialogAdressNull.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MyInformationActivity.class);
                        startActivity(intent);

                        dialogAdressNull.dismiss();
                    }


                });
                dialogAdressNull.show();
                promptShown="1";
            }

        }
    }
}
