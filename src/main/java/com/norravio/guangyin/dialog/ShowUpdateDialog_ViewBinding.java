/*
 * Binds the update dialog's description text, tip text, cancel image and upgrade text to the
 * dialog's fields, and sends clicks on the cancel image and the upgrade text to the dialog's
 * onViewClicked. A binding must be built before the dialog reads those fields. Calling unbind
 * clears the fields and detaches both listeners, and it may be called only once.
 */
package com.norravio.guangyin.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ShowUpdateDialog_ViewBinding implements Unbinder {
  private ShowUpdateDialog target;

  /**
   * Held here as well as on the dialog so that unbind can still detach the listener after it has
   * nulled the dialog's field.
   */
  private View mCancleIvView;

  private View mUpgradeTvView;

  public ShowUpdateDialog_ViewBinding(ShowUpdateDialog target) {
    // The dialog window's decor view is the root, so the lookups search the whole dialog content,
    // and the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public ShowUpdateDialog_ViewBinding(final ShowUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.mDescTv = Utils.findRequiredViewAsType(source, R.id.m_desc_tv, "field 'mDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_cancle_iv, "field 'mCancleIv' and method 'onViewClicked'");
    target.mCancleIv = Utils.castView(view, R.id.m_cancle_iv, "field 'mCancleIv'", ImageView.class);
    mCancleIvView = view;
    // Both clickable views share one handler; onViewClicked gets the clicked view so it can tell
    // cancel from upgrade.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_upgrade_tv, "field 'mUpgradeTv' and method 'onViewClicked'");
    target.mUpgradeTv = Utils.castView(view, R.id.m_upgrade_tv, "field 'mUpgradeTv'", TextView.class);
    mUpgradeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShowUpdateDialog target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescTv = null;
    target.mCancleIv = null;
    target.mTipTv = null;
    target.mUpgradeTv = null;

    // Removing the listeners drops the anonymous listeners' references to the dialog.
    mCancleIvView.setOnClickListener(null);
    mCancleIvView = null;
    mUpgradeTvView.setOnClickListener(null);
    mUpgradeTvView = null;
  }
}
