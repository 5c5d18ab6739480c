/*
 * Edits the user's height and saves it to the server for the account stored in preferences. init
 * shows the height from the "height" extra as a hint, and loadData builds an HTTP client with a
 * 5-second read timeout. Saving with an empty field just closes the screen. Otherwise the typed
 * text is posted, and a 200 reply returns it with result code 1226, shows a success toast and
 * closes.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SetHeightActivity extends BaseActivity {
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.editHaW)
    EditText editHaW;
    /**
     * Holds the incoming value at first, then the typed value once save is pressed.
     */
    private String height;
    private OkHttpClient mClient;
    /**
     * Result code paired with the "height" extra on a successful save.
     */
    private static final int HEIGHT = 1226;
    /**
     * Built once for the class from HttpUtil.url and shared by every upload.
     */
    private static final String SETHEIGHTAPI = HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/upload.do");
    private boolean hasChange = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_setheightandweight;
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
        acBarTitle.setText(getResources().getString(R.string.per_height));
        acBarSubmit.setText(getResources().getString(R.string.setSave));
        // Example: an extra of "170" becomes the hint while the field text stays empty, so saving
        // without typing just closes the screen.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("height"))) {
            height = getIntent().getStringExtra("height");
            editHaW.setHint(height + "");
        }
    }

    @Override
    protected void loadData() {
        mClient = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Bound to the same back area as onClick(View) below; both close the screen.
     */
    @OnClick(R.id.acBarBackClick)
    public void onClick() {
        finish();
    }

    public void upLoadHeight(String height) {
        // The account number is read from preferences at each upload rather than kept in a field.
        FormBody mBody = new FormBody.Builder()
                .add("accountNumber", SPManager.getSPManager().getString("accountNum"))
                .add("height", height)
                .build();
        Request mRequest = new Request.Builder().url(SETHEIGHTAPI)
                .post(mBody).build();
        mClient.newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The toast is posted to the UI thread because OkHttp calls back on its own
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(SetHeightActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 is handled, and any other status leaves the screen open with no
                // message. The returned extra is read from the input field when the reply arrives,
                // not from the height argument.
                if (response.code() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("height", editHaW.getText().toString());
                    setResult(HEIGHT, intent);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance(SetHeightActivity.this).shortToast(getResources().getString(R.string.upDateSuccess));
                        }
                    });
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.acBarBackClick, R.id.acBarSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                finish();
                break;
            case R.id.acBarSubmit:
                // Any non-empty text is sent as typed.
                if (!TextUtils.isEmpty(editHaW.getText().toString())) {
                    height = editHaW.getText().toString();
                    upLoadHeight(height);
                } else {
                    finish();
                }
                break;
        }
    }
}
