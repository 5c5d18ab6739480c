/*
 * Device tab: requests page "1" of the device list through Dao_Device and, on success, parses the
 * reply with ParserDeviceInfo into an Adapter_Device for the list view. Tapping any row opens
 * MeasureActivity without passing which row was tapped, and tv_link_device opens
 * DeviceManActivity. When the request fails the list stays empty, since failed does nothing.
 */
package com.bradarel.pangao.modules.device.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.device.adapter.Adapter_Device;
import com.bradarel.pangao.modules.device.bean.DeviceInfo;
import com.bradarel.pangao.modules.device.dao.Dao_Device;
import com.bradarel.pangao.modules.device.util.ParserDeviceInfo;
import com.bradarel.pangao.modules.me.activity.activity.DeviceManActivity;

import java.util.List;

public class DeviceFragment extends BaseFragment {

    private ListView mLv_show_device;
    private ImageView mImage_view_left;
    private TextView mText_view_center;

    private TextView tv_link_device;

    @Override
    protected int setLayout() {
        return R.layout.devive_fragment;
    }

    @Override
    protected void findViews(View view) {
        mLv_show_device = (ListView) view.findViewById(R.id.lv_show_device);
        mText_view_center = (TextView) view.findViewById(R.id.text_view_center);
        mImage_view_left = (ImageView) view.findViewById(R.id.image_view_left);

        tv_link_device = (TextView) view.findViewById(R.id.tv_link_device);


    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    }


    @Override
    protected void initEvent() {
        mLv_show_device.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到测量界面 MeasureActivity

                Intent intent = new Intent(getActivity(), MeasureActivity.class);
                startActivity(intent);
            }
        });

        tv_link_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DeviceManActivity.class);
                startActivity(intent);
                }
                });


    }

    @Override
    protected void init() {
        // The left header icon is hidden but keeps its space, since INVISIBLE is used rather than
        // GONE.
        mImage_view_left.setVisibility(View.INVISIBLE);
        mText_view_center.setText(R.string.quip);
        String indexPage = "1";
        Dao_Device.getdata(indexPage, getActivity(), new BaseCallBack() {
            @Override
            public void success(Object data) {

                // data is handed to the parser unchanged, in whatever form Dao_Device delivers it.
                List<DeviceInfo> list = ParserDeviceInfo.parserDeviceInfo(data);

                // A new adapter is built for each successful reply, replacing whatever list was
                // shown before.
                Adapter_Device adapter_device = new Adapter_Device(getActivity(), list);
                mLv_show_device.setAdapter(adapter_device);
                adapter_device.notifyDataSetChanged();
            }

            @Override
            public void failed(int errorCode, Object data) {

            }
        });
    }

    @Override
    protected void loadData() {

    }
}
