package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (one sign-in and share target; the SDK is not served by any registry).
 * showUser signs in the account named by the system property "sharesdk.userId" (a run chooses it) and reports
 * onComplete(platform, ACTION_USER_INFOR, map); with the property unset there is no account and the listener gets
 * onError. share reports onComplete with an empty map. The listener is called later on the main thread.
 */
public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform() {
    }

    public boolean isAuthValid() {
        return db.userId != null;
    }

    public void removeAccount() {
        db.userId = null;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    /** The platform's own app is taken as installed. */
    public boolean isClientValid() {
        return true;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void showUser(String account) {
        final String userId = System.getProperty("sharesdk.userId");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, new IllegalStateException("no account (sharesdk.userId)"));
                } else {
                    db.userId = userId;
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
                }
            }
        });
    }

    public void share(ShareParams params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    /** What to share; the stand-in service shares nothing anywhere, so it keeps none of it. */
    public static class ShareParams {

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setImageUrl(String imageUrl) {
        }
    }
}
