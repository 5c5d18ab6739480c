/*
 * Posts one account number to the server's sendNoteCode endpoint through HttpUtil. It forwards the
 * JSON reply, or the failure code and payload, to the caller's callback.
 */
package com.bradarel.pangao.modules.login.dao;

import android.content.Context;

import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.net.HttpUtil;

import java.util.HashMap;

public class Dao_Register {
    public static void getdata(String accountNumber, Context context, final BaseCallBack baseCallBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        // accountNumber is the only form field; nothing else identifies the request.
        params.put("accountNumber", accountNumber);
        HttpUtil.doHttpReqeust("POST", "http://203.0.113.1:8080/msa/userInfo/sendNoteCode.do",
                params, new BaseCallBack() {
                    @Override
                    public void success(Object obj) {
                        // The cast requires a String body, and a different type throws
                        // ClassCastException.
                        String json = (String) obj;
                        baseCallBack.success(json);
                    }

                    public void failed(int responseCode, Object obj) {
                        baseCallBack.failed(responseCode, obj);
                    }

                });

    }
}
