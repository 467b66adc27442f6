/*
 * Holds the full detail of one takeout order as returned for a takeout business: money totals,
 * coupons, food lines, distances, location, timing, and the student and shop contacts. The class
 * and both nested classes implement Serializable, so an order can be written with Java
 * serialization along with its lists, provided the List objects set into it are themselves
 * serializable. Every accessor stores or returns its value as is, with no totals computed and no
 * checks between money fields.
 */
package com.pridelia.smartqs.domain;

import java.io.Serializable;
import java.util.List;

/**
 *外卖商家返回的订单详情
 */
public class TakeoutOrderDetail implements Serializable {

    //配送类型
    private int deliveryStatus;
    /**
     * deliveryTime is a String kept apart from deliveryStatus and createTime; nothing parses or
     * compares it.
     */
    private String deliveryTime;
    //订单创建时间
    private String createTime;
    //是否超时
    private boolean whetherTimeout;
    //实付款
    private double actualMoney;
    /**
     * couponId : 优惠券主键
     * couponTitle : 优惠券名称
     * discountAmount : 优惠券金额
     */
    //使用优惠券信息
    private List<CouponInfoListBean> couponInfoList;
    //配送费
    private double deliveryMoney;
    //优惠金额
    private double discountMoney;
    //满减优惠金额
    private String fullReductionDiscountMoney;
    //订单 商品信息
    private List<FoodInfoListBean> foodInfoList;

    /**
     * The horseman-to-shop distance is a double while horsemanToShopDistanceToKm is a String;
     * neither setter updates the other.
     */
    private double horsemanToShopDistance;
    private String horsemanToShopDistanceToKm;
    /**
     * nowDaySerialNumber reads 0 until set and has no bound.
     */
    private int nowDaySerialNumber;
    /**
     * id is a String separate from orderNumber and takeoutId; no accessor ties them together.
     */
    private String id;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    //订单编号
    private String orderNumber;
    //总额
    private double originalMoney;
    //支付方式
    private int payType;
    //剩余时间
    private String remainingTime;
    //备注文本
    private String remarks;
    //外卖商家编号
    private String takeoutId;
    //外卖商家名称
    private String takeoutName;
    //手机号
    private String shopPhone;
    //商家到学生距离
    private double shopToStudentDistance;
    /**
     * The kilometre form of shopToStudentDistance is kept as a String; setShopToStudentDistance
     * does not refresh it, so both must be set together.
     */
    private String shopToStudentDistanceToKm;
    //学生地址
    private String studentAddress;
    /**
     * shopAddress is independent of studentAddress, and each has its own accessors.
     */
    private String shopAddress;
    //学生姓名
    private String studentName;
    //学生电话
    private String studentPhone;

