/*
 * Lets the user pick one of three shipping options and hands the choice back to the caller.
 * Tapping a row or its checkbox checks that box and unchecks the other two. On OK, the checked box
 * is turned into an index and returned in a bundle under "express" with result code 8888. Back
 * just closes without setting a result.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class SetExpressActivity extends BaseActivity {

    @BindView(R.id.set_express_back)
    ImageView setExpressBack;
    @BindView(R.id.set_layout_zhongtong)
    RelativeLayout setLayoutZhongtong;
    @BindView(R.id.set_layout_shunfeng)
    RelativeLayout setLayoutShunfeng;
    @BindView(R.id.set_layout_youzheng)
    RelativeLayout setLayoutYouzheng;
    @BindView(R.id.set_express_ok)
    TextView setExpressOk;
    @BindView(R.id.set_ckeckbox_zhongtong)
    CheckBox setCkeckboxZhongtong;
    @BindView(R.id.set_ckeckbox_shunfeng)
    CheckBox setCkeckboxShunfeng;
    @BindView(R.id.set_ckeckbox_youzheng)
    CheckBox setCkeckboxYouzheng;
    /**
     * Index sent back on OK: 0 for the zhongtong row, 1 for shunfeng and 2 for youzheng. The field
     * keeps its value and starts at 0.
     */
    int index = 0;

    @Override
    protected int setLayout() {
        return R.layout.activity_set_express;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {


    }

    @Override
    protected void loadData() {
    }

    /**
     * Both the rows and their checkboxes are listed, so a tap anywhere on a row selects that
     * option.
     */
    @OnClick({R.id.set_express_back, R.id.set_express_ok, R.id.set_layout_zhongtong, R.id.set_layout_shunfeng, R.id.set_layout_youzheng,R.id.set_ckeckbox_zhongtong,R.id.set_ckeckbox_shunfeng,R.id.set_ckeckbox_youzheng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_express_back:
                finish();
                break;
            case R.id.set_express_ok:
                // The two checks run in order, so if both boxes were checked, youzheng wins with
                // 2. If neither is checked, index keeps its current value, which is 0 on first
                // use. Example: only shunfeng checked gives 1.
                if (setCkeckboxShunfeng.isChecked()){
                    index = 1;
                }if (setCkeckboxYouzheng.isChecked()){
                    index = 2;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("express",index);
                Intent mIntent1 = new Intent();
                mIntent1.putExtras(bundle1);
                setResult(8888,mIntent1);
                finish();
                break;
            // The row id falls through to the checkbox id, so both share one body.
            case R.id.set_layout_zhongtong:
            case R.id.set_ckeckbox_zhongtong:
                // Setting all three boxes explicitly also re-checks a box that a tap on the
                // checkbox itself has just toggled off.
                setCkeckboxZhongtong.setChecked(true);
                setCkeckboxShunfeng.setChecked(false);
                setCkeckboxYouzheng.setChecked(false);
                break;
            case R.id.set_layout_shunfeng:
            case R.id.set_ckeckbox_shunfeng:
                setCkeckboxZhongtong.setChecked(false);
                setCkeckboxShunfeng.setChecked(true);
                setCkeckboxYouzheng.setChecked(false);
                break;
            case R.id.set_layout_youzheng:
            case R.id.set_ckeckbox_youzheng:
                setCkeckboxZhongtong.setChecked(false);
                setCkeckboxShunfeng.setChecked(false);
                setCkeckboxYouzheng.setChecked(true);
                break;
        }
    }
}
