package com.bradarel.pangao.modules.me.activity.db;

import android.database.Cursor;

import com.bradarel.pangao.modules.me.activity.been.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region table that DBManager.openDatabase loaded. Both methods return an ArrayList in
 * id order.
 */
public class RegionFunction {

    /**
     * level 1 gives the provinces, 2 the cities.
     */
    public static List<CityInfo> getProvencesOrCity(int level) {
        return query("SELECT id, name, first FROM region WHERE level = ? ORDER BY id", level);
    }

    /**
     * The cities of a province, or the districts of a city.
     */
    public static List<CityInfo> getProvencesOrCityOnParent(int id) {
        return query("SELECT id, name, first FROM region WHERE parent = ? ORDER BY id", id);
    }

    private static List<CityInfo> query(String sql, int arg) {
        List<CityInfo> list = new ArrayList<>();
        Cursor cursor = DBManager.database.rawQuery(sql, new String[]{"" + arg});
        while (cursor.moveToNext()) {
            list.add(new CityInfo(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}
