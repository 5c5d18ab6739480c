/*
 * Lets a user reset a password with a phone number, a verification code and a new password. Typing
 * in any of the three fields checks whether all are non-empty and enables or disables the next
 * button to match. Requesting a code records the phone in accountNumber, stores the code returned
 * in the reply, and starts a countdown that blocks another request. Pressing next checks the new
 * password's format, compares the typed code and phone with the stored ones, and only then sends
 * the reset. A status code of 1014 in the reset reply closes the screen.
 */
package com.bradarel.pangao.modules.login.activity;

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
import com.bradarel.pangao.modules.login.dao.Dao_ForgetPwd;
import com.bradarel.pangao.modules.login.dao.Dao_Register;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity {


    private TextView mText_view_center;
    private ImageView mImage_view_left;
    @BindView(R.id.et_phone_forget)
    EditText mEtPhoneForget;
    @BindView(R.id.tv_getcode_forget)
    TextView mTvGetcodeForget;
    @BindView(R.id.re_surecode_forget)
    RelativeLayout mReSurecodeForget;
    @BindView(R.id.et_surecode_forget)
    EditText mEtSurecodeForget;
    @BindView(R.id.et_pwd_forget)
    EditText mEtPwdForget;
    @BindView(R.id.btn_next_forget)
    Button mBtnNextForget;
    /**
     * Recomputed from the phone field on every click handled by onClick, and read again by the
     * countdown when it ends.
     */
    private boolean mIsPhone;
    /**
     * Holds the phone number at the moment a code was requested. It is both the number the reset
     * is sent for and the one the typed phone must still match.
     */
    private String accountNumber;
    /**
     * Holds the code from the last successful code reply. It is null until one arrives, so
     * pressing next before then fails the code check.
     */
    private String code;

    @Override
    protected int setLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
        mText_view_center = (TextView) findViewById(R.id.text_view_center);
        mImage_view_left = (ImageView) findViewById(R.id.image_view_left);
    }

    @Override
    protected void initEvent() {
        mImage_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The three watchers run the same check on all three fields, not only their own, so
        // editing any field updates the button. For example, with phone and code filled and the
        // password empty, the button stays disabled with the inactive background.
        mEtPhoneForget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtPhoneForget.getText()) && !TextUtils.isEmpty(mEtSurecodeForget.getText()) && !TextUtils.isEmpty(mEtPwdForget.getText())) {
                    mBtnNextForget.setBackgroundResource(R.drawable.bg_button_active);
                    mBtnNextForget.setEnabled(true);
                    mBtnNextForget.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtnNextForget.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtnNextForget.setEnabled(false);
                    mBtnNextForget.setTextColor(Color.parseColor("#fdc270"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtSurecodeForget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtPhoneForget.getText()) && !TextUtils.isEmpty(mEtSurecodeForget.getText()) && !TextUtils.isEmpty(mEtPwdForget.getText())) {
                    mBtnNextForget.setBackgroundResource(R.drawable.bg_button_active);
                    mBtnNextForget.setEnabled(true);
                    mBtnNextForget.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtnNextForget.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtnNextForget.setEnabled(false);
                    mBtnNextForget.setTextColor(Color.parseColor("#fdc270"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtPwdForget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEtPhoneForget.getText()) && !TextUtils.isEmpty(mEtSurecodeForget.getText()) && !TextUtils.isEmpty(mEtPwdForget.getText())) {
                    mBtnNextForget.setBackgroundResource(R.drawable.bg_button_active);
                    mBtnNextForget.setEnabled(true);
                    mBtnNextForget.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtnNextForget.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtnNextForget.setEnabled(false);
                    mBtnNextForget.setTextColor(Color.parseColor("#fdc270"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void init() {
        mText_view_center.setText(R.string.find_pwd);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Seconds left in the resend countdown, reset to 60 on each request and again when the
     * countdown ends.
     */
    private int time = 60;

    @OnClick({R.id.tv_getcode_forget, R.id.re_surecode_forget, R.id.et_surecode_forget, R.id.et_pwd_forget, R.id.btn_next_forget, R.id.et_phone_forget})
    public void onClick(View view) {
        // The LoginActivity is created with new only to reach its checkPhone and checkcode
        // methods; it is never started.
        LoginActivity loginActivity = new LoginActivity();
        mIsPhone = loginActivity.checkPhone(mEtPhoneForget.getText().toString());
        // Clicks on the fields and on the code row fall to default, so for them only mIsPhone is
        // refreshed.
        switch (view.getId()) {
            case R.id.tv_getcode_forget:
                if (mIsPhone) {
                    // The request is sent before the countdown starts, so a failed request still
                    // leaves the resend button blocked until the countdown ends.
                    getSureCode();
                    mTvGetcodeForget.setText("60秒后重发");
                    time = 60;
                    if (time > 0) {
                        mTvGetcodeForget.setBackgroundResource(R.drawable.bg_60s);
                        mTvGetcodeForget.setTextColor(Color.parseColor("#808080"));
                        mTvGetcodeForget.setClickable(false);
                        //设置定时器
                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Tracing from 60, the ticks show 59 down to 0. The tick
                                        // after that takes time to -1, resets it to 60, cancels
                                        // the timer and restores the button, about 61 seconds in
                                        // all.
                                        time--;
                                        mTvGetcodeForget.setText(time + "秒后重发");
                                        if (time < 0) {
                                            time = 60;
                                            timer.cancel();
                                            // The button is made clickable again only if the
                                            // latest click found a valid phone. The text is reset
                                            // to get_again either way.
                                            if (mIsPhone) {
                                                mTvGetcodeForget.setClickable(true);
                                                mTvGetcodeForget.setTextColor(Color.parseColor("#ff7300"));
                                                mTvGetcodeForget.setBackgroundResource(R.drawable.button_active);
                                            }
                                            mTvGetcodeForget.setText(R.string.get_again);
                                        } else {
                                            mTvGetcodeForget.setClickable(false);
                                            mTvGetcodeForget.setTextColor(Color.parseColor("#808080"));
                                            mTvGetcodeForget.setBackgroundResource(R.drawable.bg_60s);
                                        }
                                    }
                                });
                            }
                        };
                        // The first tick comes one second after scheduling and then one each
                        // second. Each tick hops to the UI thread because the Timer runs its task
                        // on its own thread, and views may only be changed on the UI thread.
                        timer.schedule(task, 1000, 1000);
                    } else {
                        mTvGetcodeForget.setClickable(false);
                        mTvGetcodeForget.setTextColor(Color.parseColor("#808080"));
                        mTvGetcodeForget.setBackgroundResource(R.drawable.bg_60s);
                    }
                } else {
                    // An invalid phone leaves the button ready for another attempt and shows
                    // phone_not_ok without sending anything.
                    mTvGetcodeForget.setClickable(true);
                    mTvGetcodeForget.setTextColor(Color.parseColor("#ff7300"));
                    mTvGetcodeForget.setBackgroundResource(R.drawable.button_active);
                    Toast.makeText(this, R.string.phone_not_ok, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_next_forget:
                String manualAuthCode = mEtSurecodeForget.getText().toString();
                String newPwd = mEtPwdForget.getText().toString();
                // checkcode is applied to the new password, not to the verification code. A failed
                // check stops here, before the code is compared.
                boolean checkcode = loginActivity.checkcode(newPwd);
                if (!checkcode) {
                    Toast.makeText(this, R.string.pwd_not_OK, Toast.LENGTH_LONG).show();
                    return;
                }
                // The code holds only for the phone it was sent to (accountNumber, the one sent below).
                boolean isOkSurecode = manualAuthCode.equals(code) && mEtPhoneForget.getText().toString().equals(accountNumber);
                // Because code stays null until the code reply arrives and accountNumber until a
                // code is requested, both a mismatch and an early press end up here.
                if (!isOkSurecode) {
                    Toast.makeText(this, R.string.surecode_not_OK, Toast.LENGTH_SHORT).show();
                    return;
                }
                //请求服务器,找回密码
                Dao_ForgetPwd.getdata(accountNumber, newPwd, this, new BaseCallBack() {
                    @Override
                    public void success(Object data) {
                        try {
                            // The reply's msg is shown whatever the status, and only statusCode
                            // 1014 closes the screen. A reply missing msg or statusCode throws
                            // JSONException, which is only printed.
                            JSONObject jsonObject = new JSONObject(data.toString());
                            String msg = jsonObject.getString("msg");
                            String statusCode = jsonObject.getString("statusCode");
                            Toast.makeText(ForgetPwdActivity.this, msg, Toast.LENGTH_LONG).show();
                            if (statusCode.equals("1014")) {
                                //修改密码成功，返回再次登录
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failed(int errorCode, Object data) {
                        // A network failure keeps the screen open with the typed values, so the
                        // user can retry.
                        Toast.makeText(ForgetPwdActivity.this, R.string.netWorkErr, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            default:
                break;
        }
    }

    //获取验证码
    private void getSureCode() {
        // accountNumber is set before the request, so it names this phone even if the request
        // fails. Each later request replaces it and, on success, code as well.
        accountNumber = mEtPhoneForget.getText().toString();
        Dao_Register.getdata(accountNumber, this, new BaseCallBack() {
            @Override
            public void success(Object data) {
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // A reply without a code key throws JSONException, which is only printed, and
                    // code keeps its earlier value.
                    code = jsonObject.getString("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(int errorCode, Object data) {
                Toast.makeText(ForgetPwdActivity.this, R.string.netWorkErr, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
