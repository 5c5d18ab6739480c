/*
 * Requests a page of poster pictures from the server, filtered by picture type, with an HttpUtil
 * POST. It hands the JSON reply string, or the failure code and payload, to the caller's
 * BaseCallBack.
 */
package com.bradarel.pangao.modules.login.dao;

import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.login.activity.WelcomeActivity;
import com.bradarel.pangao.net.HttpUtil;

import java.util.HashMap;

public class Dao_FristPic {
    public static void getdata(String indexPage, String pictureType, final WelcomeActivity welcomeActivity, final BaseCallBack baseCallBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        // indexPage and pictureType go out as form fields under those same names, as strings, so
        // any paging arithmetic happens in the caller.
        params.put("indexPage", indexPage);
        params.put("pictureType", pictureType);

        HttpUtil.doHttpReqeust("POST", "http://203.0.113.1:8080/msa/posterPicture/list.do",
                params, new BaseCallBack() {
                    @Override
                    public void success(Object obj) {
                        // Assumes the success payload is a String; another type throws
                        // ClassCastException here.
                        String json = (String) obj;
                        baseCallBack.success(json);
                    }

                    public void failed(int responseCode, Object obj) {
                        baseCallBack.failed(responseCode, obj);
                    }

                });

    }
}
