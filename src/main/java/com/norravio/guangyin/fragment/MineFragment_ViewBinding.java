/*
 * Connects a MineFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by id under the given root and writes it into the fragment's
 * matching field. For clickable views it also installs a listener that forwards to the fragment's
 * onViewClicked, or to onItemClicked for the order grid. Every view that received a listener is
 * also kept in a private field here, so unbind can remove that listener later. unbind may run only
 * once after construction: it clears the fragment's view fields, detaches the listeners and drops
 * every reference this object holds.
 */
package com.norravio.guangyin.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;

/**
 * Holds the bound fragment until unbind, plus one reference per view that got a listener;
 * display-only views are kept only in the fragment's own fields.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind; null afterwards marks the bindings as
   * already cleared.
   */
  private MineFragment target;

  /**
   * This field and the ones below each keep the plain View a listener was attached to, including
   * three views the fragment has no field for, so unbind can reach and detach them.
   */
  private View view7f080137;

  private View view7f0801c8;

  private View view7f0801c9;

  private View view7f080228;

  private View view7f08015f;

  private View view7f080121;

  private View view7f080222;

  private View view7f08010e;

  private View view7f080110;

  private View view7f08010f;

  private View view7f08010b;

  private View view7f08010d;

  private View view7f08010a;

  private View view7f080111;

  private View view7f08010c;

  private View view7f080357;

  private View view7f08033d;

  private View view7f080359;

  private View view7f080225;

  private View view7f080258;

  private View view7f080114;

  /**
   * source is the root that is searched. Each id must resolve to a view of the expected type, or
   * the lookup throws IllegalStateException quoting the description string. A layout missing any
   * of these ids therefore fails here, instead of later with a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: it holds the uncast View between the lookup, the typed cast
    // into the fragment field and the copy kept for unbind.
    View view;
    // Display-only views are found and cast in one step and get no listener.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.m_phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mIdTv = Utils.findRequiredViewAsType(source, R.id.m_id_tv, "field 'mIdTv'", TextView.class);
    target.mRootRl = Utils.findRequiredViewAsType(source, R.id.m_root_rl, "field 'mRootRl'", LinearLayout.class);
    target.mMoreTv = Utils.findRequiredViewAsType(source, R.id.m_more_tv, "field 'mMoreTv'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.m_arrow_iv, "field 'mArrowIv'", ImageView.class);
    // Clickable views take two steps: find the plain View, then cast it for the fragment's typed
    // field. The uncast View is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.m_change_information_ll, "field 'mChangeInformationLl' and method 'onViewClicked'");
    target.mChangeInformationLl = Utils.castView(view, R.id.m_change_information_ll, "field 'mChangeInformationLl'", LinearLayout.class);
    view7f080137 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the main
    // thread has re-enabled it. That state is shared by all such listeners, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is passed on, which is what lets a single handler serve every
        // clickable view bound in this constructor.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_order_gv, "field 'mMineOrderGv' and method 'onItemClicked'");
    target.mMineOrderGv = Utils.castView(view, R.id.m_mine_order_gv, "field 'mMineOrderGv'", GridViewForScrollView.class);
    // Stored like the others; unbind casts it to AdapterView the same way, because the grid gets
    // an item listener rather than a click listener.
    view7f0801c8 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is forwarded; the parent, item view and row id are discarded. For
        // example, a tap on the third cell calls onItemClicked(2).
        target.onItemClicked(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_mine_reward_ll, "field 'mMineRewardLl' and method 'onViewClicked'");
    target.mMineRewardLl = Utils.castView(view, R.id.m_mine_reward_ll, "field 'mMineRewardLl'", LinearLayout.class);
    view7f0801c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This text view is bound for display only; the listener goes on the row view looked up next.
    target.mShippingAddressTv = Utils.findRequiredViewAsType(source, R.id.m_shipping_address_tv, "field 'mShippingAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_shipping_address_rl, "field 'mShippingAddressRl' and method 'onViewClicked'");
    target.mShippingAddressRl = Utils.castView(view, R.id.m_shipping_address_rl, "field 'mShippingAddressRl'", RelativeLayout.class);
    view7f080228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same split as the shipping address: a plain text field here, then a clickable row.
    target.mCustomerServiceTv = Utils.findRequiredViewAsType(source, R.id.m_customer_service_tv, "field 'mCustomerServiceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_customer_service_rl, "field 'mCustomerServiceRl' and method 'onViewClicked'");
    target.mCustomerServiceRl = Utils.castView(view, R.id.m_customer_service_rl, "field 'mCustomerServiceRl'", RelativeLayout.class);
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_all_order_rl, "field 'mAllOrderRl' and method 'onViewClicked'");
    target.mAllOrderRl = Utils.castView(view, R.id.m_all_order_rl, "field 'mAllOrderRl'", RelativeLayout.class);
    view7f080121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_setting_tv, "field 'mSettingTv' and method 'onViewClicked'");
    target.mSettingTv = Utils.castView(view, R.id.m_setting_tv, "field 'mSettingTv'", TextView.class);
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two images are bound without listeners.
    target.mBgMineIv = Utils.findRequiredViewAsType(source, R.id.m_bg_mine_iv, "field 'mBgMineIv'", ImageView.class);
    target.mWelcomeIv = Utils.findRequiredViewAsType(source, R.id.m_welcome_iv, "field 'mWelcomeIv'", ImageView.class);
    // The lt_ and tv_ views from here on use the same two-step pattern, each forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.lt_wait_pay, "field 'lt_wait_pay' and method 'onViewClicked'");
    target.lt_wait_pay = Utils.castView(view, R.id.lt_wait_pay, "field 'lt_wait_pay'", LinearLayout.class);
    view7f08010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_wait_send, "field 'lt_wait_send' and method 'onViewClicked'");
    target.lt_wait_send = Utils.castView(view, R.id.lt_wait_send, "field 'lt_wait_send'", LinearLayout.class);
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_wait_receive, "field 'lt_wait_receive' and method 'onViewClicked'");
    target.lt_wait_receive = Utils.castView(view, R.id.lt_wait_receive, "field 'lt_wait_receive'", LinearLayout.class);
    view7f08010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_kf, "field 'lt_kf' and method 'onViewClicked'");
    target.lt_kf = Utils.castView(view, R.id.lt_kf, "field 'lt_kf'", LinearLayout.class);
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_my_setting, "field 'lt_my_setting' and method 'onViewClicked'");
    target.lt_my_setting = Utils.castView(view, R.id.lt_my_setting, "field 'lt_my_setting'", LinearLayout.class);
    view7f08010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_ddbh, "field 'lt_ddbh' and method 'onViewClicked'");
    target.lt_ddbh = Utils.castView(view, R.id.lt_ddbh, "field 'lt_ddbh'", LinearLayout.class);
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_wallet, "field 'lt_wallet' and method 'onViewClicked'");
    target.lt_wallet = Utils.castView(view, R.id.lt_wallet, "field 'lt_wallet'", LinearLayout.class);
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_mine_adress, "field 'lt_mine_adress' and method 'onViewClicked'");
    target.lt_mine_adress = Utils.castView(view, R.id.lt_mine_adress, "field 'lt_mine_adress'", LinearLayout.class);
    view7f08010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view7f080357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view7f08033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f080359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // m_share_rl, m_upload_rl and m_activity_detail_rl have no field on the fragment, so the
    // description names only the method. Their View lives only in this class's field, which makes
    // unbind the sole place that can detach them.
    view = Utils.findRequiredView(source, R.id.m_share_rl, "method 'onViewClicked'");
    view7f080225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_upload_rl, "method 'onViewClicked'");
    view7f080258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_activity_detail_rl, "method 'onViewClicked'");
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run exactly once per binding. Afterwards every bound field on the fragment is null, so
   * fragment code must not use them until a new binding is made.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be nulled before the clearing work runs.
    MineFragment target = this.target;
    // A second call finds target null and throws, so calling unbind twice is an error rather than
    // a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so even if a later step throws, any repeat call still reports the bindings as
    // cleared.
    this.target = null;

    // Clearing the fragment's fields lets the old view tree be released while the fragment object
    // itself lives on. Any fragment code reading these fields after unbind sees null.
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mIdTv = null;
    target.mRootRl = null;
    target.mMoreTv = null;
    target.mArrowIv = null;
    target.mChangeInformationLl = null;
    target.mMineOrderGv = null;
    target.mMineRewardLl = null;
    target.mShippingAddressTv = null;
    target.mShippingAddressRl = null;
    target.mCustomerServiceTv = null;
    target.mCustomerServiceRl = null;
    target.mAllOrderRl = null;
    target.mSettingTv = null;
    target.mBgMineIv = null;
    target.mWelcomeIv = null;
    target.lt_wait_pay = null;
    target.lt_wait_send = null;
    target.lt_wait_receive = null;
    target.lt_kf = null;
    target.lt_my_setting = null;
    target.lt_ddbh = null;
    target.lt_wallet = null;
    target.lt_mine_adress = null;
    target.tv_share = null;
    target.tv_detail = null;
    target.tv_submit = null;

    // Each anonymous listener captures the fragment, so removing it cuts the path from a view back
    // to the fragment. The view reference is then dropped too.
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    ((AdapterView<?>) view7f0801c8).setOnItemClickListener(null);
    // Cleared through setOnItemClickListener, mirroring how the grid was bound; a plain
    // setOnClickListener would leave the item listener and its captured fragment in place.
    view7f0801c8 = null;
    view7f0801c9.setOnClickListener(null);
    view7f0801c9 = null;
    view7f080228.setOnClickListener(null);
    view7f080228 = null;
    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
    view7f080121.setOnClickListener(null);
    view7f080121 = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;
    view7f08010e.setOnClickListener(null);
    view7f08010e = null;
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f08010f.setOnClickListener(null);
    view7f08010f = null;
    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f08010c.setOnClickListener(null);
    view7f08010c = null;
    view7f080357.setOnClickListener(null);
    view7f080357 = null;
    view7f08033d.setOnClickListener(null);
    view7f08033d = null;
    view7f080359.setOnClickListener(null);
    view7f080359 = null;
    // The three views without fragment fields are detached here the same way as the rest.
    view7f080225.setOnClickListener(null);
    view7f080225 = null;
    view7f080258.setOnClickListener(null);
    view7f080258 = null;
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
  }
}
