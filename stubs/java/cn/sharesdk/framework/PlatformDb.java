package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (a platform's stored account; the SDK is not served by any registry): the user
 * id that the last showUser signed in, null when there is none.
 */
public class PlatformDb {

    String userId;

    public String getUserId() {
        return userId;
    }
}
