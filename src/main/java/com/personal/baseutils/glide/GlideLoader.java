/*
 * Wraps Glide in a builder bound to one activity's RequestManager, so loads follow that activity's
 * lifecycle. Options set by applyDefault are kept apart and only merged into the request in into,
 * so applyDefault may come before or after load. load must come before into, or builder is still
 * null.
 */
package com.personal.baseutils.glide;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Chained Glide call: init(activity).applyDefault().load(url or File).into(imageView).
 */
public class GlideLoader {
    private final RequestManager manager;
    private RequestOptions options = new RequestOptions();
    private RequestBuilder<Drawable> builder;

    private GlideLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static GlideLoader init(Activity activity) {
        return new GlideLoader(Glide.with(activity));
    }

    /**
     * 默认配置：居中裁剪，缓存原图和结果
     */
    public GlideLoader applyDefault() {
        // RequestOptions methods return the options to use, so the result is reassigned.
        options = options.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    public GlideLoader load(Object model) {
        builder = manager.load(model);
        return this;
    }

    public void into(ImageView imageView) {
        builder.apply(options).into(imageView);
    }
}
