/*
 * Plain holder for one goods item's colour, description, id, model, name, price, type and image
 * address, all kept as strings. It can be built empty and filled through setters, or built at once
 * through the full constructor. Nothing is validated or converted, so the price stays text and any
 * null passes straight through.
 */
package com.bradarel.pangao.modules.mall.activity.bean;

public class Goods {
    /**
     * 颜色
     */
    private String giColour;
    /**
     * 描述
     */
    private String giDescribe;
    /**
     * id
     */
    private String giId;
    /**
     * 款式
     */
    private String giModel;
    /**
     * 名称
     */
    private String giName;
    /**
     * 售价
     */
    private String giPrice;
    /**
     * 作用
     */
    private String giType;
    /**
     * 图片
     */
    private String giUrl;

    public Goods(){

    }
    /**
     * Arguments follow the field declaration order, which is alphabetical by name. All eight are
     * strings, so swapping two still compiles and silently stores values in the wrong fields;
     * match positions carefully.
     */
    public Goods(String giColour, String giDescribe, String giId, String giModel, String giName, String giPrice, String giType, String giUrl) {
        this.giColour = giColour;
        this.giDescribe = giDescribe;
        this.giId = giId;
        this.giModel = giModel;
        this.giName = giName;
        this.giPrice = giPrice;
        this.giType = giType;
        this.giUrl = giUrl;
    }

    public String getGiColour() {
        return giColour;
    }

    public void setGiColour(String giColour) {
        this.giColour = giColour;
    }

    public String getGiDescribe() {
        return giDescribe;
    }

    public void setGiDescribe(String giDescribe) {
        this.giDescribe = giDescribe;
    }

    public String getGiId() {
        return giId;
    }

    public void setGiId(String giId) {
        this.giId = giId;
    }

    public String getGiModel() {
        return giModel;
    }

    public void setGiModel(String giModel) {
        this.giModel = giModel;
    }

    public String getGiName() {
        return giName;
    }

    public void setGiName(String giName) {
        this.giName = giName;
    }

    public String getGiPrice() {
        return giPrice;
    }

    /**
     * Price is text here, unlike the double in GoodsBean, so a caller must parse it before doing
     * arithmetic.
     */
    public void setGiPrice(String giPrice) {
        this.giPrice = giPrice;
    }

    public String getGiType() {
        return giType;
    }

    public void setGiType(String giType) {
        this.giType = giType;
    }

    public String getGiUrl() {
        return giUrl;
    }

    public void setGiUrl(String giUrl) {
        this.giUrl = giUrl;
    }
}
