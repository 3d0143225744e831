/*
 * Looks up every annotated view of `PartnerAgreementActivity` by ID inside a root view and assigns
 * it to the matching field. It also attaches debounced click listeners so that taps on the back
 * icon and the agreement button both reach `onViewClicked`. `unbind` reverses this by nulling the
 * fields and detaching both listeners. It may be called only once.
 */
package com.norravio.guangyin.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class PartnerAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by `unbind`; a null here marks the bindings as already released.
   */
  private PartnerAgreementActivity target;

  private View backIvView;

  /**
   * The agreement view has no field in the activity, so this reference is the only way `unbind`
   * can reach it to remove its listener.
   */
  private View agreementTvView;

  public PartnerAgreementActivity_ViewBinding(PartnerAgreementActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerAgreementActivity_ViewBinding(final PartnerAgreementActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID fails with a message built from this description instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
    backIvView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    target.mPartnerAgreementTv = Utils.findRequiredViewAsType(source, R.id.m_partnerAgreement_tv, "field 'mPartnerAgreementTv'", TextView.class);
    // Bound for its click only, so no field is assigned from this lookup.
    view = Utils.findRequiredView(source, R.id.m_agreement_tv, "method 'onViewClicked'");
    agreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerAgreementActivity target = this.target;
    // A second call throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mTitleTv = null;
    target.mRightIv = null;
    target.mRightTv = null;
    target.partLine = null;
    target.mRootCl = null;
    target.mPartnerAgreementTv = null;

    // Detaching the listeners drops the views' references to the activity held inside the
    // anonymous listeners.
    backIvView.setOnClickListener(null);
    backIvView = null;
    agreementTvView.setOnClickListener(null);
    agreementTvView = null;
  }
}
