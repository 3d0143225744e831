/*
 * Binds ImageActivity's pager, counter text and root layout by id from a source view, by default
 * the window's decor view, and throws if any of them is missing or of the wrong type. unbind nulls
 * these fields once and throws if it is called again.
 */
package com.norravio.guangyin.activity.commodity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.mMainRl = Utils.findRequiredViewAsType(source, R.id.m_main_rl, "field 'mMainRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tv_number = null;
    target.mMainRl = null;
  }
}
