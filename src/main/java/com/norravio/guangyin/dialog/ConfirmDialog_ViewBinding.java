/*
 * Binds the views of a ConfirmDialog's layout to its fields and later clears them again, following
 * the ButterKnife Unbinder contract. One constructor searches the dialog window's decor view and
 * the other searches any root view it is given. unbind sets each field it assigned back to null,
 * so the dialog no longer holds its views.
 */
package com.norravio.guangyin.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  /**
   * Searches the whole dialog window, so the content view must already be set when this runs, or
   * the required lookups below fail.
   */
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", RelativeLayout.class);
    target.negative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'negative'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.positive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.titleLayout = null;
    target.message = null;
    target.msgLayout = null;
    target.negative = null;
    target.line = null;
    target.positive = null;
  }
}
