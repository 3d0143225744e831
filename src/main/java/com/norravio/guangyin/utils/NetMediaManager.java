/*
 * Plays one audio source at a time through a single static MediaPlayer shared by all callers, and
 * measures a clip's length with a separate throwaway player. playSound creates the shared player
 * on first use and resets it on later calls, starting playback once asynchronous preparation
 * finishes. pause, resume and stop act on that same player, and a static flag lets resume start
 * playback only after a real pause. release frees the player and clears the reference, so the next
 * playSound builds a new one.
 */
package com.norravio.guangyin.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class NetMediaManager {
    private static MediaPlayer mMediaPlayer;
    private static boolean isPause;

    /**
     * 播放音乐
     *
     * @param filePath 音乐路径
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener listener) {
        Log.e("###########", "filePath==" + filePath);
        // Built lazily; after release() the reference is null again, so the next call rebuilds it
        // along with its error listener.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            Log.e("###########", "MediaPlayer");
            //设置发生错误监听
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e("###########", "onError==");
                    // Resetting on error returns the player to its idle state; returning false
                    // lets the platform call the completion listener as well.
                    mMediaPlayer.reset();
                    return false;
                }
            });
        } else {
            Log.e("###########", "reset==");
            // reset brings a reused player back to idle so setDataSource can accept the new path.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //设置播放完成监听
            mMediaPlayer.setOnCompletionListener(listener);
            //设置播放的音乐路径
            mMediaPlayer.setDataSource(filePath);
            //当prepare完成后，该方法触发
            //prepare之后自动播放
            mMediaPlayer.prepareAsync();
            // Playback starts only in this callback, once preparation has completed.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });
        } catch (Exception e) {
            // Failures from the data source or preparation are logged and swallowed; the caller
            // gets no other signal.
            Log.e("###########", "e==" + e.getCause());
        }
    }

    /**
     * 暂停音乐
     */
    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            // Set only when something was actually playing, so resume after pausing an idle player
            // does nothing.
            isPause = true;
        }
    }

    public static void stop() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    /**
     * 继续播放
     */
    public static void resume() {
        if (mMediaPlayer != null && isPause) {
            mMediaPlayer.start();
            isPause = false;
        }
    }

    /**
     * 释放资源
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }


    public static Long getDuration(String audioPath) {
        // The result is in milliseconds from MediaPlayer.getDuration; it is 0 for a null or empty
        // path or after an IOException, and other exceptions propagate.
        Long duration = 0L;
        if (audioPath != null && !audioPath.isEmpty()) {
            MediaPlayer mediaPlayer = new MediaPlayer();

            try {
                mediaPlayer.setDataSource(audioPath);
                // The synchronous prepare blocks the calling thread while the source is opened and
                // read.
                mediaPlayer.prepare();
                duration = Long.valueOf(mediaPlayer.getDuration());
                mediaPlayer.stop();
            } catch (IOException ignored) {
            }

            // The separate player is reset and released after an IOException too, and the shared
            // player is never touched.
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        return duration;
    }
}
