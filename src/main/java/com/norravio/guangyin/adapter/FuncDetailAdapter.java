/*
 * Shows Data categories in a RecyclerView using the same cell layout and view ids as the home grid
 * cells. setItems swaps in the list, and onCreateViewHolder inflates a cell whose image and text
 * views ViewHolder looks up once. onBindViewHolder loads the logo with Glide, sets the
 * merchantType name and rebinds the tap handler, which passes the position to an optional
 * listener.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Second-level categories (icon and merchantType), same cell as the home grid. Taps report the
 * position.
 */
public class FuncDetailAdapter extends RecyclerView.Adapter<FuncDetailAdapter.ViewHolder> {

    private final Context context;
    /**
     * Empty until setItems is called, so the first layout pass shows no cells instead of failing.
     */
    private List<Data> items = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public FuncDetailAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_func, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Reads items.get(position) twice. Both reads see the same entry because nothing changes
        // the list between them.
        Glide.with(context).load(items.get(position).logo).into(holder.mFuncIv);
        holder.mFuncTv.setText(items.get(position).merchantType);
        // Replaced on each bind so that a recycled holder reports its new position. With no
        // listener set, the tap is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mFuncIv;
        TextView mFuncTv;

        ViewHolder(View itemView) {
            super(itemView);
            mFuncIv = itemView.findViewById(R.id.m_func_iv);
            mFuncTv = itemView.findViewById(R.id.m_func_tv);
        }
    }
}
