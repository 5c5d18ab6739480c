package com.bradarel.pangao.util;

import java.util.regex.Pattern;

public class ValidatorUtil {

    /**
     * The phone rule of LoginActivity.checkPhone: 11 digits, an allowed prefix (13x, 15x, 180, 182, 183, 185-189)
     * and 8 more digits.
     */
    public static boolean isMobile(String mobile) {
        return Pattern.matches("^(13[0-9]|15[0-9]|153|15[6-9]|180|18[23]|18[5-9])\\d{8}$", mobile);
    }
}
