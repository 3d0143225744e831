/*
 * Connects a BecomePartnerActivity to its layout. The constructor looks up each required view
 * under a root view, casts it to the field's type and stores it on the activity. It also attaches
 * listeners: clicks go to onViewClcked and grid item clicks go to onItemClick. Views that received
 * a listener are also kept in private fields, so that unbind can detach those listeners later.
 * unbind may run only once after binding: it nulls the activity's view fields, removes the
 * listeners, and throws if called again.
 */
package com.norravio.guangyin.activity.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.personal.baseutils.widget.GridViewForScrollView;
import com.norravio.guangyin.R;

public class BecomePartnerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private BecomePartnerActivity target;

  /**
   * Each of these fields holds a view that was given a listener, so unbind can remove it. Views
   * bound without a listener are not kept here.
   */
  private View view7f080127;

  private View view7f080148;

  private View view7f0801ec;

  private View view7f0801ee;

  private View view7f0801f0;

  private View view7f0801f1;

  private View view7f0801f2;

  private View view7f080147;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise every required lookup fails.
   */
  public BecomePartnerActivity_ViewBinding(BecomePartnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BecomePartnerActivity_ViewBinding(final BecomePartnerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClcked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    view7f080127 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one. A quick
    // double tap therefore reaches onViewClcked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    // The category grid reports item taps instead of plain clicks, so it gets an item-click
    // listener rather than a click listener.
    view = Utils.findRequiredView(source, R.id.m_commodity_category_rv, "field 'mCommodityCategoryRv' and method 'onItemClick'");
    target.mCommodityCategoryRv = Utils.castView(view, R.id.m_commodity_category_rv, "field 'mCommodityCategoryRv'", GridViewForScrollView.class);
    view7f080148 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded. The adapter view, row view and row id are dropped, so
        // onItemClick has to find its data by index.
        target.onItemClick(p2);
      }
    });
    // The five picture slots, the back image and the commit button all call the same onViewClcked.
    // That method has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.m_pic1_iv, "field 'mPic1Iv' and method 'onViewClcked'");
    target.mPic1Iv = Utils.castView(view, R.id.m_pic1_iv, "field 'mPic1Iv'", ImageView.class);
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pic2_iv, "field 'mPic2Iv' and method 'onViewClcked'");
    target.mPic2Iv = Utils.castView(view, R.id.m_pic2_iv, "field 'mPic2Iv'", ImageView.class);
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pic3_iv, "field 'mPic3Iv' and method 'onViewClcked'");
    target.mPic3Iv = Utils.castView(view, R.id.m_pic3_iv, "field 'mPic3Iv'", ImageView.class);
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pic4_iv, "field 'mPic4Iv' and method 'onViewClcked'");
    target.mPic4Iv = Utils.castView(view, R.id.m_pic4_iv, "field 'mPic4Iv'", ImageView.class);
    view7f0801f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pic5_iv, "field 'mPic5Iv' and method 'onViewClcked'");
    target.mPic5Iv = Utils.castView(view, R.id.m_pic5_iv, "field 'mPic5Iv'", ImageView.class);
    view7f0801f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClcked'");
    target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
    view7f080147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClcked(p0);
      }
    });
    // The text fields are only stored on the activity. They get no listener, so no private
    // reference is kept for them.
    target.mShopNameEt = Utils.findRequiredViewAsType(source, R.id.m_shop_name_et, "field 'mShopNameEt'", EditText.class);
    target.mShopAddressEt = Utils.findRequiredViewAsType(source, R.id.m_shop_address_et, "field 'mShopAddressEt'", EditText.class);
    target.mShopMainItemEt = Utils.findRequiredViewAsType(source, R.id.m_shop_main_item_et, "field 'mShopMainItemEt'", EditText.class);
    target.mCorporationNameEt = Utils.findRequiredViewAsType(source, R.id.m_corporation_name_et, "field 'mCorporationNameEt'", EditText.class);
    target.mCorporationPhoneEt = Utils.findRequiredViewAsType(source, R.id.m_corporation_phone_et, "field 'mCorporationPhoneEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything, so the binding
    // already counts as cleared while the fields are wiped.
    BecomePartnerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mRootLl = null;
    target.mCommodityCategoryRv = null;
    target.mPic1Iv = null;
    target.mPic2Iv = null;
    target.mPic3Iv = null;
    target.mPic4Iv = null;
    target.mPic5Iv = null;
    target.mCommitTv = null;
    target.mShopNameEt = null;
    target.mShopAddressEt = null;
    target.mShopMainItemEt = null;
    target.mCorporationNameEt = null;
    target.mCorporationPhoneEt = null;

    // Removing the listeners drops the anonymous classes' references to the final target. After
    // that these views no longer keep the activity reachable.
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
    ((AdapterView<?>) view7f080148).setOnItemClickListener(null);
    view7f080148 = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
    view7f0801f2.setOnClickListener(null);
    view7f0801f2 = null;
    view7f080147.setOnClickListener(null);
    view7f080147 = null;
  }
}
