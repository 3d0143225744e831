/*
 * Shows at most two user evaluations in a RecyclerView. Each row gets a circle-cropped avatar, the
 * member name, the evaluation text and a grid of pictures. The grid gets its own
 * EvaluationPictureAdapter, built on each bind from the item's imgList. Tapping a picture opens
 * ImageActivity with all of that evaluation's pictures joined into one string, plus the tapped
 * picture. The divider under a row is hidden only when the row holds the list's final item.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.commodity.ImageActivity;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.ViewHolder> {


    private final Context context;
    private List<Data> items = new ArrayList<>();

    public EvaluationAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.adapter_item_evaluation, parent, false);

        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(EvaluationAdapter.ViewHolder holder, int position) {
        // CircleCrop crops the avatar to a circle before it is shown.
        Glide.with(context).load(items.get(position).memberLogo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mHeadIv);
        holder.mNameTv.setText(items.get(position).memberName);
        holder.mContentTv.setText(items.get(position).detail);
        // A new grid adapter is made on every bind, so a recycled row never keeps pictures from
        // the item it held before.
        EvaluationPictureAdapter adapter = new EvaluationPictureAdapter(context);
        List<String> evaluationPicItems = items.get(position).imgList;
        adapter.setItems(evaluationPicItems);
        holder.mCommentsGv.setAdapter(adapter);
        holder.mCommentsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int picPosition, long id) {
                Intent intent = new Intent();
                intent.setClass(context, ImageActivity.class);
                // Joins all picture strings with the separator .,,. between neighbours and none at
                // the end. For example, [a, b, c] gives a.,,.b.,,.c, which goes into the pic_path
                // extra.
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < evaluationPicItems.size(); j++) {
                    sb.append(evaluationPicItems.get(j));
                    if (j < evaluationPicItems.size() - 1) {
                        sb.append(".,,.");
                    }
                }
                intent.putExtra("pic_path", sb.toString());
                // picPosition indexes the same imgList that the grid adapter shows, so it picks
                // out the tapped picture.
                intent.putExtra("path", evaluationPicItems.get(picPosition));
                context.startActivity(intent);
            }
        });
        // With a two-item list, this hides the divider on position 1.
        if (position == items.size() - 1) {
            holder.partLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at two whatever the list size. For example, five evaluations show two
        // rows, and one evaluation shows one row.
        if (items.size() > 2) {
            return 2;
        }
        return items.size();
    }

    /**
     * 内部类
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_head_iv)
        ImageView mHeadIv;
        @BindView(R.id.m_name_tv)
        TextView mNameTv;
        @BindView(R.id.m_content_tv)
        TextView mContentTv;
        @BindView(R.id.part_line)
        View partLine;
        @BindView(R.id.m_comments_gv)
        GridViewForScrollView mCommentsGv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
