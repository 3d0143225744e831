/*
 * Fills order rows in a RecyclerView from a list of Data records and routes taps on each row and
 * its two buttons. setFrom picks the screen mode, setItems supplies the list and the two listener
 * setters register callbacks before rows are bound. onBindViewHolder first fills the shared
 * fields. It then picks button labels, visibility and listeners from the mode and, in mode "1",
 * from each record's orderStatus. Some taps reach the callbacks with a status code; others start
 * an activity or open the logistics dialog built by showLogisticsDialog.
 */
package com.norravio.guangyin.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.mine.EvaluationActivity;
import com.norravio.guangyin.activity.mine.WaitPayOrderDetailActivity;
import com.norravio.guangyin.network.responsebean.Data;
import com.norravio.guangyin.utils.ConstantUtil;
import com.norravio.guangyin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单通用适配器类
 */

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Used to inflate rows and the dialog, to load images with Glide, to read the window service
     * and to start activities.
     */
    private final Context context;
    /**
     * Starts empty so getItemCount returns 0 before setItems is called.
     */
    private List<Data> items = new ArrayList<>();
    /**
     * Null until set; every row-tap handler checks it, so row taps do nothing without a listener.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Checked before each button callback; the mode-2 pay, mode-4 cancel and mode-5 pay buttons do
     * not go through it.
     */
    private OnStatusClickListener mOnStatusClickListener = null;
    /**
     * Screen mode compared against the strings "1" to "5"; null or any other value leaves buttons
     * and listeners untouched.
     */
    private String from;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs whenever a holder is shown for a position, including reused holders; each listener
     * captures the final position, so a tap reports the index from the most recent bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mStoreNameTv.setText(items.get(position).merchantName);
        // Loads productLogo into the picture view with corners rounded to a radius of 10 pixels.
        Glide.with(context).load(items.get(position).productLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.mGoodsPicIv);
        holder.mGoodsNameTv.setText(items.get(position).productName);
        holder.mSpecificationTv.setText(items.get(position).productSpecName);
        // Prefixes the count with x, e.g. a totalNum of 3 shows x3.
        holder.mGoodsCountTv.setText("x" + items.get(position).totalNum);
        holder.mPriceTv.setText(items.get(position).totalPrice);
        // Null prices fall back to 0.00, e.g. totalPrice "12.50" with a null packetPrice gives
        // 总价12.50，优惠0.00.
        holder.mTotalAndDiscountTv.setText("总价" + (items.get(position).totalPrice != null ? items.get(position).totalPrice : "0.00") + "，优惠" + (items.get(position).packetPrice != null ? items.get(position).packetPrice : "0.00"));
        holder.mRealPaymentTv.setText(items.get(position).realPrice);
        // With a null from, only the fields above are set and no button or listener is changed.
        if (null != from) {
            // Mode 1 reads each record's own orderStatus, so one list can mix states, and that
            // status is what the callbacks receive.
            if (from.equals("1")) {  //所有订单的情况 ：按钮为：立即支付、取消订单、待发货、去评价、查看物流、确认收货
                // orderStatus must be non-null here, because equals is called on it. An unknown
                // status shows no buttons and takes no taps.
                String orderStatus = items.get(position).orderStatus;
                // Every status branch below sets the visibility of both buttons, because a reused
                // holder may come from a row in another status.
                if (orderStatus.equals("0")) {  //待付款
                    holder.mCancelTv.setVisibility(View.VISIBLE);
                    holder.mPayTv.setVisibility(View.VISIBLE);
                    holder.mCancelTv.setText("取消订单");
                    holder.mPayTv.setText("立即支付");
                    holder.mCancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnStatusClickListener != null) {
                                mOnStatusClickListener.onCancelViewClicked(v, position, orderStatus);
                            }
                        }
                    });

                    holder.mPayTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnStatusClickListener != null) {
                                mOnStatusClickListener.onPayViewClicked(v, position, orderStatus);
                            }
                        }
                    });
                    //设置item的点击事件
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClicked(v, position, orderStatus);
                            }
                        }
                    });
                } else {
                    // The pay button carries the 待发货 label but still reports onPayViewClicked with
                    // status 1, so the listener has to tell statuses apart.
                    if (orderStatus.equals("1")) {   //待发货
                        holder.mCancelTv.setVisibility(View.GONE);
                        holder.mPayTv.setVisibility(View.VISIBLE);
                        holder.mPayTv.setText("待发货");
                        holder.mPayTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnStatusClickListener != null) {
                                    mOnStatusClickListener.onPayViewClicked(v, position, orderStatus);
                                }
                            }
                        });
                        //设置item的点击事件
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClicked(v, position, orderStatus);
                                }
                            }
                        });
                    } else {
                        // The cancel button stands for logistics and the pay button for confirming
                        // receipt; both go through the status callback with status 2, while mode 4
                        // opens the logistics dialog itself.
                        if (orderStatus.equals("2")) {   //待收货
                            holder.mCancelTv.setVisibility(View.VISIBLE);
                            holder.mPayTv.setVisibility(View.VISIBLE);
                            holder.mCancelTv.setText("查看物流");
                            holder.mPayTv.setText("确认收货");
                            holder.mCancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnStatusClickListener != null) {
                                        mOnStatusClickListener.onCancelViewClicked(v, position, orderStatus);
                                    }
                                }
                            });

                            holder.mPayTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnStatusClickListener != null) {
                                        mOnStatusClickListener.onPayViewClicked(v, position, orderStatus);
                                    }
                                }
                            });


                            //设置item的点击事件
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onItemClicked(v, position, orderStatus);
                                    }
                                }
                            });
                        } else {
                            if (orderStatus.equals("3")) {   //待评价
                                holder.mCancelTv.setVisibility(View.GONE);
                                holder.mPayTv.setVisibility(View.VISIBLE);
                                holder.mPayTv.setText("去评价");

                                // Overrides the visibility set just above: commentStatus "0" shows
                                // the button and any other value hides it; commentStatus must be
                                // non-null here.
                                if (items.get(position).commentStatus.equals("0")) {  //commentStatus 为 0 时显示去评价
                                    holder.mPayTv.setVisibility(View.VISIBLE);
                                } else {
                                    holder.mPayTv.setVisibility(View.GONE);
                                }
                                // Set even when the button is hidden, where it cannot be tapped.
                                holder.mPayTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mOnStatusClickListener != null) {
                                            mOnStatusClickListener.onPayViewClicked(v, position, orderStatus);
                                        }
                                    }
                                });

                                //设置item的点击事件
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mOnItemClickListener != null) {
                                            mOnItemClickListener.onItemClicked(v, position, orderStatus);
                                        }
                                    }
                                });
                            } else {
                                // A recycled row keeps the buttons and listeners of the order it
                                // showed before, so they are cleared here.
                                holder.mCancelTv.setVisibility(View.GONE);
                                holder.mPayTv.setVisibility(View.GONE);
                                holder.itemView.setOnClickListener(null);
                            }
                        }
                    }
                }

            } else {
                // Mode 2 sets no labels or visibility and reports the fixed status 0, the same
                // code mode 1 uses for unpaid orders.
                if (from.equals("2")) {    //未付款订单
                    holder.mCancelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnStatusClickListener != null) {
                                mOnStatusClickListener.onCancelViewClicked(v, position, "0");
                            }
                        }
                    });

                    holder.mPayTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Pay opens the unpaid-order detail screen directly with the record's
                            // id instead of calling the status listener.
                            Intent intent = new Intent();
                            intent.setClass(context, WaitPayOrderDetailActivity.class);
                            intent.putExtra("id", items.get(position).id);
                            context.startActivity(intent);
                        }
                    });

                    //设置item的点击事件
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClicked(v, position, "0");
                            }
                        }
                    });
                } else {
                    if (from.equals("3")) {    //待发货订单  按钮为：待发货
                        // Only the row tap is wired in mode 3, and it reports status 1, the code
                        // mode 1 uses for awaiting shipment.
                        holder.mPayTv.setText("待发货");
                        holder.mCancelTv.setVisibility(View.GONE);

                        //设置item的点击事件
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    mOnItemClickListener.onItemClicked(v, position, "1");
                                }
                            }
                        });
                    } else {
                        if (from.equals("4")) {    //待收货订单  按钮为：查看物流、确认收货
                            holder.mCancelTv.setText("查看物流");
                            holder.mPayTv.setText("确认收货");
                            holder.mCancelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel here opens the logistics dialog with the record's
                                    // logisticsCode rather than calling onCancelViewClicked.
                                    showLogisticsDialog(items.get(position).logisticsCode);
                                }
                            });

                            holder.mPayTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnStatusClickListener != null) {
                                        // Confirm receipt reports status 2, the same code as the
                                        // awaiting-receipt branch of mode 1.
                                        mOnStatusClickListener.onPayViewClicked(v, position, "2");
                                    }
                                }
                            });


                            //设置item的点击事件
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onItemClicked(v, position, "2");
                                    }
                                }
                            });
                        } else {
                            if (from.equals("5")) {    //待评价订单  按钮为：去评价
                                holder.mCancelTv.setVisibility(View.GONE);
                                holder.mPayTv.setText("去评价");

                                if (items.get(position).commentStatus.equals("0")) {  //commentStatus 为 0 时显示去评价
                                    holder.mPayTv.setVisibility(View.VISIBLE);
                                } else {
                                    holder.mPayTv.setVisibility(View.GONE);
                                }
                                // Pay starts the evaluation screen with the record's orderNumber
                                // and productCode, bypassing the status listener.
                                holder.mPayTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setClass(context, EvaluationActivity.class);
                                        intent.putExtra("orderNumber", items.get(position).orderNumber);
                                        intent.putExtra("productCode", items.get(position).productCode);
                                        context.startActivity(intent);

                                    }
                                });

                                //设置item的点击事件
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mOnItemClickListener != null) {
                                            // Row taps report status 3, the code mode 1 uses for
                                            // awaiting review.
                                            mOnItemClickListener.onItemClicked(v, position, "3");
                                        }
                                    }
                                });

                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 查看物流
     *
     * @param logisticsCode 物流编号
     */
    private void showLogisticsDialog(String logisticsCode) {
        // Builds and shows a dialog with the LogisticsDialog style that displays logisticsCode
        // with copy and close actions; nothing else in the adapter keeps a reference to it.
        final Dialog dialog = new Dialog(context, R.style.LogisticsDialog);
        // Inflated without a root because the dialog provides the window; the size comes from the
        // window attributes set below.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_logistics_dialog, null);
        dialog.setContentView(view);
        LinearLayout rootLl = view.findViewById(R.id.m_root_ll);
        ImageView cancelIv = view.findViewById(R.id.m_cancel_iv);//取消
        TextView mShipmentNumberTv = view.findViewById(R.id.m_shipment_number_tv);//物流编号
        TextView copyTv = view.findViewById(R.id.m_copy_tv);//复制编号
        TextView titleTv = view.findViewById(R.id.m_title_tv);//标题
        titleTv.setText("查看物流");
        mShipmentNumberTv.setText(logisticsCode);
        //获取屏幕宽度
        Window window = dialog.getWindow();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        // Attributes are changed before show so the dialog opens centred at the computed size.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 80% of the display width truncated to int, e.g. a 1080-pixel display gives
        // 864 pixels.
        lp.width = (int) (defaultDisplay.getWidth() * 0.8);//宽度设置为屏幕的0.8
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        window.setAttributes(lp);
        dialog.show();
        // A touch outside closes the dialog, as does the close icon wired below.
        dialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog

        copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text currently in the field, which is the logisticsCode set above,
                // then shows a short confirmation.
                ConstantUtil.copy(context, mShipmentNumberTv.getText().toString());
                ToastUtil.showShort("复制成功");
            }
        });

        cancelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is final so this listener can dismiss it.
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any earlier listener; passing null turns row taps off.
        this.mOnItemClickListener = listener;
    }

    /**
     * 设置Status点击监听
     */
    public void setOnStatusClickListener(OnStatusClickListener listener) {
        // Replaces any earlier listener; passing null turns off the button callbacks that depend
        // on it.
        this.mOnStatusClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts the list currently held, so it changes only after setItems replaces the list.
        return items.size();
    }


    /**
     * Holds the fourteen row views; the fields are package-private so
     * OrderAdapter$ViewHolder_ViewBinding can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.m_store_name_tv)
        TextView mStoreNameTv;
        @BindView(R.id.m_arrow_iv)
        ImageView mArrowIv;
        @BindView(R.id.m_store_name_ll)
        LinearLayout mStoreNameLl;
        @BindView(R.id.m_goods_pic_iv)
        ImageView mGoodsPicIv;
        @BindView(R.id.m_goods_name_tv)
        TextView mGoodsNameTv;
        @BindView(R.id.m_specification_tv)
        TextView mSpecificationTv;
        @BindView(R.id.m_goods_count_tv)
        TextView mGoodsCountTv;
        @BindView(R.id.m_price_tv)
        TextView mPriceTv;
        @BindView(R.id.goods_info_rl)
        RelativeLayout goodsInfoRl;
        @BindView(R.id.m_total_and_discount_tv)
        TextView mTotalAndDiscountTv;
        @BindView(R.id.m_real_payment_tv)
        TextView mRealPaymentTv;
        @BindView(R.id.m_price_ll)
        LinearLayout mPriceLl;
        @BindView(R.id.m_cancel_tv)
        TextView mCancelTv;
        @BindView(R.id.m_pay_tv)
        TextView mPayTv;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the binding class; it must run before
            // onBindViewHolder reads any field.
            ButterKnife.bind(this, view);
        }
    }

    public void setItems(List<Data> list) {
        // Keeps the caller's list by reference and does not notify the RecyclerView, so callers
        // refresh it themselves afterwards.
        this.items = list;
    }


    /**
     * 设置from   区分从哪个界面来的
     */
    public void setFrom(String from) {
        // Read on every bind, so a new value affects each row the next time it is bound.
        this.from = from;
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickListener {
        /**
         * status is the record's orderStatus in mode 1 and a fixed code in modes 2 to 5.
         */
        void onItemClicked(View v, int position, String status);
    }

    public interface OnStatusClickListener {
        /**
         * Receives taps on the left button (cancel or logistics) and the right button (pay,
         * shipping label, confirm or review) in the cases that route through this listener.
         */
        void onCancelViewClicked(View v, int position, String status);

        void onPayViewClicked(View v, int position, String status);
    }
}
