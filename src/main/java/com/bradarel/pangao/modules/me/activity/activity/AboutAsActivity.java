/*
 * Shows the about-us screen: init sets the shared action bar's title from a string resource and
 * hides its submit button, and the back control in that bar closes the activity. Views are bound
 * in findViews, so init, which reads acBarTitle and acBarSubmit, needs findViews to have run
 * first.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class AboutAsActivity extends BaseActivity {
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.intruductClick)
    RelativeLayout intruductClick;

    @Override
    protected int setLayout() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void findViews() {
        // Fills the @BindView fields from the inflated layout; they stay null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {
        acBarTitle.setText(getResources().getString(R.string.aboutUs));
        acBarSubmit.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.acBarBackClick, R.id.intruductClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                finish();
                break;
        }
    }
}
