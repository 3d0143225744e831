/*
 * Attaches LuminousWordsActivity's view fields to views found by id under a source view, including
 * the recycler, ShowView, X5WebView and detail text, and sends back-image clicks to onViewClicked.
 * The constructor binds every field and registers the listener; unbind, allowed once, nulls the
 * same fields and removes that listener.
 */
package com.norravio.guangyin.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.guangyin.R;
import com.norravio.guangyin.view.ShowView;
import com.norravio.guangyin.view.X5WebView;

public class LuminousWordsActivity_ViewBinding implements Unbinder {
  private LuminousWordsActivity target;

  private View backIvClickView;

  /**
   * Binds against the activity window's decor view.
   */
  public LuminousWordsActivity_ViewBinding(LuminousWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuminousWordsActivity_ViewBinding(final LuminousWordsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // the bind failure.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    // Held so unbind can detach the click listener after mBackIv is cleared.
    backIvClickView = view;
    // Repeated clicks in quick succession reach onViewClicked only once.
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
    // Each view must exist in the layout with the given type; a missing id or a wrong class fails
    // here with the quoted field name.
    target.mLuminousWordsRv = Utils.findRequiredViewAsType(source, R.id.m_luminous_words_rv, "field 'mLuminousWordsRv'", RecyclerView.class);
    target.mShowLl = Utils.findRequiredViewAsType(source, R.id.m_show_ll, "field 'mShowLl'", ShowView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.m_detail_tv, "field 'mDetailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LuminousWordsActivity target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mLuminousWordsRv = null;
    target.mShowLl = null;
    target.refreshLayout = null;
    target.webview = null;
    target.mDetailTv = null;

    // The listener is removed last, through the saved view, since mBackIv has already been nulled.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
  }
}
