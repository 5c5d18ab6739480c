/*
 * Keeps one lazily built wrapper over the "share" preferences of the application. Writes go
 * through apply(), so they return before the data reaches the disk.
 */
package com.bradarel.pangao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradarel.pangao.MyApplication;

/**
 * AppState's store: strings, longs and flags in the SharedPreferences file "share" of the application.
 */
public class ShareUtils {
    private static ShareUtils instance;
    private SharedPreferences sp;

    private ShareUtils(Context context) {
        sp = context.getSharedPreferences("share", Context.MODE_PRIVATE);
    }

    /**
     * synchronized so two first callers cannot build two instances.
     */
    public static synchronized ShareUtils getInstance() {
        if (instance == null) {
            instance = new ShareUtils(MyApplication.getInstance());
        }
        return instance;
    }

    public String getCache(String key) {
        return sp.getString(key, "");
    }

    public void setCache(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Stored as a long: reading this key with getCache, which reads strings, throws
     * ClassCastException.
     */
    public void setCache(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getFlag(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void setFlag(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
