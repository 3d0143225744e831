/*
 * Wraps a read-write RandomAccessFile for positioned writes and block reads. The constructor seeks
 * to a start offset and write continues at the current file pointer. getContent seeks to the given
 * position and reads one block, which moves that shared pointer, so a later write lands after the
 * bytes just read.
 */
package com.norravio.guangyin.network.File;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

public class FileAccessI
        implements Serializable {

    RandomAccessFile oSavedFile;
    long nPos;

    public FileAccessI() throws IOException {
        this("", 0);
    }

    public FileAccessI(String sName, long nPos) throws IOException {
        oSavedFile = new RandomAccessFile(sName, "rw");
        this.nPos = nPos;
        oSavedFile.seek(nPos);
    }

    public synchronized int write(byte[] b, int nStart, int nLen) {
        // Stays -1 if the write throws; otherwise reports all nLen bytes as written.
        int n = -1;
        try {
            oSavedFile.write(b, nStart, nLen);
            n = nLen;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return n;
    }

    public synchronized Detail getContent(long position) {
        Detail detail = new Detail();
        // 4096 * 1000 = 4,096,000 bytes. read returns -1 at end of file, and length stays 0 if an
        // IOException is thrown.
        detail.bytes = new byte[4096 * 1000];
        try {
            oSavedFile.seek(position);
            detail.length = oSavedFile.read(detail.bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return detail;
    }

    public long getFileLength() {
        long length = 0L;
        try {
            length = oSavedFile.length();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return length;
    }

    public class Detail {
        public byte[] bytes;
        public int length;

    }
}
