/*
 * Serializable goods entry with quantity, name, numeric price, image URL and id: the same five
 * fields Car.DataBean exposes publicly, but kept private behind accessors.
 */
package com.bradarel.pangao.modules.mall.activity.bean;

import java.io.Serializable;

/**
 * Serializable lets instances pass through Java serialization, for example as Intent or Bundle
 * extras; each field is a primitive or a String, so each serializes directly.
 */
public class GoodsBean implements Serializable{

    private int bgNum;
    private String giName;
    private double giPrice;
    private String giUrl;
    private String giId;

    public GoodsBean(){

    }

    /**
     * Example output: GoodsBean{bgNum=2, giName='Tea', giPrice=9.5, giUrl='u', giId='7'}; a null
     * string field prints as 'null'.
     */
    @Override
    public String toString() {
        return "GoodsBean{" +
                "bgNum=" + bgNum +
                ", giName='" + giName + '\'' +
                ", giPrice=" + giPrice +
                ", giUrl='" + giUrl + '\'' +
                ", giId='" + giId + '\'' +
                '}';
    }

    public GoodsBean(int bgNum, String giName, double giPrice, String giUrl, String giId) {
        this.bgNum = bgNum;
        this.giName = giName;
        this.giPrice = giPrice;
        this.giUrl = giUrl;
        this.giId = giId;
    }

    public int getBgNum() {
        return bgNum;
    }

    public void setBgNum(int bgNum) {
        this.bgNum = bgNum;
    }

    public String getGiName() {
        return giName;
    }

    public void setGiName(String giName) {
        this.giName = giName;
    }

    public double getGiPrice() {
        return giPrice;
    }

    public void setGiPrice(double giPrice) {
        this.giPrice = giPrice;
    }

    public String getGiUrl() {
        return giUrl;
    }

    public void setGiUrl(String giUrl) {
        this.giUrl = giUrl;
    }

    public String getGiId() {
        return giId;
    }

    public void setGiId(String giId) {
        this.giId = giId;
    }
}
