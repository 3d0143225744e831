/*
 * Wires MainActivity's bottom navigation bar to its views by id: the constructor fills the
 * activity's fields and gives each of the five tab rows a click listener that forwards to
 * onViewClicked, and unbind reverses both. The activity must have set its content view before
 * construction, since every id is required and a missing one or a wrong view type throws at once,
 * naming the field in the message. A binding is used once; a second unbind throws.
 */
package com.norravio.guangyin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;
import com.norravio.guangyin.view.NoSlideViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; nulling it is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * The row views are kept apart from the activity's fields only so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View mHomeLlView;

  private View mCommodityLlView;

  private View mMessageLlView;

  private View mShoppingCarLlView;

  private View mMineLlView;

  /**
   * Binds against the window's decor view, which contains the whole content layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast; the string is used only in the failure
    // message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.m_home_iv, "field 'mHomeIv'", AppCompatImageView.class);
    target.mHomeTv = Utils.findRequiredViewAsType(source, R.id.m_home_tv, "field 'mHomeTv'", TextView.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, so the
    // field and the listener always refer to the same row.
    view = Utils.findRequiredView(source, R.id.m_home_ll, "field 'mHomeLl' and method 'onViewClicked'");
    target.mHomeLl = Utils.castView(view, R.id.m_home_ll, "field 'mHomeLl'", LinearLayout.class);
    mHomeLlView = view;
    // All five rows call the same onViewClicked with the clicked row, which must tell them apart
    // by id. The debouncing listener drops any click that arrives before its re-enable post has
    // run on the main thread, and that state is shared across all such listeners, so
    // near-simultaneous taps on two rows trigger only one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCommodityIv = Utils.findRequiredViewAsType(source, R.id.m_commodity_iv, "field 'mCommodityIv'", AppCompatImageView.class);
    target.mCommodityTv = Utils.findRequiredViewAsType(source, R.id.m_commodity_tv, "field 'mCommodityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_commodity_ll, "field 'mCommodityLl' and method 'onViewClicked'");
    target.mCommodityLl = Utils.castView(view, R.id.m_commodity_ll, "field 'mCommodityLl'", LinearLayout.class);
    mCommodityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMessageIv = Utils.findRequiredViewAsType(source, R.id.m_message_iv, "field 'mMessageIv'", AppCompatImageView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.m_message_tv, "field 'mMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_message_ll, "field 'mMessageLl' and method 'onViewClicked'");
    target.mMessageLl = Utils.castView(view, R.id.m_message_ll, "field 'mMessageLl'", LinearLayout.class);
    mMessageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShoppingCarIv = Utils.findRequiredViewAsType(source, R.id.m_shopping_car_iv, "field 'mShoppingCarIv'", AppCompatImageView.class);
    target.mShoppingCarTv = Utils.findRequiredViewAsType(source, R.id.m_shopping_car_tv, "field 'mShoppingCarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_shopping_car_ll, "field 'mShoppingCarLl' and method 'onViewClicked'");
    target.mShoppingCarLl = Utils.castView(view, R.id.m_shopping_car_ll, "field 'mShoppingCarLl'", LinearLayout.class);
    mShoppingCarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMineIv = Utils.findRequiredViewAsType(source, R.id.m_mine_iv, "field 'mMineIv'", AppCompatImageView.class);
    target.mMineTv = Utils.findRequiredViewAsType(source, R.id.m_mine_tv, "field 'mMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_mine_ll, "field 'mMineLl' and method 'onViewClicked'");
    target.mMineLl = Utils.castView(view, R.id.m_mine_ll, "field 'mMineLl'", LinearLayout.class);
    mMineLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.mAllChatCountTv = Utils.findRequiredViewAsType(source, R.id.m_all_chat_count_tv, "field 'mAllChatCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout even while the activity
    // instance lives on.
    target.viewPager = null;
    target.mHomeIv = null;
    target.mHomeTv = null;
    target.mHomeLl = null;
    target.mCommodityIv = null;
    target.mCommodityTv = null;
    target.mCommodityLl = null;
    target.mMessageIv = null;
    target.mMessageTv = null;
    target.mMessageLl = null;
    target.mShoppingCarIv = null;
    target.mShoppingCarTv = null;
    target.mShoppingCarLl = null;
    target.mMineIv = null;
    target.mMineTv = null;
    target.mMineLl = null;
    target.bottomLl = null;
    target.mAllChatCountTv = null;

    // Each listener holds the final target, so removing them keeps the views from holding the
    // activity.
    mHomeLlView.setOnClickListener(null);
    mHomeLlView = null;
    mCommodityLlView.setOnClickListener(null);
    mCommodityLlView = null;
    mMessageLlView.setOnClickListener(null);
    mMessageLlView = null;
    mShoppingCarLlView.setOnClickListener(null);
    mShoppingCarLlView = null;
    mMineLlView.setOnClickListener(null);
    mMineLlView = null;
  }
}
