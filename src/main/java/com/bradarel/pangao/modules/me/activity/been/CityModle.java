package com.bradarel.pangao.modules.me.activity.been;

/**
 * A row of the city list: the name and its upper-case initial letter.
 */
public class CityModle {
    private String name;
    private String firstName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
