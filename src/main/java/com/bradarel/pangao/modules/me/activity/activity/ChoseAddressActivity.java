/*
 * Shows the stored account's saved delivery addresses in a list and lets the user edit, delete or
 * pick one. init builds the adapter and an OkHttp client, and loadData then calls getUserAdddrese,
 * which posts the account number and fills mList from the reply; the adapter is handed mList on
 * the UI thread. Row actions come back through getConsigneeIdAndPosition, which routes by action
 * string to editing, deleting or returning the chosen entry to the caller. After an edit returns
 * with the expected result code, or a delete reports status 1034, getUserAdddrese runs again, so
 * mList is refilled from the server rather than patched locally. getUserAdddrese needs mCLient and
 * mAdapter, which only init creates.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.pangao.MyApplication;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.adapter.ChoseAddressAdapter;
import com.bradarel.pangao.modules.me.activity.been.AddressBeen;
import com.bradarel.pangao.modules.me.activity.listener.onDeletedClickListener;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with the adapter in init, so every row action arrives here as an action name
 * plus a position into mList.
 */
public class ChoseAddressActivity extends BaseActivity implements onDeletedClickListener {

    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.choseLv)
    ListView choseLv;
    private static final int RESULTECODE = 0x3124;
    /**
     * Both endpoints go through HttpUtil.url once, when the class is initialised.
     */
    private static final String SELECTEDADDRESSAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/listConsig.do");
    private static final String DELETEDADDRESSAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/removeConsig.do");

    /**
     * Used as a result code, not a request code: setResult sends it back with a picked address,
     * and onActivityResult requires it, together with request code 2, before reloading.
     */
    private static final int ADDNEWADDRESSREQUESTCODE = 1234;
    private ChoseAddressAdapter mAdapter;
    private OkHttpClient mCLient;
    /**
     * Cleared and refilled by the network callbacks on OkHttp's background thread and indexed by
     * position in the row actions. It is never reassigned, so the same object is passed to
     * setAddressList on every refresh.
     */
    private List<AddressBeen.DataBean> mList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_choseaddress;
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
        acBarTitle.setText(getResources().getString(R.string.addressManaget));
        mAdapter = new ChoseAddressAdapter(this);
        mAdapter.setmListener(this);
        acBarSubmit.setVisibility(View.GONE);
        // Read timeout of 5 * 1000 ms, that is five seconds; the other timeouts keep OkHttp's
        // defaults.
        mCLient = new OkHttpClient.Builder()
                .readTimeout(5 * 1000, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    protected void loadData() {
        getUserAdddrese();
    }
    @OnClick({R.id.acBarBackClick, R.id.acBarSubmit})
    public void onClick(View view) {
        // acBarSubmit is bound to this handler too, but it has no case here and init hides it.
        switch (view.getId()) {
            case R.id.acBarBackClick:
                finish();
                break;
        }
    }


    /**
     * 获取用户已有的收货地址
     *
     */
    public void getUserAdddrese() {
        String accountNum = SPManager.getSPManager().getString("accountNum");
        Log.e("getUserAdddrese", "getUserAdddrese: " + accountNum);
        // The account number goes out as the form field accountNumber; the reply is handled on
        // OkHttp's background thread, so every view change below is posted with runOnUiThread.
        RequestBody mBOdy = new FormBody.Builder().add("accountNumber", SPManager.getSPManager().getString("accountNum")).build();
        Request mRequest = new Request.Builder().url(SELECTEDADDRESSAPI).post(mBOdy).build();
        mCLient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Only HTTP 200 is handled; any other code, or a failure reaching the empty
                // onFailure, leaves mList and the list view unchanged.
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // getInt throws JSONException when statusCode is absent, and the catch
                        // below only prints it.
                        int statusCode = jsonObject.getInt("statusCode");
                        // On this status the adapter receives the emptied list, but setAdapter is
                        // called only in the other branch.
                        if (statusCode == 1034) {
                            //用户没有地址
                            mList.clear();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.setAddressList(mList);
                                }
                            });
                        } else {
                            // Any other status is parsed as a whole AddressBeen, and its getData()
                            // rows replace the contents of mList.
                            AddressBeen been = new Gson().fromJson(jsonString, AddressBeen.class);
                            if (mList != null){
                                mList.clear();
                            }
                            if (been != null) {
                                mList.addAll(been.getData());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAdapter.setAddressList(mList);
                                        // setAdapter runs after every successful refresh,
                                        // attaching the same adapter again after its list is set.
                                        choseLv.setAdapter(mAdapter);
                                    }
                                });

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
     * 编辑当前地址
     *
     * @param mBeen
     */
    public void EditAddress(AddressBeen.DataBean mBeen) {
        // Passes the entry under "edit" and the flags "tagEdit" and "gone" as "yes"; request code
        // 2 is what onActivityResult looks for on return.
        Intent editAddressIntent = new Intent(this, AddNewAddressActivity.class);
        editAddressIntent.putExtra("edit", mBeen);
        editAddressIntent.putExtra("tagEdit", "yes");
        editAddressIntent.putExtra("gone", "yes");
        startActivityForResult(editAddressIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a return from the edit screen without result 1234 leaves the
        // list as it was.
        if (requestCode == 2 && resultCode == ADDNEWADDRESSREQUESTCODE) {
            getUserAdddrese();
        }
    }


    @Override
    public void getConsigneeIdAndPosition(String consigneeId, int position) {
        // The consigneeId argument carries an action name here; any string other than these three
        // is ignored. position indexes mList directly, so it must refer to the list the adapter is
        // showing.
        switch (consigneeId) {
            case "edit":
                EditAddress(mList.get(position));
                break;
            case "deleted":
                deletedAddress(mList.get(position));
                break;
            case "itemClick":
                Intent intent = new Intent();
                intent.putExtra("addressDetial", mList.get(position));
                // Returns the entry under "addressDetial" with result 1234, and also stores its
                // consigneeId, turned into a string, through MyApplication.setChoseConsigId before
                // closing.
                setResult(ADDNEWADDRESSREQUESTCODE, intent);
                MyApplication.getInstance().setChoseConsigId(""+mList.get(position).getConsigneeId());
                finish();
                break;
        }
    }


    /**
     * 删除当前地址
     *
     * @param mBeen
     */
    public void deletedAddress(AddressBeen.DataBean mBeen) {
        // The id is sent as a string in the form field consigneeId.
        RequestBody mBody = new FormBody.Builder().add("consigneeId", "" + mBeen.getConsigneeId()).build();
        Log.d("deletedAddress", "deletedAddress: " + mBeen.getConsigneeId());
        Request mRequest = new Request.Builder().url(DELETEDADDRESSAPI).post(mBody).build();
        mCLient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        int statusCode = jsonObject.getInt("statusCode");
                        // Status 1034 is the only reply this callback acts on.
                        if (statusCode == 1034) {
                            // When the removed entry is the saved default, defaultAddressNum is
                            // saved as null. The if has no braces, so only that save depends on
                            // it; the getUserAdddrese call below runs for every 1034 reply.
                            if (("" + mBeen.getConsigneeId()).equals(SPManager.getSPManager().getString("defaultAddressNum")))
                                SPManager.getSPManager().save("defaultAddressNum",null);
                                getUserAdddrese();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
