/*
 * Shows a shopping cart as one RecyclerView list that mixes store header rows and commodity rows,
 * both built from the same Data type. getItemViewType picks the layout from each item's type
 * string, onCreateViewHolder inflates the matching row, and onBindViewHolder fills it and turns
 * check-box changes into callbacks that carry the row position. The list and both listeners are
 * set from outside through setters, and setItems does not itself ask the view to refresh.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class ShoppingCarNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Starts empty so item count and binding work before setItems is called; setItems replaces the
     * reference, and the adapter reads the caller's list directly.
     */
    private List<Data> items = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_STORE_ITEM = 0;//店铺布局
    private static final int TYPE_COMMODITY_ITEM = 1;//商品布局

    private OnShoppingCarStoreCheckBoxClickListener mOnShoppingCarStoreCheckBoxClickListener = null;
    private OnShoppingCarCommodityCheckBoxClickListener mOnShoppingCarCommodityCheckBoxClickListener = null;

    public ShoppingCarNewAdapter(Context context){
        this.context = context;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than the store code gets a commodity row.
        if (viewType == TYPE_STORE_ITEM) {
            View view= LayoutInflater.from(context).inflate(R.layout.adapter_item_shopping_car_store,parent,false);
            return new ShoppingCarStoreViewHolder(view);
        } else {
            View view= LayoutInflater.from(context).inflate(R.layout.adapter_item_shopping_car_commodity,parent,false);
           return new ShoppingCarCommodityViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a type string equal to "0" makes a store row; every other value, including an empty
        // string, makes a commodity row, and a null type throws.
        if (items.get(position).type.equals("0")) {
            return TYPE_STORE_ITEM;
        }
        return TYPE_COMMODITY_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ShoppingCarStoreViewHolder) {
            ShoppingCarStoreViewHolder vh = (ShoppingCarStoreViewHolder) holder;

            vh.mStoreNameTv.setText(items.get(position).merchantName);
            // A recycled holder still has the listener of the row it showed before, which must not
            // hear the state set below.
            vh.mGoodsCb.setOnCheckedChangeListener(null);
            // A status of exactly "1" checks the store box; any other value leaves it unchecked,
            // and a null status throws.
            if(items.get(position).status.equals("1")){
                vh.mGoodsCb.setChecked(true);
            }else{
                vh.mGoodsCb.setChecked(false);
            }

            // Added only after the checked state is set, so only later changes reach the listener;
            // the position is the one captured at bind time.
            vh.mGoodsCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    //整个店铺的选中状态
                    if(mOnShoppingCarStoreCheckBoxClickListener != null){
                        // The callback does nothing if no store listener has been set.
                        mOnShoppingCarStoreCheckBoxClickListener.onShoppingCarStoreCheckBoxClick(position,isChecked);
                    }

                }
            });

        } else if (holder instanceof ShoppingCarCommodityViewHolder) {
            ShoppingCarCommodityViewHolder vh = (ShoppingCarCommodityViewHolder) holder;
            // A commodity row reads its products list from the row's item; a null list throws at
            // size().
            List<Data> dataList = items.get(position).products;
            // Removes the listener left from the row this holder showed before, so the state set
            // in the loop does not trigger it.
            vh.mChooseGoodsCb.setOnCheckedChangeListener(null);
            // Each pass writes into the same views, so after the loop they show the last product
            // in the list; with an empty list none of these views is set on this bind.
            for(int i = 0;i<dataList.size();i++){
                if(dataList.get(i).status.equals("1")){
                    vh.mChooseGoodsCb.setChecked(true);
                }else{
                    vh.mChooseGoodsCb.setChecked(false);
                }
                // Glide loads the product logo asynchronously with corners rounded by 10 pixels.
                Glide.with(context).load(dataList.get(i).productLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(vh.mGoodsPicIv);
                vh.mGoodNameTv.setText(dataList.get(i).productName);
                vh.mSpecificationTv.setText(dataList.get(i).describes);
                // The price text is the "￥" sign followed by salePrice; for example "12.5" shows
                // as "￥12.5".
                vh.mGoodPriceTv.setText("￥" + dataList.get(i).salePrice);
                vh.mGoodsCountTv.setText(dataList.get(i).num);
            }

            // Reports the row position and new state to the commodity listener when one is set.
            vh.mChooseGoodsCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    //单独商品的 选中状态
                    if(mOnShoppingCarCommodityCheckBoxClickListener != null){
                        mOnShoppingCarCommodityCheckBoxClickListener.onShoppingCarCommodityCheckBoxClickListenre(position,isChecked);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of items, so store and commodity rows each take one
        // position.
        return items.size();
    }

    /**
     * Listeners may be set at any time, since the check-box callbacks read these fields each time
     * they fire; passing null stops the callbacks.
     */
    public void setOnShoppingCarStoreCheckBoxClickListener(OnShoppingCarStoreCheckBoxClickListener mOnShoppingCarStoreCheckBoxClickListener){
        this.mOnShoppingCarStoreCheckBoxClickListener = mOnShoppingCarStoreCheckBoxClickListener;
    }

    public void setOnShoppingCarCommodityCheckBoxClickListener(OnShoppingCarCommodityCheckBoxClickListener mOnShoppingCarCommodityCheckBoxClickListener){
        this.mOnShoppingCarCommodityCheckBoxClickListener = mOnShoppingCarCommodityCheckBoxClickListener;
    }

    /**
     * 店铺CheckBox选中状态监听回调
     */
    public interface OnShoppingCarStoreCheckBoxClickListener{
       /**
         * @param position   位置
         * @param isChecked  店铺CheckBox状态
         */
        void onShoppingCarStoreCheckBoxClick(int position, boolean isChecked);
    }

    /**
     * 商品CheckBox选中状态监听回调
     */
    public interface OnShoppingCarCommodityCheckBoxClickListener{
      /**
         * @param position   位置
         * @param isChecked  商品CheckBox状态
         */
        void onShoppingCarCommodityCheckBoxClickListenre(int position, boolean isChecked);
    }

    public static class ShoppingCarStoreViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.m_goods_cb)
        CheckBox mGoodsCb;
        @BindView(R.id.m_store_name_tv)
        TextView mStoreNameTv;

        public ShoppingCarStoreViewHolder(View itemView) {
            super(itemView);
            // Fills the two annotated fields from the row view through the generated binding.
            ButterKnife.bind(this,itemView);
        }
    }

    public static class ShoppingCarCommodityViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.m_choose_goods_cb)
        CheckBox mChooseGoodsCb;
        @BindView(R.id.m_goods_pic_iv)
        ImageView mGoodsPicIv;
        @BindView(R.id.m_good_name_tv)
        TextView mGoodNameTv;
        @BindView(R.id.m_specification_tv)
        TextView mSpecificationTv;
        @BindView(R.id.m_good_price_tv)
        TextView mGoodPriceTv;
        @BindView(R.id.m_less_goods_iv)
        ImageView mLessGoodsIv;
        @BindView(R.id.m_goods_count_tv)
        TextView mGoodsCountTv;
        @BindView(R.id.m_add_goods_iv)
        ImageView mAddGoodsIv;

        public ShoppingCarCommodityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
