/*
 * Logs in with a shared user id, which is posted under the form key shareUid. A success reply is
 * cast to String and forwarded. A failure is logged with its data, and then its error code and
 * data are forwarded unchanged.
 */
package com.bradarel.pangao.modules.device.dao;

import android.util.Log;

import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.login.activity.LoginActivity;
import com.bradarel.pangao.net.HttpUtil;

import java.util.HashMap;

public class Dao_OtherLogin {

    public static void getdata(String userid, LoginActivity loginActivity, final BaseCallBack baseCallBack) {
        HashMap<String,String> params=new HashMap<>();
        params.put("shareUid",userid);
        HttpUtil.doHttpReqeust("POST", "http://203.0.113.10:8080/msa/userInfo/shareLogin.do", params, new BaseCallBack() {
            @Override
            public void success(Object data) {
                String result = (String)data;
                baseCallBack.success(result);
            }

            @Override
            public void failed(int errorCode, Object data) {
                Log.d("Dao_OtherLogin", "data:"+data);
                baseCallBack.failed(errorCode, data);
            }
        });
    }
}
