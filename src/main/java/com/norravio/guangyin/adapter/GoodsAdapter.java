/*
 * Shows shopping items as rows with a selection toggle and plus/minus quantity buttons. Each Data
 * row keeps its quantity as a string in num. A tap changes it locally first, reports the change to
 * OnViewClickedListener, and sends the new quantity to the server through addCart. If the request
 * fails, restoreCount writes the previous quantity back and reports the opposite change, so a
 * listener that sums the deltas stays in step with the rows.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.HttpRequestUtil;
import com.norravio.guangyin.network.NetWorkManager;
import com.norravio.guangyin.network.callback.HttpRequestCallback;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.network.responsebean.ParamInfo;
import com.norravio.guangyin.network.responsebean.ResponseBean;
import com.norravio.guangyin.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Shared with the caller by setItems; quantities written by the buttons land in the caller's
     * Data objects.
     */
    private List<Data> list = new ArrayList<>();
    private OnViewClickedListener mOnViewClickedListener = null;
    double price = 0;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).productLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.mGoodPicIv);
        holder.mGoodNameTv.setText(list.get(position).productName);
        holder.mSpecificationTv.setText(list.get(position).productSpecName);
        holder.mGoodPriceTv.setText("￥" + list.get(position).salePrice);
        // num is a String, so setText shows it as text rather than treating it as a resource id.
        holder.mGoodsCountTv.setText(list.get(position).num);

        // A status of "1" marks the row as chosen; status must not be null or equals throws.
        if (list.get(position).status.equals("1")) {
            holder.mChooseGoodsIv.setImageResource(R.mipmap.icon_protocol_checked);
        } else {
            holder.mChooseGoodsIv.setImageResource(R.mipmap.icon_protocol_normal);
        }

        holder.mChooseGoodsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the current quantity with the tap; the selection state itself is left to
                // the listener.
                int num = Integer.parseInt(list.get(position).num);
                if (mOnViewClickedListener != null) {
                    mOnViewClickedListener.onViewClicked(view, position, num);
                }
            }
        });

        holder.mAddGoodsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(list.get(position).num);
                int before = num;
                num = num + 1;
                // Keeps the quantity at least 1, so a stored -3 gives -2, which is raised to 1;
                // normally 2 simply becomes 3.
                if (num <= 0) {
                    num = 1;
                }
                list.get(position).num = "" + num;
                holder.mGoodsCountTv.setText("" + num);
                // The model and label change before the server answers; addCart gets before so it
                // can undo both.
                addCart(holder, num, list.get(position).id, list.get(position), before);
                if (mOnViewClickedListener != null) {
                    // Tells the listener that one unit was added, at the row's sale price.
                    mOnViewClickedListener.onGoodsCountChanged(position, Double.parseDouble(list.get(position).salePrice), 1);
                }
            }
        });
        holder.mLessGoodsIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = Integer.parseInt(list.get(position).num);
                int before = num;
                num = num - 1;
                // The quantity cannot go below 1. From 1 it stays 1 and the listener hears
                // nothing, but the request is still sent with 1. From 3 it becomes 2, and the
                // listener gets -1 and minus one unit price.
                if (num > 0) {
                    if (mOnViewClickedListener != null) {
                        mOnViewClickedListener.onGoodsCountChanged(position, -Double.parseDouble(list.get(position).salePrice), -1);
                    }
                } else {
                    num = 1;
                }
                list.get(position).num = "" + num;
                holder.mGoodsCountTv.setText("" + num);
                addCart(holder, num, list.get(position).id, list.get(position), before);
            }
        });
    }

    /**
     * When the server does not take the new quantity, the row goes back to the quantity before
     * the tap and the listener gets the change back.
     */
    private void addCart(ViewHolder holder, int num, String id, Data data, int before) {
        // Sends the new total quantity for the item id, not the size of the step.
        ParamInfo info = new ParamInfo();
        info.id = id;
        info.num = "" + num;
        NetWorkManager.getInstance();
        // Success only logs; both onFailure and onDefeat roll the row back.
        HttpRequestUtil.httpRequest(NetWorkManager.getRequest().requestAddToShoppingCar(info), new HttpRequestCallback() {
            @Override
            public void onSuccess(ResponseBean result) {
                LogUtil.d(GoodsAdapter.this,"加入购物车： " + JSON.toJSONString(result));
            }

            @Override
            public void onFailure(String msg) {
                LogUtil.d(GoodsAdapter.this,"请求失败");
                restoreCount(holder, num, data, before);
            }

            @Override
            public void onDefeat(String code, String msg) {
                LogUtil.d(GoodsAdapter.this,"请求失败");
                restoreCount(holder, num, data, before);
            }
        });
    }

    private void restoreCount(ViewHolder holder, int num, Data data, int before) {
        // Example: a plus from 2 to 3 fails, so before is 2 and num is 3, and the listener gets -1
        // and minus one sale price, cancelling the +1 sent at the tap. For a minus at 1, before
        // and num are both 1 and the reported change is 0.
        data.num = "" + before;
        holder.mGoodsCountTv.setText("" + before);
        if (mOnViewClickedListener != null) {
            // The position is found with indexOf, which gives -1 when data is no longer in the
            // current list.
            mOnViewClickedListener.onGoodsCountChanged(list.indexOf(data), (before - num) * Double.parseDouble(data.salePrice), before - num);
        }
    }


    public void setOnViewClickedListener(OnViewClickedListener listener) {
        this.mOnViewClickedListener = listener;
    }

    public interface OnViewClickedListener {
        /**
         * count is the row's quantity at tap time, parsed from num.
         */
        void onViewClicked(View v, int position, int count);

        /**
         * priceDelta is the price change, signed like delta.
         */
        void onGoodsCountChanged(int position, double priceDelta, int delta);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItems(List<Data> goodsBeanList) {
        // The list is used as given, and no refresh is requested here.
        list = goodsBeanList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_goods_pic_iv)
        ImageView mGoodPicIv;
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
        @BindView(R.id.m_choose_goods_iv)
        ImageView mChooseGoodsIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
