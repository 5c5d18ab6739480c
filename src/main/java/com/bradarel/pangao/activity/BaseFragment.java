package com.bradarel.pangao.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * onCreateView runs the hooks in the order BaseActivity does: layout, findViews, initEvent, init, loadData.
 * setLayout is called before inflating, so it may prepare what findViews uses.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = setLayout();
        View root = inflater.inflate(layout, container, false);
        findViews(root);
        initEvent();
        init();
        loadData();
        return root;
    }

    //布局
    protected abstract int setLayout();

    //查找控件
    protected abstract void findViews(View view);

    //事件监听处理
    protected abstract void initEvent();

    //其他
    protected abstract void init();

    //加载数据
    protected abstract void loadData();

    protected abstract void onListItemClick(ListView l, View v, int position, long id);
}
