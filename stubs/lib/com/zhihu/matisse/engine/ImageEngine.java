// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine): how the picker draws a thumbnail.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Only loadThumbnail; the library's engine declares more load methods.
 */
public interface ImageEngine {
    /**
     * Loads the image at uri into imageView as a square thumbnail of resize x resize pixels,
     * showing placeholder until it is ready.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);
}
