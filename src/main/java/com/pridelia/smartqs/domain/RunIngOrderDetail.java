/*
 * Read-only holder for one errand order's details, as the field comments describe. Every field has
 * only a getter, and no setter or constructor with arguments exists, so the values are filled from
 * outside these methods. Remaining time and both distances stay strings and are returned exactly
 * as received; the two money amounts are doubles.
 */
package com.pridelia.smartqs.domain;

/**
 * 跑腿订单详情
 */
public class RunIngOrderDetail {
    //订单类型
    private int type;
    //订单状态
    private int orderStatus;
    //剩余时间
    private String remainingTime;
    //骑手到学生距离 转千米
    private String horsemanToStudentDistanceToKm;
    //商家名称
    private String businessName;
    //商家地址
    private String businessAddress;
    //商家到学生距离 转千米
    private String shopToStudentDistanceToKm;
    //收货地址
    private String studentAddress;
    //门牌号
    private String studentHouseNumber;
    //商品 总价
    private double goodsPrice;
    //订单编号
    private String orderNumber;
    //物品信息
    private String goodsInfo;
    //备注
    private String remarks;
    //备注图片
    private String remarksImg;
    //凭证图片
    private String voucher;
    //配送费
    private double deliveryMoney;
    //客户电话
    private String customerPhone;

    public int getType() {
        return type;
    }

    /**
     * Raw int with no constants here naming its values; getType is the same.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getHorsemanToStudentDistanceToKm() {
        return horsemanToStudentDistanceToKm;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getShopToStudentDistanceToKm() {
        return shopToStudentDistanceToKm;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public String getStudentHouseNumber() {
        return studentHouseNumber;
    }

    /**
     * A double; NumberUtils.getRound formats it with two decimals, e.g. 12.5 becomes "12.50".
     */
    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemarksImg() {
        return remarksImg;
    }

    public String getVoucher() {
        return voucher;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }
}
