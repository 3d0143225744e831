/*
 * Backs a list-style AdapterView of merchant-type labels. Each row either reuses a recycled view
 * or inflates a new one, keeps its holder in the view's tag, and shows the item's merchantType
 * text. The item's status picks the label style: red with white text for "1", and gray with dark
 * text for any other non-null value. Item ids are the positions, and setItems swaps in the list
 * without notifying observers.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：商品分类
 */
public class CommodityCategoryAdapter extends BaseAdapter {
    private final Context context;
    private List<Data> items = new ArrayList<>();

    public CommodityCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag set below, so the view lookup runs
        // only once per inflated view.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item_commodity_adapter, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        holder.mCommodityCategoryTv.setText( items.get(position).merchantType);
        // With a null status neither style is applied, and the label keeps whatever background and
        // text color it already had.
        if (items.get(position).status != null) {
            if (items.get(position).status.equals("1")) {
                holder.mCommodityCategoryTv.setBackgroundResource(R.drawable.shape_red_rect_5);
                holder.mCommodityCategoryTv.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.mCommodityCategoryTv.setBackgroundResource(R.drawable.shape_gray_rect_5);
                holder.mCommodityCategoryTv.setTextColor(context.getResources().getColor(R.color.text_black_333333));
            }
        }


        return convertView;
    }

    /**
     * 内部类
     */
    static class ViewHolder {
        @BindView(R.id.m_commodity_category_tv)
        TextView mCommodityCategoryTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
