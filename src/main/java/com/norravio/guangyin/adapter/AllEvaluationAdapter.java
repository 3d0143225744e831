/*
 * Shows evaluation records in a RecyclerView: each row gets a circle-cropped avatar, the author
 * name, the text, a grid of attached pictures and a formatted creation time. setItems swaps the
 * backing list; getItemCount and every bind read it directly, and the adapter issues no change
 * notification of its own. Tapping a picture starts ImageActivity with two extras: all of that
 * row's picture paths joined into one string, and the path of the tapped picture.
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

import androidx.annotation.NonNull;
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
import com.norravio.guangyin.utils.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

public class AllEvaluationAdapter extends RecyclerView.Adapter<AllEvaluationAdapter.ViewHolder> {
    private final Context context;
    /**
     * Backing list; its size drives getItemCount, so passing null to setItems would make the next
     * count call throw.
     */
    private List<Data> items = new ArrayList<>();
    private List<String> evaluationPicItems = new ArrayList<>();
    private EvaluationPictureAdapter mEvaluationPictureAdapter;

    public AllEvaluationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show up on the next
     * bind.
     */
    public void setItems(List<Data> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_all_evaluation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //加载网络图片
        Glide.with(context).load(items.get(position).memberLogo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.mHeadIv);
        holder.mNameTv.setText(items.get(position).memberName);

        //评论具体内容
        holder.mContentTv.setText(items.get(position).detail);

        //这是评论图片
        List<String> evaluationPicItems = items.get(position).imgList;
        // A fresh picture adapter per bind, so a recycled holder never shows the previous row's
        // images.
        EvaluationPictureAdapter adapter = new EvaluationPictureAdapter(context);
        adapter.setItems(evaluationPicItems);
        holder.mEvaluationPicGv.setAdapter(adapter);
        // Replaced on every bind; the listener captures this row's picture list, so taps always
        // refer to the row currently shown.
        holder.mEvaluationPicGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int picPosition, long id) {
                Intent intent = new Intent();
                intent.setClass(context, ImageActivity.class);
                // Joins paths with the ".,,." separator only between entries, e.g. ["a","b","c"]
                // gives "a.,,.b.,,.c" and a single "a" stays "a".
                StringBuffer stringBuffer = new StringBuffer();
                for (int j = 0; j < evaluationPicItems.size(); j++) {
                    stringBuffer.append(evaluationPicItems.get(j));
                    if (j < evaluationPicItems.size() - 1) {
                        stringBuffer.append(".,,.");
                    }
                }
                intent.putExtra("pic_path", stringBuffer.toString());
                // picPosition indexes the same list the grid adapter was built from, so it selects
                // the tapped picture.
                intent.putExtra("path", evaluationPicItems.get(picPosition));
                context.startActivity(intent);
            }
        });
        // createDt is read as milliseconds and integer-divided to seconds before formatting, e.g.
        // "1600000000123" becomes "1600000000"; a null or non-numeric value throws
        // NumberFormatException.
        holder.mTimeTv.setText(ConstantUtil.convertDate("" + Long.parseLong(items.get(position).createDt) / 1000, "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Row views for one evaluation, injected by ButterKnife in the constructor from the row's own
     * view tree.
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
        @BindView(R.id.m_time_tv)
        TextView mTimeTv;
        @BindView(R.id.m_evaluation_pic_gv)
        GridViewForScrollView mEvaluationPicGv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
