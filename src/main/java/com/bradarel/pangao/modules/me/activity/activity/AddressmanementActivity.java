/*
 * Shows the signed-in account's consignee addresses in a list and lets the user add, edit, delete,
 * mark one as default, or pick one to hand back to the caller. loadUserAddress posts the account
 * number kept in SPManager, parses the reply with Gson into AddressBeen, records the entry whose
 * state3 is "0" as defaultAddressNum and gives the list to AddressAdapter on the UI thread. Row
 * actions come back from the adapter through getConsigneeIdAndPosition, which routes on a tag
 * string. Add and edit both start AddNewAddressActivity with ADDNEWADDRESSREQUESTCODE, and a
 * matching result reloads the list. mDataList is shared by every network callback, and the
 * positions passed in index into it.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.adapter.AddressAdapter;
import com.bradarel.pangao.modules.me.activity.been.AddressBeen;
import com.bradarel.pangao.modules.me.activity.listener.onDeletedClickListener;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;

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
 * Registers itself with its own adapter through setmListener in init, so row button events arrive
 * in getConsigneeIdAndPosition.
 */
public class AddressmanementActivity extends BaseActivity implements onDeletedClickListener {

    private ListView mListView;
    /**
     * Serves as both request code and expected result code: onActivityResult reloads only when
     * both equal 1234, and picking a row returns 1234 as the result code.
     */
    private static final int ADDNEWADDRESSREQUESTCODE = 1234;
    private static final String DELETEDAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/removeConsig.do");
    private static final String UPDATEADDRESSAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/updateConsig.do");
    private AddressBeen addressBeen;
    private OkHttpClient mClient;
    private AddressAdapter mAdapter;
    private static int ADDRESSREQUESTCODE = 1582;
    /**
     * Replaced by the list from each successful load; deletions and default changes then modify it
     * in place, so adapter positions must keep matching its indices.
     */
    private List<AddressBeen.DataBean> mDataList;
    private boolean hasSetCheckDefault = false;
    /**
     * Remembers which row was asked to become default; the update callback reads this field, not
     * its own argument, when the reply arrives.
     */
    private int setcheckPosition;

    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.btnClick)
    Button btnClick;
    /**
     * When the caller passes needBack=true, tapping a row returns that address instead of doing
     * nothing; it defaults to false when the extra is absent.
     */
    private boolean needBack = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_addressmanagement;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
        mListView = (ListView) findViewById(R.id.addAddressLv);
    }

    @Override
    protected void initEvent() {
        // Plain ListView row taps only log; all real row actions come through the adapter
        // callback.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Log.d("onResponse", "run: =============onItemClick============ ");
            }
        });
    }


    @Override
    protected void init() {
        acBarTitle.setText(getResources().getString(R.string.addressManaget));
        acBarSubmit.setVisibility(View.GONE);
        // The 5-second read timeout applies to the list, delete and update requests, which all
        // share this client.
        mClient = new OkHttpClient.Builder().readTimeout(5000, TimeUnit.MILLISECONDS).build();
        mAdapter = new AddressAdapter(this);
        mAdapter.setmListener(this);
        mDataList = new ArrayList<>();
        needBack = getIntent().getBooleanExtra("needBack", false);

    }

    @Override
    protected void loadData() {
        loadUserAddress();
    }


    /**
     * Fetches all addresses for the stored account number and refreshes the list; it is called
     * from loadData and again after AddNewAddressActivity reports a change.
     */
    public void loadUserAddress() {
        Log.e("loadUserAddress", "loadUserAddress: " + SPManager.getSPManager().getString("accountNum"));
        RequestBody mBody = new FormBody.Builder()
                .add("accountNumber", SPManager.getSPManager().getString("accountNum"))
                .build();
        Request mRequest = new Request.Builder().url(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/listConsig.do")).post(mBody).build();
        // OkHttp runs this callback on a background thread, so the adapter is only touched inside
        // runOnUiThread.
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    Gson mGson = new Gson();
                    //获取Json数据
                    addressBeen = mGson.fromJson(response.body().string(), AddressBeen.class);
                    Log.d("onResponse", "run: " + addressBeen);
                    if (addressBeen != null) {
                        mDataList = addressBeen.getData();
                        if (mDataList != null) {
                            for (AddressBeen.DataBean dataBean : mDataList) {
                                // State3 "0" marks the default address; if several rows carry it,
                                // the last one in the list is the one saved. If none does, the
                                // previously saved key is left unchanged.
                                if (dataBean.getState3().equals("0")) {
                                    SPManager.getSPManager().save("defaultAddressNum", dataBean.getConsigneeId() + "");
                                }


                            }
                        }
                        // The adapter is re-attached on every load, so a reload after adding or
                        // editing rebuilds the list from the fresh data.
                        if (addressBeen.getData() != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.upLoadDate(mDataList);
                                    mListView.setAdapter(mAdapter);
                                    Log.d("onResponse", "run: " + addressBeen.getData().toString());
                                }
                            });

                        }
                    }
                }
            }
        });

    }


    @OnClick({R.id.acBarBackClick, R.id.btnClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                this.finish();
                break;
            case R.id.btnClick:
                Intent addNewAddressIntent = new Intent(this, AddNewAddressActivity.class);
                addNewAddressIntent.putExtra("gone", "yes");
                // Uses the same request code as editing, so a new address and an edited one both
                // lead to a reload.
                startActivityForResult(addNewAddressIntent, ADDNEWADDRESSREQUESTCODE);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The child must call setResult with 1234 for a reload; a standard RESULT_OK (-1) leaves
        // the list as it was.
        if (requestCode == ADDNEWADDRESSREQUESTCODE && resultCode == ADDNEWADDRESSREQUESTCODE) {
            loadUserAddress();
            Log.d("onResponse", "run: ========================= ");

        }
    }


    /**
     * Asks the server to remove one consignee, then drops the row at deletedPosition from the
     * local list instead of reloading from the server.
     */
    public void deletedAddress(String consigneeId, final int deletedPosition) {
        RequestBody mBody = new FormBody.Builder()
                .add("consigneeId", consigneeId)
                .build();
        Request mRequest = new Request.Builder().url(DELETEDAPI).post(mBody).build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    try {
                        JSONObject object = new JSONObject(response.body().string());
                        // Only the status string "1034" counts as removal; any other reply leaves
                        // the list and the stored default as they are.
                        if (object.getString("statusCode").equals("1034")) {
                            mDataList.remove(deletedPosition);
                            //清空本地键值对中保存的默认地址
                            if (consigneeId.equals(SPManager.getSPManager().getString("defaultAddressNum")))
                                SPManager.getSPManager().save("defaultAddressNum", null);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.upLoadDate(mDataList);
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    //通过监听，回调：在AddressAdapter中设置点击监听
    @Override
    public void getConsigneeIdAndPosition(String consigneeId, int position) {


        // The first argument is either an action tag or a consignee id. For example ("edit", 2)
        // opens the editor for the third row, while ("57", 2) sends a delete for consignee 57 and
        // removes row 2.
        if (consigneeId.equals("edit")) {
            //修改
            Intent addNewAddressIntent = new Intent(this, AddNewAddressActivity.class);
            // The DataBean is sent as an extra, so it has to be Serializable or Parcelable for
            // putExtra to accept it.
            addNewAddressIntent.putExtra("edit", mDataList.get(position));
            addNewAddressIntent.putExtra("tagEdit", "yes");
            startActivityForResult(addNewAddressIntent, ADDNEWADDRESSREQUESTCODE);
        } else if (consigneeId.equals("default")) {
            hasSetCheckDefault = true;
            setcheckPosition = position;
            if (hasSetCheckDefault)
                setDefaultArrdess(setcheckPosition);
        } else if (consigneeId.equals("item")) {
            // Without needBack, tapping a row has no effect here.
            if (needBack) {
                Intent intent = new Intent();
                intent.putExtra("addressDetial", mDataList.get(position));
                // The caller receives result code 1234 with the chosen DataBean under
                // "addressDetial".
                setResult(ADDNEWADDRESSREQUESTCODE, intent);
                finish();
            }


        } else {
            //删除地址
            deletedAddress(consigneeId, position);
        }

    }


    /**
     * Re-sends every field of the chosen row with state3 set to "0"; the server reply decides
     * whether the local state changes.
     */
    public void setDefaultArrdess(int position) {
        RequestBody mBody = new FormBody.Builder()
                .add("consigneeName", mDataList.get(position).getConsigneeName())
                .add("consigneePhone", mDataList.get(position).getConsigneePhone())
                .add("region", mDataList.get(position).getRegion())
                .add("fullAddress", mDataList.get(position).getFullAddress())
                .add("consigneeId", mDataList.get(position).getConsigneeId() + "")
                .add("state3", "0")
                .build();
        Request mRequest = new Request.Builder().url(UPDATEADDRESSAPI).post(mBody).build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        // Unlike the delete reply, statusCode is read as an int here, so a
                        // non-numeric value throws JSONException and is only printed.
                        if (jsonObject.getInt("statusCode") == 1032) {
                            //1032:修改成功
                            SPManager.getSPManager().save("defaultAddressNum", mDataList.get(setcheckPosition).getConsigneeId() + "");
                            for (AddressBeen.DataBean dataBean : mDataList) {
                                // Compares by object identity, so exactly the row at
                                // setcheckPosition gets "0" and every other row gets "1". Only
                                // these objects change; the adapter is not re-fed in this
                                // callback.
                                dataBean.setState3(dataBean == mDataList.get(setcheckPosition) ? "0" : "1");
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.getInstance(AddressmanementActivity.this).shortToast("默认地址设置成功");
                                }
                            });

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }


}
