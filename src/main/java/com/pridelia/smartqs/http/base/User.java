/*
 * Keeps one process-wide user profile and login session, loaded lazily from private
 * SharedPreferences and written back on demand. getUserInstance fills the static mUser the first
 * time it is needed by reading a Base64 string, decoding it and handing the JSON to Gson; putUser
 * and setUser go the other way. logoutUser clears both the stored string and mUser, so the next
 * getUserInstance starts from an empty User. The many fields are plain profile data carried inside
 * that JSON, and isLogin treats a non-empty token as the sign of a session. Edits made through
 * setters stay in memory until putUser runs.
 */
package com.pridelia.smartqs.http.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.pridelia.smartqs.http.utils.LogUtils;
import com.vondear.rxtool.RxTool;

/**
 * Serves both as the Gson model for the profile JSON and as the holder of the cached instance;
 * Gson skips static fields by default, so mUser and the constants never end up in the stored JSON.
 */
public class User {
    public static final int LOGINTYPE_ACCOUNT = 0;
    public static final int LOGINTYPE_WEIXIN = 1;

    /**
     * 刷新令牌
     */
    private String refreshToken;
    /**
     * 访问令牌
     */
    private String token;
    /**
     * 登录时间
     */
    private long loginTime;
    /**
     * Token过期时间
     */
    private long expiresIn;
    /**
     * 支付宝账号
     */
    private String alipayAccount;
    /**
     * 支付宝昵称
     */
    private String alipayNickname;
    /**
     * 是否自动接单
     */
    private boolean autoReceipt;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 平均完成时间
     */
    private int averageTime;
    /**
     * 是否绑定支付宝
     */
    private boolean bindAlipay;
    /**
     * 是否绑定微信
     */
    private boolean bindWeixin;
    /**
     * 校区ID
     */
    private String campusId;
    /**
     * 评价次数(人数)
     */
    private int commentCount;
    /**
     * 佣金比例
     */
    private String commissionRate;
    /**
     * 创建时间
     */
    private long createTime;
    /**
     * 保证金金额
     */
    private String deposit;
    /**
     * 保证金图片
     */
    private String depositImage;
    /**
     * 是否禁用账号
     */
    private boolean disableFlag;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 好评率
     */
    private String feedbackRate;
    /**
     * 用户ID
     */
    private String id;
    /**
     * 身份证照片
     */
    private String identifyImage;
    /**
     * 简介
     */
    private String introduce;
    /**
     * 新订单铃声提醒
     */
    private boolean newOrderRingRemind;
    /**
     * 新订单震动提醒
     */
    private boolean newOrderShockRemind;
    /**
     * 密码
     */
    private String password;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 真实姓名
     */
    private String realname;
    /**
     * 接单状态
     */
    private boolean receipt;
    /**
     * 最大接单数量
     */
    private int receiptLimit;
    /**
     * 学校名
     */
    private String schoolName;
    /**
     * 积分
     */
    private String score;
    /**
     * 账号状态
     */
    private int state;
    /**
     * 总接单数
     */
    private int totalCount;
    /**
     * 总接单时长
     */
    private long totalTime;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 催单铃声提醒
     */
    private boolean urgeOrderRingRemind;
    /**
     * 催单震动提醒
     */
    private boolean urgeOrderShockRemind;
    /**
     * 用户名&昵称
     */
    private String username;
    /**
     * 微信昵称
     */
    private String wechatNickname;
    /**
     * 微信开放ID
     */
    private String wechatOpenid;

    /**
     * Cached instance shared by all callers; null means not yet loaded or logged out, and
     * getUserInstance refills it on its next call.
     */
    private static User mUser;
    /**
     * Preferences file name, the Base64 form of a fixed word, computed once at class load;
     * changing the word or the flags changes the file name, so an existing cache would no longer
     * be found.
     */
    private static final String cache_fileName = Base64.encodeToString("USER".getBytes(), Base64.DEFAULT);
    /**
     * Key inside that file under which the Base64-encoded JSON is stored.
     */
    private static final String cacheName = "info";

    /**
     * Outside code gets instances through getUserInstance, and Gson also builds them when reading
     * the cache.
     */
    private User() {
    }

    /**
     * Returns the cached user, loading it on first use; an absent or empty stored string, or any
     * exception while reading, decoding or parsing, yields a blank User whose isLogin is false.
     */
    public static User getUserInstance() {
        try {
            if (mUser == null) {
                SharedPreferences set = RxTool.getContext().getSharedPreferences(cache_fileName, Context.MODE_PRIVATE);
                String json = set.getString(cacheName, null);
                if (!TextUtils.isEmpty(json)) {
                    // Reverse of putUser: Base64 text back to bytes, then a String in the platform
                    // charset, which matches the getBytes() call in putUser.
                    String jsonTemp = new String(Base64.decode(json, Base64.DEFAULT));
                    mUser = new Gson().fromJson(jsonTemp, User.class);
                } else {
                    mUser = new User();
                }
            }
        } catch (Exception e) {
            // A corrupt cache is not removed here; it stays in the file until putUser or
            // logoutUser overwrites it, so each fresh process lands in this branch again.
            mUser = new User();
        }

        return mUser;
    }

    /**
     * The argument, not this, becomes the cached instance and is saved at once; that argument is
     * also what is returned.
     */
    public User setUser(User user) {
        mUser = user;
        putUser();
        return mUser;
    }

