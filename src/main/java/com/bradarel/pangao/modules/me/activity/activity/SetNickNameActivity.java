/*
 * Lets the user change their nickname. The current name arrives as the "nickName" extra and is
 * shown as the edit field's hint. Tapping save posts the typed text, with the stored account
 * number, as a form to the user-info upload endpoint. The request runs asynchronously through
 * OkHttp, and only an HTTP 200 reply sets result code 1222 with the new name and closes the
 * screen. A network failure shows a toast and leaves the screen open, while back, or save with an
 * empty field, closes without setting a result.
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

public class SetNickNameActivity extends BaseActivity {

    private static final String SETNICKNAMEAPI = HttpUtil.url("http://203.0.113.10:8080/msa/userInfo/upload.do");
    /**
     * Result code passed to setResult on a successful save, with the new name under the "nickName"
     * extra.
     */
    private static final int NICKNAME = 1222;
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarImageClick)
    LinearLayout acBarImageClick;
    @BindView(R.id.setNameEdit)
    EditText setNameEdit;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    private OkHttpClient mClient;
    private String nickName;

    @Override
    protected int setLayout() {
        return R.layout.activity_setname;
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
        acBarTitle.setText(getResources().getString(R.string.setName));
        acBarSubmit.setText(getResources().getString(R.string.setSave));
        // The old name is only a hint, so an untouched field stays empty and saving it closes the
        // screen without an upload.
        if (getIntent().getStringExtra("nickName") != null) {
            nickName = getIntent().getStringExtra("nickName");
        }
        if (nickName != null) {
            setNameEdit.setHint(nickName);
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
                // Empty input counts as no change: the screen closes with no request and no
                // result.
                if (!TextUtils.isEmpty(setNameEdit.getText().toString())) {
                    nickName = setNameEdit.getText().toString();
                    upLoadName(nickName);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * The parameter shadows the field. The edit field is read again, both for the guard below and
     * later for the returned extra. A new client is built on each call.
     */
    public void upLoadName(String nickName) {
        if (!TextUtils.isEmpty(setNameEdit.getText().toString())) {
            mClient = new OkHttpClient();
            FormBody.Builder builder = new FormBody.Builder();
            builder
                    .add("accountNumber", SPManager.getSPManager().getString("accountNum"))
                    .add("nickname", nickName);
            FormBody body = builder.build();
            Request request = new Request.Builder().url(SETNICKNAMEAPI).post(body).build();
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance(SetNickNameActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Any other status is ignored: no toast, no result, and the screen stays open.
                    if (response.code() == 200) {
                        Intent intent = new Intent();
                        intent.putExtra("nickName", setNameEdit.getText().toString());
                        setResult(NICKNAME, intent);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.getInstance(SetNickNameActivity.this).shortToast(getResources().getString(R.string.upDateSuccess));
                            }
                        });

                        finish();

                    }
                }
            });
        }

    }
}
