/*
 * Registers an account by posting the account number, password and repeated password to the
 * server's register endpoint through HttpUtil. The reply or failure is passed to the caller's
 * callback, and each outcome is also written to the debug log under the Dao_RegisterNext tag.
 */
package com.bradarel.pangao.modules.login.dao;

import android.util.Log;

import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.login.activity.RegisterNextActivity;
import com.bradarel.pangao.net.HttpUtil;

import java.util.HashMap;

public class Dao_RegisterNext {
    public static void getdata(String accountNumber, String loginPwd, String reLoginPwd, final RegisterNextActivity registerNextActivity, final BaseCallBack baseCallBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accountNumber", accountNumber);
        params.put("loginPwd", loginPwd);
        // Both password values are sent exactly as given; no check that they match is made in this
        // method.
        params.put("reLoginPwd", reLoginPwd);

        HttpUtil.doHttpReqeust("POST", "http://203.0.113.1:8080/msa/userInfo/register.do",
                params, new BaseCallBack() {
                    @Override
                    public void success(Object obj) {
                        String json = (String) obj;
                        baseCallBack.success(json);
                        // The log line runs only after the caller's success handler returns, so an
                        // exception thrown there skips it.
                        Log.d("Dao_RegisterNext", "result" + json);
                    }

                    public void failed(int responseCode, Object obj) {
                        // The failure payload is cast to String before forwarding, so a non-String
                        // payload throws ClassCastException here. A null payload passes the cast
                        // and is logged as the text "null".
                        String json = (String) obj;
                        baseCallBack.failed(responseCode, json);
                        Log.d("Dao_RegisterNext", "" + json);
                        // The response code is logged after the payload, each as its own debug
                        // line.
                        Log.d("Dao_RegisterNext", "" + responseCode);
                    }

                });

    }

}
