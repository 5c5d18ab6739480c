/*
 * Glide module that replaces the default disk cache with one in the app's internal cache
 * directory, in a folder named image_catch.
 */
package com.bradarel.pangao.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideConfigration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The size limit is 150 * 1024 * 1024 = 157,286,400 bytes, which fits in an int.
        builder.setDiskCache(
                new InternalCacheDiskCacheFactory(context, "image_catch", 150 * 1024 * 1024)); // 150 mb  image_catch 为这个缓存文件夹的名字
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
