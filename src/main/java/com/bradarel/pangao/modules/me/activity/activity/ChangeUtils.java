/*
 * Static helpers that reformat date strings by splitting on a separator and rejoining the first
 * three parts. For example "12/3/4" becomes "12年3月4日" through changeYear, and "12-3-4" gives the
 * same result through changeDate. A null input returns null, and an input with fewer than three
 * parts throws ArrayIndexOutOfBoundsException.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.util.Log;

public class ChangeUtils {

    /*
    *  yyyy/mm/dd--yyyy年mm月dd日
    * */
    public static String changeYear(String oldNum) {
        // Stays null unless oldNum is non-null; any parts after the third are dropped.
        String ruselt = null;
        if (oldNum != null) {
            Log.d("changeYear", "changeYear:tttttttttttttttttt changeYear" + oldNum.toString());
            String[] numsizeArray = oldNum.split("/");
            ruselt = numsizeArray[0] + "年" + numsizeArray[1] + "月" + numsizeArray[2] + "日";
            Log.d("changeYear", "changeYear:tttttttttttttttttt changeYear" + ruselt);
        }
        return ruselt;
    }


    /**
     * 将yyyy-mm-dd--yyyy年mm月dd日
     *
     * @param oldDate
     * @return
     */
    public static String changeDate(String oldDate) {
        String ruselt = null;
        if (oldDate != null) {
            Log.d("changeYear", "changeYear:tttttttttttttttttt changeDate" + oldDate.toString());
            // Splits on "-", the only difference from changeYear.
            String[] numsizeArray = oldDate.split("-");
            ruselt = numsizeArray[0] + "年" + numsizeArray[1] + "月" + numsizeArray[2] + "日";
            Log.d("changeYear", "changeYear:tttttttttttttttttt changeDate" + ruselt);
        }
        return ruselt;
    }


    /*
    *  yyyy/mm/dd--yyyy-mm-dd
    * */
    public static String reTurnBack(String oldDate) {
        String ruselt = null;
        if (oldDate != null) {
            Log.d("changeYear", "changeYear:tttttttttttttttttt  reTurnBack" + oldDate.toString());
            // Splits on "/" and joins with "-", so "12/3/4" becomes "12-3-4".
            String[] numsizeArray = oldDate.split("/");
            ruselt = numsizeArray[0] + "-" + numsizeArray[1] + "-" + numsizeArray[2];
            Log.d("changeYear", "changeYear:tttttttttttttttttt reTurnBack" + ruselt);
        }
        return ruselt;
    }


}
