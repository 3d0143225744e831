/*
 * Lists products in a RecyclerView, one row per Data item, with a rounded image, name, optional
 * specification line, price, sold count and merchant name. setItem swaps the backing list; binding
 * reads it by position and the adapter issues no change notification itself. Row taps are
 * forwarded to an optional OnItemClickedListener together with the adapter position used at bind
 * time.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class CategoryDetailListAdapter extends RecyclerView.Adapter<CategoryDetailListAdapter.ViewHolder> {

    private final Context context;
    private List<Data> items = new ArrayList<>();
    /**
     * Null until setOnItemClickedListener is called; taps made before then are ignored.
     */
    private OnItemClickedListener mOnItemClickedListener = null;

    public CategoryDetailListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_category_detail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Corner radius of 10 is applied as a bitmap transform, so the image is clipped.
        Glide.with(context).load(items.get(position).productLogo)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(holder.mGoodsHeadIv);

        holder.mGoodNameTv.setText(items.get(position).productName);
        // Both branches set visibility because holders are recycled; a null describes hides the
        // line, while an empty string still shows it empty.
        if (items.get(position).describes != null){
            holder.mSpecificationTv.setVisibility(View.VISIBLE);
            holder.mSpecificationTv.setText(items.get(position).describes);
        }else {
            holder.mSpecificationTv.setVisibility(View.GONE);
        }



        // Price is shown with a full-width yen sign in front of the raw salePrice text.
        holder.mPriceTv.setText("￥"+items.get(position).salePrice);

        String rawSaleCount = items.get(position).saleCount;
        // A null or empty sale count is shown as "0", e.g. "" gives a "0" count while "12" passes
        // through unchanged.
        String saleCount = TextUtils.isEmpty(rawSaleCount) ? "0" : rawSaleCount;
        holder.mSoldNumTv.setText("已售："+saleCount);
        holder.mStoreNameTv.setText(items.get(position).merchantName);

        // The position captured here is the one from this bind, and it is what the listener
        // receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickedListener != null) {
                    mOnItemClickedListener.onItemClicked(view, position);
                }
            }
        });
    }

    /**
     * Passing null turns off tap forwarding.
     */
    public void setOnItemClickedListener(OnItemClickedListener mOnItemClickedListener) {
        this.mOnItemClickedListener = mOnItemClickedListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list reference without copying; a null list would make getItemCount
     * throw.
     */
    public void setItem(List<Data> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_goods_head_iv)
        ImageView mGoodsHeadIv;
        @BindView(R.id.m_good_name_tv)
        TextView mGoodNameTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.m_sold_num_tv)
        TextView mSoldNumTv;
        @BindView(R.id.m_store_name_tv)
        TextView mStoreNameTv;
        @BindView(R.id.m_arrow_iv)
        ImageView mArrowIv;
        @BindView(R.id.m_specification_tv)
        TextView mSpecificationTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps; position is the adapter index captured when the row was last bound.
     */
    public interface OnItemClickedListener {
        void onItemClicked(View view, int position);
    }
}
