/*
 * Application subclass whose onCreate adds nothing beyond the framework's own.
 */
package com.bradarel.pangao.pickerview;

import android.app.Application;

public class MyAPP extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
