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
 * Setters must be called before show(); a button whose setter was not called is hidden.
 */
public class ConfirmDialog extends Dialog {
    TextView mTitle;
    RelativeLayout titleLayout;
    TextView message;
    RelativeLayout msgLayout;
    TextView negative;
    View line;
    TextView positive;
    private CharSequence titleStr, msgStr, positiveStr, negativeStr;
    private View.OnClickListener positiveListener, negativeListener;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remote_login);
        ButterKnife.bind(this);
        mTitle.setText(titleStr);
        titleLayout.setVisibility(titleStr == null ? View.GONE : View.VISIBLE);
        message.setText(msgStr);
        msgLayout.setVisibility(msgStr == null ? View.GONE : View.VISIBLE);
        setButton(positive, positiveStr, positiveListener);
        setButton(negative, negativeStr, negativeListener);
        line.setVisibility(positiveStr != null && negativeStr != null ? View.VISIBLE : View.GONE);
    }

    private void setButton(TextView button, CharSequence text, final View.OnClickListener listener) {
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
    }

    public ConfirmDialog setCaption(CharSequence caption) {
        this.titleStr = caption;
        return this;
    }

    public ConfirmDialog setMessage(CharSequence message) {
        this.msgStr = message;
        return this;
    }

    public ConfirmDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        this.positiveStr = text;
        this.positiveListener = listener;
        return this;
    }

    public ConfirmDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        this.negativeStr = text;
        this.negativeListener = listener;
        return this;
    }
}
