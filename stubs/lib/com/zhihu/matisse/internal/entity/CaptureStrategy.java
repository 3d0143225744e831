// Stand-in for Matisse (com.zhihu.matisse.internal.entity.CaptureStrategy): where a camera shot goes.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    /**
     * isPublic is dropped here, unlike the library, which uses it to choose public storage.
     */
    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.authority = authority;
        this.directory = directory;
    }
}
