/*
 * Shows an account's orders whose state is 5, 6, 7 or 8 and lets the user act on them. loadData
 * posts the stored account number to the list endpoint, and the reply is parsed into mOrderRefound
 * and filtered into mOrderDataList, which feeds the RechangeAdapter. The button callbacks
 * firtBtnClick and secordBtnClick open the courier screen, rebuild a cart for ActivityAddOrder, or
 * post a new order state and drop the row at once. A confirmed state change refetches the list and
 * sets hasChange, and leaving through the back button or back bar then returns MYORDERREQUESTCODE
 * as the result code.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;
import com.bradarel.pangao.modules.me.activity.adapter.RechangeAdapter;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.modules.me.activity.listener.OnCommentListener;
import com.bradarel.pangao.modules.me.activity.listener.OrderChangeListener;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.util.ToastUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ReAndRechangeManagent extends BaseActivity implements AdapterView.OnItemClickListener, OrderChangeListener, OnCommentListener {

    @BindView(R.id.acBarBackClick) LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle) TextView acBarTitle;
    @BindView(R.id.acBarSubmit) TextView acBarSubmit;
    @BindView(R.id.reAnReManagent) ListView reAnReManagent;
    private View emptyView;
    /**
     * Order-list endpoint, posted with the account number in the form field accountNumber.
     */
    private static final String REFOUNDAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/listOrderDetail.do");
    /**
     * State-update endpoint, posted with orderNumber and the new orderState.
     */
    private static final String REWRITEORDERAPISTATUS = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/updateState.do");
    private int statusCode = 0;
    private boolean hasChange = false;//订单状态是否改变
    private String userAccountNum;
    /**
     * Holds only the rows in state 5 to 8, in server order; item-click and button positions index
     * into it.
     */
    private ArrayList<Orders.DataBean> mOrderDataList;
    private RechangeAdapter mAdapter;
    private OkHttpClient mClient;
    /**
     * Last successfully parsed list reply, unfiltered, kept so the visible list can be rebuilt
     * without a new request.
     */
    private Orders mOrderRefound;
    /**
     * Serves both as the request code for the detail screen and as the result code this screen
     * returns when an order changed.
     */
    private static final int MYORDERREQUESTCODE = 1880;

    @Override
    protected int setLayout() {
        return R.layout.activity_returnarechange;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        reAnReManagent.setOnItemClickListener(this);
    }

    /**
     * Reads time out after 5000 ms; the adapter gets this activity as its change listener, and the
     * empty view shows whenever the list has no rows.
     */
    @Override
    protected void init() {
        if(SPManager.getSPManager().getString("isLogin").equals("yes")){
            userAccountNum = MyApplication.getInstance().getUserAccountNum();
        }
        mClient = new OkHttpClient.Builder().
                readTimeout(5000, TimeUnit.MILLISECONDS).build();
        acBarTitle.setText(getResources().getString(R.string.reTurnManagment));
        acBarSubmit.setVisibility(View.GONE);
        mAdapter = new RechangeAdapter(this);
        mAdapter.setChangeListener(this);
        emptyView = findViewById(R.id.empty_view);
        reAnReManagent.setEmptyView(emptyView);
        mOrderDataList = new ArrayList<>();
        reAnReManagent.setOnItemClickListener(this);
    }

    /**
     * Uses the account number stored under "accountNum", not the userAccountNum read in init.
     */
    @Override
    protected void loadData() {
        getRefoundData(SPManager.getSPManager().getString("accountNum"));
    }

    /**
     * When hasChange is set, the result code is set before finishing so the caller can tell that
     * order states moved.
     */
    @OnClick(R.id.acBarBackClick)
    public void onClick() {
        if(hasChange){
            setResult(MYORDERREQUESTCODE);
            finish();
        }
        finish();
    }

    /**
     * position is looked up in mOrderDataList, the list last passed to the adapter, so both must
     * hold the same rows in the same order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OrderDetialActivity.class);
        intent.putExtra("order", mOrderDataList.get(position));
        startActivityForResult(intent, MYORDERREQUESTCODE);
    }

    /**
     * A network failure or a non-200 reply changes nothing on screen; the list keeps what it
     * showed.
     */
    public void getRefoundData(String account){
        FormBody mBody = new FormBody.Builder()
                .add("accountNumber", account)
                .build();

        Request mRequest = new Request.Builder().url(REFOUNDAPI)
                .post(mBody).build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.code() == 200){
                    String jsonString = response.body().string();
                    mOrderRefound = new Gson().fromJson(jsonString, Orders.class);
                    // OkHttp runs this callback on a background thread, so the list and adapter
                    // updates are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getNeedData(mOrderRefound.getData());
                        }
                    });
                }
            }
        });
    }

    /**
     * Keeps only states 5, 6, 7 and 8: a reply with states [3, 5, 8, 2] leaves the 5 and 8 orders,
     * in that order. A null list skips the rebuild, and the previous rows are rebound.
     */
    public void getNeedData(List<Orders.DataBean> mDate){
        if(mDate != null){
            mOrderDataList.clear();
            for(Orders.DataBean dataBeen : mDate){
                int status = dataBeen.getOrderState();
                if(status == 5 || status == 6 || status == 7 || status == 8){
                    mOrderDataList.add(dataBeen);
                }
            }
        }
        mAdapter.upLoadData(mOrderDataList);
        reAnReManagent.setAdapter(mAdapter);
    }

    /**
     * type 5 or 7 posts state 4 for the order and removes the row at position before the server
     * answers; 6 or 8 opens the courier screen; other values do nothing.
     */
    @Override
    public void firtBtnClick(Orders.DataBean mdataBeen, int type, int position) {
        switch (type){
            case 5:
                statusCode = 2;
                reWriteOrderStatus(mdataBeen, 4);
                // position must still index the current list here; the removal is undone only by a
                // later rebuild from mOrderRefound or a new fetch.
                mOrderDataList.remove(position);
                mAdapter.upLoadData(mOrderDataList);
                break;
            case 6:
                lookCourier(mdataBeen);
                break;
            case 7:
                statusCode = 2;
                reWriteOrderStatus(mdataBeen, 4);
                mOrderDataList.remove(position);
                mAdapter.upLoadData(mOrderDataList);
                break;
            case 8:
                lookCourier(mdataBeen);
                break;
        }
    }

    /**
     * type 12 opens the order detail and waits for its result, 6 or 8 reorders the goods, 5 or 7
     * opens the courier screen; other values are ignored.
     */
    @Override
    public void secordBtnClick(Orders.DataBean mdataBeen, int type, int position) {
        switch (type){
            case 12:
                Intent detIntent = new Intent(this, OrderDetialActivity.class);
                detIntent.putExtra("order", mdataBeen);
                startActivityForResult(detIntent, MYORDERREQUESTCODE);
                break;
            case 6:
                byAgain(mdataBeen);
                break;
            case 8:
                byAgain(mdataBeen);
                break;
            case 5:
                lookCourier(mdataBeen);
                break;
            case 7:
                lookCourier(mdataBeen);
                break;
        }
    }

    public void lookCourier(Orders.DataBean mdataBeen){
        Intent intent = new Intent(this, CourierActivity.class);
        intent.putExtra("order", mdataBeen);
        startActivity(intent);
    }

    @Override
    public void toComment(Orders.DataBean.GoodViewsBean goodViewsBean, int type, int position) {
    }

    public void cancle(Orders.DataBean mdataBeen){

    }

    /**
     * Sends the new state as its decimal text, so 4 is posted as "4". Only a 200 reply whose
     * statusCode is 1032 saves the order's consignee id as "defaultAddressNum", refetches the list
     * and sets hasChange; any other reply leaves the local removal in place until the next fetch.
     */
    public void reWriteOrderStatus(final Orders.DataBean mdataBeen, final int status){
        FormBody mBody = new FormBody.Builder()
                .add("orderNumber", mdataBeen.getOrderNumber())
                .add("orderState", "" + status)
                .build();
        Request mRequest = new Request.Builder().url(REWRITEORDERAPISTATUS)
                .post(mBody).build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(ReAndRechangeManagent.this).shortToast(getResources().getString(R.string.netWorkErr));
                        // the row left the list before the answer: the list the server last gave comes back
                        getNeedData(mOrderRefound.getData());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(response.code() == 200){
                    String jsonString = response.body().string();
                    JSONObject jo = null;
                    try {
                        jo = new JSONObject(jsonString);
                        if(jo.getInt("statusCode") == 1032){
                            SPManager.getSPManager().save("defaultAddressNum", "" + mdataBeen.getConsigneeId());
                            // getRefoundData only enqueues a request, so calling it from this
                            // background callback does not block, and its result still reaches the
                            // UI through runOnUiThread.
                            getRefoundData(SPManager.getSPManager().getString("accountNum"));
                            hasChange = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Back is consumed so the result code can be set first; returning true keeps the default back
     * handling from also running, and other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK) {
            if(hasChange){
                setResult(MYORDERREQUESTCODE);
                finish();
            }else{
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Any child that returns result code 2525 counts as an order change, whatever the request
     * code: hasChange is set and the list is fetched again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2525) {
            hasChange = true;
            getRefoundData(SPManager.getSPManager().getString("accountNum"));
        }
    }


    /**
     * Copies each goods entry of the order into a GoodsBean, parsing bgNum from text to int, and
     * opens the order form with that list, then closes this screen. A bgNum that is not a decimal
     * integer throws NumberFormatException before anything opens.
     */
    public void byAgain(Orders.DataBean mBeen){
        List<GoodsBean> goodsBeen = new ArrayList<GoodsBean>();
        for(Orders.DataBean.GoodViewsBean GoodViewsBean : mBeen.getGoodViews()){
            GoodsBean goodBeen = new GoodsBean();
            goodBeen.setBgNum(Integer.parseInt(GoodViewsBean.getBgNum()));
            goodBeen.setGiId(GoodViewsBean.getGiId());
            goodBeen.setGiName(GoodViewsBean.getGiName());
            goodBeen.setGiPrice(GoodViewsBean.getGiPrice());
            goodBeen.setGiUrl(GoodViewsBean.getGiUrl());
            goodsBeen.add(goodBeen);
        }
        Intent intent = new Intent(this, ActivityAddOrder.class);
        // The cast selects the Serializable putExtra overload; the list is an ArrayList, which is
        // serializable, so it travels in the intent.
        intent.putExtra("list", (Serializable) goodsBeen);
        startActivity(intent);
        finish();
    }
}
