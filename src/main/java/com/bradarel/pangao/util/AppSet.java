/*
 * Shared constants: three integer folder codes and the string keys under which login state,
 * profile fields, token expiry times and settings are stored. AppState passes these keys to
 * ShareUtils, so each key must stay unique and unchanged, or values saved under the old key can no
 * longer be read.
 */
package com.bradarel.pangao.util;

public class AppSet {
    public static final int FOLDER_DATA = 101;//data
    public static final int FOLDER_CACHE = 102;//临时文件
    public static final int FOLDER_IMAGE = 103;//图片

    public static final String CACHE_DEFINITION = "definition";//清晰度


    /**
     * AppState writes the three third-party expiry keys with long values through
     * ShareUtils.setCache.
     */
    public static final String FLAG_EXPIRESIN = "expiresin";//用户token过期时间
    public static final String FLAG_WBEXPIRESIN = "wbExpiresin";//微博登录token过期时间
    public static final String FLAG_WXEXPIRESIN = "wxExpiresin";//微信登录token过期时间
    public static final String FLAG_QQEXPIRESIN = "qqExpiresin";//QQ登录token过期时间

    public static final String FLAG_USERID = "userId";//用户ID
    public static final String FLAG_WBID = "wbId";//微博登录id
    public static final String FLAG_WXID = "wxId";//微信登录id
    public static final String FLAG_QQID = "qqId";//QQ登录id
    public static final String FLAG_USERPHONE = "userPhone";//用户uphone
    public static final String FLAG_USERNICK = "userNick";//用户昵称
    public static final String FLAG_WBNICK = "wbNick";//微博登录用户昵称
    public static final String FLAG_WXNICK = "wxNick";//微信登录用户昵称
    public static final String FLAG_QQNICK = "qqNick";//QQ登录用户昵称
    public static final String FLAG_USERNAME = "userName";//用户姓名
    public static final String FLAG_USERSEX = "userSex";//用户性别
    public static final String FLAG_WBHEAD = "wbHead";//用户微博头像
    public static final String FLAG_WXHEAD = "wxHead";//用户微信头像
    public static final String FLAG_QQHEAD = "qqHead";//用户QQ头像
    public static final String FLAG_USERHEAD = "userHead";//用户头像
    public static final String FLAG_BEAUTY_LEVAL = "beautyLeval";//美颜程度

    /**
     * These four login keys are stored as booleans through ShareUtils.setFlag. The string keys
     * above go through setCache instead.
     */
    public static final String FLAG_ISLOGIN = "isLogin";//是否登录
    public static final String FLAG_WBLOGIN = "wbLogin";//是否微博登录
    public static final String FLAG_WXLOGIN = "wxLogin";//是否微信登录
    public static final String FLAG_QQLOGIN = "qqLogin";//是否QQ登录

    public static final String FLAG_USERTOKEN = "userToken";//用户token

}
