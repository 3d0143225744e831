/*
 * Turns a button into press-to-talk. ACTION_DOWN starts a MediaRecorder that writes AAC in an
 * MPEG-4 container to mSavePath and shows a dialog; ACTION_UP stops it and keeps the file;
 * ACTION_CANCEL stops it and discards the file. The recorder field doubles as the
 * recording-in-progress flag, so a second down or a stray up is ignored. setSavePath must be
 * called first; with no path, a press does nothing.
 */
package com.norravio.guangyin.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.norravio.guangyin.utils.ToastUtil;

import java.io.File;

/**
 * Hold to record, release to finish. Records the microphone to the save path; on release the
 * listener gets the path, the length in milliseconds and the "recording" dialog. Recordings
 * shorter than a second, or cancelled touches, are dropped.
 */
public class RecordButton extends AppCompatButton {
    private static final long MIN_LENGTH_MS = 1000;
    private String mSavePath;
    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private Dialog recordDialog;
    private long startTime;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setSavePath(String path) {
        mSavePath = path;
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
                finishRecording(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(false);
                break;
        }
        // Returning true for every action claims the whole gesture, which is what makes the UP and
        // CANCEL events arrive here. It also means the button's normal click handling never runs.
        return true;
    }

    private void startRecording() {
        if (mSavePath == null || recorder != null) {
            return;
        }
        recorder = new MediaRecorder();
        // The calls keep the order MediaRecorder requires: source, then format, then encoder and
        // file, then prepare and start.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mSavePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any failure the half-configured recorder is released and the field reset, so the
            // next press can try again and finishRecording sees no recording.
            recorder.release();
            recorder = null;
            ToastUtil.showShort("录音失败");
            return;
        }
        // Time is taken only after start succeeds, so the measured length excludes setup.
        startTime = System.currentTimeMillis();
        setText("松开 结束");
        recordDialog = new Dialog(getContext());
        TextView tip = new TextView(getContext());
        tip.setText("正在录音...");
        // Converts 24 dp to pixels, e.g. 72 px at density 3.0.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        tip.setPadding(pad, pad, pad, pad);
        recordDialog.setContentView(tip);
        recordDialog.show();
    }

    private void finishRecording(boolean keep) {
        if (recorder == null) {
            return;
        }
        // Measured before stop, so the length is the time from start to release.
        long length = System.currentTimeMillis() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no valid audio was captured, typically on a very short press. The
            // output is then unusable and is discarded below.
            keep = false;
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        // Example: a 700 ms hold is under MIN_LENGTH_MS, so the user sees a toast and the file is
        // deleted; a 1500 ms hold is kept.
        if (keep && length < MIN_LENGTH_MS) {
            ToastUtil.showShort("录音时间太短");
            keep = false;
        }
        if (keep && listener != null) {
            listener.onFinishedRecord(mSavePath, length, recordDialog);
        } else if (!keep) {
            new File(mSavePath).delete();
        }
        // The dialog is dismissed only after the listener returns, so the listener receives it
        // still showing.
        recordDialog.dismiss();
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, long timeMillis, Dialog soundDialog);
    }
}
