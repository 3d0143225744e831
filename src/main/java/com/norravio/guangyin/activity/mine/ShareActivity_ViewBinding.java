/*
 * Generated binding for ShareActivity. The constructor looks up five required views under a root
 * view and assigns them to the activity's fields; none of them gets a listener. unbind() nulls
 * those fields once and rejects any later call.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    public ShareActivity_ViewBinding(ShareActivity activity) {
        // The decor view is the root, so the lookup covers the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        // Each lookup fails immediately if the id is missing or the view has the wrong type.
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // Once the target has been cleared, any further unbind() call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRightIv = null;
        target.partLine = null;
        target.mRootCl = null;
    }
}
