package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's QZone platform (the SDK is not served by any registry): its name and its share parameters.
 */
public class QZone {

    public static String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }
}
