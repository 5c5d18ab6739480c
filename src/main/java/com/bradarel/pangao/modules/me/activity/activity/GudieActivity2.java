/*
 * Second guide step, reached from GudieActivity. Its next button starts GudieActivity3 and
 * finishes this screen, so the back stack keeps only the newest step. The back icon closes this
 * screen, and because the first step already finished itself, that returns to the screen that
 * opened the guide.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class GudieActivity2 extends BaseActivity {
    private ImageButton btn_next_guide;
    private ImageView image_view_left;

    @Override
    protected int setLayout() {
        return R.layout.activity_gudie2;
    }

    @Override
    protected void findViews() {
        btn_next_guide = (ImageButton) findViewById(R.id.btn_next_guide);
        image_view_left = (ImageView) findViewById(R.id.image_view_left);
    }

    @Override
    protected void initEvent() {
        btn_next_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GudieActivity2.this, GudieActivity3.class);
                startActivity(intent);
                // Finishing here keeps this step out of the back stack once the last step is
                // showing.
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
