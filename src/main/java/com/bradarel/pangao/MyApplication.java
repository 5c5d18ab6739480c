/*
 * Process-wide state shared by the activities: nested CityInfo lists, the consigId, choseConsigId
 * and userAccountNum strings, a language flag and the list of open activities. onCreate opens the
 * database through DBManager, starts MIntentService and only then publishes itself through
 * getInstance. BaseActivity adds and removes entries in activityList, and exitApp finishes
 * whatever is left and ends the process.
 */
package com.bradarel.pangao;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;

import com.bradarel.pangao.modules.me.activity.been.CityInfo;
import com.bradarel.pangao.modules.me.activity.db.DBManager;
import com.bradarel.pangao.modules.me.activity.service.MIntentService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * City lists nested one, two and three levels deep (item1, item2, item3).
     */
    public ArrayList<CityInfo> item1 = new ArrayList();
    public ArrayList<ArrayList<CityInfo>> item2 = new ArrayList();

    public List<AppCompatActivity> activityList = new ArrayList();
    public ArrayList<ArrayList<ArrayList<CityInfo>>> item3 = new ArrayList();
    private static MyApplication Instance;
    private DBManager mDbManager;
    public String choseConsigId;
    public String consigId;
    public String userAccountNum;

    public String getConsigId() {
        return consigId;
    }

    public void setConsigId(String consigId) {
        this.consigId = consigId;
    }

    public static MyApplication getInstance() {
        return Instance;
    }

    public String getUserAccountNum() {
        return userAccountNum;
    }

    public void setUserAccountNum(String userAccountNum) {
        this.userAccountNum = userAccountNum;
    }

    /**
     * MainActivity's receiver sets this back to false after switching to the me tab.
     */
    public boolean languageHasChange = false;

    public boolean isLanguageHasChange() {
        return languageHasChange;
    }

    public void setLanguageHasChange(boolean languageHasChange) {
        this.languageHasChange = languageHasChange;
    }

    public void onCreate() {
        super.onCreate();
        //数据库初始化
        mDbManager = new DBManager(getApplicationContext());
        mDbManager.openDatabase();


        Intent intent = new Intent(getApplicationContext(), MIntentService.class);
        startService(intent);
        //图片加载
        initImageLoader();
        // Assigned after the database and service start, so getInstance returns null to any code
        // that calls it before this line.
        Instance = this;


    }

    public String getChoseConsigId() {
        return choseConsigId;
    }

    public void setChoseConsigId(String choseConsigId) {
        this.choseConsigId = choseConsigId;
    }

    private void initImageLoader() {
        String path;
        // Chooses a "bread" folder on external storage when it is mounted, otherwise one under the
        // data directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "bread";
        } else {
            path = Environment.getDataDirectory().getAbsolutePath()
                    + File.separator + "bread";
        }
    }

    /**
     * BaseActivity removes each entry again when its activity is destroyed, so exitApp sees only
     * the activities still open.
     */
    public void addActivity(AppCompatActivity activity) {
        activityList.add(activity);
    }

    public void removeActivity(AppCompatActivity activity) {
        activityList.remove(activity);
    }

    public void exitApp() {
        for (AppCompatActivity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        // Ends the process right after the finish requests.
        System.exit(0);//关闭进程
    }
}
