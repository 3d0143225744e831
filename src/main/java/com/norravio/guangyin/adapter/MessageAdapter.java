/*
 * Renders ChatInfo conversation rows in a RecyclerView. setItems hands over the list, and
 * onCreateViewHolder inflates a row whose five views ViewHolder finds once. onBindViewHolder fills
 * in the avatar, name, time, a preview line and an unread badge, then wires the row tap. The tap
 * goes through SystemNoticeAdapter.OnItemClickListener, so one listener type serves both lists. A
 * null listener leaves taps unhandled.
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
import com.norravio.guangyin.dao.ChatInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Conversation list: one row per chat partner, showing the last message and the unread count.
 * Clicks use SystemNoticeAdapter's listener type, as MessageFragment sets it.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private final Context context;
    private List<ChatInfo> items = new ArrayList<>();
    private SystemNoticeAdapter.OnItemClickListener mOnItemClickListener;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<ChatInfo> items) {
        this.items = items;
    }

    public void setOnItemClickListener(SystemNoticeAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ChatInfo info = items.get(position);
        Glide.with(context).load(info.logo).into(holder.mLogoIv);
        holder.mNameTv.setText(info.memberName);
        // Builds a new formatter on each bind, and it uses the device's default time zone. A null
        // time shows as blank. For example, month 3, day 5 at 14:07 becomes 03-05 14:07.
        holder.mTimeTv.setText(info.time == null ? "" : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(info.time));
        // sendType: "1" text, "2" image, "3" voice, "4" video, "5" file.
        String content;
        // Non-text messages show a bracketed tag instead of their body. Any other sendType,
        // including null or "1", falls through to the text field.
        if ("2".equals(info.sendType)) {
            content = "[图片]";
        } else if ("3".equals(info.sendType)) {
            content = "[语音]";
        } else if ("4".equals(info.sendType)) {
            content = "[视频]";
        } else if ("5".equals(info.sendType)) {
            content = "[文件]";
        } else {
            content = info.text;
        }
        holder.mContentTv.setText(content);
        // The count is written even when the badge is hidden. A value of 0 or below hides it: 3
        // shows the badge with 3, while 0 shows nothing.
        holder.mCountTv.setText(String.valueOf(info.notReadNum));
        holder.mCountTv.setVisibility(info.notReadNum > 0 ? View.VISIBLE : View.GONE);
        // Rebound on every bind so that a recycled row reports its current position.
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mLogoIv;
        TextView mNameTv;
        TextView mTimeTv;
        TextView mContentTv;
        TextView mCountTv;

        ViewHolder(View itemView) {
            super(itemView);
            mLogoIv = itemView.findViewById(R.id.m_logo_iv);
            mNameTv = itemView.findViewById(R.id.m_name_tv);
            mTimeTv = itemView.findViewById(R.id.m_time_tv);
            mContentTv = itemView.findViewById(R.id.m_content_tv);
            mCountTv = itemView.findViewById(R.id.m_count_tv);
        }
    }
}
