/*
 * Shows a launch image, then opens MainActivity and closes itself after a countdown driven by a
 * Handler. initView starts the countdown and loads the image, and the runnable decrements leftTime
 * once per second. onDestroy removes the runnable, so the jump does not fire after the activity is
 * gone.
 */
package com.norravio.guangyin.activity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.activity.MainActivity;

//启动页面
public class SplashActivity extends BaseActivity {
    @BindView(R.id.imageView)
    ImageView imageView;

    //handler 类接收到消息后调用方法
    private final Handler handler = new Handler();

    //倒计时器
    int leftTime = 2;//更改此参数设定启动页显示时间


    @Override
    protected void initView() {
        handler.postDelayed(runnable, 1000);
        // This is posted so it runs after layout, when getWidth and getHeight return the measured
        // size; the image is requested at half of each.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(SplashActivity.this).asDrawable()
                        .load(R.drawable.launch_page)
                        .into(new SimpleTarget<Drawable>(imageView.getWidth()/2,imageView.getHeight()/2) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                imageView.setBackground(resource);
                            }
                        });
            }
        });
    }

    Runnable runnable = new Runnable() {
        public void run() {
            //倒计时
            leftTime--;
            if (leftTime > 0) {
                handler.postDelayed(this, 1000);
            } else {
                goIntent();
            }
        }
    };
    //页面跳转
    private void goIntent() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_splash;
    }
}
