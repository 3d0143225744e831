/*
 * Binds a list of Data records to address rows in a RecyclerView and sends taps to a single
 * listener. The owner passes the list to setItems and then tells the adapter that it changed.
 * onCreateViewHolder inflates each row once, and ViewHolder caches its six text views. After that,
 * onBindViewHolder only fills in the text and rewires the three click handlers. Each handler
 * passes the position bound at that moment, and taps do nothing while no listener is set.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Receive addresses: name, phone, full address and a "默认" mark for status "1". The row, its edit
 * and its delete button report their position to the listener.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private final Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called. setItems replaces this
     * reference with the caller's list rather than copying it.
     */
    private List<Data> items = new ArrayList<>();
    private OnItemClickedListener mOnItemClickedListener;

    public AddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list; the caller notifies after changing it.
     */
    public void setItems(List<Data> items) {
        this.items = items;
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        this.mOnItemClickedListener = onItemClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView adds the row itself.
        // Passing parent still lets the row's layout params be resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Data data = items.get(position);
        holder.mNameTv.setText(data.receiveName);
        holder.mPhoneTv.setText(data.receivePhone);
        // Joins the parts with no separators. For example, province A, city B, area C and location
        // D give ABCD.
        holder.mAddressTv.setText(data.provinceName + data.cityName + data.areaName + data.location);
        // Comparing against the literal means a null status cannot throw. GONE, rather than
        // INVISIBLE, lets the row take back the space the mark would use.
        holder.mDefaultTv.setVisibility("1".equals(data.status) ? View.VISIBLE : View.GONE);
        // All three listeners are set again on every bind because a recycled holder still carries
        // the handlers from its previous position.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onItemClicked(v, position);
            }
        });
        holder.mEditTv.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onEditViewClicked(v, position);
            }
        });
        holder.mDeleteTv.setOnClickListener(v -> {
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onDeleteViewClicked(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickedListener {
        void onItemClicked(View v, int position);

        void onEditViewClicked(View v, int position);

        void onDeleteViewClicked(View v, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mNameTv;
        TextView mPhoneTv;
        TextView mDefaultTv;
        TextView mAddressTv;
        TextView mEditTv;
        TextView mDeleteTv;

        ViewHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.m_name_tv);
            mPhoneTv = itemView.findViewById(R.id.m_phone_tv);
            mDefaultTv = itemView.findViewById(R.id.m_default_tv);
            mAddressTv = itemView.findViewById(R.id.m_address_tv);
            mEditTv = itemView.findViewById(R.id.m_edit_tv);
            mDeleteTv = itemView.findViewById(R.id.m_delete_tv);
        }
    }
}
