/*
 * Lets the user choose between "个人" and "单位" with two checkboxes that the code keeps mutually
 * exclusive by hand. The choice is saved under the "neibie" key through SPManager. initEvent seeds
 * both the boxes and the stored value from the "str" intent extra, and each later click overwrites
 * the stored value.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.util.SPManager;

public class NeibieActivity extends BaseActivity {


    @BindView(R.id.CkeckboxGe)
    CheckBox CkeckboxGe;
    @BindView(R.id.CkeckboxDan)
    CheckBox CkeckboxDan;
    @BindView(R.id.NeibieBack)
    ImageView NeibieBack;

    @Override
    protected int setLayout() {
        return R.layout.activity_neibie;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected void init() {

    }

    @Override
    protected void initEvent() {


        // Any extra other than "个人" ends up stored as "单位". For "abc", the save just below writes
        // "abc" and the else branch then replaces it; a missing extra stores "个人".
        String neibie = getIntent().getStringExtra("str");
        if(neibie!=null){
            SPManager.getSPManager().save("neibie", neibie);
        }else{
            SPManager.getSPManager().save("neibie", "个人");
        }

        if (neibie == null || neibie.equals("个人")) {
            CkeckboxGe.setChecked(true);
            CkeckboxDan.setChecked(false);
            SPManager.getSPManager().save("neibie", "个人");

        } else {
            CkeckboxGe.setChecked(false);
            CkeckboxDan.setChecked(true);
            SPManager.getSPManager().save("neibie", "单位");
        }

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.NeibieBack, R.id.CkeckboxGe, R.id.CkeckboxDan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.NeibieBack:
                finish();
                break;

            case R.id.CkeckboxGe:
                // Setting the tapped box back to checked keeps it checked when the user taps the
                // option already selected, which a checkbox would otherwise toggle off.
                CkeckboxGe.setChecked(true);
                CkeckboxDan.setChecked(false);
                SPManager.getSPManager().save("neibie", "个人");

                break;
            case R.id.CkeckboxDan:
                CkeckboxGe.setChecked(false);
                CkeckboxDan.setChecked(true);
                SPManager.getSPManager().save("neibie", "单位");

                break;
        }
    }

}
