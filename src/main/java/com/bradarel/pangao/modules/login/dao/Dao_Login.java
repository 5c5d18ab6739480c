/*
 * Posts the user's phone number and password to the server's login endpoint through HttpUtil. It
 * forwards the raw JSON reply, or the failure, to the supplied callback.
 */
package com.bradarel.pangao.modules.login.dao;

import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.login.activity.LoginActivity;
import com.bradarel.pangao.net.HttpUtil;

import java.util.HashMap;

public class Dao_Login {
    public static void getdata(String phone, String pwd, final LoginActivity loginActivity, final BaseCallBack baseCallBack) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The phone number is sent under the server's accountNumber field and the password under
        // loginPwd, so the phone acts as the account identifier.
        params.put("accountNumber", phone);
        params.put("loginPwd", pwd);

        HttpUtil.doHttpReqeust("POST", "http://203.0.113.1:8080/msa/userInfo/login.do",
                params, new BaseCallBack() {
                    @Override
                    public void success(Object obj) {
                        // Assumes HttpUtil delivers the body as a String.
                        String json = (String) obj;
                        baseCallBack.success(json);
                    }

                    public void failed(int responseCode, Object obj) {
                        // The failure code and payload are forwarded untouched.
                        baseCallBack.failed(responseCode, obj);
                    }

                });

    }

}
