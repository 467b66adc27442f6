/*
 * Serializable wallet summary holding the total and withdrawable amounts, the received order count
 * and today's income, plus a list of account history entries. These entries are of the same
 * AccountHistoriesBean type that DetailedAdapter binds row by row.
 */
package com.pridelia.smartqs.core.bean.home;

import java.io.Serializable;
import java.util.List;

public class AccountInfoBean implements Serializable {

    /**
     * enableAmount : 可提现金额
     * totalAmount : 账户总金额
     * receiveOrderCount : 接到单个数
     * todayCommission : 当天收入
     * accountHistories : 账户历史
     */

    private String totalAmount;
    /**
     * Amounts and counts are kept as strings, so any arithmetic or comparison needs parsing first;
     * a null or non-numeric value is passed through as is.
     */
    private String enableAmount;
    private String receiveOrderCount;
    private String todayCommission;
    /**
     * Null until set. The getter returns this same list reference, so changes a caller makes to it
     * show up in the bean.
     */
    private List<AccountHistoriesBean> accountHistories;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getEnableAmount() {
        return enableAmount;
    }

    public void setEnableAmount(String enableAmount) {
        this.enableAmount = enableAmount;
    }

    public String getReceiveOrderCount() {
        return receiveOrderCount;
    }

    public void setReceiveOrderCount(String receiveOrderCount) {
        this.receiveOrderCount = receiveOrderCount;
    }

    public String getTodayCommission() {
        return todayCommission;
    }

    public void setTodayCommission(String todayCommission) {
        this.todayCommission = todayCommission;
    }

    public List<AccountHistoriesBean> getAccountHistories() {
        return accountHistories;
    }

    public void setAccountHistories(List<AccountHistoriesBean> accountHistories) {
        this.accountHistories = accountHistories;
    }

}
