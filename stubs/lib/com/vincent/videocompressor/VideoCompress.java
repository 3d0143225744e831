// Stand-in for com.vincent.videocompressor.VideoCompress. There is no encoder here: the "compressed"
// video is a byte copy of the source written to the destination (into it, keeping the file name,
// when the destination is a folder). onStart runs at once on the caller's thread; the copy runs on
// a worker thread, and onProgress/onSuccess/onFail are delivered on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Returns nothing, so the work cannot be cancelled; the library's compressVideoHigh returns
     * its running task.
     */
    public static void compressVideoHigh(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    File src = new File(srcPath);
                    File dest = new File(destPath);
                    if (destPath.endsWith(File.separator) || dest.isDirectory()) {
                        dest.mkdirs();
                        dest = new File(dest, src.getName());
                    } else if (dest.getParentFile() != null) {
                        dest.getParentFile().mkdirs();
                    }
                    long total = Math.max(1, src.length()), done = 0;
                    byte[] buf = new byte[64 * 1024];
                    try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final float percent = done * 100f / total;
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent);
                                }
                            });
                        }
                    }
                    ok = true;
                } catch (IOException e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) listener.onSuccess();
                        else listener.onFail();
                    }
                });
            }
        }).start();
    }
}
