/*
 * Builds and submits an order for the goods passed in the launching intent. initEvent totals the
 * goods into sumMoney and the goodsFormat string, init fetches the default address details and the
 * account's address list over OkHttp, and loadData asks the server for the rebate to work out the
 * amount due. Address, courier and invoice choices come back from child screens through
 * onActivityResult and are kept in fields. The submit button first obtains an order number, then
 * posts the order details built from those fields, then opens the payment screen, whose result can
 * close this one.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;
import com.bradarel.pangao.modules.me.activity.adapter.OrderItemAdapterq2;
import com.bradarel.pangao.modules.me.activity.been.AddressBeen;
import com.bradarel.pangao.modules.me.activity.been.AddressItemBeen;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;
import com.bradarel.pangao.widget.CityGridView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAddOrder extends BaseActivity {
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.userName_order)
    TextView userNameOrder;
    @BindView(R.id.phoneNum_order)
    TextView phoneNumOrder;
    @BindView(R.id.fullAddress)
    TextView fullAddress;
    @BindView(R.id.addressClick)
    RelativeLayout addressClick;
    @BindView(R.id.addressGv)
    CityGridView addressGv;
    @BindView(R.id.yunFei)
    TextView yunFei;
    @BindView(R.id.vip_youHui)
    TextView vipYouHui;
    @BindView(R.id.kuiDi)
    TextView kuiDi;
    @BindView(R.id.kuiDiClick)
    RelativeLayout kuiDiClick;
    @BindView(R.id.faPiao)
    TextView faPiao;
    @BindView(R.id.faPiaoClick)
    RelativeLayout faPiaoClick;
    @BindView(R.id.liuYan)
    EditText liuYan;
    @BindView(R.id.productPrices)
    TextView productPrices;
    @BindView(R.id.needPay)
    TextView needPay;
    @BindView(R.id.addOrderSubmit)
    Button addOrderSubmit;
    private Orders.DataBean orderBeen;

    private static int ADDRESSREQUESTCODE = 1582;
    private static final String SELECTADDRESSLISTAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/listConsig.do");
    private OkHttpClient mClient;
    /**
     * The consignee currently shown, filled either from a child screen's result or field by field
     * from the address detail response.
     */
    private AddressBeen.DataBean mDataBeen;
    private List<GoodsBean> list;
    private static final String ADDRESSDETIALAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/findConsig.do");
    /**
     * Sum of quantity times unit price over the goods list, accumulated in initEvent and read by
     * zhekou.
     */
    private double sumMoney;
    /**
     * express and bill are choice indexes returned by the courier and invoice screens; 0 is the
     * starting value for both.
     */
    private int express = 0;
    private int bill = 0;
    /**
     * Server-issued number from addDingnum, required by addDingdan and passed on to the payment
     * screen.
     */
    private String orderNum;
    /**
     * Id of the selected consignee; an empty string means none is chosen, which blocks submission.
     */
    private String consigId;
    /**
     * A "name,phone,fullAddress" snapshot sent with the order; the region is not included.
     */
    private String dummyAddress;
    /**
     * data is the rebate value from the server, need the payable amount and youhui the discount in
     * money; zhekou sets all three.
     */
    private double data;
    private double need;
    /**
     * Starts empty so the first item gets no leading separator.
     */
    private String goodsFormat = "";
    private double youhui;
    /**
     * Used both as the request code for the address screens and as the result code they must
     * return, since onActivityResult checks both.
     */
    private static final int ADDNEWADDRESSREQUESTCODE = 1234;

    @Override
    protected int setLayout() {
        return R.layout.activity_fillorder;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initEvent() {
        // Requires the launching intent to carry the goods list under "list"; it is iterated
        // below.
        list = (List<GoodsBean>) getIntent().getSerializableExtra("list");
        OrderItemAdapterq2 adapter = new OrderItemAdapterq2(this, list);

        addressGv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        for (GoodsBean b : list) {
            // Items are joined as id,quantity pairs separated by '-': ids 5 and 9 with quantities
            // 2 and 1 give "5,2-9,1".
            goodsFormat += (goodsFormat.isEmpty() ? "" : "-") + b.getGiId() + "," + b.getBgNum();
            // Running total: 2 × 30.0 plus 1 × 40.0 gives 100.0; the price label is rewritten on
            // each pass, so it ends showing the full total.
            sumMoney += (b.getBgNum() * b.getGiPrice());
            productPrices.setText("￥ " + sumMoney);
            Log.d("test", "_______" + goodsFormat);
        }

    }

    @Override
    protected void init() {
        acBarTitle.setText(getResources().getString(R.string.fillInOrder));
        acBarSubmit.setVisibility(View.GONE);
        orderBeen = getIntent().getParcelableExtra("order");
        // Shared OkHttp client for the address detail and list requests, with a 5-second read
        // timeout; both requests need it built here first.
        mClient = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        if (orderBeen != null) {
        }
        // The default address id comes from shared preferences; when present its details are
        // fetched, otherwise the address labels are cleared.
        consigId = SPManager.getSPManager().getString("defaultAddressNum");

        Log.i("consigId", "init: " + consigId);
        if (!TextUtils.isEmpty(consigId)) {
            getAddressDetByTag(consigId);
            Log.i("consigId", "init not null: " + consigId);
        } else {
            Log.i("consigId", "init: is null " + consigId);
            userNameOrder.setText("");
            phoneNumOrder.setText("");
            fullAddress.setText("");
        }
        Log.i("consigId", "init666666666666: " + consigId);
        // Runs whether or not a default address exists, so a user with no addresses is still sent
        // to address management.
        getUserAddressList();

    }

    @Override
    protected void loadData() {
        // zhekou needs the sumMoney from initEvent to be in place, since the discount and the
        // payable amount are derived from it.
        zhekou();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume because Android delivers onActivityResult before onResume, so the
        // courier label reflects a choice just returned; 0, 1 and any other value each map to one
        // of three labels.
        if (express == 0) {
            kuiDi.setText("中通");
        } else if (express == 1) {
            kuiDi.setText("顺丰");
        } else {
            kuiDi.setText("邮政");
        }
        // bill 0 shows no invoice, 1 a personal paper invoice, any other value a paper invoice for
        // an organisation.
        if (bill == 0) {
            faPiao.setText("不开发票");

        } else if (bill == 1) {
            faPiao.setText("明细（纸质）个人");
        } else {
            faPiao.setText("明细（纸质）单位");
        }
    }

    @OnClick({R.id.acBarBackClick, R.id.addressClick, R.id.kuiDiClick, R.id.faPiaoClick, R.id.addOrderSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                // Clears the application-wide chosen consignee id on leaving, as the back key does
                // in onKeyDown.
                MyApplication.getInstance().setChoseConsigId(null);
                finish();
                break;
            case R.id.addressClick:
                //更改地址
                if (SPManager.getSPManager().getString("addaddress").equals("true")) {
                    Intent addressIntent = new Intent(this, ChoseAddressActivity.class);
                    addressIntent.putExtra("needBack", true);
                    startActivityForResult(addressIntent, ADDNEWADDRESSREQUESTCODE);
                } else {
                    Intent intent = new Intent(this, AddressmanementActivity.class);
                    intent.putExtra("needBack", true);
                    startActivityForResult(intent, ADDNEWADDRESSREQUESTCODE);
                }

                break;
            case R.id.kuiDiClick:
                Intent intent = new Intent(this, SetExpressActivity.class);
                // Request codes 1 and 2 are matched in onActivityResult against result codes 8888
                // and 6666 from the courier and invoice screens.
                startActivityForResult(intent, 1);
                break;
            case R.id.faPiaoClick:
                Intent intent1 = new Intent(this, SetBillActivitye.class);
                startActivityForResult(intent1, 2);
                break;
            case R.id.addOrderSubmit:
                // Submission needs a consignee; consigId is emptied when the detail request
                // reports the address gone.
                if(consigId.equals("")){
                    Toast.makeText(getApplication(),"请选择收货地址",Toast.LENGTH_LONG).show();
                }else {
                    addDingnum();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts an address only when both request and result code equal ADDNEWADDRESSREQUESTCODE
        // and data is present; the parcel under addressDetial replaces mDataBeen.
        if (requestCode == ADDNEWADDRESSREQUESTCODE && resultCode == ADDNEWADDRESSREQUESTCODE && data != null) {
            if (mDataBeen != null) {
                mDataBeen = null;
            }
            mDataBeen = data.getParcelableExtra("addressDetial");

            String name = mDataBeen.getConsigneeName();
            // Names longer than six characters are cut to six plus an ellipsis: an eight-character
            // name shows its first six characters, then "...".
            if(name.length()>6){
                name=name.substring(0,6)+"...";
            }
            userNameOrder.setText(name);
            phoneNumOrder.setText(mDataBeen.getConsigneePhone());
            fullAddress.setText(mDataBeen.getRegion()+mDataBeen.getFullAddress());
            // The chosen address becomes the consignee for submission, overriding the default
            // loaded in init.
            consigId = mDataBeen.getConsigneeId() + "";
            dummyAddress = mDataBeen.getConsigneeName() + "," + mDataBeen.getConsigneePhone() + "," + mDataBeen.getFullAddress();
        }
        if (requestCode == 1) {
            if (resultCode == 8888) {
                if (data != null) {
                    Bundle b = data.getExtras(); //data为B中回传的Intent
                    express = b.getInt("express");

                }
            }

        }
        if (requestCode == 2) {
            if (resultCode == 6666) {
                if (data != null) {
                    Bundle b = data.getExtras(); //data为B中回传的Intent
                    bill = b.getInt("bill");
                }
            }
        }

        // Request 3 is the payment screen started after a successful order; result 4444 with data
        // closes this screen too.
        if (requestCode == 3) {
            if (resultCode == 4444) {
                if (data != null) {
                    finish();
                }
            }
        }
    }

    /**
     * 请求地址详情
     *
     * @param tag 收货地址id
     */
    public void getAddressDetByTag(String tag) {
        // Posts the id as the consigneeId form field; the callback runs on an OkHttp worker
        // thread, so view and toast updates go through runOnUiThread.
        FormBody mBody = new FormBody.Builder()
                .add("consigneeId", tag)
                .build();
        Request mRequest = new Request.Builder()
                .url(ADDRESSDETIALAPI)
                .post(mBody)
                .build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    final String jsonString = response.body().string();
                    Log.d("onResponse", "onResponse: " + jsonString);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsonString);
                        int statusCode = jsonObject.getInt("statusCode");
                        // Status 1033 shows the address-deleted toast and empties consigId, which
                        // blocks submission until another address is chosen.
                        if (statusCode == 1033) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.getInstance(ActivityAddOrder.this).shortToast("该地址已删除！");
                                    consigId = "";
                                }
                            });
                        } else {
                            // Any other status is parsed into AddressItemBeen and copied field by
                            // field into mDataBeen, creating it if no address was chosen yet;
                            // dummyAddress is rebuilt from the same data.
                            final AddressItemBeen itemBeen = new Gson().fromJson(jsonString, AddressItemBeen.class);
                            if (itemBeen != null && itemBeen.getData() != null) {
                                if (mDataBeen == null) {
                                    mDataBeen = new AddressBeen.DataBean();
                                }
                                dummyAddress = itemBeen.getData().getConsigneeName() + "," + itemBeen.getData().getConsigneePhone() + "," + itemBeen.getData().getFullAddress();
                                mDataBeen.setAccountNumber(itemBeen.getData().getAccountNumber());
                                mDataBeen.setConsigneeId(itemBeen.getData().getConsigneeId());
                                mDataBeen.setConsigneeName(itemBeen.getData().getConsigneeName());
                                mDataBeen.setConsigneePhone(itemBeen.getData().getConsigneePhone());
                                mDataBeen.setFullAddress(itemBeen.getData().getFullAddress());
                                mDataBeen.setRegion(itemBeen.getData().getRegion());
                                mDataBeen.setState3(itemBeen.getData().getState3());
                                Log.d("onResponse", "onResponse: " + mDataBeen.toString());

                                if (mDataBeen != null) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same six-character name truncation as for an address
                                            // returned by a child screen.
                                            String name = mDataBeen.getConsigneeName();
                                            if(name.length()>6){
                                                name=name.substring(0,6)+"...";
                                            }
                                            userNameOrder.setText(name);
                                            phoneNumOrder.setText(mDataBeen.getConsigneePhone());
                                            fullAddress.setText(mDataBeen.getRegion() + mDataBeen.getFullAddress());
                                        }
                                    });
                                }
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    public void addDingnum() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // The response's orderNumber is stored before addDingdan runs, since that request sends
        // it; a body that is not JSON or lacks the key stops the chain in the catch.
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/createOrder.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                JSONObject object = null;
                try {
                    object = new JSONObject(new String(bytes));
                    orderNum = object.getString("orderNumber");
                    addDingdan();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * Sends the order details gathered on this screen; on success it opens SetPayActivity with the
     * order number and payable amount under request code 3.
     */
    public void addDingdan() {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("orderNumber", orderNum);
        params.put("accountNumber", SPManager.getSPManager().getString("accountNum"));
        params.put("consigneeId", consigId);
        params.put("dummyAddress", dummyAddress);
        params.put("goodsFormat", goodsFormat);
        params.put("deliveryMethod", express);
        // The sumMoney field sent is need, the payable amount after rebate and freight from
        // zhekou, and rebateCount is the raw rebate value.
        params.put("sumMoney", need);
        params.put("freight", "10");
        params.put("rebateCount", data);
        // Any invoice choice above 0 is sent as 1, so the server receives only 0 or 1.
        if (bill > 0) {
            bill = 1;
        }
        params.put("invoiceId", bill);
        params.put("sellerMessage", liuYan.getText().toString());
        Log.e("sellerMessage", liuYan.getText().toString() + "%%%%");
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/addOrderDetail.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                JSONObject object = null;
                try {
                    object = new JSONObject(new String(bytes));

                    String msg = object.getString("msg");
                    // The chosen consignee id is cleared once the order is recorded, before moving
                    // on to payment.
                    MyApplication.getInstance().setChoseConsigId(null);
                    Intent intent1 = new Intent();
                    intent1.putExtra("orderNumber", orderNum);
                    intent1.putExtra("need", need + "");

                    intent1.setClass(ActivityAddOrder.this, SetPayActivity.class);
                    // Started for a result so the payment screen can close this activity through
                    // request code 3.
                    startActivityForResult(intent1, 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {


            }
        });


    }

    /**
     * Fetches the rebate for rankId 1 and derives the discount and the amount due.
     */
    public void zhekou() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("rankId", "1");
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/rebate.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                JSONObject object = null;
                try {

                    // The loopj handler delivers onSuccess on the looper of the thread that
                    // created it, so the labels are set directly here.
                    object = new JSONObject(new String(bytes));
                    data = object.getDouble("data");

                    // The rebate is in tenths of the price: with sumMoney 100.0 and data 8.0,
                    // youhui = 100 × 2 / 10 = 20.0; data 10 gives no discount.
                    youhui = sumMoney * (10 - data) / 10;
                    vipYouHui.setText("￥ " + youhui);
                    // The payable amount adds a fixed 10 for freight, matching the freight field
                    // sent by addDingdan: 100 − 20 + 10 = 90.0.
                    need = sumMoney - youhui + 10;
                    needPay.setText("￥ " + need);
                    Log.e("data", "" + data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                ToastUtil.getInstance(ActivityAddOrder.this).shortToast(getResources().getString(R.string.netWorkErr));
                // Without a rebate, need is never computed, so a failed request disables
                // submitting.
                addOrderSubmit.setEnabled(false);
            }
        });
    }

    /**
     * 检查一下用户是否有地址
     */
    public void getUserAddressList() {
        // Looks up all addresses for the account number kept in shared preferences.
        FormBody mBody = new FormBody.Builder()
                .add("accountNumber", SPManager.getSPManager().getString("accountNum"))
                .build();
        Request mRequest = new Request.Builder()
                .url(SELECTADDRESSLISTAPI)
                .post(mBody)
                .build();

        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    final String jsonString = response.body().string();
                    Log.d("jsonString", "onResponse: " + jsonString);

                    AddressBeen been = new Gson().fromJson(jsonString, AddressBeen.class);
                    Log.d("jsonString", been + "onResponse: " + jsonString);

                    // A status code of 1034 sends the user to address management, using the same
                    // request code as the address picker so the result fills the consignee.
                    if (been != null && Integer.parseInt(been.getStatusCode()) == 1034) {
                        Intent intent = new Intent(ActivityAddOrder.this, AddressmanementActivity.class);
                        intent.putExtra("needBack", true);
                        startActivityForResult(intent, ADDNEWADDRESSREQUESTCODE);
                    }

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监控/拦截/屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here so that it clears the chosen consignee id before
            // finishing, like the bar's back control.
            MyApplication.getInstance().setChoseConsigId(null);
            Log.d("onKeyDown", "onKeyDown: " + MyApplication.getInstance().getChoseConsigId() + "sssssss");

            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
