/*
 * Shows the signed-in user's avatar, nickname and account number, and routes the menu rows to
 * their screens. Login state is read from SPManager in loadData; when an account number is stored,
 * getUserInfo posts it and, on a 1001 status, parses the reply into mUserBeen and pushes the
 * values onto the views through View.post. Clicks check isLogin before opening the profile, cart,
 * order and address screens, while the device and settings screens open regardless. EventBus
 * events flip isLogin and then either clear the header or fetch again; a result of 123 from the
 * profile screen also triggers a fetch.
 */
package com.bradarel.pangao.modules.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.modules.login.activity.LoginActivity;
import com.bradarel.pangao.modules.mall.activity.CarActivity;
import com.bradarel.pangao.modules.me.activity.activity.AddressmanementActivity;
import com.bradarel.pangao.modules.me.activity.activity.DeviceManActivity;
import com.bradarel.pangao.modules.me.activity.activity.MyOrdersActivity;
import com.bradarel.pangao.modules.me.activity.activity.PersonalInfoActivity;
import com.bradarel.pangao.modules.me.activity.activity.SettingActivity;
import com.bradarel.pangao.modules.me.activity.been.EventBeen;
import com.bradarel.pangao.modules.me.activity.been.UserBeen;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.GlideCircleTransform;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MeFragment extends BaseFragment {

    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.userIcon)
    ImageView userIcon;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.junior)
    TextView junior;
    @BindView(R.id.accountNum)
    TextView accountNum;
    @BindView(R.id.enter_click)
    LinearLayout enterClick;
    @BindView(R.id.myDeviceClick)
    RelativeLayout myDeviceClick;
    @BindView(R.id.MyShoppingCarClick)
    RelativeLayout MyShoppingCarClick;
    @BindView(R.id.myOrderClick)
    RelativeLayout myOrderClick;
    @BindView(R.id.myAddressClick)
    RelativeLayout myAddressClick;
    @BindView(R.id.SettingClick)
    RelativeLayout SettingClick;
    @BindView(R.id.mineInfoClick)
    RelativeLayout mineInfoClick;

    /**
     * Last parsed profile; written on the OkHttp callback thread and read later inside the posted
     * runnables.
     */
    private UserBeen mUserBeen;
    /**
     * Built in loadData, so getUserInfo, which is also reached from onActivityResult and loginOut,
     * needs loadData to have run first.
     */
    private OkHttpClient mClient;
    private int sexIndex;
    /**
     * False until loadData finds the stored login flag or a login event arrives; it gates the menu
     * actions in onClick.
     */
    private boolean isLogin;
    private String userAccountNum;

    @Override
    protected int setLayout() {

        return R.layout.me_fragment;
    }

    @Override
    protected void findViews(View view) {

        // Binds the @BindView fields and the @OnClick handler to the inflated view; every bound
        // field stays null until this runs.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {
        // INVISIBLE still reserves the back button's space in the bar, while GONE frees the submit
        // button's space entirely.
        acBarBackClick.setVisibility(View.INVISIBLE);
        acBarSubmit.setVisibility(View.GONE);

        // One line with a trailing ellipsis, so a long nickname is also cut at the view's width,
        // on top of the six-character cut in getUserInfo.
        userName.setSingleLine(true);
        userName.setEllipsize(TextUtils.TruncateAt.END);
        userName.setMarqueeRepeatLimit(6);
    }

    @Override
    protected void loadData() {

        // 5000 ms read timeout; once it expires, OkHttp reports the call through onFailure, which
        // only logs it.
        mClient = new OkHttpClient.Builder().readTimeout(5000, TimeUnit.MILLISECONDS).build();
        // Only the exact stored value "yes" counts as logged in; anything else leaves isLogin
        // false and nothing is fetched.
        if (SPManager.getSPManager().getString("isLogin").equals("yes")) {
            userAccountNum = SPManager.getSPManager().getString("accountNum");
            isLogin = true;
            // With an empty or null account number, isLogin is still set to true but no profile
            // request is sent.
            if (!TextUtils.isEmpty(userAccountNum)) {
                getUserInfo();
            }
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The guard matters because EventBus throws when the same subscriber registers twice, and
        // onCreateView can run again on the same fragment when its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        return rootView;
    }

    /**
     * userIcon and enter_click are listed here but reach the default branch, so clicks on them do
     * nothing.
     */
    @OnClick({R.id.userIcon, R.id.enter_click, R.id.myDeviceClick, R.id.MyShoppingCarClick, R.id.myOrderClick,
            R.id.myAddressClick, R.id.SettingClick, R.id.mineInfoClick})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Logged in: opens the profile screen for a result with request code 1, which
            // onActivityResult checks. Logged out: opens the login screen instead of showing a
            // toast.
            case R.id.mineInfoClick:
                if (isLogin) {
                    Intent perInfoIntent = new Intent(getContext(), PersonalInfoActivity.class);
                    perInfoIntent.putExtra("sex", sexIndex);
                    startActivityForResult(perInfoIntent, 1);
                } else {
                    intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.myDeviceClick:
                Intent deviceManIntent = new Intent(getContext(), DeviceManActivity.class);
                startActivity(deviceManIntent);
                break;
            // Cart, orders and addresses share one rule: they open only when isLogin is true;
            // otherwise a short please-log-in toast appears.
            case R.id.MyShoppingCarClick:
                if (isLogin) {
                    Intent shoopingCarIntent = new Intent(getContext(), CarActivity.class);
                    startActivity(shoopingCarIntent);
                } else {
                    ToastUtil.getInstance(getContext()).shortToast("您还没有登录，请先登录！");
                }
                break;
            case R.id.myOrderClick:
                if (isLogin) {
                    Intent myOrderIntent = new Intent(getContext(), MyOrdersActivity.class);
                    startActivity(myOrderIntent);
                } else {
                    ToastUtil.getInstance(getContext()).shortToast("您还没有登录，请先登录！");
                }

                break;
            case R.id.myAddressClick:
                if (isLogin) {
                    Intent addAddressIntent = new Intent(getContext(), AddressmanementActivity.class);
                    startActivity(addAddressIntent);
                } else {
                    ToastUtil.getInstance(getContext()).shortToast("您还没有登录，请先登录！");
                }

                break;
            case R.id.SettingClick:
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                startActivity(settingIntent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Request 1 is the profile screen's code, and only result 123
        // refreshes; other results, such as the cancelled result from a back press, leave the
        // header unchanged.
        if (requestCode == 1 && resultCode == 123) {
            ToastUtil.getInstance(getContext()).shortToast("onActivityResult");
            getUserInfo();
        }
    }

    /**
     * Sends the stored account number as form field accountNumber and handles the reply
     * asynchronously. OkHttp runs both callbacks on a background thread, which is why every view
     * update below goes through View.post.
     */
    public void getUserInfo() {
        Log.d("getUserInfo", "getUserInfo: " + SPManager.getSPManager().getString("accountNum"));
        FormBody body = new FormBody.Builder()
                .add("accountNumber", SPManager.getSPManager().getString("accountNum"))
                .build();
        Request request = new Request.Builder()
                .url(HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/finUser.do"))
                .post(body)
                .build();

        mClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts are only logged; the header keeps whatever it showed
                // before.
                Log.d("onFailure", "onFailure: " + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                if (response.code() == 200) {
                    // The response body can be read only once, so this one string is parsed twice:
                    // first by JSONObject to check the status, then by Gson into UserBeen.
                    String jsonString = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // getInt throws JSONException when statusCode is missing or not
                        // convertible to int, which ends in the catch below; any value other than
                        // 1001 leaves the views untouched.
                        if (jsonObject.getInt("statusCode") == 1001) {
                            mUserBeen = gson.fromJson(jsonString, UserBeen.class);
                            // Glide loads the avatar at 92x92 and crops it to a circle; the small
                            // icon shows while the image loads and replaces it if the load fails.
                            userIcon.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("  userIcon.post", "run:======================run " + mUserBeen.getData().getHeadPortrait());
                                    Glide.with(getContext())
                                            .load(mUserBeen.getData().getHeadPortrait())
                                            .placeholder(R.drawable.icon_small)
                                            .error(R.drawable.icon_small)
                                            .override(92, 92)
                                            .transform(new GlideCircleTransform(getContext()))
                                            .into(userIcon);
                                    Log.d("  userIcon.post", "run:======================run " + mUserBeen.getData().getHeadPortrait());
                                }
                            });
                            // Nicknames longer than 6 characters are shortened with an ellipsis
                            String name = mUserBeen.getData().getNickname();
                            // Example: "abcdefgh" (8 chars) becomes "abcdef..."; a 6-char name
                            // stays as it is; a null name leaves temple holding whatever an
                            // earlier call set.
                            if (name != null) {
                                if (name.length() > 6) {
                                    temple = name.substring(0, 6) + "...";
                                } else {
                                    temple = name;
                                }
                            }
                            // The runnable reads the temple field when it runs, which is why the
                            // trimmed name sits in a field rather than in a local assigned in two
                            // branches.
                            userName.post(new Runnable() {
                                @Override
                                public void run() {
                                    userName.setText(temple);
                                }
                            });
                            accountNum.post(new Runnable() {
                                @Override
                                public void run() {
                                    accountNum.setText(mUserBeen.getData().getAccountNumber());
                                }
                            });
                            if (mUserBeen.getData().getSex() != null) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Written on the callback thread and read on the UI thread by the runnable that sets userName.
     */
    String temple;

    /**
     * MAIN thread mode delivers the event on the UI thread, so the views are changed directly here
     * without post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(EventBeen eventBeen) {
        // true resets the header to the placeholder icon and empty texts and marks the user logged
        // out; false marks the user logged in and fetches the profile again.
        if (eventBeen.getLoginOut()) {
            Log.d("loginOut", "loginOut:  done=========");
            userIcon.setImageResource(R.drawable.icon_small);
            userName.setText(null);
            accountNum.setText(null);
            isLogin = false;
            onCreate(null);
        } else if (!eventBeen.getLoginOut()) {
            isLogin = true;
            getUserInfo();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
