package com.bradarel.pangao.modules.device.util;

import com.bradarel.pangao.modules.device.bean.ResultInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParserResult {
    /**
     * Never returns null. On a JSON error it returns the entries parsed before the failure, so a
     * missing key in entry 3 yields a list of entries 0 to 2. An entry whose values are not numbers
     * (for example an empty heartRate) is left out, so every entry returned can be charted.
     */
    public static List<ResultInfo> parser(String str){
        List<ResultInfo> list=new ArrayList<>();
        JSONObject jsonObject=null;
        try {
           jsonObject=new JSONObject(str);
            JSONArray jsonArray=jsonObject.getJSONArray("data");
            for(int i=0;i<jsonArray.length();i++){
                ResultInfo resultInfo=new ResultInfo();
                JSONObject dataobjet=jsonArray.getJSONObject(i);
                // Each entry must hold heartRate, highPressure, lowTension and mrDate, or parsing
                // stops here.
                String heartRate=dataobjet.getString("heartRate");
                resultInfo.setHeartRate(heartRate);
                String highPressure=dataobjet.getString("highPressure");
                resultInfo.setHighPressure(highPressure);
                String lowTension=dataobjet.getString("lowTension");
                resultInfo.setLowTension(lowTension);
                String mrDate=dataobjet.getString("mrDate");
                resultInfo.setMrDate(mrDate);
                try {
                    Float.parseFloat(heartRate);
                    Float.parseFloat(highPressure);
                    Float.parseFloat(lowTension);
                    Long.parseLong(mrDate);
                } catch (NumberFormatException e) {
                    continue;
                }
                list.add(resultInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
