/*
 * Pairs one picture id and its image address with the goods id it belongs to, all as strings. It
 * has an empty constructor for setter-based filling and a full one taking gdpId, giId, gdpUrl in
 * field order.
 */
package com.bradarel.pangao.modules.mall.activity.bean;

public class GoodsImg {
    /**
     * 商品图片ID
     */
    private String gdpId;
    /**
     * 商品ID
     */
    private String giId;
    /**
     * 图片地址
     */
    private String gdpUrl;

    public GoodsImg(){

    }
    public GoodsImg(String gdpId, String giId, String gdpUrl) {
        this.gdpId = gdpId;
        this.giId = giId;
        this.gdpUrl = gdpUrl;
    }

    public String getGdpId() {
        return gdpId;
    }

    public void setGdpId(String gdpId) {
        this.gdpId = gdpId;
    }

    public String getGiId() {
        return giId;
    }

    public void setGiId(String giId) {
        this.giId = giId;
    }

    public String getGdpUrl() {
        return gdpUrl;
    }

    public void setGdpUrl(String gdpUrl) {
        this.gdpUrl = gdpUrl;
    }
}
