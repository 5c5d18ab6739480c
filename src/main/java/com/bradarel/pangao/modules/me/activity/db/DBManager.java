package com.bradarel.pangao.modules.me.activity.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the region database that RegionFunction reads: provinces (level 1), cities (level 2, with
 * the initial letter in "first") and districts (level 3), each row pointing to its parent. The
 * rows ship with the app as assets/region.csv (id,parent,level,name,first) and are loaded into an
 * in-memory SQLite table on every start.
 */
public class DBManager {
    private static final String REGION_FILE = "region.csv";

    static SQLiteDatabase database;

    private Context mContext;

    public DBManager(Context context) {
        this.mContext = context;
    }

    public SQLiteDatabase openDatabase() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE region (id INTEGER PRIMARY KEY, parent INTEGER, level INTEGER, name TEXT, first TEXT)");
        database.beginTransaction();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(REGION_FILE), "UTF-8"));
            // The first line names the columns.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                database.execSQL("INSERT INTO region VALUES (?, ?, ?, ?, ?)", line.split(",", -1));
            }
            reader.close();
            database.setTransactionSuccessful();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            database.endTransaction();
        }
        return database;
    }
}
