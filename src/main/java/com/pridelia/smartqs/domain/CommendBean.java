/*
 * Holds one review of an order as a plain data holder: scores, texts, images, and the business and
 * order the review belongs to. Every field is set and read through its own setter and getter with
 * no checks, so the class keeps no rule between fields and callers fill it field by field.
 */
package com.pridelia.smartqs.domain;

import java.util.List;

public class CommendBean {
    //是否匿名
    private boolean anonymous;
    //商家说了什么
    private String businessContent;
    //商家 id
    private String businessId;
    //商家 logo
    private String businessLogo;
    //商家 名字
    private String businessName;
    //商家 类型
    private String businessType;
    //配送员 分数
    private int distributorScore;
    //评价 分数
    private int evaluateScore;
    /**
     * Review text, kept apart from toBusinessEvaluated and toHorsemanEvaluated; no method fills
     * one of these from another.
     */
    private String evaluatedContent;
    //评价 图片
    private List<String> evaluatedImgList;
    //评价 时间
    private String evaluatedTime;
    //评价 id
    private String id;
    /**
     * Images held as a single String beside evaluatedImgList; setting either one leaves the other
     * unchanged, so a caller that needs both must set both.
     */
    private String images;
    //订单 编号
    private String orderId;
    //时间
    private String sendOrderTime;
    //对 商家 有何评论
    private String toBusinessEvaluated;
    //骑手 评价
    private String toHorsemanEvaluated;


    /**
     * anonymous is false until this is called, as for any boolean field.
     */
    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessType() {
        return businessType;
    }

    /**
     * No range check is made, so any int is stored, negatives included; an unset score reads 0.
     */
    public void setDistributorScore(int distributorScore) {
        this.distributorScore = distributorScore;
    }

    public int getDistributorScore() {
        return distributorScore;
    }

    /**
     * Like distributorScore, this is stored as given and reads 0 when never set; nothing ties it
     * to the text fields.
     */
    public void setEvaluateScore(int evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public int getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluatedContent(String evaluatedContent) {
        this.evaluatedContent = evaluatedContent;
    }

    public String getEvaluatedContent() {
        return evaluatedContent;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getEvaluatedImgList; null is accepted and returned as is.
     */
    public void setEvaluatedImgList(List<String> evaluatedImgList) {
        this.evaluatedImgList = evaluatedImgList;
    }

    public List<String> getEvaluatedImgList() {
        return evaluatedImgList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setSendOrderTime(String sendOrderTime) {
        this.sendOrderTime = sendOrderTime;
    }

    public String getSendOrderTime() {
        return sendOrderTime;
    }

    public void setToBusinessEvaluated(String toBusinessEvaluated) {
        this.toBusinessEvaluated = toBusinessEvaluated;
    }

    public String getToBusinessEvaluated() {
        return toBusinessEvaluated;
    }

    public void setToHorsemanEvaluated(String toHorsemanEvaluated) {
        this.toHorsemanEvaluated = toHorsemanEvaluated;
    }

    public String getToHorsemanEvaluated() {
        return toHorsemanEvaluated;
    }

    /**
     * evaluatedTime is a String, returned as set and null when unset; no parsing or format check
     * happens here.
     */
    public String getEvaluatedTime() {
        return evaluatedTime;
    }

    public void setEvaluatedTime(String evaluatedTime) {
        this.evaluatedTime = evaluatedTime;
    }
}
