package com.bradarel.pangao.modules.me.activity.been;

import com.bradarel.pangao.pickerview.model.IPickerViewData;

/**
 * A province, city or district read by RegionFunction. firstName is the upper-case initial letter
 * of a city; it is empty for provinces and districts.
 */
public class CityInfo implements IPickerViewData {
    private int id;
    private String name;
    private String firstName;

    public CityInfo(int id, String name, String firstName) {
        this.id = id;
        this.name = name;
        this.firstName = firstName;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
