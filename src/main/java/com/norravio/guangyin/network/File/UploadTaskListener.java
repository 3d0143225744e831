/*
 * Receives an UploadTask's progress with a file id, its error code and file type, a pause, and
 * success with a File.
 */
package com.norravio.guangyin.network.File;

import java.io.File;

public interface UploadTaskListener {
    void onUploading(UploadTask task, String fileid, int progress);

    void onError(UploadTask task, int code, int fileType);

    void onPause(UploadTask task);

    void onUploadSuccess(UploadTask task, File tmpFile);
}
