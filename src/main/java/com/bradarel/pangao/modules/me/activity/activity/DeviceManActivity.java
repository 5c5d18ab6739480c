/*
 * Screen with a title bar whose back icon closes it and a selectable row that opens
 * SelectNewdevActivity. findViews looks up the views and initEvent attaches listeners to them, so
 * findViews has to run first. init sets the title text, and loadData does nothing. The activity is
 * its own click listener for the row, while the back icon uses a separate anonymous listener.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class DeviceManActivity extends BaseActivity implements View.OnClickListener{
    private ImageView image_view_left;
    private TextView text_view_center;
    private RelativeLayout re_select;

    @Override
    protected int setLayout() {
        return R.layout.activity_device_man;
    }

    @Override
    protected void findViews() {
        image_view_left = (ImageView) findViewById(R.id.image_view_left);
        text_view_center = (TextView) findViewById(R.id.text_view_center);
        re_select = (RelativeLayout) findViewById(R.id.re_select);
    }

    @Override
    protected void initEvent() {
        image_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The row's clicks go to this class's onClick, which chooses the action by view id.
        re_select.setOnClickListener(this);
    }

    @Override
    protected void init() {
        text_view_center.setText(R.string.Equipment_man);
    }

    @Override
    protected void loadData() {
        
    }

    @Override
    public void onClick(View v) {
       // re_select is the only case, so clicks from any other view registered with this listener
       // do nothing.
       switch (v.getId()){
           case  R.id.re_select:
               Intent intent=new Intent(this,SelectNewdevActivity.class);
               startActivity(intent);
               break;
       }
    }
}
