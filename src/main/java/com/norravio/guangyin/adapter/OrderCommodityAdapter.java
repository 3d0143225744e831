/*
 * Shows an order's contents as one flat list that mixes store header rows and commodity rows.
 * getItemViewType reads each Data entry's type string to pick the row kind, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder tells the holder kinds apart with instanceof and
 * fills them from the entry at the same position. The list passed to setItems is held as is, not
 * copied, so callers must call a notify method after changing it.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

public class OrderCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called.
     */
    private List<Data> items = new ArrayList<>();
    private static final int TYPE_STORE_ITEM = 0;
    private static final int TYPE_COMMODITY_ITEM = 1;

    public OrderCommodityAdapter(Context context) {
        this.context = context;
    }
    /**
     * Stores the given list itself, so later edits to it appear on the next bind.
     */
    public void setItems(List<Data> dataList){
    this.items = dataList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_STORE_ITEM gets the commodity layout, which covers both
        // values getItemViewType can return.
        if (viewType == TYPE_STORE_ITEM) {
            View storeView = LayoutInflater.from(context).inflate(R.layout.adapter_item_shopping_car_store, parent, false);
            return new ShoppingCarStoreViewHolder(storeView);
        }else {
            View commodityView = LayoutInflater.from(context).inflate(R.layout.adapter_item_order_commodity, parent, false);
            return new ShoppingCarCommodityViewHolder(commodityView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Store rows show only the entry's merchantName.
        if (holder instanceof ShoppingCarStoreViewHolder) {
            ((ShoppingCarStoreViewHolder) holder).mStoreNameTv.setText(items.get(position).merchantName);
        } else if (holder instanceof ShoppingCarCommodityViewHolder){
            Data data = items.get(position);
            // Loads productLogo into the picture view with corners rounded to a 10 pixel radius.
            Glide.with(context)
                    .load(data.productLogo)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(((ShoppingCarCommodityViewHolder) holder).mGoodsPicIv);
            ((ShoppingCarCommodityViewHolder) holder).mGoodsNameTv.setText(data.productName);
            ((ShoppingCarCommodityViewHolder) holder).mSpecificationTv.setText(data.productSpecName);
            ((ShoppingCarCommodityViewHolder) holder).mPriceTv.setText(data.salePrice);
            ((ShoppingCarCommodityViewHolder) holder).mGoodsCountTv.setText("x" + data.num);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only the exact string "0" gives a store row; any other value, such as "1", gives a
        // commodity row, and a null type throws NullPointerException.
        return items.get(position).type.equals("0") ?TYPE_STORE_ITEM:TYPE_COMMODITY_ITEM;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.m_goods_pic_iv)
        ImageView mGoodsPicIv;
        @BindView(R.id.m_goods_name_tv)
        TextView mGoodsNameTv;
        @BindView(R.id.m_specification_tv)
        TextView mSpecificationTv;
        @BindView(R.id.m_goods_count_tv)
        TextView mGoodsCountTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Holder for store header rows; ButterKnife.bind fills both fields from the inflated view.
     */
    public static class ShoppingCarStoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_goods_cb)
        CheckBox mGoodsCb;
        @BindView(R.id.m_store_name_tv)
        TextView mStoreNameTv;

        public ShoppingCarStoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for commodity rows, filled by ButterKnife.bind from the adapter_item_order_commodity
     * view.
     */
    public static class ShoppingCarCommodityViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.m_goods_pic_iv)
        ImageView mGoodsPicIv;
        @BindView(R.id.m_goods_name_tv)
        TextView mGoodsNameTv;
        @BindView(R.id.m_specification_tv)
        TextView mSpecificationTv;
        @BindView(R.id.m_goods_count_tv)
        TextView mGoodsCountTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        public ShoppingCarCommodityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
