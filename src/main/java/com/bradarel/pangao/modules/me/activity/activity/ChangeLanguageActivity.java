/*
 * Lets the user choose between two languages with a pair of checkboxes, stores the choice under
 * "language" in SPManager as 1 or 2, and on leaving tells the app whether it changed. init reads
 * the stored value and checks the matching box, treating 0 as Chinese. The check listeners keep
 * the two boxes exclusive and save at once, while the click listeners only set hasChange. Leaving
 * through the title-bar back or the hardware back key saves again and posts "reFresh" over
 * EventBus when changed, then records hasChange on MyApplication and finishes.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.MyApplication;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.util.SPManager;

import org.greenrobot.eventbus.EventBus;

public class ChangeLanguageActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    /**
     * Holds 1 for Chinese and 2 for English; a stored 0 is shown as Chinese.
     */
    private int language;
    /**
     * Set only by user clicks: init's setChecked calls fire check listeners but not click
     * listeners, so showing the saved choice never counts as a change.
     */
    private boolean hasChange=false;

    @Override
    protected int setLayout() {
        return R.layout.activity_changelanguage;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initEvent() {
        // Checking one box unchecks the other, which re-enters that box's listener with isChecked
        // false and does nothing, so there is no loop.
        Chinese.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    language = 1;
                    Chinese.setChecked(true);
                    English.setChecked(false);
                    SPManager.getSPManager().setInt("language", language);
                }
            }
        });
        English.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    language = 2;
                    English.setChecked(true);
                    Chinese.setChecked(false);
                    SPManager.getSPManager().setInt("language", language);
                }
            }
        });
        // Any click on either box marks a change, even one that re-selects the language already
        // stored.
        Chinese.setOnClickListener(this);
        English.setOnClickListener(this);

    }


    @Override
    protected void init() {
        acBarTitle.setText(getResources().getString(R.string.language));
        acBarSubmit.setVisibility(View.GONE);

        //拿到 在 本地 保存的 语言
        language = SPManager.getSPManager().getInt("language");
        switch (language) {
            case 1:
                Chinese.setChecked(true);
                break;
            case 2:
                English.setChecked(true);
                break;

        }

        // Covers the case where nothing was stored yet, so one box is always checked on entry.
        if (language == 0) {
            Chinese.setChecked(true);
        }
    }

    @Override
    protected void loadData() {

    }

    @BindView(R.id.Chinese)
    CheckBox Chinese;
    @BindView(R.id.English)
    CheckBox English;

    @OnClick({R.id.acBarBackClick})
    public void onClick() {
        // After a change, the choice is saved and "reFresh" is broadcast before the screen closes.
        if (hasChange) {
            saveChangeLanguageTyp(language);
            this.finish();
        }
        MyApplication.getInstance().setLanguageHasChange(hasChange);
        this.finish();
    }

    public void saveChangeLanguageTyp(int language) {
        SPManager.getSPManager().setInt("language", language);
        // Subscribers that take String events receive "reFresh" and can redraw in the new
        // language.
        EventBus.getDefault().post("reFresh");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key does the same save-and-notify work as the title-bar back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasChange) {
                saveChangeLanguageTyp(language);
                this.finish();
            }
            MyApplication.getInstance().setLanguageHasChange(hasChange);
            this.finish();
            //设置点击后，不触发原监听器中的：返回逻辑
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Chinese:
                hasChange = true;

                break;
            case R.id.English:
                hasChange = true;

                break;
        }
    }
}
