/*
 * Hosts three tab fragments (measure, table, trend) in the R.id.fragment1 container and switches
 * between them when one of three MyRadioButton views is tapped. findViews stores the buttons and
 * the FragmentManager, and both initEvent and init use them. The fragment list and the button list
 * share the same index order. onClick maps a button id to that index, and selectedFragment then
 * hides the last fragment and either shows the chosen one or adds it.
 */
package com.bradarel.pangao.modules.device.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.widget.MyRadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 测量tab
 */
public class MeasureActivity extends BaseActivity implements View.OnClickListener {
    private FragmentManager mFragmentManager;
    /**
     * The fragments and the buttons are kept in matching order (0 measure, 1 table, 2 trend), so
     * one index picks both.
     */
    private List<Fragment> mList;
    private List<MyRadioButton> mMRadioButtonList;
    private MeasureFragment mMeasureFragment;
    private TableFragment mTableFragment;
    private TrendFragment mTeTrendFragment;
    /**
     * The fragment that is visible now; the next tab switch hides it.
     */
    private Fragment mLastFragment;
    private MyRadioButton measure_btn;
    private MyRadioButton mTable_btn;
    private MyRadioButton mTrend_btn;
    /**
     * The selected tab index, starting at 0 for the measure tab; onClick sets it and
     * selectedFragment reads it.
     */
    private int mIndex = 0;

    // init adds the measure fragment anew, so none is restored after a recreate (rotation, "reFresh").
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_measure;
    }

    @Override
    protected void findViews() {
        measure_btn = (MyRadioButton) findViewById(R.id.measure_btn);
        mTable_btn = (MyRadioButton) findViewById(R.id.table_btn);
        mTrend_btn = (MyRadioButton) findViewById(R.id.trend_btn);

        //获取FragmentManager，在活动中获取碎片管理者
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void initEvent() {
        //为各个按钮设置点击事件
        measure_btn.setOnClickListener(this);
        mTable_btn.setOnClickListener(this);
        mTrend_btn.setOnClickListener(this);
    }

    @Override
    protected void init() {

        // All three fragments are created here, but only the measure fragment is added now; the
        // table and trend fragments are added to the container the first time they are selected.
        mMeasureFragment = new MeasureFragment();
        mTeTrendFragment = new TrendFragment();
        mTableFragment = new TableFragment();
        mList = new ArrayList<>();
        mList.add(mMeasureFragment);
        mList.add(mTableFragment);
        mList.add(mTeTrendFragment);
        mMRadioButtonList = new ArrayList<>();
        mMRadioButtonList.add(measure_btn);
        mMRadioButtonList.add(mTable_btn);
        mMRadioButtonList.add(mTrend_btn);

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        //设置添加第一个Fragment
        fragmentTransaction.add(R.id.fragment1, mList.get(0));
        fragmentTransaction.commit();
        // Recording the first fragment means the first tab switch has a fragment to hide.
        mLastFragment = mList.get(0);
        measure_btn.selectButton();
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the three buttons leaves mIndex unchanged, so the current tab
        // is selected again.
        switch (v.getId()) {
            case R.id.measure_btn:
                mIndex = 0;
                break;

            case R.id.table_btn:
                mIndex = 1;
                break;
            case R.id.trend_btn:
                mIndex = 2;
                break;
        }
        selectedFragment(mIndex);
    }

    /**
     * The loop and the transaction read mIndex, not the index parameter; the two are equal when
     * onClick calls this method.
     */
    private void selectedFragment(int index) {
        for (int i = 0; i < mList.size(); i++) {
            if (mIndex == i) {
                //当前按钮被选中
                mMRadioButtonList.get(mIndex).selectButton();
            } else {
                //非当前按钮
                mMRadioButtonList.get(i).unSelectButton();
            }
        }
        //开启事务。用于显示和隐藏碎片事务处理
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // A fragment that is already added is only shown again, so it keeps its view and state.
        // Example: the first tap on table hides measure and adds table; a later tap on measure
        // hides table and shows measure again.
        if (mList.get(mIndex).isAdded()) {
            //隐藏上个Fragment
            fragmentTransaction.hide(mLastFragment);
            fragmentTransaction.show(mList.get(mIndex));
            mLastFragment = mList.get(mIndex);
        } else {
            fragmentTransaction.hide(mLastFragment);
            fragmentTransaction.add(R.id.fragment1, mList.get(mIndex));
            mLastFragment = mList.get(mIndex);
        }
        // commitAllowingStateLoss lets a tap that comes after the activity saved its state still
        // switch tabs instead of throwing; that switch can be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();

    }
}
