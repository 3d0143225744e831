// Stand-in for com.danikula.videocache.HttpProxyCacheServer. The app only constructs it (it never
// asks for a proxy URL), so this keeps the cache folder the proxy would use and starts no server.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }
}
