/*
 * Connects ForgetPasswordActivity's view fields to the views with matching ids under a root view,
 * and sends clicks on commit, back and the code button to onViewClicked. unbind undoes this by
 * nulling the activity's fields and detaching the three click listeners, and it may be called only
 * once.
 */
package com.norravio.guangyin.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norravio.guangyin.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * The three clickable views are kept here because unbind clears the activity's fields first
     * and still needs these views to remove the listeners.
     */
    private View view7f080147;
    private View view7f080127;
    private View view7f080145;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set or every required lookup fails.
     */
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is not found. The given description names the field
        // and method, so the failure points at the right binding.
        view = Utils.findRequiredView(source, R.id.m_commit_tv, "field 'mCommitTv' and method 'onViewClicked'");
        target.mCommitTv = Utils.castView(view, R.id.m_commit_tv, "field 'mCommitTv'", TextView.class);
        view7f080147 = view;
        // DebouncingOnClickListener drops clicks that arrive in the same frame as one already
        // handled, so a fast double tap on commit sends only one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
        view7f080127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // partLine is a plain View, so no cast is needed.
        target.partLine = Utils.findRequiredView(source, R.id.part_line, "field 'partLine'");
        target.mRootCl = Utils.findRequiredViewAsType(source, R.id.m_root_cl, "field 'mRootCl'", LinearLayout.class);
        target.mPassword1Et = Utils.findRequiredViewAsType(source, R.id.m_pwd1_et, "field 'mPassword1Et'", EditText.class);
        target.mPassword2Et = Utils.findRequiredViewAsType(source, R.id.m_pwd2_et, "field 'mPassword2Et'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.m_phone_et, "field 'mPhoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.m_code_tv, "field 'mCodeTv' and method 'onViewClicked'");
        target.mCodeTv = Utils.castView(view, R.id.m_code_tv, "field 'mCodeTv'", TextView.class);
        view7f080145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.m_code_et, "field 'mCodeEt'", EditText.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind throws instead of silently succeeding, since target is already null
        // after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommitTv = null;
        target.mTitleTv = null;
        target.mBackIv = null;
        target.partLine = null;
        target.mRootCl = null;
        target.mPassword1Et = null;
        target.mPassword2Et = null;
        target.mPhoneEt = null;
        target.mCodeTv = null;
        target.mCodeEt = null;
        target.linearLayout = null;

        view7f080147.setOnClickListener(null);
        view7f080147 = null;
        view7f080127.setOnClickListener(null);
        view7f080127 = null;
        view7f080145.setOnClickListener(null);
        view7f080145 = null;
    }
}
