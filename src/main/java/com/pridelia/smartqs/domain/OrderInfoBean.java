/*
 * Gathers what is shown for one delivery order: the business and shop, the receiver and student,
 * goods, fees, distances, timing and status. Each field is a bare setter and getter pair with no
 * validation or derived value, so consistency between related fields, such as a distance and its
 * kilometre form, rests on whoever fills the object. Numeric fields read 0 or 0.0 and object
 * fields read null until set. Several facts appear twice under different names, for example
 * businessName and shopName, so both need setting if both are read.
 */
package com.pridelia.smartqs.domain;

public class OrderInfoBean {
    //商家id
    private String businessId;
    //商家地址
    private String businessAddress;
    //商家名称
    private String businessName;
    //商家电话
    private String businessPhone;
    //配送费
    private double deliverFee;
    //预测到达时间
    private String estimateDeliveryTime;
    //到达时间
    private String forecastDeliveryTime;
    //是否超时到达
    private String forecastDeliveryTimeDesc;
    //预计配送时长
    private int expectedTime;
    //商品 总价
    private double goodsPrice;
    //物品类型和重量
    private String goodsTypeWeight;
    //骑手配送费
    private double horsemanDistributionFee;
    //骑手到学生距离
    private String horsemanToStudentDistance;
    //骑手到学生距离 转千米
    private String horsemanToStudentDistanceToKm;
    //今日商家订单号
    private int nowDaySerialNumber;
    //订单编号
    private String orderId;
    //订单 条形码
    private String orderNumber;
    //订单状态
    private String orderStatus;
    //订单类型
    private String orderType;
    //配送说明
    private String description;
    //收货地址
    private String receivingAddress;
    //收货地址id
    private String receivingAddressId;
    //收货人
    private String receivingName;
    //收货人电话
    private String receivingPhone;
    //是否帮买
    private int nearBuy;
    //剩余时间/倒计时
    private String remainingDateTime;
    /**
     * Stored next to remainingDateTime as a separate String; neither is derived from the other, so
     * each countdown form must be set on its own.
     */
    private String remainingTime;
    //商家 详细地址
    private String shopAddress;
    //商家纬度
    private String shopLatitude;
    //商家 经度
    private String shopLongitude;
    // 商家 店名
    private String shopName;
    //商家 到学生 距离
    private String shopToStudentDistance;
    //商家 到学生 距离 转千米
    private String shopToStudentDistanceToKm;
    //学生 地址
    private String studentAddress;
    //骑手送达 学生 费用
    private double studentDistributionFee;
    //学生 门牌号
    private String studentHouseNumber;
    //学生 纬度
    private String studentLatitude;
    //学生 经度
    private String studentLongitude;
    //订单类型
    private String type;
    //学生 姓名
    private String studentName;
    //学生 手机号
    private String studentPhone;
    //配送状态
    private int deliveryStatus;

    /**
     * businessId is only stored and returned; no lookup happens here.
     */
    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessId() {
        return businessId;
    }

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

    /**
     * Fees here are doubles, so amounts carry binary floating-point rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004, so round before showing or comparing totals.
     */
    public void setDeliverFee(double deliverFee) {
        this.deliverFee = deliverFee;
    }

    public double getDeliverFee() {
        return deliverFee;
    }

    /**
     * estimateDeliveryTime, forecastDeliveryTime and forecastDeliveryTimeDesc are three
     * independent Strings; setting one never updates another.
     */
    public void setEstimateDeliveryTime(String estimateDeliveryTime) {
        this.estimateDeliveryTime = estimateDeliveryTime;
    }

    public String getEstimateDeliveryTime() {
        return estimateDeliveryTime;
    }

    public void setForecastDeliveryTime(String forecastDeliveryTime) {
        this.forecastDeliveryTime = forecastDeliveryTime;
    }

    public String getForecastDeliveryTime() {
        return forecastDeliveryTime;
    }

    public void setForecastDeliveryTimeDesc(String forecastDeliveryTimeDesc) {
        this.forecastDeliveryTimeDesc = forecastDeliveryTimeDesc;
    }

    public String getForecastDeliveryTimeDesc() {
        return forecastDeliveryTimeDesc;
    }

    /**
     * expectedTime is an int stored as given, with no unit conversion or bound; it reads 0 when
     * unset.
     */
    public void setExpectedTime(int expectedTime) {
        this.expectedTime = expectedTime;
    }

