/*
 * Edits the user's weight on a shared height-and-weight layout, labelled with a kg unit and
 * showing the current value from the "weight" extra as a hint. Save posts the typed text as
 * entered, with the stored account number, to the user-info upload endpoint through one OkHttp
 * client built in init. An HTTP 200 reply sets result code 1227 with the "weight" extra and closes
 * the screen. A network failure shows a toast and leaves the screen open, and back or an empty
 * save closes without a result.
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SetWeightActivity extends BaseActivity {
    private static final String SETWEIGHT = HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/upload.do");
    private static final int WEIGHT = 1227;
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.editHaW)
    EditText editHaW;
    @BindView(R.id.danWei)
    TextView danWei;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    private OkHttpClient mClient;
    private String weight;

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
        acBarTitle.setText(getResources().getString(R.string.per_weight));
        acBarSubmit.setText(getResources().getString(R.string.setSave));
        danWei.setText("kg");
        // A single client is reused for every upload from this screen, so upLoadWeight relies on
        // init having run first.
        mClient = new OkHttpClient();
        if (getIntent().getStringExtra("weight") != null) {
            weight = getIntent().getStringExtra("weight");
            // Only a hint, so leaving the field untouched means nothing is sent.
            editHaW.setHint(weight);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.acBarBackClick, R.id.acBarSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                finish();
                break;
            case R.id.acBarSubmit:
                // Empty field: close with no request and no result.
                if (!TextUtils.isEmpty(editHaW.getText().toString())) {
                    weight = editHaW.getText().toString();
                    upLoadWeight(weight);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Sends the string exactly as typed; no numeric check is made, so text such as 72.5 or
     * anything else entered reaches the server unchanged.
     */
    public void upLoadWeight(String weight) {

        FormBody mBody = new FormBody.Builder()
                .add("accountNumber", SPManager.getSPManager().getString("accountNum"))
                .add("weight", weight)
                .build();
        Request mRequest = new Request.Builder().url(SETWEIGHT).post(mBody).build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(SetWeightActivity.this).shortToast(getResources().getString(R.string.netWorkErr));

                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The returned extra is read from the field again when the reply arrives, not
                // taken from the uploaded parameter. Other status codes are ignored and the screen
                // stays open.
                if (response.code() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("weight", editHaW.getText().toString());
                    setResult(WEIGHT, intent);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance(SetWeightActivity.this).shortToast(getResources().getString(R.string.upDateSuccess));

                        }
                    });
                    finish();
                }
            }
        });

    }
}
