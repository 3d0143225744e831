package com.norravio.guangyin.network.File;

/**
 * One file upload as UploadTaskListener reports it: the file, its id on the server side and its
 * state (one of the UploadStatus status codes).
 */
public class UploadTask {
    private final String filePath;
    private final String fileId;
    private int uploadStatus = UploadStatus.UPLOAD_STATUS_INIT;

    public UploadTask(String filePath, String fileId) {
        this.filePath = filePath;
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileId() {
        return fileId;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
