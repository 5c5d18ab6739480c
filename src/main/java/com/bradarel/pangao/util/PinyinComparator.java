package com.bradarel.pangao.util;

import com.bradarel.pangao.modules.me.activity.been.CityModle;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CityModle> {
    @Override
    public int compare(CityModle o1, CityModle o2) {
        // "@" sorts before everything and "#" after it; other first names compare as plain
        // strings, and two equal ones (also two "@" or two "#") compare as equal.
        if (o1.getFirstName().equals(o2.getFirstName())) {
            return 0;
        } else if (o1.getFirstName().equals("@")
                || o2.getFirstName().equals("#")) {
            return -1;
        } else if (o1.getFirstName().equals("#")
                || o2.getFirstName().equals("@")) {
            return 1;
        } else {
            return o1.getFirstName().compareTo(o2.getFirstName());
        }
    }
}
