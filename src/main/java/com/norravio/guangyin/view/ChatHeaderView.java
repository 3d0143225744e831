/*
 * Builds a clickable header from code alone: a two-frame blinking icon beside a grey caption. A
 * tap runs load, which uses the loading flag to ignore repeated taps during one cycle. load starts
 * the animation and asks the listener for older records. After LOAD_DELAY_MS it stops the
 * animation, clears the flag and reports success with the same drawable.
 */
package com.norravio.guangyin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "Load older messages" header of the chat list. A tap starts the animation and calls
 * onLoadRecord; half a second later the animation stops and onLoadSuccess follows.
 */
public class ChatHeaderView extends LinearLayout {
    private static final long LOAD_DELAY_MS = 500;
    private final AnimationDrawable ad = new AnimationDrawable();
    private OnLoadChatRecordListener listener;
    private boolean loading;

    public ChatHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Two frames of 200 ms each make one 400 ms blink. With oneshot left unset, the drawable
        // repeats them until stopped.
        ad.addFrame(getResources().getDrawable(android.R.drawable.presence_invisible, null), 200);
        ad.addFrame(getResources().getDrawable(android.R.drawable.presence_online, null), 200);
        ImageView loadingIv = new ImageView(context);
        loadingIv.setImageDrawable(ad);
        TextView textTv = new TextView(context);
        textTv.setText("查看更多消息");
        textTv.setTextColor(Color.parseColor("#999999"));
        addView(loadingIv);
        addView(textTv);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }

    private void load() {
        // Without a listener there is nothing to load, so the tap does nothing and the animation
        // stays idle.
        if (loading || listener == null) {
            return;
        }
        loading = true;
        ad.start();
        listener.onLoadRecord();
        // postDelayed runs the runnable through the view's handler on the UI thread, so the flag
        // and the listener are only touched on that thread.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ad.stop();
                loading = false;
                // The drawable is handed over so the listener can also control the animation
                // itself.
                listener.onLoadSuccess(ad);
            }
        }, LOAD_DELAY_MS);
    }

    public void setOnLoadChatRecordListener(OnLoadChatRecordListener listener) {
        this.listener = listener;
    }

    public interface OnLoadChatRecordListener {
        void onLoadRecord();

        void onLoadSuccess(AnimationDrawable ad);

        void onLoadFailed(AnimationDrawable ad);
    }
}
