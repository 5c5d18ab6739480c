/*
 * Holds one review: purchase date, text, review time, id, reviewer name, avatar, picture address
 * and star rating. Every value, including the star rating and both dates, is stored as an unparsed
 * string, so callers must convert them before comparing or counting. It can be filled through
 * setters after the empty constructor, or all at once.
 */
package com.bradarel.pangao.modules.mall.activity.bean;

public class PingLun {
    /**
     * 购买日期
     */
    private String buyDate;
    /**
     * 评论内容
     */
    private String evaluateContent;
    /**
     * 评论时间
     */
    private String evaluateDate;
    /**
     * 评论id
     */
    private String evaluateId;
    /**
     * 评论人
     */
    private String evaluateName;
    /**
     * 评论头像
     */
    private String evaluatePortrait;
    /**
     * 图片地址
     */
    private String pictureName;
    /**
     * 评论星级
     */
    private String starNum;

    public PingLun(){

    }
    /**
     * Unlike the field order, starNum comes first and the rest follow alphabetically. All eight
     * parameters are strings, so an argument shifted by one position still compiles and lands in
     * the wrong field.
     */
    public PingLun(String starNum,String buyDate, String evaluateContent, String evaluateDate, String evaluateId, String evaluateName, String evaluatePortrait, String pictureName) {
        this.starNum = starNum;
        this.buyDate = buyDate;
        this.evaluateContent = evaluateContent;
        this.evaluateDate = evaluateDate;
        this.evaluateId = evaluateId;
        this.evaluateName = evaluateName;
        this.evaluatePortrait = evaluatePortrait;
        this.pictureName = pictureName;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public String getEvaluatePortrait() {
        return evaluatePortrait;
    }

    public void setEvaluatePortrait(String evaluatePortrait) {
        this.evaluatePortrait = evaluatePortrait;
    }

    public String getPictureName() {
        return pictureName;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public String getStarNum() {
        return starNum;
    }

    /**
     * No range check is made, so any text, empty or null, is accepted as the star rating.
     */
    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }
}
