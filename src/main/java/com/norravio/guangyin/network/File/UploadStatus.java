/*
 * Integer codes for upload lifecycle states (1 to 6) and two error causes (7 and 8). All eight
 * values are distinct, so a state and an error code never collide.
 */
package com.norravio.guangyin.network.File;

public class UploadStatus {
    public static final int UPLOAD_STATUS_INIT = 0x1; //初始化状态
    public static final int UPLOAD_STATUS_UPLOADING = 0x2; //正在上传状态
    public static final int UPLOAD_STATUS_CANCEL = 0x3; //停止上传并删除当前上传文件
    public static final int UPLOAD_STATUS_ERROR = 0x4; //上传出错
    public static final int UPLOAD_STATUS_COMPLETED = 0x5; //上传完毕
    public static final int UPLOAD_STATUS_PAUSE = 0x6; //上传暂停

    public static final int UPLOAD_ERROR_FILE_NOT_FOUND = 0x7; //文件不存在
    public static final int UPLOAD_ERROR_IO_ERROR = 0x8; //IO错误

}
