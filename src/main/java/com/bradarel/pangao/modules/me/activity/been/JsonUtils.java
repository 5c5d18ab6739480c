/*
 * Builds a UserBeen whose DataBean gets only the AccountNumber value read from the given JSON
 * text.
 */
package com.bradarel.pangao.modules.me.activity.been;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static UserBeen json2Been(String json) {
        UserBeen userBeen = new UserBeen();
        UserBeen.DataBean dataBean = new UserBeen.DataBean();
        // A malformed text or a missing key throws JSONException, which is printed and swallowed,
        // so the caller still gets a UserBeen whose DataBean has no account number set.
        try {
            dataBean.setAccountNumber(new JSONObject(json).getString("AccountNumber"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        userBeen.setData(dataBean);
        return userBeen;
    }

}
