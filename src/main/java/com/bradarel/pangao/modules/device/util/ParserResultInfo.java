/*
 * Reads a JSON object's "data" array into ResultInfo records, copying ten string fields from each
 * element, including heart rate, pressures, date, id, URL and pulse wave. It never returns null:
 * parsing stops at the first JSON error, and the list holds whatever was added up to that point.
 */
package com.bradarel.pangao.modules.device.util;

import com.bradarel.pangao.modules.device.bean.ResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserResultInfo {
    public static List<ResultInfo> parser(String data){
        List<ResultInfo> list=new ArrayList<>();
        JSONObject jsonObject=null;
        try {
            jsonObject =new JSONObject(data);
            // The value is discarded, but getString throws if "countPage" is absent, so such a
            // response yields an empty list before any entry is read.
            jsonObject.getString("countPage");
            JSONArray jsonArray=jsonObject.getJSONArray("data");
            for(int i=0;i<jsonArray.length();i++){
                ResultInfo resultInfo=new ResultInfo();
                JSONObject dataobjet=jsonArray.getJSONObject(i);
                String deviceModel=dataobjet.getString("deviceModel");
                resultInfo.setDeviceModel(deviceModel);
                String heartRate=dataobjet.getString("heartRate");
                resultInfo.setHeartRate(heartRate);
                String highPressure=dataobjet.getString("highPressure");
                resultInfo.setHighPressure(highPressure);
                String lowTension=dataobjet.getString("lowTension");
                resultInfo.setLowTension(lowTension);
                String mrDate=dataobjet.getString("mrDate");
                resultInfo.setMrDate(mrDate);
                String mrId=dataobjet.getString("mrId");
                resultInfo.setMrId(mrId);
                String mrUrl=dataobjet.getString("mrUrl");
                resultInfo.setMrUrl(mrUrl);
                String pulseWave=dataobjet.getString("pulseWave");
                resultInfo.setPulseWave(pulseWave);
                String standard=dataobjet.getString("standard");
                resultInfo.setStandard(standard);
                String state4=dataobjet.getString("state4");
                resultInfo.setState4(state4);
                // An element is added only after all ten keys were read, so an element missing any
                // one of them is never half-added; the loop ends there instead.
                list.add(resultInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
