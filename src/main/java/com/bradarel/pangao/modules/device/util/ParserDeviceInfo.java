/*
 * Turns a JSON response text into a list of DeviceInfo objects, one per element of its "data"
 * array, copying each element's device id, name, state and picture name.
 */
package com.bradarel.pangao.modules.device.util;

import android.util.Log;

import com.bradarel.pangao.modules.device.bean.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析jSONObject
 *
 */
public class ParserDeviceInfo {
    /**
     * Shared by every call: each parse replaces it with a new list, and that same list object is
     * what gets returned.
     */
    private static List<DeviceInfo> list;
    public static List<DeviceInfo> parserDeviceInfo(Object data) {
        list = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            // data must be non-null because toString() is called on it, and its text must be a
            // JSON object holding a "data" array.
            jsonObject = new JSONObject(data.toString());
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                DeviceInfo deviceInfo = new DeviceInfo();
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String deviceId = jsonObject1.getString("deviceId");
                deviceInfo.setDeviceId(deviceId);
                String deviceName = jsonObject1.getString("deviceName");
                deviceInfo.setDeviceName(deviceName);
                String deviceState = jsonObject1.getString("deviceState");
                deviceInfo.setDeviceState(deviceState);
                String pictureName = jsonObject1.getString("pictureName");
                deviceInfo.setPictureName(pictureName);
                list.add(deviceInfo);
                Log.d("DeviceDao", "list.size():" + list.size());
            }
            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, such as a missing key in any element, so entries
        // parsed before the failure are dropped and the caller gets null.
        return null;
    }
}
