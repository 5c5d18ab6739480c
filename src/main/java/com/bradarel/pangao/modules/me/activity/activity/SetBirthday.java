/*
 * Lets the user pick a birthday from a date picker and saves it to the server for the account
 * stored in preferences. init shows the current value from the "birthday" extra as a hint,
 * loadData creates the HTTP client, and a tap on the birthday field opens a year-month-day picker.
 * Picking a date fills two fields: upLoadDate holds yyyy-MM-dd text for the request, and
 * dataString holds the text shown on screen. Save uploads only after a date has been picked. On a
 * 200 reply the activity returns the new date with result code 1225 and closes.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.pickerview.view.TimePickerView;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SetBirthday extends BaseActivity {

    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.birthday)
    TextView birthday;
    private TimePickerView mPickerView;
    private String dataString;
    String upLoadDate;
    private OkHttpClient mClient;
    private String userAccount;
    /**
     * Result code passed to setResult after a successful upload, so the caller can recognise this
     * screen's reply.
     */
    private static final int BIRTHDAY = 1225;
    //用户是否更改数据
    private boolean hasChange = false;
    @Override
    protected int setLayout() {
        return R.layout.activity_setbirthday;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {
        // Read once here and sent as accountNumber in every upload from this screen.
        userAccount = SPManager.getSPManager().getString("accountNum");
        acBarSubmit.setText(getResources().getString(R.string.setSave));
        acBarTitle.setText(getResources().getString(R.string.per_birthday));
        // The extra is used only as a hint, so the field's text stays empty until a date is
        // picked.
        if(getIntent().getStringExtra("birthday")!=null){
            birthday.setHint(getIntent().getStringExtra("birthday"));
        }
    }

    @Override
    protected void loadData() {
        mClient = new OkHttpClient();
    }

    @OnClick({R.id.acBarBackClick, R.id.acBarSubmit,R.id.birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                finish();
                break;
            case R.id.acBarSubmit:
                // Example: opening the screen and tapping save without picking leaves dataString
                // null and hasChange false, so the screen just closes. After a pick, both are set
                // and the upload runs with upLoadDate.
                if (!TextUtils.isEmpty(dataString)&&hasChange) {
                    upLoadBirthday(upLoadDate);
                }else {
                    finish();
                }
                break;
            case R.id.birthday:
                ShowDatePicker();
                break;
        }
    }
    public void ShowDatePicker() {
        // The picker is created on first use and then reused. Its start date, options and listener
        // are reset on every call, so each opening starts at today.
        if (mPickerView == null) {
            mPickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        }
        mPickerView.setTime(new Date());
        mPickerView.setCyclic(false);
        mPickerView.setCancelable(true);
        mPickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                hasChange = true;
                Log.d("ShowDatePicker", "onTimeSelect: "+date);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String templeDate = formatter.format(date);
                // upLoadDate keeps the raw yyyy-MM-dd text for the server and the result intent.
                // dataString holds whatever ChangeUtils.changeDate makes of that text for display.
                upLoadDate = templeDate;
                dataString = ChangeUtils.changeDate(templeDate);
                birthday.setText(dataString);
                Log.d("ShowDatePicker", "onTimeSelect: "+upLoadDate);
            }
        });
        if (!mPickerView.isShowing()) {
            mPickerView.show();
        }
    }

    public void upLoadBirthday(String date){
        Log.d("ShowDatePicker", "upLoadBirthday: "+date);
        // Sent as a form-encoded POST carrying the account number and the yyyy-MM-dd date.
        FormBody mBody = new FormBody.Builder()
                .add("accountNumber", userAccount)
                .add("birthday", date)
                .build();
        Request mRequest = new Request.Builder().url(HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/upload.do"))
                .post(mBody).build();
        // enqueue runs the request off the main thread. Failures and non-200 replies both show the
        // network error toast, posted with runOnUiThread because these callbacks run on an OkHttp
        // worker thread.
        mClient.newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(SetBirthday.this).shortToast(getResources().getString(R.string.netWorkErr));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 counts as saved. The returned extra carries the yyyy-MM-dd
                // value, not the display text.
                if(response.code() == 200){
                    Intent intent = new Intent();
                    intent.putExtra("birthday",upLoadDate);
                    setResult(BIRTHDAY, intent);
                    finish();
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance(SetBirthday.this).shortToast(getResources().getString(R.string.netWorkErr));
                        }
                    });
                }
            }
        });
    }
}
