/*
 * Splash screen that shows a 3-2-1 countdown and then routes the user. A background thread posts
 * each number to a Handler that sets the label, sleeping a second between numbers. After the last
 * number it picks the next screen from stored flags and finishes itself. Two helpers report the
 * app's version code and whether an active network is available.
 */
package com.bradarel.pangao.modules.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.TextView;

import com.bradarel.pangao.MainActivity;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.util.SPManager;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseActivity {

    private TextView tv_time_welcome;

    /**
     * Created with the no-argument constructor while the activity is built, so it binds to that
     * thread's Looper. The label is therefore changed there rather than on the worker thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int seconds = msg.arg1;
            tv_time_welcome.setText(""+seconds);
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void findViews() {
        tv_time_welcome = (TextView) findViewById(R.id.tv_time_welcome);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                int i;
                // Sends 3, 2, 1 with a one-second sleep after each, so routing happens about three
                // seconds after init.
                for (i=3;i>=1;i--){

                    Message message = Message.obtain(); //这行代码必须放在这个for循环内，这样每次执行sendMessage的时候才会有新的Message对象发送到handler，否则会引发异常。
                    message.arg1 = i;

                    handler.sendMessage(message);
                    SystemClock.sleep(1000);
                }


                //先判断是否是第一次运行程序
                //第一次登录则进入欢迎界面
                boolean isFirstLogin = getSharedPreferences("Welcome", Context.MODE_PRIVATE).getBoolean("isFirstLogin", true);
                if (isFirstLogin) {
                    startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
                    finish();
                } else {
                    String isLogin = SPManager.getSPManager().getString("isLogin");
                    // Only the exact string yes counts as logged in; anything else goes to the
                    // login screen.
                    if (isLogin.equals("yes")) {
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    }
                    finish();
                }
            }
        }.start();
    }

    @Override
    protected void loadData() {

    }

    private int getVersionCode() {
        // Stays 0 if the package lookup throws.
        int versionCode = 0;
        PackageManager pm = this.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(this
                    .getPackageName(), 0);
            versionCode = packageInfo.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;

    }

    /**
     * 判断网络是否已连接
     * @return true为已连接，否则为未连接
     */
    public boolean isNetworkConnected() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // False when there is no active network, and also when one exists but is reported
        // unavailable.
        return mNetworkInfo != null && mNetworkInfo.isAvailable();
    }

}
