/*
 * Lets the user choose a sex with two checkboxes that act as a single choice, stored in sexIndex
 * as 0 for none, 1 for male and 2 for female. There is no save button. Leaving by the back area or
 * the back key uploads a non-zero choice, with the account number, to the user-info endpoint. Only
 * an HTTP 200 reply sets result code 1221 with the "sex" extra and closes the screen. With no
 * choice the screen simply closes; on a network failure a toast appears and the screen stays open.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SetSexActivity extends BaseActivity {
    private static final String SETSEXAPI = HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/upload.do");
    private static final int SEX = 1221;
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.maleCheck)
    CheckBox maleCheck;
    @BindView(R.id.femaleCheck)
    CheckBox femaleCheck;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    private OkHttpClient mClient;
    /**
     * 0 means nothing is chosen; any non-zero value is uploaded on exit.
     */
    private int sexIndex;
    private boolean isSuccess = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_setsex;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // Checking one box clears the other, which fires the other listener's unchecked branch,
        // and that branch recomputes sexIndex from the box still checked. Example: checking male
        // sets 1; clearing female then computes maleCheck.isChecked() ? 1 : 0, which keeps 1.
        // Unchecking the only checked box drops the value to 0.
        maleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sexIndex = 1;
                    isSuccess = true;
                    femaleCheck.setChecked(false);
                } else {
                    sexIndex = femaleCheck.isChecked() ? 2 : 0;
                    isSuccess = false;
                }
            }
        });
        femaleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sexIndex = 2;
                    isSuccess = true;
                    maleCheck.setChecked(false);
                } else {
                    sexIndex = maleCheck.isChecked() ? 1 : 0;
                    isSuccess = false;
                }
            }
        });

    }

    @Override
    protected void init() {
        acBarSubmit.setVisibility(View.GONE);
        acBarTitle.setText(getResources().getString(R.string.per_sex));
        // Five-second read timeout for the upload request.
        mClient = new OkHttpClient.Builder().readTimeout(5000, TimeUnit.MILLISECONDS).build();
        // Values other than 1 and 2 leave both boxes clear. sexIndex is also set directly, so it
        // is correct whether or not the change listeners are attached yet.
        int sexUser = getIntent().getIntExtra("sex", 0);
        if (sexUser == 1) {
            maleCheck.setChecked(true);
            sexIndex = 1;
        } else if (sexUser == 2) {
            sexIndex = 2;
            femaleCheck.setChecked(true);
        }


    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.acBarBackClick})
    public void onClick() {
        // Back from the bar: a chosen value must be uploaded before the screen may close.
        if (sexIndex != 0) {
            upLoadSexChose();
        } else {
            finish();
        }
    }

    public void upLoadSexChose() {
        Log.d("upLoadSexChose", "upLoadSexChose: " + sexIndex);
        FormBody body = new FormBody.Builder()
                .add("accountNumber", SPManager.getSPManager().getString("accountNum"))
                .add("sex", sexIndex + "")
                .build();
        Request request = new Request.Builder().url(SETSEXAPI).post(body).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(SetSexActivity.this).shortToast(getResources().getString(R.string.netWorkErr));

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-200 replies do nothing, so the screen stays open and a later back press
                // sends the upload again.
                if (response.code() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("sex", sexIndex);
                    setResult(SEX, intent);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance(SetSexActivity.this).shortToast(getResources().getString(R.string.upDateSuccess));

                        }
                    });
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the bar's back click and is always consumed here, so the default
        // back handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sexIndex != 0) {
                upLoadSexChose();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sexIndex = 0;
    }
}
