/*
 * Saves one measurement on the server by posting its nine values as form parameters through
 * HttpUtil. The reply is cast to String and passed to the caller's success callback. A failure
 * forwards its error code and data unchanged.
 */
package com.bradarel.pangao.modules.device.dao;

import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.device.activity.RestultMeasureActivity;
import com.bradarel.pangao.net.HttpUtil;

import java.util.HashMap;

public class Dao_Upload {

    public static void getdata(String time, String highPressure, String lowTension, String heartRate, String standard, String pulseWave, String deviceModel, String mrUrl, String state4, RestultMeasureActivity restultMeasureActivity, final BaseCallBack baseCallBack) {
        HashMap< String,String > params=new HashMap<>();
        // The time argument is sent under the key mrDate. The other keys match their parameter
        // names and the ResultInfo fields of the same name.
        params.put("mrDate",time);
        params.put("highPressure",highPressure);
        params.put("lowTension",lowTension);
        params.put("heartRate",heartRate);
        params.put("standard",standard);
        params.put("pulseWave",pulseWave);
        params.put("deviceModel",deviceModel);
        params.put("mrUrl",mrUrl);
        params.put("state4",state4);
        HttpUtil.doHttpReqeust("POST", "http://203.0.113.10:8080/msa/deviceInfo/saveResult.do", params, new BaseCallBack() {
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
