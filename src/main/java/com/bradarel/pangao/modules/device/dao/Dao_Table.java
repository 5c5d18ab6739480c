/*
 * Fetches one page of table records by posting indexPage to the server. The reply is cast to
 * String and forwarded to the caller's success callback. A failure passes its error code and data
 * through unchanged.
 */
package com.bradarel.pangao.modules.device.dao;

import android.support.v4.app.FragmentActivity;

import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.net.HttpUtil;

import java.util.HashMap;

public class Dao_Table {

    public static void getdata(String indexPage, FragmentActivity activity, final BaseCallBack baseCallBack) {
        HashMap<String,String>params=new HashMap<>();
        params.put("indexPage",indexPage);
        HttpUtil.doHttpReqeust("POST", "http://203.0.113.10:8080/msa/deviceInfo/listTable.do", params, new BaseCallBack() {
            @Override
            public void success(Object data) {
                String result = (String)data;
                baseCallBack.success(result);
            }

            @Override
            public void failed(int errorCode, Object data) {
                baseCallBack.failed(errorCode, data);
            }
        });
    }
}
