/*
 * Carries one measurement record as plain strings, read and written only through getter and setter
 * pairs. Adapter_Table reads heartRate, highPressure, lowTension and mrDate to draw a row. Every
 * field but mrId matches a form key that Dao_Upload posts, and mrId is the key that
 * Dao_DeleteResult sends.
 */
package com.bradarel.pangao.modules.device.bean;

public class ResultInfo {
    private String deviceModel;
    private String heartRate;
    private String highPressure;
    private String lowTension;
    /**
     * Adapter_Table parses this as a decimal millisecond count since the epoch, so it must hold
     * digits only.
     */
    private String mrDate;
    private String mrId;
    private String mrUrl;
    private String pulseWave;
    private String standard;
    private String state4;

    /**
     * Every field stays null until a setter fills it.
     */
    public ResultInfo() {
    }

    /**
     * Arguments are assigned by position and all ten are Strings. Swapping two, such as
     * highPressure and lowTension, still compiles but stores the wrong values.
     */
    public ResultInfo(String deviceModel, String heartRate, String highPressure, String lowTension, String mrDate, String mrId, String mrUrl, String pulseWave, String standard, String state4) {
        this.deviceModel = deviceModel;
        this.heartRate = heartRate;
        this.highPressure = highPressure;
        this.lowTension = lowTension;
        this.mrDate = mrDate;
        this.mrId = mrId;
        this.mrUrl = mrUrl;
        this.pulseWave = pulseWave;
        this.standard = standard;
        this.state4 = state4;
    }

    public String getState4() {
        return state4;
    }

    public void setState4(String state4) {
        this.state4 = state4;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(String highPressure) {
        this.highPressure = highPressure;
    }

    public String getLowTension() {
        return lowTension;
    }

    public void setLowTension(String lowTension) {
        this.lowTension = lowTension;
    }

    public String getMrDate() {
        return mrDate;
    }

    public void setMrDate(String mrDate) {
        this.mrDate = mrDate;
    }

    public String getMrId() {
        return mrId;
    }

    public void setMrId(String mrId) {
        this.mrId = mrId;
    }

    public String getMrUrl() {
        return mrUrl;
    }

    public void setMrUrl(String mrUrl) {
        this.mrUrl = mrUrl;
    }

    public String getPulseWave() {
        return pulseWave;
    }

    public void setPulseWave(String pulseWave) {
        this.pulseWave = pulseWave;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }
}
