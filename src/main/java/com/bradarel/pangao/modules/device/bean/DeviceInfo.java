/*
 * Holds one device as four strings with getters and setters; Adapter_Device shows the name and
 * state as text and passes pictureName to Glide as the image source.
 */
package com.bradarel.pangao.modules.device.bean;

public class DeviceInfo {
    private String deviceId;
    private String deviceName;
    private String deviceState;
    /**
     * A failed load of this value shows icon_small in the row.
     */
    private String pictureName;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }
}
