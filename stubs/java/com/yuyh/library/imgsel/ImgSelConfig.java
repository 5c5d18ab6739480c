package com.yuyh.library.imgsel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for imgsel's ImgSelConfig (the library is not served by any registry): how many images the picker lets
 * the user tick, its title, the images ticked already and the loader for thumbnails. The colours, back icon, crop
 * size and camera switch only style the real picker and are not kept.
 */
public class ImgSelConfig {

    final ImageLoader loader;
    final int maxNum;
    final boolean multiSelect;
    final String title;
    final List<String> imageList;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        maxNum = builder.maxNum;
        multiSelect = builder.multiSelect;
        title = builder.title;
        imageList = builder.imageList;
    }

    public static class Builder {

        private final ImageLoader loader;
        private int maxNum = 9;
        private boolean multiSelect = true;
        private String title;
        private List<String> imageList = new ArrayList<>();

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder setImageList(List<String> imageList) {
            this.imageList = imageList;
            return this;
        }

        public Builder btnBgColor(int color) {
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
