/*
 * Last guide step. Both the finish button and the back icon simply close it. The earlier steps
 * finished themselves on the way here, so closing returns directly to the screen below the whole
 * guide chain.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class GudieActivity3 extends BaseActivity {
    private ImageButton btn_finish_guide;
    private ImageView image_view_left;
    @Override
    protected int setLayout() {
        return R.layout.activity_gudie3;
    }

    @Override
    protected void findViews() {
        btn_finish_guide = (ImageButton) findViewById(R.id.btn_finish_guide);
        image_view_left = (ImageView) findViewById(R.id.image_view_left);
    }

    @Override
    protected void initEvent() {
        btn_finish_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        image_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }
}
