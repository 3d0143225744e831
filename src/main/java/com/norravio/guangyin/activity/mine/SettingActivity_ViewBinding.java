/*
 * Generated view binding for SettingActivity, run once when the activity is bound. The constructor
 * looks up each required view under a root view, stores it in the activity's fields and attaches a
 * click listener to five of them. Every listener forwards to the activity's single onViewClicked
 * method. unbind() reverses this: it nulls the activity's fields, detaches the listeners and drops
 * its own references, and it may run only once per binding.
 */
package com.norravio.guangyin.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

/**
 * Holds the target and the clickable views only between construction and unbind().
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These five views are kept separately because unbind() must detach their listeners after the
     * target's fields have already been nulled.
     */
    private View mBackIvView;
    private View mAboutUsRlView;
    private View mFeedBackRlView;
    private View mChangePasswordRlView;
    private View mCommitTvView;

    public SettingActivity_ViewBinding(SettingActivity activity) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's view
        // tree can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout.
        // castView then fails if the view is not the expected type, so a layout mismatch shows up
        // at bind time.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", AppCompatImageView.class);
        mBackIvView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled. All five clickable views share the same target method, which receives the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These views are only looked up and typed. They get no listener here, so the activity
        // must attach its own if it needs one.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.m_right_iv, "field 'mRightIv'", AppCompatImageView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.m_about_us_rl, "field 'mAboutUsRl' and method 'onViewClicked'");
        target.mAboutUsRl = Utils.castView(view, R.id.m_about_us_rl, "field 'mAboutUsRl'", RelativeLayout.class);
        mAboutUsRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_fed_back_rl, "field 'mFeedBackRl' and method 'onViewClicked'");
        target.mFeedBackRl = Utils.castView(view, R.id.m_fed_back_rl, "field 'mFeedBackRl'", RelativeLayout.class);
        mFeedBackRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_change_password_rl, "field 'mChangePasswordRl' and method 'onViewClicked'");
        target.mChangePasswordRl = Utils.castView(view, R.id.m_change_password_rl, "field 'mChangePasswordRl'", RelativeLayout.class);
        mChangePasswordRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mVersionCodeTv = Utils.findRequiredViewAsType(source, R.id.m_version_code_tv, "field 'mVersionCodeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
        target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
        mCommitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind() call is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target first, so any later unbind() call hits the check above.
        this.target = null;

        target.mBackIv = null;
        target.mTitleTv = null;
        target.mRightIv = null;
        target.mRightTv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.mAboutUsRl = null;
        target.mFeedBackRl = null;
        target.mChangePasswordRl = null;
        target.mVersionCodeTv = null;
        target.mCommitTv = null;

        // The anonymous listeners capture the target. Removing them means the views no longer keep
        // the activity reachable.
        mBackIvView.setOnClickListener(null);
        mBackIvView = null;
        mAboutUsRlView.setOnClickListener(null);
        mAboutUsRlView = null;
        mFeedBackRlView.setOnClickListener(null);
        mFeedBackRlView = null;
        mChangePasswordRlView.setOnClickListener(null);
        mChangePasswordRlView = null;
        mCommitTvView.setOnClickListener(null);
        mCommitTvView = null;
    }
}
