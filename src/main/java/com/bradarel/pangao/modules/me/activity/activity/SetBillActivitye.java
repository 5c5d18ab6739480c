/*
 * Edits the user's invoice settings: whether an invoice is wanted, the title type shown in
 * setBillneibie, and a company name. loadData's Query fetches the account's saved settings; a
 * statusCode of "1001" fills the form and sets flag, so confirming later updates instead of
 * adding. onResume reloads the title from SPManager key "neibie". The back and confirm taps both
 * return result 6666 with an index of 0, 1 or 2. Only confirm posts to the server, choosing Xiugai
 * or Add by flag, and it finishes without waiting for the reply.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.pangao.MyApplication;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.been.Fapiao;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SetBillActivitye extends BaseActivity {


    @BindView(R.id.set_bill_back)
    ImageView setBillBack;
    @BindView(R.id.set_bill_ok)
    TextView setBillOk;
    @BindView(R.id.setLayout)
    LinearLayout setLayout;
    @BindView(R.id.setEtxt)
    EditText setEtxt;
    @BindView(R.id.setBillneibie)
    TextView setBillneibie;
    @BindView(R.id.setBillImg)
    ImageView setBillImg;
    @BindView(R.id.set_ckeckbox_fapiao)
    CheckBox setCkeckboxFapiao;
    @BindView(R.id.setBillRlayout)
    RelativeLayout setBillRlayout;
    /**
     * True once Query found saved settings; selects Xiugai over Add on confirm.
     */
    boolean flag = false;
    /**
     * 0 when the invoice check box is checked, 1 for the title 个人, 2 for any other title.
     */
    int index = 0;
    /**
     * Set only when SPManager's "isLogin" is "yes"; otherwise it stays null and is still sent as
     * accountNumber.
     */
    String userAccount;

    @Override
    protected int setLayout() {
        return R.layout.activity_set_bill_activitye;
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
       if (SPManager.getSPManager().getString("isLogin").equals("yes")){
            userAccount=MyApplication.getInstance().getUserAccountNum();
        } 
    }

    @Override
    protected void loadData() {
        Query();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored title falls back to 个人, so the screen always shows some title.
        String string = SPManager.getSPManager().getString("neibie");
        Log.e("sss", string);
        if (string.equals("")){
            setBillneibie.setText("个人");
        }else {
            setBillneibie.setText(string);
        }
        // The title 个人 hides the company field. Any other title shows it and clears the text, so
        // the company name has to be re-entered after each resume.
        if (setBillneibie.getText().toString().equals("个人")) {
            setLayout.setVisibility(View.GONE);
        } else {
            setLayout.setVisibility(View.VISIBLE);
            setEtxt.setText("");
        }
    }

    @OnClick({R.id.set_bill_back, R.id.setBillRlayout, R.id.set_bill_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_bill_back:
                // The check box takes priority over the title: checked gives 0 whatever the title,
                // while unchecked with the title 个人 gives 1.
                if (setCkeckboxFapiao.isChecked()) {
                    index = 0;
                } else if (setBillneibie.getText().toString().equals("个人")) {
                    index = 1;
                } else {
                    index = 2;
                }
                Bundle mBundle = new Bundle();
                mBundle.putInt("bill", index);
                Intent Intent = new Intent();
                Intent.putExtras(mBundle);
                // Back returns the same result shape as confirm but sends nothing to the server.
                SetBillActivitye.this.setResult(6666, Intent);
                SetBillActivitye.this.finish();
                break;
            case R.id.setBillRlayout:

                // Passes the current title under "str" and does not wait for a result; the choice
                // comes back through onResume.
                Intent mIntent = new Intent(this, NeibieActivity.class);
                mIntent.putExtra("str", setBillneibie.getText().toString());
                startActivity(mIntent);
                break;
            case R.id.set_bill_ok:
                if (setCkeckboxFapiao.isChecked()) {
                    index = 0;
                } else if (setBillneibie.getText().toString().equals("个人")) {
                    index = 1;
                } else {
                    index = 2;
                }
                // A company name is required only for index 2; when the box is checked, an empty
                // name is accepted.
                if (index == 2 && setEtxt.getText().toString().equals("")) {
                    Toast.makeText(this, "单位名称不能为空", Toast.LENGTH_LONG).show();
                    return;
                }

                Bundle mBundle1 = new Bundle();
                mBundle1.putInt("bill", index);
                Intent mIntent1 = new Intent();
                mIntent1.putExtras(mBundle1);
                // The result is set before the request starts, and finish runs right after the
                // call. The reply toast uses the application context, so it can still appear after
                // this screen is gone.
                SetBillActivitye.this.setResult(6666, mIntent1);
                if (flag) {
                    Xiugai();
                    SetBillActivitye.this.finish();
                } else {
                    Add();
                    SetBillActivitye.this.finish();
                }
                break;
        }
    }

    /**
     * Posts the account number and parses a successful reply into Fapiao with Gson; only
     * statusCode "1001" changes the form, and failures are ignored.
     */
    public void Query() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("accountNumber",userAccount);
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/findInvo.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = new String(responseBody);
                Gson gson = new Gson();
                Fapiao fapiao = gson.fromJson(s, Fapiao.class);
                if (fapiao.statusCode.equals("1001")) {
                    flag = true;
                    setBillneibie.setText(fapiao.data.invoiceRise);
                    if (fapiao.data.invoiceRise.equals("个人")) {
                        setLayout.setVisibility(View.GONE);
                        setEtxt.setText("");
                    } else {
                        setLayout.setVisibility(View.VISIBLE);
                        setEtxt.setText(fapiao.data.companyName);
                    }
                    // An invoiceState of 1 unchecks the box, which matches Add and Xiugai sending
                    // "1" for unchecked; other states leave the box as it was.
                    if (fapiao.data.invoiceState == 1) {
                        setCkeckboxFapiao.setChecked(false);
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    /**
     * Creates the settings with fixed invoiceType and invoiceContent strings plus the title, state
     * ("2" when checked, "1" when not), company name and account.
     */
    public void Add() {
        String state;
        if (setCkeckboxFapiao.isChecked()) {
            state = "2";
        } else {
            state = "1";
        }
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("invoiceType", "纸质发票");
        params.put("invoiceRise", setBillneibie.getText().toString());
        params.put("invoiceContent", "明细");
        params.put("invoiceState", state);
        params.put("companyName", setEtxt.getText().toString());
        params.put("accountNumber",userAccount);
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/addInvo.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // Shows the server's msg as a toast; a body that is not JSON only prints a
                    // stack trace.
                    String msg = (String) new JSONObject(new String(responseBody)).get("msg");
                    Log.e("aaa", msg);
                    Toast.makeText(getApplication(), msg, Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    /**
     * Sends the same title, state, company and account fields as Add, but without invoiceType and
     * invoiceContent, to the update endpoint.
     */
    public void Xiugai() {
        String state;
        if (setCkeckboxFapiao.isChecked()) {
            state = "2";
        } else {
            state = "1";
        }
        String neibie = setBillneibie.getText().toString();
        String com = setEtxt.getText().toString();
        AsyncHttpClient client = new AsyncHttpClient();
        Log.e("aaa", neibie + "$$" + com + "$$" + state);
        RequestParams params = new RequestParams();

        params.put("invoiceRise", neibie);
        params.put("invoiceState", state);
        params.put("companyName", com);
        params.put("accountNumber",userAccount);
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/updateInvo.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String msg = (String) new JSONObject(new String(responseBody)).get("msg");
                    Log.e("aaa", msg);
                    Toast.makeText(getApplication(), msg, Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


}
