/*
 * Attaches LuminousWordsActivityNew's view fields to views found by id under a source view, and
 * sends clicks on the back image to onViewClicked through a debouncing listener. Construction
 * binds everything at once, and unbind undoes it exactly once: it nulls every field and removes
 * the click listener.
 */
package com.norravio.guangyin.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;

public class LuminousWordsActivityNew_ViewBinding implements Unbinder {
  private LuminousWordsActivityNew target;

  private View backIvClickView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public LuminousWordsActivityNew_ViewBinding(LuminousWordsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuminousWordsActivityNew_ViewBinding(final LuminousWordsActivityNew target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout has no view with this id, so a missing view
    // shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    // Kept so unbind can remove the listener from the same view after the field is nulled.
    backIvClickView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mCategoryRv = Utils.findRequiredViewAsType(source, R.id.m_category_rv, "field 'mCategoryRv'", RecyclerView.class);
    target.mCommodityRv = Utils.findRequiredViewAsType(source, R.id.m_commodity_rv, "field 'mCommodityRv'", RecyclerView.class);
    target.bgSecondCategoryFl = Utils.findRequiredViewAsType(source, R.id.bg_second_category_fl, "field 'bgSecondCategoryFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LuminousWordsActivityNew target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails the check above.
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.refreshLayout = null;
    target.mCategoryRv = null;
    target.mCommodityRv = null;
    target.bgSecondCategoryFl = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
  }
}
