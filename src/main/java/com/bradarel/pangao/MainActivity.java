/*
 * Hosts the four main tabs in the R.id.fragment container and switches between them with four
 * MyRadioButtons. mList and mMRadioButtonList use one index order: device 0, mall 1, information
 * 2, me 3. init adds only the device fragment. Each other fragment is added on its first selection
 * and is afterwards only hidden or shown, so it keeps its views. A receiver registered in init for
 * the "changLanguage" action jumps to the me tab and clears the application's language flag.
 */
package com.bradarel.pangao;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.device.activity.DeviceFragment;
import com.bradarel.pangao.modules.information.activity.InformationFragment;
import com.bradarel.pangao.modules.mall.activity.MallFragment;
import com.bradarel.pangao.modules.me.activity.MeFragment;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.widget.MyRadioButton;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {


    private com.bradarel.pangao.widget.MyRadioButton mDevice_btn;
    private com.bradarel.pangao.widget.MyRadioButton mall_btn;
    private com.bradarel.pangao.widget.MyRadioButton mInfor_btn;
    private com.bradarel.pangao.widget.MyRadioButton me_btn;

    /**
     * Built in init in the same order as mList, because selectedFragment uses a single index for
     * both lists.
     */
    private List<MyRadioButton> mMRadioButtonList;

    /**
     * Index of the selected tab, 0 to 3. selectedFragment reads this field rather than its
     * parameter, so it must be set before each call.
     */
    private int  mIndex=0;


    //初始化四个fragment
    private DeviceFragment mDeviceFragment;
    private MallFragment mMallFragment;
    private InformationFragment mInformationFragment;
    private MeFragment mMeFragment;


    private List<Fragment> mList; //fragment list
    private FragmentManager mFragmentManager;
    /**
     * The fragment now on screen; selectedFragment hides it, shows or adds the next one, then
     * points this field at that one.
     */
    private Fragment mLastFragment;
    private MyBroadCastReceiver mReceiver;

    // init adds the four fragments anew, so none is restored after recreate() ("reFresh").
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    //设置布局

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    //查找控件
    @Override
    protected void findViews() {
        mDevice_btn = (MyRadioButton)findViewById(R.id.device_btn);
        mInfor_btn = (MyRadioButton)findViewById(R.id.infor_btn);
        mall_btn = (MyRadioButton)findViewById(R.id.mall_btn);
        me_btn = (MyRadioButton)findViewById(R.id.me_btn);
        // Kept here because init, which BaseActivity calls after findViews, builds its first
        // transaction from it.
        mFragmentManager=getSupportFragmentManager();
    }

    @Override
    protected void initEvent() {

        mDevice_btn.setOnClickListener(this);
        mInfor_btn.setOnClickListener(this);
        mall_btn.setOnClickListener(this);
        me_btn.setOnClickListener(this);

    }

    @Override
    protected void init() {
        mReceiver = new MyBroadCastReceiver();
        SPManager.getSPManager().initSharedPreferences(this);

        mDeviceFragment=new DeviceFragment();

        mInformationFragment=new InformationFragment();
        mMallFragment=new MallFragment();
        mMeFragment=new MeFragment();
        mList=new ArrayList<>();
        mList.add(mDeviceFragment);
        mList.add(mMallFragment);
        mList.add(mInformationFragment);
        mList.add(mMeFragment);

        mMRadioButtonList=new ArrayList<>();
        mMRadioButtonList.add(mDevice_btn);
        mMRadioButtonList.add(mall_btn);
        mMRadioButtonList.add(mInfor_btn);
        mMRadioButtonList.add(me_btn);

        // Only the device fragment is added at start, and mLastFragment points to it so the first
        // tab switch has a fragment to hide.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment,mList.get(0));
        fragmentTransaction.commit();
        mLastFragment=mList.get(0);
        mDevice_btn.selectButton();

        IntentFilter filter=new IntentFilter();
        filter.addAction("changLanguage");
        registerReceiver(mReceiver,filter);

        Log.d("getPhotoCacheDir", "init: "+Glide.getPhotoCacheDir(this).getAbsolutePath());
    }


    //加载数据
    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // An id not listed leaves mIndex unchanged, so the current tab is simply selected again.
        switch (v.getId()) {
            case R.id.device_btn:
                mIndex = 0;
                break;
            case R.id.mall_btn:
                mIndex = 1;
                break;
            case R.id.infor_btn:
                mIndex = 2;
                break;
            case R.id.me_btn:
                mIndex = 3;
                break;
        }
        selectedFragment(mIndex);

    }

    /**
     * Example: on the device tab, tapping me sets mIndex to 3. Buttons 0 to 2 are unselected and 3
     * is selected, and since MeFragment is not yet added, the transaction hides the device
     * fragment and adds MeFragment. A later tap on me finds it added and only shows it.
     */
    private void selectedFragment(int index) {

        for(int i=0;i<mList.size();i++){
            if (mIndex==i){
                mMRadioButtonList.get(mIndex).selectButton();
            }else {
                mMRadioButtonList.get(i).unSelectButton();
            }
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        if (mList.get(mIndex).isAdded()){
            fragmentTransaction.hide(mLastFragment).show(mList.get(mIndex));
            mLastFragment=mList.get(mIndex);
        }else {
            fragmentTransaction.hide(mLastFragment).add(R.id.fragment,mList.get(mIndex));
            mLastFragment=mList.get(mIndex);
        }

        // Unlike commit, this does not throw when the activity state has already been saved, which
        // can be the case when the broadcast arrives while the activity is in the background.
        fragmentTransaction.commitAllowingStateLoss();
    }
    public class MyBroadCastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MyBroadCastReceiver", "onReceive: MyBroadCastReceiver");
            // Takes the same path as a tap on the me button, then sets the application's
            // languageHasChange flag back to false.
            mIndex=3;
            selectedFragment(mIndex);
            MyApplication.getInstance().setLanguageHasChange(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in init.
        unregisterReceiver(mReceiver);
    }
}
