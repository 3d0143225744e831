/*
 * Shows one product and lets the user pick a spec and quantity, add it to the cart, buy it, open
 * the store or chat with the merchant. initView reads the productId and productCode extras, wires
 * the spec grid and the quantity stepper, and starts the spec request. initData starts the
 * merchant, detail, comment, default-spec and cart-count requests. Each callback fills shared
 * fields such as mData, mProductSpecCode, specification and mMemberCode and updates its own views.
 * The buttons handled in onViewClicked depend on those fields, so each works fully only once its
 * matching response has arrived.
 */
package com.norravio.guangyin.activity.commodity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.utils.Utils;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.chat.ChatActivity;
import com.norravio.guangyin.adapter.DetailAdapter;
import com.norravio.guangyin.adapter.EvaluationAdapter;
import com.norravio.guangyin.adapter.SpecificationAdapter;
import com.norravio.guangyin.globle.Global;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.LogUtil;
import com.norravio.guangyin.utils.ToastUtil;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品详情
 */

public class CommodityDetailActivity extends BaseActivity {


    @BindView(R.id.m_back_iv)
    AppCompatImageView mBackIv;
    @BindView(R.id.m_back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_right_iv)
    AppCompatImageView mRightIv;
    @BindView(R.id.part_line)
    View partLine;
    @BindView(R.id.m_root_cl)
    LinearLayout mRootCl;
    @BindView(R.id.m_dialog_specification_gv)
    RecyclerView mDialogSpecificationGv;
    @BindView(R.id.m_dialog_plus_iv)
    ImageView mDialogPlusIv;
    @BindView(R.id.m_dialog_minus_iv)
    ImageView mDialogMinusIv;
    @BindView(R.id.m_dialog_commodity_name_tv)
    TextView mDialogCommodityNameTv;
    @BindView(R.id.m_dialog_commodity_pic_iv)
    ImageView mDialogCommodityPicIv;
    @BindView(R.id.m_dialog_price_tv)
    TextView mDialogPriceTv;
    @BindView(R.id.m_dialog_inventory_tv)
    TextView mDialogInventoryTv;
    @BindView(R.id.m_dialog_commodity_count_et)
    EditText mDialogCommodityCountEt;
    @BindView(R.id.m_store_name_tv)
    TextView mStoreNameTv;
    @BindView(R.id.m_store_head_iv)
    ImageView mStoreHeadIv;
    @BindView(R.id.m_to_store_tv)
    TextView mToStoreTv;
    @BindView(R.id.m_connect_merchant_tv)
    TextView mConnectMerchantTv;
    @BindView(R.id.m_evaluation_rv)
    RecyclerView mEvaluationRv;
    @BindView(R.id.m_more_tv)
    TextView mMoreTv;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.m_detail_tv)
    TextView mDetailTv;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_purchase_tv)
    TextView mPurchaseTv;
    @BindView(R.id.m_add_shopping_car_tv)
    TextView mAddShoppingCarTv;
    @BindView(R.id.m_shopping_car_tv)
    TextView mShoppingCarTv;
    @BindView(R.id.m_shopping_car_num_tv)
    TextView mShoppingCarNumTv;
    @BindView(R.id.m_pic_num_tv)
    TextView mPicNumTv;
    @BindView(R.id.m_evaluation_num_tv)
    TextView mEvaluationNumTv;
    TextView mSaleNumTv;

    private SpecificationAdapter mSpecificationAdapter;
    private List<Data> specificationItem = new ArrayList<>();
    private EvaluationAdapter mEvaluationAdapter;
    private List<Data> evaluationItem = new ArrayList<>();
    private DetailAdapter mDetailAdapter;
    private GridViewForScrollView mMDialogSpecificationGv;
    /**
     * Specs from requestProductSpecification, which are also the spec grid's items; each entry's
     * status is "1" for the selected spec and "0" for the rest.
     */
    private List<Data> dialogSpecificationItem = new ArrayList<>();
    private SpecificationAdapter mDialogSpecificationAdapter;
    /**
     * Position of the spec preselected when the spec list arrives; nothing in this class reassigns
     * it, so the first spec is the default.
     */
    private int mIndex = 0;
    /**
     * Product detail from requestProductDetail; it stays null until that response arrives, and the
     * purchase and to-store taps check it.
     */
    private Data mData;

    /**
     * Quantity driven by the stepper buttons and written into mDialogCommodityCountEt; the minus
     * button keeps it at 1 or more.
     */
    private int mDialogCommodityCount = 1;
    private Intent intent;
    /**
     * Banner URLs split from productBanner on commas; their count is the total in the page
     * counter.
     */
    private String[] mBanners;
    private List<String> mBannerItems = new ArrayList<>();
    private String mProductId;
    private String mProductCode;
    private String mMemberCode;
    private String mMemberName;
    private String mMerchantLogo;
    /**
     * Selected spec code; it is null until a spec response or a grid tap sets it, and add-to-cart
     * and purchase stop with a prompt while it is null.
     */
    private String mProductSpecCode;
    /**
     * Name of the selected spec, passed to ConfirmOrderActivity; the spec-list callback and the
     * grid tap set it, but requestProductSpec does not.
     */
    private String specification;
    /**
     * Cart total from requestShopCartCount, starting at 0 until that response lands.
     */
    private int mShoppingCarCount;

    @Override
    public int setLayout() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void initView() {
        ConstantUtil.setStatusBar(this, mRootCl);
        // Title bar root is made transparent, with a white title and back arrow; the bottom
        // divider is hidden.
        mRootCl.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        mTitleTv.setText("商品详情");
        mTitleTv.setTextColor(getResources().getColor(R.color.white));
        mBackIv.setImageResource(R.mipmap.icon_arrow_white_left);
        partLine.setVisibility(View.GONE);


        // Either extra may be null; initData skips the detail request without productId and the
        // comment request without productCode, while the spec and merchant requests send
        // productCode as it is.
        mProductId = getIntent().getStringExtra("productId");
        mProductCode = getIntent().getStringExtra("productCode");

        // The spec callback later adds entries to dialogSpecificationItem and then notifies this
        // adapter so the grid shows them.
        mDialogSpecificationAdapter = new SpecificationAdapter(this, onItemClickListener);

        mDialogSpecificationAdapter.setItems(dialogSpecificationItem);

        // Four spec cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mDialogSpecificationGv.setAdapter(mDialogSpecificationAdapter);
        mDialogSpecificationGv.setLayoutManager(manager);
        mDialogCommodityCountEt.setText("" + mDialogCommodityCount);

        /**
         * 购物车数量
         */
        if (mShoppingCarCount>0){
            // Unless the cart response has already come back, the count is still its default 0 and
            // the badge is hidden; requestShopCartCount runs the same check when the count
            // arrives.
            mShoppingCarNumTv.setVisibility(View.VISIBLE);
            mShoppingCarNumTv.setText("" + mShoppingCarCount);
        }else {
            mShoppingCarNumTv.setVisibility(View.GONE);
        }

        // Reads back the "1" just written, so the field starts at 1; from here the stepper buttons
        // change the field and rewrite the text.
        mDialogCommodityCount = Integer.parseInt(mDialogCommodityCountEt.getText().toString());

        // Decrement, then clamp: from 1 the value drops to 0 and is reset to 1, so it never shows
        // less than 1; from 3 it becomes 2 and shows "2".
        mDialogMinusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogCommodityCount--;
                if (mDialogCommodityCount <= 1) {
                    mDialogCommodityCount = 1;
                    mDialogCommodityCountEt.setText("" + mDialogCommodityCount);
                } else {
                    mDialogCommodityCountEt.setText("" + mDialogCommodityCount);
                }
            }
        });

        // No upper bound is applied; the stock shown in mDialogInventoryTv is not checked against
        // the quantity.
        mDialogPlusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogCommodityCount++;
                mDialogCommodityCountEt.setText("" + mDialogCommodityCount);
            }
        });


        // Fills the spec grid using productCode; requestProductSpec in initData queries the same
        // endpoint again but only sets mProductSpecCode.
        requestProductSpecification();

        // Comment list uses evaluationItem, which requestProductComment appends to.
        mEvaluationAdapter = new EvaluationAdapter(this);
        mEvaluationAdapter.setItems(evaluationItem);
        mEvaluationRv.setLayoutManager(new LinearLayoutManager(this));
        mEvaluationRv.setAdapter(mEvaluationAdapter);

        // This field is created here, while onViewClicked builds a local Intent for each tap.
        intent = new Intent();
    }

    /**
     * Starts up to five independent requests whose callbacks can come back in any order; only
     * mProductSpecCode is written by more than one of them, by both spec requests.
     */
    @Override
    public void initData() {
        requestMemberByProduct();
        if (mProductId != null) {
            requestProductDetail();
        }
        if (mProductCode != null) {
            requestProductComment();
        }
        requestProductSpec();
        requestShopCartCount();
        // Keeps the "n/total" counter in step with the banner: selecting position 0 of 4 banners
        // shows "1/4".
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mBanners is null until the detail response carries productBanner, so no counter
                // text is written before then.
                if (mBanners != null && mPicNumTv != null) {
                    mPicNumTv.setText((position + 1) + "/" + mBanners.length);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * RxBus handler for the FINISH_CONFIRM_DETAIL tag, run on the main thread; it ignores the
     * payload and closes this screen through the no-argument finish(), not through itself.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("FINISH_CONFIRM_DETAIL")
            }
    )
    public void finish(String data) {
        finish();
    }

    /*购物车数量*/
    private void requestShopCartCount() {
        // Fetches the current member's cart total and shows it on the badge.
        ParamInfo info = new ParamInfo();
        info.memberCode = Global.memberCode;
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestShopCartCount(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                LogUtil.d(CommodityDetailActivity.this, "购物车数量：" +  JSON.toJSONString(bean));
                // bean.data is cast to Double, so the count is expected as a JSON number; 3.0
                // becomes 3 and shows "3", while 0 or null data hides the badge.
                if (bean.data != null){
                    double count = (Double) bean.data;
                    mShoppingCarCount = (int) count;
                    if (mShoppingCarCount>0){
                        mShoppingCarNumTv.setVisibility(View.VISIBLE);
                        mShoppingCarNumTv.setText("" + mShoppingCarCount);
                   }else {
                        mShoppingCarNumTv.setVisibility(View.GONE);
                    }
                }else {
                    mShoppingCarNumTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                // Only code "401" calls showTip(); other failure codes are just logged, and the
                // callbacks below follow the same pattern.
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * ButterKnife sends taps on these six views here; each tap gets a fresh Intent.
     */
    @OnClick({R.id.m_add_shopping_car_tv, R.id.m_back_ll, R.id.m_connect_merchant_tv, R.id.m_more_tv, R.id.m_purchase_tv, R.id.m_to_store_tv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.m_add_shopping_car_tv:
                // The quantity sent is the edit text's raw string, not mDialogCommodityCount.
                String count = mDialogCommodityCountEt.getText().toString();
                // The spec code comes from either spec response or a grid tap; until one of them
                // sets it, the user is asked to pick a spec.
                if (mProductSpecCode != null) {
                    requestAddToShoppingCar(count);
                } else {
                    ToastUtil.showShort("请选择商品规格");
                }

                break;
            case R.id.m_back_ll:
                finish();
                break;
            // Receiver code, name and logo come from requestMemberByProduct and are null if that
            // response has not arrived.
            case R.id.m_connect_merchant_tv:
                intent.setClass(this, ChatActivity.class);
                intent.putExtra("receiveMemberCode", mMemberCode);
                intent.putExtra("receiveMemberName", mMemberName);
                intent.putExtra("receiveMemberLogo", mMerchantLogo);
                startActivity(intent);
                break;
            case R.id.m_more_tv:
                // AllEvaluationActivity gets productCode to load the full comment list.
                intent.setClass(this, AllEvaluationActivity.class);
                intent.putExtra("productCode", mProductCode);
                startActivity(intent);
                break;
            case R.id.m_purchase_tv:
                String mCount = mDialogCommodityCountEt.getText().toString();
                // mData is filled by requestProductDetail(), which runs only when a productId
                // extra was passed. Until it has arrived the tap does nothing.
                if (mData == null) {
                    break;
                }
                if (mProductSpecCode != null) {
                    // ConfirmOrderActivity receives the quantity string, the product id from
                    // mData, and the selected spec code and name; the name can be null if only
                    // requestProductSpec has set the code.
                    intent.setClass(this, ConfirmOrderActivity.class);
                    intent.putExtra("count", mCount);
                    intent.putExtra("id", mData.id);
                    intent.putExtra("productSpecCode", mProductSpecCode);
                    intent.putExtra("specification", specification);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort("请选择商品规格");
                }
                break;
            case R.id.m_to_store_tv:
                // The store is known only once the product detail has arrived.
                if (mData == null) {
                    break;
                }
                // merchantCode comes from the product detail, not from the merchant request.
                intent.setClass(this, StoreDetailActivity.class);
                intent.putExtra("merchantCode", mData.merchantCode);
                startActivity(intent);

                break;
        }
    }

    /**
     * 添加到购物车
     *
     * @param dialog
     */
    private void requestAddToShoppingCarFromDialog(Dialog dialog) {
        // Same add-to-cart call as requestAddToShoppingCar, except the quantity comes from
        // mDialogCommodityCount and the given dialog is dismissed on success.
        showLoading();
        ParamInfo info = new ParamInfo();
        info.productCode = mProductCode;
        info.productSpecCode = mProductSpecCode;
        info.memberCode = Global.memberCode;
        info.num = "" + mDialogCommodityCount;
        LogUtil.d(this, "paramInfo.productCode --> " + info.productCode);
        LogUtil.d(this, "paramInfo.productSpecCode --> " + info.productSpecCode);
        LogUtil.d(this, "paramInfo.memberCode --> " + info.memberCode);
        LogUtil.d(this, "paramInfo.num --> " + info.num);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestAddToShoppingCar(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "加入购物车： " +  JSON.toJSONString(bean));
                ToastUtil.showShort("加入成功");
                // After the dialog closes, the badge is refreshed by asking the server again
                // rather than by adding locally.
                dialog.dismiss();
                requestShopCartCount();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * 添加到购物车
     *
     * @param count
     */
    private void requestAddToShoppingCar(String count) {
        // Sends productCode, the selected spec code, the member code and the quantity string; the
        // loading indicator is hidden in each of the three callbacks.
        showLoading();
        ParamInfo info = new ParamInfo();
        info.productCode = mProductCode;
        info.productSpecCode = mProductSpecCode;
        info.memberCode = Global.memberCode;
        info.num = count;
        LogUtil.d(this, "paramInfo.productCode --> " + info.productCode);
        LogUtil.d(this, "paramInfo.productSpecCode --> " + info.productSpecCode);
        LogUtil.d(this, "paramInfo.memberCode --> " + info.memberCode);
        LogUtil.d(this, "paramInfo.num --> " + info.num);
        HttpRequestUtil.httpRequest(NetWorkManager.getInstance().getRequest().requestAddToShoppingCar(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "加入购物车： " +  JSON.toJSONString(bean));
                ToastUtil.showShort("加入成功");
                // Refreshes the cart badge from the server after a successful add.
                requestShopCartCount();
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * Grid tap handler: marks the tapped spec with status "1" and every other spec with "0", and
     * copies its code and name into the fields used by add-to-cart and purchase.
     */
    private SpecificationAdapter.MyOnItemClickListener onItemClickListener = new SpecificationAdapter.MyOnItemClickListener() {
        @Override
        public void onItemClick(int index) {
            // Example: with three specs and index 1, the statuses become "0","1","0" and
            // mProductSpecCode takes entry 1's code; the refresh and the picture, price and stock
            // updates inside the loop always use the tapped index.
            for (int i = 0; i < dialogSpecificationItem.size(); i++) {
                if (i == index) {
                    dialogSpecificationItem.get(i).status = "1";
                    mProductSpecCode = dialogSpecificationItem.get(i).productSpecCode;
                    specification = dialogSpecificationItem.get(i).productSpecName;
                } else {
                    dialogSpecificationItem.get(i).status = "0";
                }

                mDialogSpecificationAdapter.notifyDataSetChanged();
                Glide.with(CommodityDetailActivity.this)
                        .load(dialogSpecificationItem.get(index).productSpecLogo)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(mDialogCommodityPicIv);
                // Price gets the yuan sign and stock gets its label, taken straight from the
                // spec's salePrice and stock.
                mDialogPriceTv.setText("￥" + dialogSpecificationItem.get(index).salePrice);
                mDialogInventoryTv.setText("库存" + dialogSpecificationItem.get(index).stock);
            }
        }
    };

    /**
     * 商品规格
     */
    private void requestProductSpecification() {
        // Loads the spec list for productCode into dialogSpecificationItem and preselects the
        // entry at mIndex, showing its name, picture, price and stock; a null or empty list leaves
        // the grid empty and the selection unchanged.
        ParamInfo info = new ParamInfo();
        info.productCode = mProductCode;
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestProductSpecification(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                LogUtil.d(CommodityDetailActivity.this, "商品规格:" + JSON.toJSONString(bean));
                List<Data> items = (List<Data>) bean.data;
                if (items != null && items.size() > 0) {
                    // The list is appended to, not cleared; in this class only initView calls this
                    // method.
                    dialogSpecificationItem.addAll(items);

                    for (int i = 0; i < dialogSpecificationItem.size(); i++) {
                        if (i == mIndex) {
                            dialogSpecificationItem.get(i).status = "1";
                            mProductSpecCode = dialogSpecificationItem.get(i).productSpecCode;
                            specification = dialogSpecificationItem.get(i).productSpecName;
                        } else {
                            dialogSpecificationItem.get(i).status = "0";
                        }
                    }
                    mDialogSpecificationAdapter.notifyDataSetChanged();
                    // The name is read from items, and the picture, price and stock from
                    // dialogSpecificationItem; both give the same entry at mIndex because the list
                    // was empty before addAll.
                    mDialogCommodityNameTv.setText(items.get(mIndex).productName);
                    Glide.with(CommodityDetailActivity.this)
                            .load(dialogSpecificationItem.get(mIndex).productSpecLogo)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                            .into(mDialogCommodityPicIv);
                    mDialogPriceTv.setText("￥" + dialogSpecificationItem.get(mIndex).salePrice);
                    mDialogInventoryTv.setText("库存" + dialogSpecificationItem.get(mIndex).stock);
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * 商品规格，取第一个规格作为默认规格
     */
    private void requestProductSpec(){
        // Queries the same spec endpoint as requestProductSpecification but only takes the first
        // entry's code, without touching the grid, the status flags or specification. Whichever
        // spec response lands last decides mProductSpecCode; with mIndex at 0, both pick the first
        // spec.
        ParamInfo info = new ParamInfo();
        info.productCode = mProductCode;
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestProductSpecification(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                LogUtil.d(CommodityDetailActivity.this, "商品规格:" + JSON.toJSONString(bean));

                List<Data> items = (List<Data>) bean.data;
                if (items != null && items.size() > 0) {
                    mProductSpecCode = items.get(0).productSpecCode;
                }
            }

            @Override
            public void onFailure(String message) {
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * 宝贝评价
     */
    private void requestProductComment() {
        // Appends the comments to evaluationItem and shows their count in the header: five
        // comments give "宝贝评价(5)". A null list leaves the header unchanged.
        showLoading();
        ParamInfo info = new ParamInfo();
        info.productCode = mProductCode;
        HttpRequestUtil.httpRequestForList(NetWorkManager.getInstance().getRequest().requestProductComment(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "宝贝评价：" +  JSON.toJSONString(bean));
                List<Data> items = (List<Data>) bean.data;
                if (items != null) {
                    evaluationItem.addAll(items);
                    mEvaluationAdapter.notifyDataSetChanged();
                    mEvaluationNumTv.setText("宝贝评价(" + evaluationItem.size() + ")");
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
                LogUtil.d(CommodityDetailActivity.this, message);
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
                LogUtil.d(CommodityDetailActivity.this, msg);
            }
        });
    }

    /**
     * 商家信息
     */
    private void requestMemberByProduct() {
        // Gets the merchant for productCode, stores its code, name and logo for the chat button,
        // and loads the logo as a circle into the store avatar.
        showLoading();
        ParamInfo info = new ParamInfo();
        info.productCode = mProductCode;

        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestMemberByProduct(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "商家详情： " +  JSON.toJSONString(bean));
                Data data = (Data) bean.data;

                mMemberCode = data.memberCode;
                mMemberName = data.memberName;
                mMerchantLogo = data.merchantLogo;

                Glide.with(CommodityDetailActivity.this)
                        .load(mMerchantLogo)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mStoreHeadIv);
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * 宝贝详情
     */
    private void requestProductDetail() {
        // Loads the product by id into mData, then fills the banner, the product name, the store
        // name and the HTML description; a null data leaves all of these unchanged.
        showLoading();
        ParamInfo info = new ParamInfo();
        info.id = mProductId;
        HttpRequestUtil.httpRequestForData(NetWorkManager.getInstance().getRequest().requestProductDetail(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean bean) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "商品详情" + JSON.toJSONString(bean));
                mData = (Data) bean.data;
                if (mData != null) {
                    if (mData.productBanner != null) {
                        // productBanner is a comma-separated URL list: "a.jpg,b.jpg" gives two
                        // pages and a counter total of 2.
                        mBanners = mData.productBanner.split(",");
                        mBannerItems = new ArrayList<>(Arrays.asList(mBanners));
                        // Each page is drawn by a LocalImageHolderView, and the pages turn on
                        // their own every 3000 ms.
                        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                            @Override
                            public LocalImageHolderView createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, mBannerItems)
                                .setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // The page click only calls isFastDoubleClick and ignores
                                        // its result, so tapping a page does nothing more here.
                                        Utils.isFastDoubleClick();
                                    }
                                })
                                .startTurning(3000);
                    }

                    mDialogCommodityNameTv.setText(mData.productName);
                    mStoreNameTv.setText(mData.merchantName);
                    // productDetail is HTML, which RichText renders into mDetailTv.
                    RichText.fromHtml(mData.productDetail).into(mDetailTv);
                }
            }

            @Override
            public void onFailure(String message) {
                hideLoading();
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }

            @Override
            public void onDefeat(String code, String msg) {
                hideLoading();
                if (code.equals("401")) {
                    showTip();
                }
                LogUtil.d(CommodityDetailActivity.this, "请求失败");
            }
        });
    }

    /**
     * Banner page holder: createView builds an ImageView stretched with FIT_XY, and UpdateUI loads
     * that page's URL string into it with Glide.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            Glide.with(CommodityDetailActivity.this).load(data).into(imageView);
        }
    }

}
