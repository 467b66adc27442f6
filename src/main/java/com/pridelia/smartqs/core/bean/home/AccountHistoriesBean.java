/*
 * Serializable account-history entry, so it can be put into an Intent or Bundle. Every value, the
 * timestamp and amount included, is kept as a string for callers to parse.
 */
package com.pridelia.smartqs.core.bean.home;

import java.io.Serializable;

/**
 * 账户明细
 */
public class AccountHistoriesBean implements Serializable {
    //业务类型 0 跑腿 1 外卖 其他 提现
    private String businessType;
    //订单号
    private String orderNo;
    //创建时间（毫秒时间戳）
    private String createTime;
    //变动金额
    private String adjustAmount;

    public String getBusinessType() {
        return businessType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAdjustAmount() {
        return adjustAmount;
    }
}
