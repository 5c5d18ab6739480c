package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WeChat Moments platform (the SDK is not served by any registry): its name and its share parameters.
 */
public class WechatMoments {

    public static String NAME = "WechatMoments";

    public static class ShareParams extends Platform.ShareParams {
    }
}
