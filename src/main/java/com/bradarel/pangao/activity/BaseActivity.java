package com.bradarel.pangao.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.bradarel.pangao.MyApplication;
import com.bradarel.pangao.util.SPManager;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onCreate fixes the order of the hooks: language, layout, findViews, initEvent, init, loadData.
 * Subclasses can rely on the views existing in initEvent and init.
 */
public  abstract class BaseActivity extends AppCompatActivity {

    public boolean isChange=false;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        SPManager.getSPManager().initSharedPreferences(this);


        //界面切换初始化
        EventBus.getDefault().register(this);
        // Applies the stored language to this activity's Resources. Strings loaded from here on
        // use that locale.
        changeLanguage();
        // The layout must be set before findViews so that the view lookups resolve, and after
        // changeLanguage so that its text is in the stored language.
        setContentView(setLayout());
        findViews();
        initEvent();
        init();
        loadData();
        //添加入队列
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * Every live BaseActivity is registered, so a "reFresh" post recreates all of them. Any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String string) {
        switch (string) {
            case "reFresh":
                Log.d("BaseActivity", "onEvent:  onEvent=============");
                changeLanguage();
                // recreate runs onCreate again, so the new instance inflates its views under the
                // updated locale.
                recreate();
                isChange = true;
                break;
        }
    }

    /**
     * 初始化语言
     */
    public void changeLanguage() {
        // Only 1 and 2 change the locale. Any other value leaves the current configuration as it
        // is.
        int languagrType = SPManager.getSPManager().getInt("language");
        switch (languagrType) {
            //1：中文，2：英文
            case 1:
                Locale mLocale = new Locale("ch");
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.locale = mLocale;
                res.updateConfiguration(conf, dm);
                break;
            case 2:
                Locale mLocale_en = new Locale("en");
                Resources res_en = getResources();
                DisplayMetrics dm_en = res_en.getDisplayMetrics();
                Configuration conf_en = res_en.getConfiguration();
                conf_en.locale = mLocale_en;
                res_en.updateConfiguration(conf_en, dm_en);
                break;
        }
    }

    //布局
    protected abstract int setLayout();

    //查找控件
    protected abstract void findViews();

    //事件监听处理
    protected abstract void initEvent();

    //其他
    protected abstract void init();

    //加载数据
    protected abstract void loadData();


    @Override

    protected void onDestroy() {
        super.onDestroy();

        // Pairs with register in onCreate. A recreated activity registers its new instance again.
        EventBus.getDefault().unregister(this);
        // Pairs with addActivity in onCreate.
        MyApplication.getInstance().removeActivity(this);
    }
}
