package com.norravio.guangyin.network.File;

/**
 * One file upload, the task UploadTaskListener's callbacks pass.
 */
public class UploadTask {
}
