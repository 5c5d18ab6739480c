/*
 * Shows a new-device selection screen where an arrow reveals or hides an extra item and the first
 * device entry opens GudieActivity. findViews looks up the views by id, and initEvent makes the
 * left image close the screen. init sets the title and registers this activity as the click
 * listener for the device entry and the arrow, and onClick dispatches on view id.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

/**
 * 描述：选择新设备
 */

public class SelectNewdevActivity extends BaseActivity implements View.OnClickListener {

    private TextView mText_view_center;
    private ImageView iv_up_selectdevice;
    /**
     * Whether re_newitem_newdev is currently shown; it starts false and each arrow tap flips it.
     */
    private boolean isUp=false;
    private ImageView mImage_view_left;
    private LinearLayout li_device1;
    private RelativeLayout re_newitem_newdev;

    @Override
    protected int setLayout() {
        return R.layout.activity_select_newdev;
    }

    @Override
    protected void findViews() {
        mText_view_center = (TextView)findViewById(R.id.text_view_center);
        iv_up_selectdevice=(ImageView)findViewById(R.id.iv_up_selectdevice);
        mImage_view_left = (ImageView)findViewById(R.id.image_view_left);
        li_device1=(LinearLayout)findViewById(R.id.li_device1);
        re_newitem_newdev=(RelativeLayout)findViewById(R.id.re_newitem_newdev);
    }

    @Override
    protected void initEvent() {
        mImage_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {
        mText_view_center.setText(R.string.Select_new);
        li_device1.setOnClickListener(this);
        iv_up_selectdevice.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_up_selectdevice:
                // Each tap switches the arrow image and the item's visibility together; INVISIBLE
                // keeps the item's space in the layout when hidden.
                if (isUp) {
                    isUp = false;
                    iv_up_selectdevice.setImageResource(R.drawable.up);
                    re_newitem_newdev.setVisibility(View.INVISIBLE);
                }
                else {
                    isUp = true;
                    iv_up_selectdevice.setImageResource(R.drawable.down);
                    re_newitem_newdev.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.li_device1:
                // Opens GudieActivity without finishing, so back returns to this screen.
                Toast.makeText(this,"hasfh",Toast.LENGTH_LONG).show();
                Intent intent =new Intent(SelectNewdevActivity.this, GudieActivity.class);
                startActivity(intent);
                break;
        }
    }
}
