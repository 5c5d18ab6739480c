/*
 * Second registration step: the user asks for a verification code for the phone number in the
 * launching Intent's "phone" extra, then types that code and a password twice, and submits. Three
 * text watchers enable the next button only while all three fields hold text. Asking for a code
 * stores the server's returned code in a field and starts a one-second countdown that locks the
 * request label. Submitting compares the typed code with that stored value and checks both
 * passwords. Only when every check passes does it post the registration, going to the login screen
 * on status 1011.
 */
package com.bradarel.pangao.modules.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.login.BookActivity;
import com.bradarel.pangao.modules.login.dao.Dao_Register;
import com.bradarel.pangao.modules.login.dao.Dao_RegisterNext;
import com.bradarel.pangao.modules.login.widget.Me_Title_Bar;
import com.bradarel.pangao.util.SPManager;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNextActivity extends BaseActivity {


    @BindView(R.id.mytitle_registernext)
    Me_Title_Bar mMytitleRegisternext;
    @BindView(R.id.tv_text_registernext)
    TextView mTvTextRegisternext;
    @BindView(R.id.et_surecode_registernext)
    EditText mEtSurecodeRegisternext;
    @BindView(R.id.tv_getcode_registernext)
    TextView mTvGetcodeRegisternext;
    @BindView(R.id.re_surecode_registernext)
    RelativeLayout mReSurecodeRegisternext;
    @BindView(R.id.et_pwd_registernext)
    EditText mEtPwdRegisternext;
    @BindView(R.id.et_pwd2_registernext)
    EditText mEtPwd2Registernext;
    @BindView(R.id.btn_next_registernext)
    Button mBtnNextRegisternext;
    @BindView(R.id.tv_book_registernext)
    TextView mTvBookRegisternext;
    /**
     * Verification code from the last successful code request. It stays null until a reply
     * arrives, and equals against null is false, so submitting before then always fails the code
     * check.
     */
    private String code;
    /**
     * Seconds left in the resend countdown. It is reset to 60 both when a code is requested and
     * when the countdown ends.
     */
    private int time = 60;
    private TextView mText_view_center;
    /**
     * Phone number read from the "phone" extra, filled both before requesting a code and before
     * submitting.
     */
    private String accountNumber;
    private ImageView mImage_view_left;

    @Override
    protected int setLayout() {
        return R.layout.activity_register_next;
    }

    @Override
    protected void findViews() {
        // Binds the @BindView fields and the @OnClick handler. The two title-bar views below are
        // not among the bound ids, so they are looked up directly.
        ButterKnife.bind(this);
        // 标题栏 相关
        mText_view_center = (TextView) findViewById(R.id.text_view_center);
        mImage_view_left = (ImageView) findViewById(R.id.image_view_left);
    }

    @Override
    protected void initEvent() {
        // The title bar's left image acts as back and just closes this screen.
        mImage_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mEtSurecodeRegisternext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(RegisterNextActivity.this, R.string.input_surecode, Toast.LENGTH_LONG).show();
            }
        });


        //根据输入框的内容 控制下一步的颜色
        mEtSurecodeRegisternext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All three watchers use the same rule: the button is enabled, with the active
                // background and white text, only when code, password and repeat are all
                // non-empty. Clearing any one disables it again. Checking all three fields rather
                // than just s keeps the state right whichever field changed.
                if (!TextUtils.isEmpty(mEtSurecodeRegisternext.getText()) && !TextUtils.isEmpty(mEtPwdRegisternext.getText()) && !TextUtils.isEmpty(mEtPwd2Registernext.getText())) {
                    mBtnNextRegisternext.setBackgroundResource(R.drawable.bg_button_active);
                    mBtnNextRegisternext.setEnabled(true);
                    mBtnNextRegisternext.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtnNextRegisternext.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtnNextRegisternext.setEnabled(false);
                    mBtnNextRegisternext.setTextColor(Color.parseColor("#fdc270"));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPwdRegisternext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtSurecodeRegisternext.getText()) && !TextUtils.isEmpty(mEtPwdRegisternext.getText()) && !TextUtils.isEmpty(mEtPwd2Registernext.getText())) {
                    mBtnNextRegisternext.setBackgroundResource(R.drawable.bg_button_active);
                    mBtnNextRegisternext.setEnabled(true);
                    mBtnNextRegisternext.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtnNextRegisternext.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtnNextRegisternext.setEnabled(false);
                    mBtnNextRegisternext.setTextColor(Color.parseColor("#fdc270"));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtPwd2Registernext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtSurecodeRegisternext.getText()) && !TextUtils.isEmpty(mEtPwdRegisternext.getText()) && !TextUtils.isEmpty(mEtPwd2Registernext.getText())) {
                    mBtnNextRegisternext.setBackgroundResource(R.drawable.bg_button_active);
                    mBtnNextRegisternext.setEnabled(true);
                    mBtnNextRegisternext.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtnNextRegisternext.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtnNextRegisternext.setEnabled(false);
                    mBtnNextRegisternext.setTextColor(Color.parseColor("#fdc270"));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //用户协议
        mTvBookRegisternext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterNextActivity.this, BookActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void init() {
        mText_view_center.setText(R.string.register);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Only two of the listed ids have cases below, requesting a code and submitting. Clicks on the
     * other ids match no case and do nothing here.
     */
    @OnClick({R.id.tv_book_registernext, R.id.tv_getcode_registernext, R.id.btn_next_registernext,R.id.re_surecode_registernext,R.id.et_surecode_registernext,R.id.et_pwd_registernext,R.id.et_pwd2_registernext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getcode_registernext:
                // The request is sent before the countdown starts. Its reply arrives later through
                // the callback in getSureCode.
                getSureCode();
                time = 60;
                if (time>0){
                    mTvGetcodeRegisternext.setBackgroundResource(R.drawable.bg_60s);
                    mTvGetcodeRegisternext.setTextColor(Color.parseColor("#808080"));
                    // The label stays unclickable for the whole countdown, so a second request and
                    // a second Timer cannot start until it ends.
                    mTvGetcodeRegisternext.setClickable(false);
                    mTvGetcodeRegisternext.setText("60秒后重发");
                    // 每秒倒数一次，结束后恢复为可重新获取
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on the Timer's own thread, so the counter and label
                            // are changed on the UI thread instead.
                            RegisterNextActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    time = time-1;
                                    mTvGetcodeRegisternext.setText(time+"秒后重发");
                                    // Trace: the label starts at 60 and each tick lowers time by
                                    // one, showing 59 down to 0. On the next tick time is -1, and
                                    // the label is at once replaced by the get-again text. Time
                                    // then goes back to 60 and the timer is cancelled, about 61
                                    // seconds after the click.
                                    if (time<0){
                                        time = 60;
                                        timer.cancel();
                                        mTvGetcodeRegisternext.setClickable(true);
                                        mTvGetcodeRegisternext.setTextColor(Color.parseColor("#ff7300"));
                                        mTvGetcodeRegisternext.setBackgroundResource(R.drawable.button_active);
                                        mTvGetcodeRegisternext.setText(R.string.get_again);
                                    }
                                }
                            });

                        }
                    };
                    // First tick one second after scheduling, then one every second.
                    timer.schedule(task,1000,1000);
                }else {
                    mTvGetcodeRegisternext.setClickable(false);
                    mTvGetcodeRegisternext.setBackgroundResource(R.drawable.bg_60s);
                }
                break;
            case R.id.btn_next_registernext:
                // Values are trimmed, so a field holding only spaces passes the enabled check but
                // is compared here as an empty string.
                String input_code = mEtSurecodeRegisternext.getText().toString().trim();
                String input_pwd = mEtPwdRegisternext.getText().toString().trim();
                String input_pwd2 = mEtPwd2Registernext.getText().toString().trim();

                // checkcode is an instance method of LoginActivity, so an instance is created just
                // to call it on each password. Its result alone decides okPwd and okPwd2.
                LoginActivity loginActivity = new LoginActivity();
                boolean okPwd = loginActivity.checkcode(input_pwd);
                boolean okPwd2 = loginActivity.checkcode(input_pwd2);

                // Each failed check shows its own toast and none returns early, so several toasts
                // can queue for one click. The request is sent only when all four checks pass.
                if (!okPwd || !okPwd2) {
                    Toast.makeText(RegisterNextActivity.this, R.string.pwd_not_OK, Toast.LENGTH_LONG).show();
                }
                boolean samePwd = input_pwd.equals(input_pwd2);
                if (!samePwd) {
                    Toast.makeText(RegisterNextActivity.this, R.string.sec_pwd_not_OK, Toast.LENGTH_LONG).show();
                }

                boolean okSenCode = input_code.equals(code);
                if (!okSenCode) {
                    Toast.makeText(this, R.string.surecode_not_OK, Toast.LENGTH_LONG).show();
                }

                if (okPwd && okPwd2 && samePwd && okSenCode) {
                    // The same phone extra used to request the code is sent as the account.
                    accountNumber = getIntent().getStringExtra("phone");
                    Dao_RegisterNext.getdata(accountNumber, input_pwd, input_pwd2, this, new BaseCallBack() {
                        @Override
                        public void success(Object data) {
                            try {
                                // The reply is parsed from its string form. A missing msg or
                                // statusCode key throws JSONException, which is only logged, so no
                                // toast or navigation happens.
                                JSONObject jsonObject = new JSONObject(data.toString());
                                String msg = jsonObject.getString("msg");
                                String statusCode = jsonObject.getString("statusCode");
                                Toast.makeText(RegisterNextActivity.this, msg, Toast.LENGTH_LONG).show();
                                // Only status 1011 counts as registered: the account number is
                                // saved under accountNum, LoginActivity is started and this screen
                                // finishes. Any other status only shows the server's message.
                                if (statusCode.equals("1011")) {
                                    SPManager.getSPManager().save("accountNum", accountNumber);
                                    Intent intent = new Intent(RegisterNextActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(int errorCode, Object data) {
                            // On a network or server failure a generic toast appears and the form
                            // is left as it is.
                            Toast.makeText(RegisterNextActivity.this, R.string.netWorkErr, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                break;


        }
    }

    private void getSureCode() {
        accountNumber = getIntent().getStringExtra("phone");
        Dao_Register.getdata(accountNumber, this, new BaseCallBack() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // This overwrites any earlier code, so only the latest returned code is
                    // accepted on submit. A JSON error leaves the previous value in place.
                    code = jsonObject.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(int errorCode, Object data) {
                // On failure code keeps its previous value, and the countdown started in onClick
                // keeps running.
                Toast.makeText(RegisterNextActivity.this, R.string.netWorkErr, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
