/*
 * Shows a prompt with an optional caption, an optional message and up to two buttons, configured
 * through chained setters before the dialog is first shown. onCreate reads the stored texts, flags
 * and listeners once to lay out the window. It hides any part whose text is empty or whose button
 * setter was never called, so setters called after the first show do not change the views. Each
 * button runs its listener, if one is set, and then dismisses the dialog.
 */
package com.norravio.guangyin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.personal.baseutils.utils.Utils;
import com.norravio.guangyin.R;

public class RemoteLoginDialog extends Dialog{

    private TextView title;
    private TextView message;
    private TextView positive, negative;
    private View line;
    int background;
    int textColor;
    int gravity = Gravity.CENTER;
    private CharSequence titleStr;
    private CharSequence negativeStr;
    private CharSequence positiveStr;
    private CharSequence msgStr;
    /**
     * Set only by setPositiveButton and setNegativeButton; a button whose setter was never called
     * stays hidden whatever its text.
     */
    private boolean bYes, bNo;
    private Context context;
    private RelativeLayout titleLayout, msgLayout;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
    public RemoteLoginDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remote_login);
        // The width is the value Utils.getScreenW returns minus 30 pixels, and the height wraps
        // the content.
        getWindow().setLayout(Utils.getScreenW(context)-30, WindowManager.LayoutParams.WRAP_CONTENT);
        titleLayout = findViewById(R.id.titleLayout);
        msgLayout = findViewById(R.id.msgLayout);
        title = findViewById(R.id.title);
        if(titleStr != null && !TextUtils.isEmpty(titleStr.toString())) {
            title.setText(titleStr);
        } else {
            titleLayout.setVisibility(View.GONE);
            // With no caption, the message block gets 30 dp top and bottom margins in place of the
            // title area; the cast assumes msgLayout sits in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) msgLayout.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.topMargin = Utils.dip2px(context,30);
            params.bottomMargin = Utils.dip2px(context,30);
            msgLayout.setLayoutParams(params);
        }
        message = findViewById(R.id.message);
        if (msgStr != null && !TextUtils.isEmpty(msgStr.toString())) {
            Log.e("##########", "gravity==" + gravity);
            // The gravity from setGravity, centre by default, applies only when a message is
            // shown.
            msgLayout.setGravity(gravity);
            message.setText(msgStr);
        } else {
            msgLayout.setVisibility(View.GONE);
        }
        line = findViewById(R.id.line);
        negative = findViewById(R.id.negative);
        if (negativeStr != null && !TextUtils.isEmpty(negativeStr.toString())) {
            negative.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            negative.setText(negativeStr);
        } else {
            negative.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
                dismiss();
            }
        });
        positive = findViewById(R.id.positive);
        // background is a drawable resource id; when it is 0 the button's background is removed.
        positive.setBackgroundResource(background != 0 ? background : 0);
        // textColor is a color resource id, and 0 falls back to colorPrimary. For example,
        // setPositiveButton(text, 0, 0, l) gives a colorPrimary label with no background.
        positive.setTextColor(ContextCompat.getColor(context, textColor == 0? R.color.colorPrimary : textColor));
        positive.setText(positiveStr == null ? "" : positiveStr);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
                dismiss();
            }
        });
        // These checks run last and override the visibility set above. The divider is hidden
        // whenever either button is missing, so it shows only when both setters were called and
        // negativeStr is non-empty.
        if (!bYes) {
            positive.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!bNo) {
            negative.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    public RemoteLoginDialog setCaption(CharSequence caption) {
        this.titleStr = caption;
        return RemoteLoginDialog.this;
    }

    public RemoteLoginDialog setMessage(CharSequence message) {
        this.msgStr = message;
        return RemoteLoginDialog.this;
    }
    /**
     * Pass 0 for background or textColor to keep the defaults that onCreate applies.
     */
    public RemoteLoginDialog setPositiveButton(CharSequence text, int background, int textColor, View.OnClickListener listener) {
        this.bYes = true;
        this.positiveStr = text;
        this.background = background;
        this.textColor = textColor;
        this.positiveListener = listener;
        return RemoteLoginDialog.this;
    }
    public RemoteLoginDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        this.bNo = true;
        this.negativeStr = text;
        this.negativeListener = listener;
        return RemoteLoginDialog.this;
    }
}
