/*
 * Builds its whole layout in code at construction: a message above a row of two equal-width text
 * buttons. The cancel button always dismisses. The confirm button only forwards to the listener
 * set through setYesOnclickListener.
 */
package com.norravio.guangyin.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks the user to complete missing information. "去完善" calls the yes listener (which decides
 * where to go and dismisses); "取消" just closes.
 */
public class DialogAdressNull extends Dialog {
    private onYesOnclickListener yesOnclickListener;

    public DialogAdressNull(Context context) {
        super(context);
        // Must precede setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, used around the content and above the button row.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(context);
        message.setText("您的信息还不完善，请先去完善");
        message.setTextColor(Color.parseColor("#333333"));
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, pad, 0, 0);
        TextView no = button(context, "取消", "#666666");
        // Added after no, so the confirm button sits on the right.
        TextView yes = button(context, "去完善", "#F5A623");
        buttons.addView(no);
        buttons.addView(yes);
        root.addView(buttons);
        setContentView(root);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
    }

    private static TextView button(Context context, String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the two buttons share the row equally.
        tv.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
