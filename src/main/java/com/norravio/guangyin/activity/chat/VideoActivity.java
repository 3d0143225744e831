/*
 * Sets up a title bar and a VideoView that starts playing the intent's "url" as soon as the screen
 * is built, and stops it when the activity is destroyed.
 */
package com.norravio.guangyin.activity.chat;

import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.norravio.guangyin.BaseActivity;
import com.norravio.guangyin.R;
import com.norravio.guangyin.utils.ConstantUtil;

/**
 * Plays a chat video from "url" with the standard media controls.
 */
public class VideoActivity extends BaseActivity {

    private VideoView mVideoVv;

    @Override
    public int setLayout() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        LinearLayout rootCl = findViewById(R.id.m_root_cl);
        TextView titleTv = findViewById(R.id.m_title_tv);
        mVideoVv = findViewById(R.id.m_video_vv);
        ConstantUtil.setStatusBar(this, rootCl);
        rootCl.setBackgroundColor(getResources().getColor(R.color.yellow_FFFFE7));
        titleTv.setText("视频");
        findViewById(R.id.m_back_iv).setOnClickListener(v -> finish());

        // Shows play, pause and seek controls over the view when the video is tapped.
        mVideoVv.setMediaController(new MediaController(this));
        mVideoVv.setVideoPath(getIntent().getStringExtra("url"));
        // start may be called before the source is prepared; VideoView begins playback once it is
        // ready.
        mVideoVv.start();
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy so playback ends while the view still exists.
        mVideoVv.stopPlayback();
        super.onDestroy();
    }
}