    public int getExpectedTime() {
        return expectedTime;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsTypeWeight(String goodsTypeWeight) {
        this.goodsTypeWeight = goodsTypeWeight;
    }

    public String getGoodsTypeWeight() {
        return goodsTypeWeight;
    }

    public void setHorsemanDistributionFee(double horsemanDistributionFee) {
        this.horsemanDistributionFee = horsemanDistributionFee;
    }

    public double getHorsemanDistributionFee() {
        return horsemanDistributionFee;
    }

    /**
     * The raw distance and its kilometre String are separate fields; this setter does not compute
     * the kilometre form, so a caller changing one must update the other.
     */
    public void setHorsemanToStudentDistance(String horsemanToStudentDistance) {
        this.horsemanToStudentDistance = horsemanToStudentDistance;
    }

    public String getHorsemanToStudentDistance() {
        return horsemanToStudentDistance;
    }

    public void setHorsemanToStudentDistanceToKm(String horsemanToStudentDistanceToKm) {
        this.horsemanToStudentDistanceToKm = horsemanToStudentDistanceToKm;
    }

    public String getHorsemanToStudentDistanceToKm() {
        return horsemanToStudentDistanceToKm;
    }

    /**
     * nowDaySerialNumber is an int with no bound or reset logic here; it reads 0 when unset.
     */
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

    /**
     * orderNumber and orderId are distinct Strings stored side by side; neither is derived from
     * the other.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * orderStatus is a String while deliveryStatus is an int; the two are stored apart, and
     * nothing here maps one onto the other.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * orderType and type are separate fields with separate accessors; writing one leaves the other
     * as it was.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * receivingAddress and receivingAddressId are set separately, so changing the id does not
     * refresh the address text.
     */
    public void setReceivingAddress(String receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public void setReceivingAddressId(String receivingAddressId) {
        this.receivingAddressId = receivingAddressId;
    }

    public String getReceivingAddressId() {
        return receivingAddressId;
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

    /**
     * nearBuy is an int flag that reads 0 until set, and its getter returns the int rather than a
     * boolean.
     */
    public void setNearBuy(int nearBuy) {
        this.nearBuy = nearBuy;
    }

    public int getNearBuy() {
        return nearBuy;
    }

    public void setRemainingDateTime(String remainingDateTime) {
        this.remainingDateTime = remainingDateTime;
    }

    public String getRemainingDateTime() {
        return remainingDateTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    /**
     * Coordinates are Strings here, so any distance math needs them parsed first;
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * non-numeric text.
     */
    public void setShopLatitude(String shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    public void setShopLongitude(String shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * This has the same split as the horseman distance: shopToStudentDistance and its kilometre
     * String are stored apart, and the caller must keep them in step.
     */
    public void setShopToStudentDistance(String shopToStudentDistance) {
        this.shopToStudentDistance = shopToStudentDistance;
    }

    public String getShopToStudentDistance() {
        return shopToStudentDistance;
    }

    public void setShopToStudentDistanceToKm(String shopToStudentDistanceToKm) {
        this.shopToStudentDistanceToKm = shopToStudentDistanceToKm;
    }

    public String getShopToStudentDistanceToKm() {
        return shopToStudentDistanceToKm;
    }

    /**
     * studentAddress, studentHouseNumber and receivingAddress are separate Strings; none is built
     * from the others.
     */
    public void setStudentAddress(String studentAddress) {
        this.studentAddress = studentAddress;
    }

    public String getStudentAddress() {
        return studentAddress;
    }

    /**
     * studentDistributionFee and horsemanDistributionFee are separate doubles; nothing here sums
     * them or ties them to deliverFee.
     */
    public void setStudentDistributionFee(double studentDistributionFee) {
        this.studentDistributionFee = studentDistributionFee;
    }

    public double getStudentDistributionFee() {
        return studentDistributionFee;
    }

    public void setStudentHouseNumber(String studentHouseNumber) {
        this.studentHouseNumber = studentHouseNumber;
    }

    public String getStudentHouseNumber() {
        return studentHouseNumber;
    }

    public void setStudentLatitude(String studentLatitude) {
        this.studentLatitude = studentLatitude;
    }

    public String getStudentLatitude() {
        return studentLatitude;
    }

    public void setStudentLongitude(String studentLongitude) {
        this.studentLongitude = studentLongitude;
    }

    public String getStudentLongitude() {
        return studentLongitude;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * studentPhone and receivingPhone are kept apart, so one may be set while the other is still
     * null.
     */
    public String getStudentPhone() {
        return studentPhone;
    }

    public void setStudentPhone(String studentPhone) {
        this.studentPhone = studentPhone;
    }

    /**
     * deliveryStatus is a plain int, and no set of allowed values is checked; it reads 0 when
     * unset.
     */
    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * Declared after the accessors but still a normal field: it is false until set and independent
     * of forecastDeliveryTimeDesc, which holds its own text.
     */
    private boolean whetherTimeout;

    public boolean isWhetherTimeout() {
        return whetherTimeout;
    }

    public void setWhetherTimeout(boolean whetherTimeout) {
        this.whetherTimeout = whetherTimeout;
    }
}
