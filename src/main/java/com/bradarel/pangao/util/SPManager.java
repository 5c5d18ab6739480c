package com.bradarel.pangao.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings (login flag, account, cart count, language...) in one SharedPreferences file.
 * getString never returns null: a missing key, or one saved as null, reads as "".
 */
public class SPManager {
    private static SPManager spManager = new SPManager();
    private SharedPreferences sp;

    private SPManager() {
    }

    public static SPManager getSPManager() {
        return spManager;
    }

    public void initSharedPreferences(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("pangao", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
