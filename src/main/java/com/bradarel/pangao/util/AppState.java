/*
 * Process-wide singleton that holds login status and user profile values and mirrors each write
 * into ShareUtils. Each setter updates its field and then stores the value under the matching
 * AppSet key, or under "address". Each getter reads the stored value back and overwrites its field
 * with it, so the stored value, not the field, is what callers get. The wb, wx and qq values have
 * setters only, so this class writes them to storage but never reads them back.
 */
package com.bradarel.pangao.util;

/**
 * 应用状态（登录信息，用户信息）
 */
public class AppState {

    private static AppState instance = null;
    private boolean isLogin;//是否已登录
    private boolean wbLogin;//是否已登录
    private boolean wxLogin;//是否已登录
    private boolean qqLogin;//是否已登录
    private String userId;
    private String wbId;
    private String wxId;
    private String qqId;
    private String userToken;
    private String userNick;
    private String wbNick;
    private String wxNick;
    private String qqNick;
    private String userName;
    private String userPhone;
    private String userHead;
    private String wbHead;
    private String wxHead;
    private String qqHead;
    private String address;
    /**
     * Expiry values for the three third-party logins, stored as longs under the FLAG_WBEXPIRESIN,
     * FLAG_WXEXPIRESIN and FLAG_QQEXPIRESIN keys.
     */
    private long wxTime;
    private long wbTime;
    private long qqTime;

    // 应用当前地址
    private Address myAddr;

    /**
     * Public mutable string fields, so latitude and longitude are kept as text rather than
     * numbers.
     */
    public static class Address {
        public String Id;
        public String city;
        public String latitude;
        public String longitude;
        public String detailAddress;
    }

    // 私有构造函数，确保无法外部实例化
    private AppState() {
    }

    // 双重检测锁单例实现
    public static AppState getInstance() {
        // The outer check skips locking once the instance exists. The inner check, run under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AppState.class) {
                if (instance == null) {
                    instance = new AppState();
                }
            }
        }
        return instance;
    }

    public String getAddress() {
        // Reads the literal key "address" rather than an AppSet constant, and setAddress writes
        // the same literal. The two must match.
        address = ShareUtils.getInstance().getCache("address");
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        ShareUtils.getInstance().setCache("address", address);
    }

    public boolean isLogin() {
        // Passes false to getFlag as the default value for this key.
        isLogin = ShareUtils.getInstance().getFlag(AppSet.FLAG_ISLOGIN, false);
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
        // Only the general login flag changes here. The qq, wx and wb flags are stored separately
        // by their own setters.
        ShareUtils.getInstance().setFlag(AppSet.FLAG_ISLOGIN, login);
    }

    public void setQQLogin(boolean qqLogin) {
        this.qqLogin = qqLogin;
        ShareUtils.getInstance().setFlag(AppSet.FLAG_QQLOGIN, qqLogin);
    }

    public void setWxLogin(boolean wxLogin) {
        this.wxLogin = wxLogin;
        ShareUtils.getInstance().setFlag(AppSet.FLAG_WXLOGIN, wxLogin);
    }

    public void setWbLogin(boolean wbLogin) {
        this.wbLogin = wbLogin;
        ShareUtils.getInstance().setFlag(AppSet.FLAG_WBLOGIN, wbLogin);
    }

    public String getUserId() {
        userId = ShareUtils.getInstance().getCache(AppSet.FLAG_USERID);
        return userId;
    }

    public String getUserNick() {
        userNick = ShareUtils.getInstance().getCache(AppSet.FLAG_USERNICK);
        return userNick;
    }

    public String getUserToken() {
        userToken = ShareUtils.getInstance().getCache(AppSet.FLAG_USERTOKEN);
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
        ShareUtils.getInstance().setCache(AppSet.FLAG_USERTOKEN, userToken);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        ShareUtils.getInstance().setCache(AppSet.FLAG_USERID, userId);
    }

    public void setQQId(String qqId) {
        this.qqId = qqId;
        ShareUtils.getInstance().setCache(AppSet.FLAG_QQID, qqId);
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
        ShareUtils.getInstance().setCache(AppSet.FLAG_WXID, wxId);
    }

    public void setWbId(String wbId) {
        this.wbId = wbId;
        ShareUtils.getInstance().setCache(AppSet.FLAG_WBID, wbId);
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
        ShareUtils.getInstance().setCache(AppSet.FLAG_USERNICK, userNick);
    }

    public void setQQNick(String qqNick) {
        this.qqNick = qqNick;
        ShareUtils.getInstance().setCache(AppSet.FLAG_QQNICK, qqNick);
    }

    public void setWbNick(String wbNick) {
        this.wbNick = wbNick;
        ShareUtils.getInstance().setCache(AppSet.FLAG_WBNICK, wbNick);
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
        ShareUtils.getInstance().setCache(AppSet.FLAG_WXNICK, wxNick);
    }

    public String getUserPhone() {
        userPhone = ShareUtils.getInstance().getCache(AppSet.FLAG_USERPHONE);
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        ShareUtils.getInstance().setCache(AppSet.FLAG_USERPHONE, userPhone);
    }

    public String getUserName() {
        userName = ShareUtils.getInstance().getCache(AppSet.FLAG_USERNAME);
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        ShareUtils.getInstance().setCache(AppSet.FLAG_USERNAME, userName);
    }

    public String getUserHead() {
        userHead = ShareUtils.getInstance().getCache(AppSet.FLAG_USERHEAD);
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
        ShareUtils.getInstance().setCache(AppSet.FLAG_USERHEAD, userHead);
    }

    public void setWbHead(String wbHead) {
        this.wbHead = wbHead;
        ShareUtils.getInstance().setCache(AppSet.FLAG_WBHEAD, wbHead);
    }

    public void setWxHead(String wxHead) {
        this.wxHead = wxHead;
        ShareUtils.getInstance().setCache(AppSet.FLAG_WXHEAD, wxHead);
    }

    public void setQQHead(String qqHead) {
        this.qqHead = qqHead;
        ShareUtils.getInstance().setCache(AppSet.FLAG_QQHEAD, qqHead);
    }

    public void setWbExpiresIn(long wbTime) {
        this.wbTime = wbTime;
        // The long expiry goes through the same setCache name used for strings, so ShareUtils has
        // to provide a long overload.
        ShareUtils.getInstance().setCache(AppSet.FLAG_WBEXPIRESIN, wbTime);
    }

    public void setWxExpiresIn(long wxTime) {
        this.wxTime = wxTime;
        ShareUtils.getInstance().setCache(AppSet.FLAG_WXEXPIRESIN, wxTime);
    }

    public void setQQExpiresIn(long qqTime) {
        this.qqTime = qqTime;
        ShareUtils.getInstance().setCache(AppSet.FLAG_QQEXPIRESIN, qqTime);
    }
}
