/*
 * First of three guide screens, chained by their next buttons. Its next button starts
 * GudieActivity2 and finishes this screen, so each step replaces the previous one on the back
 * stack instead of stacking on top of it. The back icon only closes this screen. Views are found
 * in findViews, which must run before initEvent attaches the listeners.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class GudieActivity extends BaseActivity {

    private ImageButton btn_next_guide;
    private ImageView image_view_left;

    @Override
    protected int setLayout() {
        return R.layout.activity_gudie;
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
                Intent intent = new Intent(GudieActivity.this, GudieActivity2.class);
                startActivity(intent);
                // Finishing after startActivity means that pressing back on the next step skips
                // this screen and returns to whatever opened the guide.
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
