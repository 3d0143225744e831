/*
 * Shows a list of notices in a RecyclerView, each row with title, formatted time, icon, content
 * and an unread dot. setItems supplies the items together with a title string that picks how
 * content is shown: as HTML for the system-notice title, or as plain text with an extra order icon
 * for any other title. The read status sets dot visibility and text colours, and taps report the
 * view and position to an optional listener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.utils.ConstantUtil;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeAdapter extends RecyclerView.Adapter<SystemNoticeAdapter.ViewHolder> {

    private List<Data> items = new ArrayList<>();
    private final Context context;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Set only through setItems, and compared with a fixed title when each row is bound.
     */
    private String title;

    public SystemNoticeAdapter(Context context){
        this.context = context;
    }

    public void setItems(List<Data> items,String title) {
        this.items = items;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View views = LayoutInflater.from(context).inflate(R.layout.adapter_item_system_notice,parent,false);
        return new ViewHolder(views);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {

        holder.mTitleTv.setText(items.get(position).title);

        // createDt is parsed as a number and divided by 1000 before formatting, so "1600000000000"
        // becomes 1600000000; a null or non-numeric value throws.
        long creatDt = Long.parseLong(items.get(position).createDt) / 1000;
        String creatTime = ConstantUtil.convertDate(creatDt + "", "yyyy-MM-dd HH:mm:ss");
        holder.mTimetv.setText(creatTime);

        Glide.with(context).load(items.get(position).logo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.mSystemIconIv);

        // Comparing from the constant side means a null title simply takes the other branch.
        if("系统通知".equals(title)){
            holder.mOrderIconIv.setVisibility(View.GONE);
            RichText.fromHtml(items.get(position).content).into(holder.mContentTv);
        }else{
            holder.mOrderIconIv.setVisibility(View.VISIBLE);
            // The order icon loads the same logo as the system icon.
            Glide.with(context).load(items.get(position).logo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.mOrderIconIv);
            holder.mContentTv.setText(items.get(position).content);
        }

        // Only a status of "1" counts as read: the dot is hidden and the texts turn grey; any
        // other value, null included, shows the unread style.
        if("1".equals(items.get(position).status)){//已读
            holder.mPointTv.setVisibility(View.GONE);
            holder.mTitleTv.setTextColor(context.getResources().getColor(R.color.text_third_999999));
            holder.mTimetv.setTextColor(context.getResources().getColor(R.color.text_third_999999));
            holder.mContentTv.setTextColor(context.getResources().getColor(R.color.text_third_999999));
        }else{
            // A reused row of a read notice gets the normal colours back.
            holder.mPointTv.setVisibility(View.VISIBLE);
            holder.mTitleTv.setTextColor(context.getResources().getColor(R.color.text_black_333333));
            holder.mTimetv.setTextColor(context.getResources().getColor(R.color.text_black_333333));
            holder.mContentTv.setTextColor(context.getResources().getColor(R.color.text_black_333333));
        }

        // The position is captured at bind time, and nothing is reported while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_point_tv)
        TextView mPointTv;
        @BindView(R.id.m_title_tv)
        TextView mTitleTv;
        @BindView(R.id.m_time_tv)
        TextView mTimetv;
        @BindView(R.id.m_order_icon_iv)
        ImageView mOrderIconIv;
        @BindView(R.id.m_system_icon_iv)
        ImageView mSystemIconIv;
        @BindView(R.id.m_content_tv)
        TextView mContentTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
