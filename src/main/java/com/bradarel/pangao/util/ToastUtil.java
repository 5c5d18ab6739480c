/*
 * Shows short toasts through one lazily built instance. The instance keeps the application context
 * of its first caller's context, so no activity is held after it ends.
 */
package com.bradarel.pangao.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static ToastUtil instance;
    private Context context;

    private ToastUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtil(context);
        }
        return instance;
    }

    public void shortToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