    /**
     * Saves mUser rather than this, so calling it on an instance other than the cached one writes
     * the cached object and leaves that instance's edits unsaved. commit writes synchronously and
     * blocks the calling thread until the file is written.
     */
    public void putUser() {
        LogUtils.e("更新用户信息" + mUser.toString());
        SharedPreferences set = RxTool.getContext().getSharedPreferences(cache_fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = set.edit();
        // Gson JSON first, then Base64 with DEFAULT flags; getUserInstance undoes these two steps
        // in reverse order.
        editor.putString(cacheName, Base64.encodeToString(new Gson().toJson(mUser).getBytes(), Base64.DEFAULT));
        editor.commit();
    }

    /**
     * Storing null under the key removes the entry, and clearing mUser makes the next
     * getUserInstance find nothing and return a new blank User, so isLogin then reports false.
     */
    public void logoutUser() {
        SharedPreferences set = RxTool.getContext().getSharedPreferences(cache_fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = set.edit();
        editor.putString(cacheName, null);
        editor.commit();
        mUser=null;
    }

    /**
     * Only the access token is checked; loginTime, expiresIn and refreshToken play no part, so
     * expiry is not considered here.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }


    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * This is the field isLogin looks at; like every setter here, the change reaches storage only
     * after putUser.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayNickname(String alipayNickname) {
        this.alipayNickname = alipayNickname;
    }

    public String getAlipayNickname() {
        return alipayNickname;
    }

    public void setAutoReceipt(boolean autoReceipt) {
        this.autoReceipt = autoReceipt;
    }

    public boolean isAutoReceipt() {
        return autoReceipt;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAverageTime(int averageTime) {
        this.averageTime = averageTime;
    }

    public int getAverageTime() {
        return averageTime;
    }

    public void setBindAlipay(boolean bindAlipay) {
        this.bindAlipay = bindAlipay;
    }

    public boolean isBindAlipay() {
        return bindAlipay;
    }

    public void setBindWeixin(boolean bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public boolean isBindWeixin() {
        return bindWeixin;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getCampusId() {
        return campusId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDepositImage(String depositImage) {
        this.depositImage = depositImage;
    }

    public String getDepositImage() {
        return depositImage;
    }

    public void setDisableFlag(boolean disableFlag) {
        this.disableFlag = disableFlag;
    }

    public boolean isDisableFlag() {
        return disableFlag;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFeedbackRate(String feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    public String getFeedbackRate() {
        return feedbackRate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setIdentifyImage(String identifyImage) {
        this.identifyImage = identifyImage;
    }

    public String getIdentifyImage() {
        return identifyImage;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setNewOrderRingRemind(boolean newOrderRingRemind) {
        this.newOrderRingRemind = newOrderRingRemind;
    }

    public boolean isNewOrderRingRemind() {
        return newOrderRingRemind;
    }

    public void setNewOrderShockRemind(boolean newOrderShockRemind) {
        this.newOrderShockRemind = newOrderShockRemind;
    }

    public boolean isNewOrderShockRemind() {
        return newOrderShockRemind;
    }

    /**
     * The password goes into the stored JSON like every other instance field; only toString masks
     * it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRealname() {
        return realname;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceiptLimit(int receiptLimit) {
        this.receiptLimit = receiptLimit;
    }

    public int getReceiptLimit() {
        return receiptLimit;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUrgeOrderRingRemind(boolean urgeOrderRingRemind) {
        this.urgeOrderRingRemind = urgeOrderRingRemind;
    }

    public boolean isUrgeOrderRingRemind() {
        return urgeOrderRingRemind;
    }

    public void setUrgeOrderShockRemind(boolean urgeOrderShockRemind) {
        this.urgeOrderShockRemind = urgeOrderShockRemind;
    }

    public boolean isUrgeOrderShockRemind() {
        return urgeOrderShockRemind;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public String getWechatNickname() {
        return wechatNickname;
    }

    public void setWechatOpenid(String wechatOpenid) {
        this.wechatOpenid = wechatOpenid;
    }

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    // Credentials are masked because this text is written to the log
    @Override
    public String toString() {
        // Not every field appears: both new-order and both urge-order reminder flags, receipt,
        // updateTime and the two WeChat fields are left out, and every value, numbers and booleans
        // included, is wrapped in single quotes.
        return "LoginUserInfo{" +
                "refreshToken='" + "***" + '\'' +
                ", token='" + "***" + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", alipayAccount='" + alipayAccount + '\'' +
                ", alipayNickname='" + alipayNickname + '\'' +
                ", autoReceipt='" + autoReceipt + '\'' +
                ", avatar='" + avatar + '\'' +
                ", averageTime='" + averageTime + '\'' +
                ", bindAlipay='" + bindAlipay + '\'' +
                ", bindWeixin='" + bindWeixin + '\'' +
                ", campusId='" + campusId + '\'' +
                ", commentCount='" + commentCount + '\'' +
                ", commissionRate='" + commissionRate + '\'' +
                ", createTime='" + createTime + '\'' +
                ", deposit='" + deposit + '\'' +
                ", depositImage='" + depositImage + '\'' +
                ", disableFlag='" + disableFlag + '\'' +
                ", email='" + email + '\'' +
                ", feedbackRate='" + feedbackRate + '\'' +
                ", id='" + id + '\'' +
                ", identifyImage='" + identifyImage + '\'' +
                ", introduce='" + introduce + '\'' +
                ", password='" + "***" + '\'' +
                ", phone='" + phone + '\'' +
                ", realname='" + realname + '\'' +
                ", receiptLimit='" + receiptLimit + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", score='" + score + '\'' +
                ", state='" + state + '\'' +
                ", totalCount='" + totalCount + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
