/*
 * Lets the user choose return or exchange for the order passed in the intent, add an optional
 * reason, and post that choice to the order-state endpoint. The two check boxes act as a pair:
 * checking one sets tag and the orderState value and unchecks the other. init reads the order from
 * the "order" parcelable extra and builds the OkHttp client. Submit posts only when that order was
 * present and otherwise closes the screen. The activity sets a result and finishes only when the
 * reply has HTTP 200 and a JSON statusCode of 1032; any other outcome leaves the screen open.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.ToastUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnOrRechangeActivity extends BaseActivity {



    private static final String REWRITEORDERAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/updateState.do");
    /**
     * Passed to setResult as the result code on success, not used as a request code.
     */
    private static final int MYORDERREQUESTCODE = 1880;
    @BindView(R.id.btn_submit)
    Button btnSubmit;





    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    /**
     * 1 means return and 2 means exchange; it starts at 1 to match returnCheck being checked in
     * init.
     */
    int tag = 1;
    @BindView(R.id.returnCheck)
    CheckBox returnCheck;
    @BindView(R.id.rechangeCheck)
    CheckBox rechangeCheck;
    @BindView(R.id.reson)
    EditText reson;

    private String orderNumber;
    private Orders.DataBean mDataBeen;
    /**
     * orderState value sent to the server: "5" for return, "7" for exchange; it is null until one
     * of the boxes is checked.
     */
    private String changePosition;
    private OkHttpClient mClient;

    @Override
    protected int setLayout() {
        return R.layout.activity_returnproduct;
    }

    @Override
    protected void findViews() {

        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // Only the checked transition acts. Unchecking the other box here fires that box's
        // listener with false, which is ignored, so the two listeners cannot loop.
        returnCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    tag = 1;
                    changePosition = "5";
                    rechangeCheck.setChecked(false);
                }
            }
        });
        rechangeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    tag = 2;
                    changePosition = "7";
                    returnCheck.setChecked(false);


                }
            }
        });





    }

    @Override
    protected void init() {
        // Once initEvent's listener is registered, checking this box also sets tag to 1 and
        // changePosition to "5", so a submit always has an orderState.
        returnCheck.setChecked(true);
        // A read timeout of 5000 ms bounds how long a submit waits for the reply.
        mClient = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        acBarSubmit.setVisibility(View.GONE);
        acBarTitle.setText(getResources().getString(R.string.aResonToReturn));
        // With no "order" extra, mDataBeen stays null and orderNumber is never set; the submit
        // branch then only closes the screen.
        mDataBeen = this.getIntent().getParcelableExtra("order");
        if (mDataBeen != null){
            orderNumber = mDataBeen.getOrderNumber();
        }


    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.acBarBackClick, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The mDataBeen check guarantees orderNumber has been read before the form is
                // built.
                if (mDataBeen != null){
                    Log.d("btn_submit", "onClick:==============" +" " + mDataBeen.toString());
                    upLoadReson();
                }else {
                    this.finish();
                }
               break;
            case R.id.acBarBackClick:
                this.finish();
                break;


        }
    }

    /**
     * Builds a form with orderNumber and orderState, adds rgGround only when the reason text is
     * non-empty, and posts it asynchronously; the screen stays open until the reply arrives.
     */
    public void upLoadReson(){
        if (tag == 0){
            // runOnUiThread lets this toast be shown whatever thread calls upLoadReson.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.getInstance(ReturnOrRechangeActivity.this).shortToast(ReturnOrRechangeActivity.this.getResources().getString(R.string.notNull));

                }
            });

        }else {
            FormBody.Builder mBuilder = new FormBody.Builder();
            mBuilder.add("orderNumber",orderNumber);
            mBuilder.add("orderState", changePosition);
            if (!TextUtils.isEmpty(reson.getText().toString())){
                mBuilder.add("rgGround",reson.getText().toString());
            }

            Log.d("onResponse", "onResponse: 222222222222222222222222222"+orderNumber +"         " + changePosition + "         " + rechangeCheck.getText().toString());
            FormBody mBody = mBuilder.build();
            Request mRequest = new Request.Builder()
                    .url(REWRITEORDERAPI)
                    .post(mBody)
                    .build();
            // enqueue returns at once; the callbacks below run on OkHttp's worker thread, not the
            // main thread.
            mClient.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read only for HTTP 200; other HTTP codes and network failures
                    // leave the screen unchanged.
                    if (response.code() == 200){
                        String jsonString = response.body().string();

                        try {
                            JSONObject mJsonObject = new JSONObject(jsonString);
                            int statusCode = mJsonObject.getInt("statusCode");
                            // Only statusCode 1032 sets the result and closes the screen; other
                            // values, or JSON without statusCode, do nothing beyond a printed
                            // stack trace for parse errors.
                            if (statusCode == 1032 ){
                                setResult(MYORDERREQUESTCODE);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            });
        }
    }
}
