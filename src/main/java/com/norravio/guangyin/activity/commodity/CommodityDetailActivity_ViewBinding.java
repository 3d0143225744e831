/*
 * Connects CommodityDetailActivity to its layout. The constructor looks up 30 views by id under
 * one root, casts each to its field type, and stores it on the activity. Six of them also get a
 * debounced click listener: the more, to-store, contact-merchant, add-to-cart, purchase and back
 * controls. Every listener calls the same onViewClicked with the clicked view, so that method must
 * tell them apart by id. unbind runs once: it clears all 30 fields, removes the six listeners, and
 * throws if called again.
 */
package com.norravio.guangyin.activity.commodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norravio.guangyin.R;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
    private CommodityDetailActivity target;

    /**
     * One field per clickable view, kept so unbind can remove its listener; views without a click
     * handler are not kept here.
     */
    private View moreTvView;
    private View toStoreTvView;
    private View connectMerchantTvView;
    private View addShoppingCarTvView;
    private View purchaseTvView;
    private View backLlView;

    /**
     * Uses the window's decor view as the root, so every id below must be present in the
     * activity's view tree when binding runs.
     */
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow is bound as a plain field with no listener; back clicks are wired through
        // m_back_ll further down.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mEvaluationNumTv = Utils.findRequiredViewAsType(source, R.id.m_evaluation_num_tv, "field 'mEvaluationNumTv'", TextView.class);
        // The local view is reused for each clickable lookup: it is found, cast into its field,
        // saved for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.m_more_tv, "field 'mMoreTv' and method 'onViewClicked'");
        target.mMoreTv = Utils.castView(view, R.id.m_more_tv, "field 'mMoreTv'", TextView.class);
        moreTvView = view;
        // Forwards the clicked view, so onViewClicked receives the more view and can check its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEvaluationRv = Utils.findRequiredViewAsType(source, R.id.m_evaluation_rv, "field 'mEvaluationRv'", RecyclerView.class);
        target.mStoreHeadIv = Utils.findRequiredViewAsType(source, R.id.m_store_head_iv, "field 'mStoreHeadIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_to_store_tv, "field 'mToStoreTv' and method 'onViewClicked'");
        target.mToStoreTv = Utils.castView(view, R.id.m_to_store_tv, "field 'mToStoreTv'", TextView.class);
        toStoreTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_connect_merchant_tv, "field 'mConnectMerchantTv' and method 'onViewClicked'");
        target.mConnectMerchantTv = Utils.castView(view, R.id.m_connect_merchant_tv, "field 'mConnectMerchantTv'", TextView.class);
        connectMerchantTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cart count views are bound as plain fields, while only the add-to-cart and purchase
        // views receive click handlers.
        target.mShoppingCarTv = Utils.findRequiredViewAsType(source, R.id.m_shopping_car_tv, "field 'mShoppingCarTv'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.mPicNumTv = Utils.findRequiredViewAsType(source, R.id.m_pic_num_tv, "field 'mPicNumTv'", TextView.class);
        target.mShoppingCarNumTv = Utils.findRequiredViewAsType(source, R.id.m_shopping_car_num_tv, "field 'mShoppingCarNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_add_shopping_car_tv, "field 'mAddShoppingCarTv' and method 'onViewClicked'");
        target.mAddShoppingCarTv = Utils.castView(view, R.id.m_add_shopping_car_tv, "field 'mAddShoppingCarTv'", TextView.class);
        addShoppingCarTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_purchase_tv, "field 'mPurchaseTv' and method 'onViewClicked'");
        target.mPurchaseTv = Utils.castView(view, R.id.m_purchase_tv, "field 'mPurchaseTv'", TextView.class);
        purchaseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.m_store_name_tv, "field 'mStoreNameTv'", TextView.class);
        // The back control is a LinearLayout rather than the image, so a tap anywhere on that row
        // reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_back_ll, "field 'mBackLl' and method 'onViewClicked'");
        target.mBackLl = Utils.castView(view, R.id.m_back_ll, "field 'mBackLl'", LinearLayout.class);
        backLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.m_detail_tv, "field 'mDetailTv'", TextView.class);
        // The dialog widgets are looked up under the same root as the page views, so they must
        // already be in the activity's view tree at bind time; if any id is missing, binding fails
        // and none of the later fields are set.
        target.mDialogCommodityPicIv = Utils.findRequiredViewAsType(source, R.id.m_dialog_commodity_pic_iv, "field 'mDialogCommodityPicIv'", ImageView.class);
        target.mDialogCommodityNameTv = Utils.findRequiredViewAsType(source, R.id.m_dialog_commodity_name_tv, "field 'mDialogCommodityNameTv'", TextView.class);
        target.mDialogPriceTv = Utils.findRequiredViewAsType(source, R.id.m_dialog_price_tv, "field 'mDialogPriceTv'", TextView.class);
        target.mDialogInventoryTv = Utils.findRequiredViewAsType(source, R.id.m_dialog_inventory_tv, "field 'mDialogInventoryTv'", TextView.class);
        target.mDialogSpecificationGv = Utils.findRequiredViewAsType(source, R.id.m_dialog_specification_gv, "field 'mDialogSpecificationGv'", RecyclerView.class);
        target.mDialogMinusIv = Utils.findRequiredViewAsType(source, R.id.m_dialog_minus_iv, "field 'mDialogMinusIv'", ImageView.class);
        target.mDialogCommodityCountEt = Utils.findRequiredViewAsType(source, R.id.m_dialog_commodity_count_et, "field 'mDialogCommodityCountEt'", EditText.class);
        target.mDialogPlusIv = Utils.findRequiredViewAsType(source, R.id.m_dialog_plus_iv, "field 'mDialogPlusIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        CommodityDetailActivity target = this.target;
        // A second call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the 30 fields in the order they were bound, so the activity no longer holds these
        // views after unbinding.
        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRightIv = null;
        target.mRightTv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.mEvaluationNumTv = null;
        target.mMoreTv = null;
        target.mEvaluationRv = null;
        target.mStoreHeadIv = null;
        target.mToStoreTv = null;
        target.mConnectMerchantTv = null;
        target.mShoppingCarTv = null;
        target.banner = null;
        target.mPicNumTv = null;
        target.mShoppingCarNumTv = null;
        target.mAddShoppingCarTv = null;
        target.mPurchaseTv = null;
        target.mBottomLl = null;
        target.mStoreNameTv = null;
        target.mBackLl = null;
        target.mDetailTv = null;
        target.mDialogCommodityPicIv = null;
        target.mDialogCommodityNameTv = null;
        target.mDialogPriceTv = null;
        target.mDialogInventoryTv = null;
        target.mDialogSpecificationGv = null;
        target.mDialogMinusIv = null;
        target.mDialogCommodityCountEt = null;
        target.mDialogPlusIv = null;

        // Each saved clickable view has its listener removed and is then dropped. None is null
        // here, because the constructor either found all six or threw before it could finish.
        moreTvView.setOnClickListener(null);
        moreTvView = null;
        toStoreTvView.setOnClickListener(null);
        toStoreTvView = null;
        connectMerchantTvView.setOnClickListener(null);
        connectMerchantTvView = null;
        addShoppingCarTvView.setOnClickListener(null);
        addShoppingCarTvView = null;
        purchaseTvView.setOnClickListener(null);
        purchaseTvView = null;
        backLlView.setOnClickListener(null);
        backLlView = null;
    }
}
