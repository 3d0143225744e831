/*
 * Lists product specifications as tappable text chips in a RecyclerView. Each row shows an item's
 * spec name, and its status picks the chip colours. A tap passes the row position to the listener
 * given in the constructor.
 */
package com.norravio.guangyin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norravio.guangyin.R;
import com.norravio.guangyin.network.responsebean.Data;

import java.util.ArrayList;
import java.util.List;

public class SpecificationAdapter extends RecyclerView.Adapter<SpecificationAdapter.ViewHolder>{
    private final Context context;
    private List<Data> items = new ArrayList<>();
    /**
     * Taken in the constructor and called on every tap without a null check, so a non-null
     * listener is required.
     */
    private MyOnItemClickListener onItemClickListener;

    public SpecificationAdapter(Context context, MyOnItemClickListener onItemClickListener){
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setItems(List<Data> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_specification,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The lambda keeps the position passed to this bind, which is the index it reports on a
        // tap.
        holder.itemView.setOnClickListener(view -> {
            onItemClickListener.onItemClick(position);
        });

        holder.mSpecificationTv.setText(items.get(position).productSpecName);

        // With a null status the colours are left as they were, so a reused row keeps the look of
        // the row it showed before.
        if(items.get(position).status != null){
            // "1" shows a red chip with white text and "0" a grey chip with dark text; any other
            // value also leaves the colours unchanged.
            if(items.get(position).status.equals("1")){
                holder.mSpecificationTv.setBackgroundResource(R.drawable.shape_red_rect_5);
                holder.mSpecificationTv.setTextColor(context.getResources().getColor(R.color.white));
            }else if(items.get(position).status.equals("0")){
                holder.mSpecificationTv.setBackgroundResource(R.drawable.shape_gray_rect_5);
                holder.mSpecificationTv.setTextColor(context.getResources().getColor(R.color.text_black_333333));
            }

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so each index always reports the same id, whatever item is
        // there.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_specification_tv)
        TextView mSpecificationTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface MyOnItemClickListener{
        void onItemClick(int position);
    }
}
