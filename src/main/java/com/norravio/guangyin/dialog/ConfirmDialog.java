/*
 * A dialog on the DialogTheme style whose views are attached to its fields by ButterKnife when it
 * is created; it sets no texts and handles no clicks itself.
 */
package com.norravio.guangyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norravio.guangyin.R;

/**
 * The confirm dialog bound by ConfirmDialog_ViewBinding, on the layout RemoteLoginDialog uses.
 */
public class ConfirmDialog extends Dialog {
    TextView mTitle;
    RelativeLayout titleLayout;
    TextView message;
    RelativeLayout msgLayout;
    TextView negative;
    View line;
    TextView positive;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remote_login);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
    }
}
