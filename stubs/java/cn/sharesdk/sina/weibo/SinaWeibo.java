package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's Sina Weibo platform (the SDK is not served by any registry): its name and its share parameters.
 */
public class SinaWeibo {

    public static String NAME = "SinaWeibo";

    public static class ShareParams extends Platform.ShareParams {
    }
}
