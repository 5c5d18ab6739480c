/*
 * Runs the login screen. The phone and password fields enable the login button only while both
 * hold text. Pressing it checks both values locally, sends them through Dao_Login, and on a "1001"
 * reply stores the login flag and account number in SPManager before opening MainActivity. Other
 * taps open registration or password reset, or start ShareSDK authorization for Weibo, WeChat or
 * QQ. onComplete takes the platform user id from that authorization, sends it to Dao_OtherLogin,
 * and opens RegisterActivity on a "1001" reply.
 */
package com.bradarel.pangao.modules.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bradarel.pangao.MainActivity;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.device.dao.Dao_OtherLogin;
import com.bradarel.pangao.modules.login.dao.Dao_Login;
import com.bradarel.pangao.util.SPManager;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    private ImageView mImage_view_left;
    private TextView mText_view_center;
    private EditText mEt_phone_login;
    private EditText mEt_pwd_login;
    private Button mBtn_sure_login;
    private TextView mTv_forgetpwd_login;
    private TextView mTv_register_login;
    private ImageView iv_qq_register;
    private ImageView iv_weibo_register;
    private ImageView iv_weichat_register;
    /**
     * Set to "weibo", "wx" or "qq" by onClick to record which platform icon was last tapped.
     */
    String type;

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void findViews() {

        mText_view_center = (TextView) findViewById(R.id.text_view_center);
        mImage_view_left = (ImageView) findViewById(R.id.image_view_left);
        mEt_phone_login = (EditText) findViewById(R.id.et_phone_login);
        mEt_pwd_login = (EditText) findViewById(R.id.et_pwd_login);
        mBtn_sure_login = (Button) findViewById(R.id.btn_sure_login);
        mTv_forgetpwd_login = (TextView) findViewById(R.id.tv_forgetpwd_login);
        mTv_register_login = (TextView) findViewById(R.id.tv_register_login);
        iv_weichat_register = (ImageView) findViewById(R.id.iv_weichat_register);
        iv_weibo_register = (ImageView) findViewById(R.id.iv_weibo_register);
        iv_qq_register = (ImageView) findViewById(R.id.iv_qq_register);

        // The SDK is initialised here with this activity as context, so ShareSDK.getPlatform in
        // onClick has an initialised SDK to work with.
        ShareSDK.initSDK(this);

    }

    @Override
    protected void initEvent() {
        // onTextChanged runs after the field's content has changed, so getText already holds the
        // new text. Both watchers run the same test because an edit to either field can complete
        // or empty the pair. A disabled button receives no clicks, so the btn_sure_login branch of
        // onClick only runs with both fields non-empty.
        mEt_phone_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEt_phone_login.getText()) && !TextUtils.isEmpty(mEt_pwd_login.getText())) {
                    mBtn_sure_login.setBackgroundResource(R.drawable.bg_button_active);
                    mBtn_sure_login.setEnabled(true);
                    mBtn_sure_login.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtn_sure_login.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtn_sure_login.setEnabled(false);
                    mBtn_sure_login.setTextColor(Color.parseColor("#fdc270"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirror of the phone watcher: the button is enabled only when the phone field and this
        // field are both non-empty.
        mEt_pwd_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mEt_phone_login.getText()) && !TextUtils.isEmpty(mEt_pwd_login.getText())) {
                    mBtn_sure_login.setBackgroundResource(R.drawable.bg_button_active);
                    mBtn_sure_login.setEnabled(true);
                    mBtn_sure_login.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mBtn_sure_login.setBackgroundResource(R.drawable.bg_button_inactive);
                    mBtn_sure_login.setEnabled(false);
                    mBtn_sure_login.setTextColor(Color.parseColor("#fdc270"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    @Override
    protected void init() {
        mText_view_center.setText(R.string.login);
        // The back arrow is hidden and made non-clickable because this screen has no back action
        // of its own.
        mImage_view_left.setVisibility(View.INVISIBLE);
        mImage_view_left.setClickable(false);
        mBtn_sure_login.setOnClickListener(this);
        mTv_forgetpwd_login.setOnClickListener(this);
        mTv_register_login.setOnClickListener(this);
        iv_qq_register.setOnClickListener(this);
        iv_weibo_register.setOnClickListener(this);
        iv_weichat_register.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 手机号验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public boolean checkPhone(String str) {

        // Accepts exactly 11 digits: a three-digit prefix from the listed ranges followed by 8
        // more. For example, "13812345678" matches, since "138" fits 13[0-9] and "12345678" fills
        // \d{8}. "18412345678" fails because 184 is not among 180, 182, 183 or 185 to 189. Input
        // is not trimmed, so surrounding spaces make it fail.
        Pattern pattern = Pattern.compile("^(13[0-9]|15[0-9]|153|15[6-9]|180|18[23]|18[5-9])\\d{8}$");

        Matcher matcher = pattern.matcher(str);
        return matcher.matches();

    }

    /**
     * 密码验证
     *
     * @param str
     * @return 验证通过返回true
     */
    public boolean checkcode(String str) {

        // Accepts 6 to 18 ASCII letters or digits and nothing else. For example, "abc123" passes,
        // while "abc12" (5 characters) and "abc_123" (underscore) fail.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{6,18}$");

        Matcher matcher = pattern.matcher(str);
        return matcher.matches();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //注册
            case R.id.tv_register_login:
                Intent intent1 = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent1);

                break;

            //忘记密码
            case R.id.tv_forgetpwd_login:
                Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                startActivity(intent);
                break;

            //登录
            case R.id.btn_sure_login:
                String phone = mEt_phone_login.getText().toString();
                String pwd = mEt_pwd_login.getText().toString();
                // isPhone is final because the success callback below reads it.
                final boolean isPhone = checkPhone(phone);
                boolean iscode = checkcode(pwd);
                // An invalid phone number shows its toast; a valid phone with a password that fails
                // checkcode shows the password toast. Neither sends a request.
                if (!isPhone) {
                    Toast.makeText(LoginActivity.this, R.string.phone_not_ok, Toast.LENGTH_SHORT).show();

                } else if (!iscode) {
                    Toast.makeText(LoginActivity.this, R.string.pwd_not_OK, Toast.LENGTH_SHORT).show();
                }

                // Only input that passes both local checks reaches the server.
                if (isPhone && iscode) {
                    Dao_Login.getdata(phone, pwd, LoginActivity.this, new BaseCallBack() {

                        private String mMsg;
                        private String mStatusCode;

                        @Override
                        public void success(Object data) {
                            try {
                                // Reads the reply as JSON. If the text is not valid JSON, or msg
                                // or statusCode is missing, a JSONException is thrown and only
                                // printed, so the user sees no toast and nothing is saved.
                                JSONObject jsonObject = new JSONObject(data.toString());
                                mMsg = jsonObject.getString("msg");
                                mStatusCode = jsonObject.getString("statusCode");
                                if (mStatusCode.equals("1001")) {
                                    // The login flag and account number are saved before
                                    // MainActivity starts. finish() then removes this screen from
                                    // the back stack. CLEAR_TOP replaces a MainActivity already
                                    // below (log-in from the Me tab) rather than adding a second.
                                    SPManager.getSPManager().save("isLogin","yes");
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    //存用户名
                                    SPManager.getSPManager().save("accountNum", phone);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(LoginActivity.this, R.string.login_ok, Toast.LENGTH_SHORT).show();
                                } else {
                                    // Any status other than "1001" marks the user as logged out,
                                    // overwriting an earlier "yes".
                                    SPManager.getSPManager().save("isLogin","no");
                                    Toast.makeText(LoginActivity.this, R.string.login_not_ok, Toast.LENGTH_SHORT).show();
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void failed(int errorCode, Object data) {
                            // Shown for every failure, whatever errorCode and data hold.
                            Toast.makeText(LoginActivity.this, R.string.netWorkErr, Toast.LENGTH_SHORT).show();
                        }
                    });

                }


                break;

            //微博
            case R.id.iv_weibo_register:
                // Each platform branch first removes any stored authorization, so showUser always
                // runs a fresh authorization. The result comes back through this activity's
                // onComplete, onError or onCancel.
                type = "weibo";
                Platform wb = ShareSDK.getPlatform(LoginActivity.this, SinaWeibo.NAME);
                if (wb.isAuthValid()) {
                    wb.removeAccount();
                }
                wb.setPlatformActionListener(this); // 设置授权回调
                wb.SSOSetting(false);  //设置false表示使用SSO授权方式
                wb.showUser(null); //获取用户资料

                break;
            //微信
            case R.id.iv_weichat_register:
                type = "wx";
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                // Without an installed WeChat client, the toast is shown and break leaves the
                // switch before any authorization starts.
                if (!wx.isClientValid()) {
                    Toast.makeText(LoginActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (wx.isAuthValid()) {
                    wx.removeAccount();
                }
                wx.setPlatformActionListener(this); // 设置授权回调
                wx.SSOSetting(false);  //设置false表示使用SSO授权方式
                wx.showUser(null); //获取用户资料

                break;
            //qq
            case R.id.iv_qq_register:
                type = "qq";
                Platform qq = ShareSDK.getPlatform(LoginActivity.this, QQ.NAME);
                if (qq.isAuthValid()) {
                    qq.removeAccount();
                }
                qq.setPlatformActionListener(this); // 设置授权回调
                qq.SSOSetting(false);  //设置false表示使用SSO授权方式
                qq.showUser(null); //获取用户资料


                break;

            default:
                break;
        }
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        // Only the user-info action started by showUser is handled; completions of other actions
        // are ignored.
        if (i == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb();//平台数据DB
            //通过DB获取各种数据
            String userid = platDB.getUserId();
            Log.d("LoginActivity1", userid);

            // Only the platform user id is sent; the hashMap of profile data passed in is not
            // used.
            Dao_OtherLogin.getdata(userid, this, new BaseCallBack() {
                @Override
                public void success(Object data) {

                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        String msg = jsonObject.getString("msg");
                        String statusCode = jsonObject.getString("statusCode");
                        // A "1001" reply opens RegisterActivity. This screen stays open and no
                        // login state is saved here.
                        if (statusCode.equals("1001")) {
                            Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                            startActivity(intent);
                        }
                        // The server's msg is shown for every parsed reply, whether or not the
                        // status was "1001".
                        Toast.makeText(LoginActivity.this, "返回的信息" + msg, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failed(int errorCode, Object data) {
                    Toast.makeText(LoginActivity.this, R.string.netWorkErr, Toast.LENGTH_SHORT).show();
                }
            });


        }


    }

    /**
     * An authorization error or a cancel is ignored, so the user gets no message in either case.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }


}
