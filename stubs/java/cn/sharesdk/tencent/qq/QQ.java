package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's QQ platform (the SDK is not served by any registry): its name and its share parameters.
 */
public class QQ {

    public static String NAME = "QQ";

    public static class ShareParams extends Platform.ShareParams {
    }
}
