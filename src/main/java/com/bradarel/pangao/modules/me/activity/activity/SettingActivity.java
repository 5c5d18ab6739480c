/*
 * Settings screen that shows the log-out row only when the stored "isLogin" flag equals "yes".
 * Clicks are dispatched by view id to open the language, help and about screens, to clear the
 * Glide caches, or to log out. Leaving through the bar's back button or the hardware back key runs
 * the same steps: it posts EventBeen(true) when not logged in, broadcasts "changLanguage" if the
 * application reports a language change, and then finishes. init uses views that are bound in
 * findViews, so findViews has to run first.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.MyApplication;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.login.activity.LoginActivity;
import com.bradarel.pangao.modules.me.activity.been.EventBeen;
import com.bradarel.pangao.util.ImageCacheUtils;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置情况
 */
public class SettingActivity extends BaseActivity {
    private static final String TAG = "SettingActivity";
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.changeLanguageClick)
    RelativeLayout changeLanguageClick;
    @BindView(R.id.clearCacheClick)
    RelativeLayout clearCacheClick;
    @BindView(R.id.helpCenterClick)
    RelativeLayout helpCenterClick;
    @BindView(R.id.aboutUsClick)
    RelativeLayout aboutUsClick;
    @BindView(R.id.upDateVersionClick)
    RelativeLayout upDateVersionClick;
    @BindView(R.id.logOutClick)
    LinearLayout logOutClick;
    /**
     * Read before the caches are cleared, so the toast reports the size that was removed rather
     * than what is left afterwards.
     */
    private String cacheSize;
    /**
     * Starts false, becomes true in init when the flag is "yes", and is reset on log-out; it
     * decides whether leaving the screen posts EventBeen(true).
     */
    private boolean isLogin = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {
        acBarTitle.setText(getResources().getString(R.string.setting));
        acBarSubmit.setVisibility(View.GONE);
        // Any stored value other than exactly "yes" leaves isLogin false and hides the log-out
        // row.
        if (SPManager.getSPManager().getString("isLogin").equals("yes")) {
            isLogin = true;
        }

        if (isLogin) {
            logOutClick.setVisibility(View.VISIBLE);
        } else {
            logOutClick.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.acBarBackClick, R.id.changeLanguageClick, R.id.clearCacheClick, R.id.helpCenterClick, R.id.aboutUsClick, R.id.upDateVersionClick, R.id.logOutClick})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back-bar case repeats the steps in onKeyDown, so the two paths must be changed
            // together to stay consistent.
            case R.id.acBarBackClick:

                if (!isLogin) {
                    EventBus.getDefault().post(new EventBeen(true));
                }
                // The broadcast is sent only when the language actually changed, so that screens
                // listening for "changLanguage" are not told to refresh without reason.
                if (MyApplication.getInstance().isLanguageHasChange()) { // 语言有切换
                    Intent languageChange = new Intent();
                    languageChange.setAction("changLanguage");
                    sendBroadcast(languageChange);
                }
                finish();
                break;
            case R.id.changeLanguageClick:
                Intent changeLanguageIntent = new Intent(this, ChangeLanguageActivity.class);
                startActivity(changeLanguageIntent);
                break;
            case R.id.clearCacheClick:
                clearCache();
                break;
            case R.id.helpCenterClick:
                Intent helpCenterIntent = new Intent(this, HelpCenterActivity.class);
                startActivity(helpCenterIntent);
                break;
            case R.id.aboutUsClick:
                Intent aboutUsIntent = new Intent(this, AboutAsActivity.class);
                startActivity(aboutUsIntent);
                break;
            // Log-out clears the saved flag and the account number, hides the row and posts
            // EventBeen(true). It then opens the login screen and finishes, so this screen is not
            // left on the back stack.
            case R.id.logOutClick:
                SPManager.getSPManager().save("isLogin", "no");
                MyApplication.getInstance().setUserAccountNum(null);
                logOutClick.setVisibility(View.GONE);
                isLogin = false;
                EventBus.getDefault().post(new EventBeen(true));

                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Glide requires clearMemory on the main thread and clearDiskCache off it. So the memory cache
     * is cleared here, and the disk cache on a new worker thread.
     */
    public void clearCache() {
        cacheSize = ImageCacheUtils.getInstance().getCacheSize();
        Glide.get(this).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(SettingActivity.this).clearDiskCache();
                // A toast has to be shown on the UI thread, so the worker thread posts it back
                // through runOnUiThread after the disk clear has finished.
                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(SettingActivity.this).shortToast("清除了" + cacheSize + "缓存");
                        Log.d(TAG, "clearCache:    图片缓存大小   " + cacheSize);
                    }
                });

            }
        }).start();
    }

    /**
     * The back key is consumed, returning true, after the same steps as the back-bar button. Every
     * other key goes to the superclass, and its return value is passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isLogin) {
                EventBus.getDefault().post(new EventBeen(true));
            }
            if (MyApplication.getInstance().isLanguageHasChange()) { // 语言有切换
                Intent intent = new Intent();
                intent.setAction("changLanguage");
                sendBroadcast(intent);
            }
            finish();
            isHandle = true;
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }

}
