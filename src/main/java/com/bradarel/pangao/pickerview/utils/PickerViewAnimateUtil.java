/*
 * Maps a window gravity to the matching slide-in or slide-out animation resource.
 */
package com.bradarel.pangao.pickerview.utils;

import android.view.Gravity;

import com.bradarel.pangao.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;

    /**
     * 设置窗口进入退出动画效果
     */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
        }
        // Any gravity other than BOTTOM returns INVALID (-1) instead of a resource id.
        return INVALID;
    }
}
