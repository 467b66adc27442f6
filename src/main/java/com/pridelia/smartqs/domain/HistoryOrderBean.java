/*
 * Carries one past order for an order history: the business side, the receiver side, fee, status,
 * type and the day's serial number. Each field has a bare setter and getter, so values come back
 * exactly as stored, and unset ones are null or 0.
 */
package com.pridelia.smartqs.domain;

public class HistoryOrderBean {
    private String businessAddress;
    private String businessName;
    private String businessPhone;
    /**
     * The fee is kept as a String here, so a caller that sums or compares fees must parse it
     * first.
     */
    private String deliverFee;
    /**
     * An int flag that reads 0 until set; its getter is isNearBuy and returns the int, not a
     * boolean.
     */
    private int nearBuy;
    /**
     * A plain int with no bound; it reads 0 when never set.
     */
    private int nowDaySerialNumber;
    private String orderId;
    private String orderNumber;
    /**
     * orderStatus and orderType are free Strings; no values are checked or listed here.
     */
    private String orderStatus;
    private String orderType;
    private String receivingAddress;
    private String receivingName;
    private String receivingPhone;
    /**
     * deliveryTime is a String with no format check.
     */
    private String deliveryTime;


    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setDeliverFee(String deliverFee) {
        this.deliverFee = deliverFee;
    }

    public String getDeliverFee() {
        return deliverFee;
    }

    public void setNearBuy(int nearBuy) {
        this.nearBuy = nearBuy;
    }

    /**
     * Returns the stored int unchanged; despite the is prefix, callers compare it as a number
     * rather than using it directly as a boolean condition.
     */
    public int isNearBuy() {
        return nearBuy;
    }

    public void setNowDaySerialNumber(int nowDaySerialNumber) {
        this.nowDaySerialNumber = nowDaySerialNumber;
    }

    public int getNowDaySerialNumber() {
        return nowDaySerialNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingName(String receivingName) {
        this.receivingName = receivingName;
    }

    public String getReceivingName() {
        return receivingName;
    }

    public void setReceivingPhone(String receivingPhone) {
        this.receivingPhone = receivingPhone;
    }

    public String getReceivingPhone() {
        return receivingPhone;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
