/*
 * Loads a three-level region tree from RegionFunction into the lists item1, item2 and item3 shared
 * through MyApplication, on the IntentService worker thread. onHandleIntent loads only while item1
 * is empty, so a later start does not append the data twice. The lists are filled in index order:
 * item2 at i holds the children of item1 at i, and item3 at i at j holds the children of item2 at
 * i at j.
 */
package com.bradarel.pangao.modules.me.activity.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.bradarel.pangao.MyApplication;
import com.bradarel.pangao.modules.me.activity.been.CityInfo;
import com.bradarel.pangao.modules.me.activity.db.RegionFunction;

import java.util.ArrayList;

public class MIntentService extends IntentService {
    public MIntentService() {
        super("IntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        //开线程加载数据
        if (MyApplication.getInstance().item1.size() == 0) {
            initJsonData();
        }
        Log.d("MIntentService", "onHandleIntent: 服务已完成数据加载！！！！！！！！！！");
    }

    /**
     * 从本地读取省市县数据
     */
    public void initJsonData() {
        MyApplication.getInstance().item1.addAll(RegionFunction.getProvencesOrCity(1));
        //遍历省
        for (CityInfo p : MyApplication.getInstance().item1) {
            //根据省id获取市
            ArrayList<CityInfo> item2 = (ArrayList<CityInfo>) RegionFunction.getProvencesOrCityOnParent(p.getId());
            // The cast needs the returned list to be an ArrayList at runtime, or it throws
            // ClassCastException.
            MyApplication.getInstance().item2.add(item2);
        }

        for (ArrayList<CityInfo> item : MyApplication.getInstance().item2) {
            ArrayList<ArrayList<CityInfo>> item3c = new ArrayList<>();
            for (CityInfo region : item) {
                ArrayList<CityInfo> item3 = (ArrayList<CityInfo>) RegionFunction.getProvencesOrCityOnParent(region.getId());
                item3c.add(item3);
            }
            MyApplication.getInstance().item3.add(item3c);
        }
    }

}