    /**
     * actualMoney is stored, not computed, so it need not equal originalMoney plus deliveryMoney
     * minus discountMoney; callers that want that relation must maintain it themselves.
     */
    public double getActualMoney() {
        return actualMoney;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(double deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * discountMoney is a double but fullReductionDiscountMoney is a String, so combining them
     * needs a parse, and a null String there would make that parse fail.
     */
    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getFullReductionDiscountMoney() {
        return fullReductionDiscountMoney;
    }

    public void setFullReductionDiscountMoney(String fullReductionDiscountMoney) {
        this.fullReductionDiscountMoney = fullReductionDiscountMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Latitude and longitude are doubles here and read 0.0 until set, which is a real coordinate
     * and not a marker for a missing value.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getOriginalMoney() {
        return originalMoney;
    }

    public void setOriginalMoney(double originalMoney) {
        this.originalMoney = originalMoney;
    }

    /**
     * payType is an int field exposed as Integer: the getter autoboxes and never returns null, and
     * the setter unboxes, so setPayType(null) throws NullPointerException.
     */
    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    /**
     * remarks is free text returned unchanged, or null if never set.
     */
    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * takeoutId and takeoutName are set separately; nothing checks that they describe the same
     * business.
     */
    public String getTakeoutId() {
        return takeoutId;
    }

    public void setTakeoutId(String takeoutId) {
        this.takeoutId = takeoutId;
    }

    public String getTakeoutName() {
        return takeoutName;
    }

    public void setTakeoutName(String takeoutName) {
        this.takeoutName = takeoutName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this order's coupons; it
     * is null until setCouponInfoList is called.
     */
    public List<CouponInfoListBean> getCouponInfoList() {
        return couponInfoList;
    }

    public void setCouponInfoList(List<CouponInfoListBean> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }

    public List<FoodInfoListBean> getFoodInfoList() {
        return foodInfoList;
    }

    /**
     * Stores the given list reference without copying; for serialization to succeed, the list and
     * every FoodInfoListBean in it must be serializable, which the nested class is.
     */
    public void setFoodInfoList(List<FoodInfoListBean> foodInfoList) {
        this.foodInfoList = foodInfoList;
    }

    public double getHorsemanToShopDistance() {
        return horsemanToShopDistance;
    }

    public void setHorsemanToShopDistance(double horsemanToShopDistance) {
        this.horsemanToShopDistance = horsemanToShopDistance;
    }

    public String getHorsemanToShopDistanceToKm() {
        return horsemanToShopDistanceToKm;
    }

    public void setHorsemanToShopDistanceToKm(String horsemanToShopDistanceToKm) {
        this.horsemanToShopDistanceToKm = horsemanToShopDistanceToKm;
    }

    public int getNowDaySerialNumber() {
        return nowDaySerialNumber;
    }

    public void setNowDaySerialNumber(int nowDaySerialNumber) {
        this.nowDaySerialNumber = nowDaySerialNumber;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public double getShopToStudentDistance() {
        return shopToStudentDistance;
    }

    public void setShopToStudentDistance(double shopToStudentDistance) {
        this.shopToStudentDistance = shopToStudentDistance;
    }

    public String getShopToStudentDistanceToKm() {
        return shopToStudentDistanceToKm;
    }

    public void setShopToStudentDistanceToKm(String shopToStudentDistanceToKm) {
        this.shopToStudentDistanceToKm = shopToStudentDistanceToKm;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentPhone() {
        return studentPhone;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * whetherTimeout is false until set and is not derived from remainingTime or deliveryTime.
     */
    public boolean isWhetherTimeout() {
        return whetherTimeout;
    }

    public void setWhetherTimeout(boolean whetherTimeout) {
        this.whetherTimeout = whetherTimeout;
    }

    /**
     * One coupon applied to the order. It is Serializable with the order, and discountAmount
     * reads 0.0 when unset.
     */
    public static class CouponInfoListBean implements Serializable {
        private String couponId;
        private String couponTitle;
        /**
         * discountAmount is a double with no sign or upper check, so it may exceed the order
         * total.
         */
        private double discountAmount;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public void setCouponTitle(String couponTitle) {
            this.couponTitle = couponTitle;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }
    }

    /**
     * One food line in the order. It is Serializable with the order. originalMoney and actualMoney
     * are stored independently, and nothing checks that actualMoney is at most originalMoney.
     */
    public static class FoodInfoListBean implements Serializable {
        /**
         * foodId, foodTitle and image are plain Strings, with no format check on the image value.
         */
        private String foodId;
        private String foodTitle;
        private String image;
        private double originalMoney;
        /**
         * This is the actual price for the line; nothing here multiplies it by count, so whether
         * it is a unit price or a line price is left to the caller.
         */
        private double actualMoney;
        /**
         * The explicit 0 matches the int default; count has no lower bound, so negative values are
         * stored as given.
         */
        private int count = 0;

        public double getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(double actualMoney) {
            this.actualMoney = actualMoney;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getFoodId() {
            return foodId;
        }

        public void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public String getFoodTitle() {
            return foodTitle;
        }

        public void setFoodTitle(String foodTitle) {
            this.foodTitle = foodTitle;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getOriginalMoney() {
            return originalMoney;
        }

        public void setOriginalMoney(double originalMoney) {
            this.originalMoney = originalMoney;
        }
    }
}
