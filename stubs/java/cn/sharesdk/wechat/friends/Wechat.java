package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WeChat friends platform (the SDK is not served by any registry): its name and its share parameters.
 */
public class Wechat {

    public static String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }
}
