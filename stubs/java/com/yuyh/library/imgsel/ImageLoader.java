package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for imgsel's ImageLoader (the library is not served by any registry): how the picker shows an image file.
 */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
