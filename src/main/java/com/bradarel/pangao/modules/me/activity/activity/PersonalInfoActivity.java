/*
 * Shows the signed-in user's profile and lets each entry be edited in its own screen. loadData
 * posts the account number stored under "accountNum" to a user-info endpoint with OkHttp. The
 * response is parsed into UserBeen with Gson and, on the UI thread, written to the text views and
 * cached in fields (nickname, sex index, birthday, height, weight, head image URL). Tapping a row
 * opens an editor activity with the cached value, but only when an account number is stored.
 * onActivityResult matches request and result codes and updates the label and the cache.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.been.UserBeen;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.GlideCircleTransform;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PersonalInfoActivity extends BaseActivity {
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.perSex)
    TextView perSex;
    @BindView(R.id.perNickName)
    TextView perNickName;
    @BindView(R.id.perAcccountNum)
    TextView perAcccountNum;
    @BindView(R.id.perRegion)
    TextView perRegion;
    @BindView(R.id.perHight)
    TextView perHight;
    @BindView(R.id.perWeight)
    TextView perWeight;
    @BindView(R.id.perInfoIcon)
    ImageView perInfoIcon;
    /**
     * 1 means male and 2 means female, set from the server's "1"/"2" or from the sex editor. It
     * stays 0 until one of those sets it, and it is passed to SetSexActivity.
     */
    private int sexIndex;
    UserBeen been;
    /**
     * Request codes for the editor screens. For the nickname, sex, birthday, height, weight and
     * region screens, onActivityResult acts only when the editor answers with the same number as
     * its result code. The head-image screen is started with the literal code 2 instead.
     */
    private static final int HEADER = 1223;
    private static final int NICKNAME = 1222;
    private static final int SEX = 1221;
    private static final int ACCOUNT = 1224;
    private static final int BIRTHDAY = 1225;
    private static final int HEIGHT = 1226;
    private static final int WEIGHT = 1227;
    private static final int RESIONG = 1228;
    @BindView(R.id.perBirthDay)
    TextView perBirthDay;
    /**
     * Created again on each getUserInfo call; onDestroy cancels the calls on its dispatcher.
     */
    private OkHttpClient mClient;
    /**
     * userName, birthDay, height, weight and headImageUrl hold the current values handed to the
     * editors. They are filled by the server response and updated by editor results.
     */
    private String userName;
    private String birthDay;
    private String height;
    private String weight;
    private String headImageUrl;
    @BindView(R.id.perHeaderClick)
    RelativeLayout perHeaderClick;
    @BindView(R.id.perNickNameClick)
    RelativeLayout perNickNameClick;
    @BindView(R.id.perSexClick)
    RelativeLayout perSexClick;
    @BindView(R.id.perAccountClick)
    RelativeLayout perAccountClick;
    @BindView(R.id.perRegionClick)
    RelativeLayout perRegionClick;
    @BindView(R.id.perHightClick)
    RelativeLayout perHightClick;
    @BindView(R.id.perWeightClick)
    RelativeLayout perWeightClick;
    @BindView(R.id.perBirthdayClick)
    RelativeLayout perBirthdayClick;


    @Override
    protected int setLayout() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {
        // Must run before any bound view is touched, because the view-binding class fills these
        // fields.
        ButterKnife.bind(this);
        acBarSubmit.setVisibility(View.GONE);
        acBarTitle.setText(getResources().getString(R.string.persInfo));
    }

    @Override
    protected void loadData() {
        // The same "accountNum" key also gates every edit row in onClick.
        getUserInfo(SPManager.getSPManager().getString("accountNum"));
    }

    @OnClick({R.id.acBarBackClick, R.id.perHeaderClick, R.id.perNickNameClick, R.id.perSexClick, R.id.perAccountClick, R.id.perBirthdayClick, R.id.perHightClick, R.id.perWeightClick, R.id.perRegionClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                // Result 123 is set on both exits, the bar button here and the back key in
                // onKeyDown, so the caller sees the same code either way.
                setResult(123);
                finish();
                break;
            case R.id.perHeaderClick:
                // With no stored account number the tap does nothing. The same check repeats for
                // every edit row below.
                if (!TextUtils.isEmpty(SPManager.getSPManager().getString("accountNum"))) {
                    Intent headerIntent = new Intent(this, ShowIconActivity.class);
                    // headImageUrl is null until the profile response arrives, so before that the
                    // extra is left out.
                    if (headImageUrl != null) {
                        headerIntent.putExtra("headUrl", headImageUrl);
                    }
                    // The answer comes back under request code 2. Result 1221 with a "path" extra
                    // shows a local image file.
                    startActivityForResult(headerIntent, 2);
                }
                break;
            case R.id.perNickNameClick:
                if (!TextUtils.isEmpty(SPManager.getSPManager().getString("accountNum"))) {
                    Intent setNicknameIntent = new Intent(this, SetNickNameActivity.class);
                    setNicknameIntent.putExtra("nickName", userName);
                    startActivityForResult(setNicknameIntent, NICKNAME);
                }
                break;
            case R.id.perSexClick:
                if (!TextUtils.isEmpty(SPManager.getSPManager().getString("accountNum"))) {
                    Intent setSexIntent = new Intent(this, SetSexActivity.class);
                    setSexIntent.putExtra("sex", sexIndex);
                    startActivityForResult(setSexIntent, SEX);
                }
                break;
            case R.id.perBirthdayClick:
                if (!TextUtils.isEmpty(SPManager.getSPManager().getString("accountNum"))) {

                    Intent birthdayIntent = new Intent(this, SetBirthday.class);
                    birthdayIntent.putExtra("birthday", birthDay);
                    Log.d("onActivityResult", "onActivityResult: ---------------------------------------------------------" + birthDay);
                    startActivityForResult(birthdayIntent, BIRTHDAY);
                }
                break;
            case R.id.perHightClick:
                if (!TextUtils.isEmpty(SPManager.getSPManager().getString("accountNum"))) {
                    Intent setHeightIntent = new Intent(this, SetHeightActivity.class);
                    setHeightIntent.putExtra("height", height);
                    startActivityForResult(setHeightIntent, HEIGHT);
                }
                break;
            case R.id.perWeightClick:
                if (!TextUtils.isEmpty(SPManager.getSPManager().getString("accountNum"))) {
                    Intent setWeightIntent = new Intent(this, SetWeightActivity.class);
                    setWeightIntent.putExtra("weight", weight);
                    startActivityForResult(setWeightIntent, WEIGHT);
                }
                break;
            case R.id.perRegionClick:
                if (!TextUtils.isEmpty(SPManager.getSPManager().getString("accountNum"))) {
                    // No current value is sent; the chosen region comes back as the "region"
                    // extra.
                    Intent regionIntent = new Intent(this, CityListActivity.class);
                    startActivityForResult(regionIntent, RESIONG);
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the result is set before finishing, instead of the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(123);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image is loaded straight from the file path, without the 50x50 size and
        // circle transform used for the server image.
        if (requestCode == 2 && resultCode == 1221) {
            if (data != null) {
                File file = new File(data.getStringExtra("path"));
                Glide.with(this).load(file).into(perInfoIcon);
            }
        } else if (requestCode == 2 && resultCode == 1228) {

            Log.d("onActivityResult", "onActivityResult: ---------------------------------------------------------");
        } else if (requestCode == SEX && resultCode == SEX) {
            int sex = data.getIntExtra("sex", 0);
            Log.d("onActivityResult", "onActivityResult: ---------------------------------------------------------" + sex);
            if (sex == 1) {
                perSex.setText(getResources().getString(R.string.setSexMale));
                sexIndex = 1;
            } else {
                sexIndex = 2;
                perSex.setText(getResources().getString(R.string.setSexFemale));
            }
        } else if (NICKNAME == requestCode && resultCode == NICKNAME) {
            perNickName.setText(data.getStringExtra("nickName"));
            userName = data.getStringExtra("nickName");
            Log.d("onActivityResult", "onActivityResult: ---------------------------------------------------------" + data.getStringExtra("nickName"));
        } else if (requestCode == HEIGHT && resultCode == HEIGHT) {

            // The cache keeps the raw value and only the label gets the unit, so "170" shows as
            // "170cm" and the editor later receives "170".
            height = data.getStringExtra("height");
            perHight.setText(data.getStringExtra("height") + "cm");
        } else if (requestCode == WEIGHT && resultCode == WEIGHT) {
            perWeight.setText(data.getStringExtra("weight") + "kg");
            weight = data.getStringExtra("weight");
        } else if (requestCode == RESIONG && resultCode == RESIONG) {
            // The region is only shown, not cached, because the region editor is started without a
            // current value.
            perRegion.setText(data.getStringExtra("region"));

        } else if (requestCode == BIRTHDAY && resultCode == BIRTHDAY) {
            Log.d("requestCode", "onActivityResult: +" + ChangeUtils.changeDate(data.getStringExtra("birthday")));
            // The result goes through ChangeUtils.changeDate, as the server value does, so
            // birthDay always holds the converted form that the birthday editor receives next.
            birthDay = ChangeUtils.changeDate(data.getStringExtra("birthday"));

            perBirthDay.setText(ChangeUtils.changeDate(data.getStringExtra("birthday")));

        }

    }

    public void getUserInfo(String accountNum) {
        // A fresh client per call, which replaces the one onDestroy would cancel.
        mClient = new OkHttpClient();
        String localUrl = HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/finUser.do");

        // Form-encoded POST with the single field accountNumber.
        RequestBody body = new FormBody.Builder()
                .add("accountNumber", accountNum)
                .build();
        //创建Request
        Request request = new Request.Builder()
                .url(localUrl)
                .post(body)
                .build();
        // Callbacks run on an OkHttp background thread, so every view update below is wrapped in
        // runOnUiThread.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On a network failure the user only sees a toast; no retry is made and
                        // the fields keep their previous values.
                        ToastUtil.getInstance(PersonalInfoActivity.this).shortToast("数据请求失败");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                // Only HTTP 200 is read. Any other status is ignored without feedback, and the
                // body is read once with string().
                if (response.code() == 200) {
                    String json = response.body().string();
                    been = gson.fromJson(json, UserBeen.class);
                    // The views are updated only when the JSON is non-empty, it parsed to an
                    // object, and that object has data.
                    if (json.length() != 0 && been != null && been.getData() != null) {
                        Log.d("onResponse", "onResponse: successful" + been.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                perAcccountNum.setText(been.getData().getAccountNumber());
                                // The server birthday is treated as epoch milliseconds. It is
                                // turned into a string, parsed back to long, formatted as
                                // yyyy-MM-dd in the device time zone, and then passed through
                                // changeDate. For example, 0 formats as "1970-01-01" when the zone
                                // is UTC.
                                String birtrhDayTime = "" + been.getData().getBirthday();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Log.d("onResponse", "onResponse: successful" + sdf.format(new Date(Long.parseLong(birtrhDayTime))).toString());

                                perBirthDay.setText(ChangeUtils.changeDate(sdf.format(new Date(Long.parseLong(birtrhDayTime)))));
                                birthDay = ChangeUtils.changeDate(sdf.format(new Date(Long.parseLong(birtrhDayTime))));
                                perHight.setText(been.getData().getHeight() + "cm");
                                height = been.getData().getHeight();
                                // Only "1" and "2" are applied. An empty or other value leaves
                                // both the label and sexIndex unchanged.
                                if (!TextUtils.isEmpty(been.getData().getSex())) {
                                    if (been.getData().getSex().equals("1")) {
                                        perSex.setText(getResources().getString(R.string.setSexMale));
                                        sexIndex = 1;
                                    } else if (been.getData().getSex().equals("2")) {
                                        perSex.setText(getResources().getString(R.string.setSexFemale));
                                        sexIndex = 2;
                                    }

                                }
                                perWeight.setText(been.getData().getWeight() + "kg");
                                weight = been.getData().getWeight();
                                perRegion.setText(been.getData().getUserArea());
                                perNickName.setText(been.getData().getNickname());
                                userName = been.getData().getNickname();
                                headImageUrl = been.getData().getHeadPortrait();
                                // The remote image is requested at 50x50 and cropped by
                                // GlideCircleTransform. icon_small is shown while it loads and if
                                // it fails.
                                Glide.with(PersonalInfoActivity.this).load(been.getData().getHeadPortrait()).
                                        placeholder(R.drawable.icon_small).
                                        error(R.drawable.icon_small).
                                        override(50, 50).transform(new GlideCircleTransform(PersonalInfoActivity.this)).into(perInfoIcon);
                                Log.d("runOnUiThread", "run: " + been.getData().getHeadPortrait());
                            }
                        });

                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels queued and running calls made through this client when the activity is
        // destroyed.
        mClient.dispatcher().cancelAll();
    }
}
