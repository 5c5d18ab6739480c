/*
 * Stores five string fields, each with a setter. Only pictureUrl and skipUrl have getters, so the
 * id, name and type written here cannot be read back through this class.
 */
package com.bradarel.pangao.modules.mall.activity.bean;

/**
 * One carousel picture from posterPicture/list.do, filled by hand from the JSON.
 */
public class posterPicture {
    private String pictureId;
    private String pictureName;
    private String pictureType;
    private String pictureUrl;
    private String skipUrl;

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }
}
