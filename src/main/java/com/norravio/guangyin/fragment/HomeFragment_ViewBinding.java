/*
 * Binds the home screen's layout views into a HomeFragment and wires their taps to it, then undoes
 * both. The constructor finds each view by id under source and assigns it to the fragment's field.
 * For each clickable view it also installs a listener that forwards to the fragment's handler, and
 * keeps a private reference to that view. unbind may be called at most once, after the
 * constructor. It nulls the fragment's fields and then uses those saved references to detach every
 * listener.
 */
package com.norravio.guangyin.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.personal.baseutils.widget.GridViewForScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;
import com.norravio.guangyin.view.FocusTextView;
import com.norravio.guangyin.view.ShowView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Views that carry listeners are kept here and not read back from the fragment, because unbind
   * clears the fragment's fields before it detaches listeners.
   */
  private View mAddressTvView;

  private View mSearchLlView;

  private View mFuncGvView;

  private View mUnionLlView;

  private View mTipRlView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing from source or the view
    // is not of the given type, so a layout change fails at binding time and never leaves a null
    // field.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    // The description names both the field and the handler, so a failed lookup says which binding
    // needed the view; the raw view is then cast for the field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.m_address_tv, "field 'mAddressTv' and method 'onViewClicked'");
    target.mAddressTv = Utils.castView(view, R.id.m_address_tv, "field 'mAddressTv'", TextView.class);
    mAddressTvView = view;
    // A debouncing listener turns a burst of rapid repeated taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The address, search, union and tip views all share onViewClicked, so the fragment must
        // tell them apart by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_search_ll, "field 'mSearchLl' and method 'onViewClicked'");
    target.mSearchLl = Utils.castView(view, R.id.m_search_ll, "field 'mSearchLl'", LinearLayout.class);
    mSearchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.m_func_gv, "field 'mFuncGv' and method 'onItemFunItemClicked'");
    target.mFuncGv = Utils.castView(view, R.id.m_func_gv, "field 'mFuncGv'", GridViewForScrollView.class);
    mFuncGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemFunItemClicked(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_union_ll, "field 'mUnionLl' and method 'onViewClicked'");
    target.mUnionLl = Utils.castView(view, R.id.m_union_ll, "field 'mUnionLl'", LinearLayout.class);
    mUnionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMarqueeTv = Utils.findRequiredViewAsType(source, R.id.m_marquee_tv, "field 'mMarqueeTv'", FocusTextView.class);
    target.mCommodityRv = Utils.findRequiredViewAsType(source, R.id.m_commodity_rv, "field 'mCommodityRv'", RecyclerView.class);
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", ShowView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The tip row is bound only for its click and the fragment has no field for it, so this
    // private reference is the only one unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.m_tip_rl, "method 'onViewClicked'");
    mTipRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above rather than
    // running the clearing twice.
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds any view from this layout.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mAddressTv = null;
    target.mSearchLl = null;
    target.banner = null;
    target.mFuncGv = null;
    target.mUnionLl = null;
    target.mMarqueeTv = null;
    target.mCommodityRv = null;
    target.mShowLl = null;
    target.refreshLayout = null;

    // Detaching the listeners removes each anonymous class's hold on the fragment through target.
    mAddressTvView.setOnClickListener(null);
    mAddressTvView = null;
    mSearchLlView.setOnClickListener(null);
    mSearchLlView = null;
    ((AdapterView<?>) mFuncGvView).setOnItemClickListener(null);
    mFuncGvView = null;
    mUnionLlView.setOnClickListener(null);
    mUnionLlView = null;
    mTipRlView.setOnClickListener(null);
    mTipRlView = null;
  }
}
