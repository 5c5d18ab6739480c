/*
 * Shows the signed-in user's orders in a list, lets the user filter them by order state, and
 * handles per-order actions such as cancel, delete, pay, confirm receipt, return or exchange,
 * comment and buy again. Orders are fetched by posting the saved account number; the reply fills
 * templeList, the cache of all orders in states 1 to 4, and mDataList, the rows now on screen, is
 * copied or filtered from it. Row buttons in the adapter call back into this activity, which
 * records the row index in curentPostition before opening dialogs or other screens. When a screen
 * returns, onActivityResult either refetches everything (when the "all" filter is on) or removes
 * the affected row from both lists.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;
import com.bradarel.pangao.modules.me.activity.adapter.MyOrdersApdater;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.modules.me.activity.listener.OnCommentListener;
import com.bradarel.pangao.modules.me.activity.listener.OrderChangeListener;
import com.bradarel.pangao.modules.me.activity.listener.onDeletedClickListener;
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

/**
 * Acts as the adapter's listener for delete, state-change and comment buttons as well as the
 * list's item-click listener, so every row action comes back here with the row index.
 */
public class MyOrdersActivity extends BaseActivity implements onDeletedClickListener, AdapterView.OnItemClickListener, OrderChangeListener, OnCommentListener {
    private static final String TAG = "MyOrdersActivity";
    @BindView(R.id.myOrderAcBarBackClick)
    LinearLayout myOrderAcBarBackClick; //返回操作
    @BindView(R.id.titleClick)
    LinearLayout titleClick;// 头标题
    @BindView(R.id.rightClick)
    TextView rightClick; //点击查看退款或编辑
    @BindView(R.id.myOrderLv)
    ListView myOrderLv;
    @BindView(R.id.title_orders)
    TextView titleOrders; //查看标题
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    @BindView(R.id.isOpen)
    ImageView isOpen;

    private View popupWindowsView;
    private PopupWindow mWindows; //显示筛选的 windows


    private MyOrdersApdater adapter;

    // 创建客户端对象
    private OkHttpClient mClient;
    // 获取数据
    private static final String SELECTORDERAPI = HttpUtil.url("http://203.0.113.1:8080/msa/orderForm/listOrderDetail.do");
    private Gson mGson = new Gson();
    private Orders mOrder;
    /**
     * Rows the ListView shows: either every cached order or only those of one state, always copied
     * from templeList.
     */
    private List<Orders.DataBean> mDataList;
    // 数据的暂存器
    private List<Orders.DataBean> templeList;
    // 删除订单
    private static final String DELETEDORDERAPI = HttpUtil.url("http://203.0.113.1:8080/msa/orderForm/removeOrderDetail.do");
    // 更改订单状态
    private static final String REWIRITEORDERSTATUS = HttpUtil.url("http://203.0.113.1:8080/msa/orderForm/updateState.do");
    private Dialog mDialog;
    /**
     * True while the "all orders" filter is selected; it decides whether a finished action
     * refetches from the server or just drops the row locally.
     */
    private boolean isAll = true;//默认是全部
    private int statusCode;// 订单状态
    private int beStatusCode;// 订单状态
    // popwindows 定义 相关UI控件
    private RadioButton allOriders;
    private RadioButton toBePay;
    private RadioButton alreadyPay;
    private RadioButton alreadyShipped;
    private RadioButton completed;
    private RadioGroup radioGroup;

    // 定义dialog 中两个取消和提交
    private TextView cancle, submit;
    // 设置当前item position 用于定位
    private int curentPostition;
    /**
     * Set by getConsigneeIdAndPosition and read only in the request-1880 branch of
     * onActivityResult.
     */
    private int rechangePosition;
    private final static int TOPAYRESULTECODE = 2658;
    /**
     * Also compared against the result code in three branches of onActivityResult, so a child
     * screen must return 1880 for those refreshes to run.
     */
    private final static int MYORDERREQUESTCODE = 1880;
    private final static int RESULTECODEDETAIL = 2525;

    @Override
    protected int setLayout() {
        return R.layout.activity_myorders;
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
        // Reads time out after 5 seconds; the resulting IOException goes to each call's onFailure.
        mClient = new OkHttpClient.Builder().readTimeout(5000, TimeUnit.MILLISECONDS).build();
        // 条目点击事件
        myOrderLv.setOnItemClickListener(this);

        // 加载窗口
        popupWindowsView = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        radioGroup = (RadioGroup) popupWindowsView.findViewById(R.id.radioGroup);
        allOriders = (RadioButton) radioGroup.findViewById(R.id.allOrders);
        // Checked before the change listener is attached, so no filter callback fires during
        // setup.
        allOriders.setChecked(true);

        // 设置空界面
        myOrderLv.setEmptyView(emptyView);

        mDataList = new ArrayList<>();
        templeList = new ArrayList<>();

        // 筛选事件
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each filter case copies the orders whose state matches (1 to 4) from templeList
                // into mDataList, updates the title and closes the popup; the list is filtered
                // locally without a server call.
                switch (checkedId) {
                    case R.id.allOrders:
                        isAll = true;
                        titleOrders.setText(getResources().getString(R.string.allOrders));
                        ToastUtil.getInstance(MyOrdersActivity.this).shortToast("allOrders");
                        // The fetch is asynchronous, so the lines that follow first show the
                        // cached templeList, and the server reply later replaces the rows.
                        getUserOrders();
                        mDataList.clear();
                        mDataList.addAll(templeList);
                        adapter.setmDataList(mDataList);
                        // Setting the adapter again makes the ListView rebuild its rows from the
                        // new data.
                        myOrderLv.setAdapter(adapter);
                        // mWindows exists here because the filter can only be changed from inside
                        // the popup, which showPopupWindows creates.
                        mWindows.dismiss();
                        break;
                    case R.id.toBePay:
                        isAll = false;
                        titleOrders.setText(getResources().getString(R.string.toBepay));
                        List<Orders.DataBean> mListToBePay = new ArrayList<>();
                        for (Orders.DataBean dataBeen : templeList) {
                            if (dataBeen.getOrderState() == 1) {
                                mListToBePay.add(dataBeen);
                            }
                        }
                        mDataList.clear();
                        mDataList.addAll(mListToBePay);
                        adapter.setmDataList(mDataList);
                        myOrderLv.setAdapter(adapter);
                        ToastUtil.getInstance(MyOrdersActivity.this).shortToast("toBePay");
                        mWindows.dismiss();
                        break;
                    case R.id.alreadyPay:
                        isAll = false;
                        titleOrders.setText(getResources().getString(R.string.allReadyPay));
                        ToastUtil.getInstance(MyOrdersActivity.this).shortToast("alreadyPay");
                        List<Orders.DataBean> mListAlreadypay = new ArrayList<>();
                        for (Orders.DataBean dataBeen : templeList) {
                            if (dataBeen.getOrderState() == 2) {
                                mListAlreadypay.add(dataBeen);
                            }
                        }
                        // 假设mDataList 是 templeList 的子集
                        mDataList.clear();
                        mDataList.addAll(mListAlreadypay);
                        adapter.setmDataList(mDataList);
                        myOrderLv.setAdapter(adapter);
                        mWindows.dismiss();
                        break;
                    case R.id.alreadyShipped:
                        isAll = false;
                        titleOrders.setText(getResources().getString(R.string.alReadyShippled));
                        ToastUtil.getInstance(MyOrdersActivity.this).shortToast("alreadyShipped");
                        List<Orders.DataBean> mListAlreadyShippide = new ArrayList<>();
                        for (Orders.DataBean dataBeen : templeList) {
                            if (dataBeen.getOrderState() == 3) {
                                mListAlreadyShippide.add(dataBeen);
                            }
                        }
                        mDataList.clear();
                        mDataList.addAll(mListAlreadyShippide);
                        adapter.setmDataList(mDataList);
                        myOrderLv.setAdapter(adapter);
                        mWindows.dismiss();
                        break;
                    case R.id.complted:
                        isAll = false;
                        titleOrders.setText(getResources().getString(R.string.complete));
                        ToastUtil.getInstance(MyOrdersActivity.this).shortToast("complted");
                        List<Orders.DataBean> mListComplted = new ArrayList<>();
                        for (Orders.DataBean dataBeen : templeList) {
                            if (dataBeen.getOrderState() == 4) {
                                mListComplted.add(dataBeen);
                            }
                        }
                        mDataList.clear();
                        mDataList.addAll(mListComplted);
                        adapter.setmDataList(mDataList);
                        myOrderLv.setAdapter(adapter);
                        mWindows.dismiss();
                        break;
                }
            }
        });
        // 删除界面
        mDialog = new Dialog(this, R.style.customDialog_t);

        // One confirmation dialog serves every action; its submit handler decides what to do from
        // the state of the order at curentPostition.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view, null);
        cancle = (TextView) dialogView.findViewById(R.id.no);
        submit = (TextView) dialogView.findViewById(R.id.yes);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing())
                    mDialog.cancel();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing())
                    mDialog.cancel();
                // State 2 and state 1 orders are both sent to the delete endpoint and removed
                // locally at once, without waiting for the server reply; any other state opens the
                // return/exchange screen with request code 2.
                if (mDataList.get(curentPostition).getOrderState() == 2) {
                    // 删除按钮 // 将curntposition 条目删除
                    deletedOrder(mDataList.get(curentPostition));
                    // 公用一个集合 mDataList templentList (mDataList是 templentList子集 整个条目数据的暂存体)
                    deletedTemple();
                    mDataList.remove(curentPostition);
                    adapter.setmDataList(mDataList);
                    myOrderLv.setAdapter(adapter);
                } else if (mDataList.get(curentPostition).getOrderState() == 1) {
                    // 取消按钮
                    if (isAll) {
                    }
                    deletedOrder(mDataList.get(curentPostition));
                    deletedTemple();
                    mDataList.remove(curentPostition);
                    adapter.setmDataList(mDataList);
                    myOrderLv.setAdapter(adapter);
                } else {
                    // 退换货
                    Intent intent = new Intent(MyOrdersActivity.this, ReturnOrRechangeActivity.class);
                    // The order is passed as an extra, so Orders.DataBean has to be Serializable
                    // or Parcelable for putExtra to accept it.
                    intent.putExtra("order", mDataList.get(curentPostition));
                    startActivityForResult(intent, 2);
                }
            }
        });
        mDialog.setContentView(dialogView);
    }

    @Override
    protected void loadData() {
        // The adapter is wired to this activity for all three listener interfaces before the first
        // fetch fills it.
        adapter = new MyOrdersApdater(this);
        adapter.setmListener(this);
        adapter.setChangeListener(this);
        adapter.setOnCommentListener(this);
        getUserOrders();
    }

    @OnClick({R.id.myOrderAcBarBackClick, R.id.titleClick, R.id.rightClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myOrderAcBarBackClick:
                finish();
                break;
            case R.id.titleClick:
                // The toast fires each time the title is tapped, even when the popup is already
                // showing.
                showPopupWindows();
                ToastUtil.getInstance(MyOrdersActivity.this).shortToast("titleClick");
                break;
            case R.id.rightClick:
                Intent intent = new Intent(MyOrdersActivity.this, ReAndRechangeManagent.class);
                // Request code 558 is answered in onActivityResult by a full refresh or by
                // reselecting the "all" filter.
                startActivityForResult(intent, 558);
                break;
        }
    }

    // 显示 popwindows
    public void showPopupWindows() {
        // The popup is built on the first tap and reused after that; focusable is true, and with a
        // background drawable set, a touch outside it closes it.
        if (mWindows == null) {
            mWindows = new PopupWindow(popupWindowsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mWindows.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_small));
        }
        mWindows.showAsDropDown(titleClick, 0, 0);
    }

    @Override
    public void getConsigneeIdAndPosition(String consigneeId, int position) {
        // Only records the position and opens the shared dialog; the dialog's submit handler still
        // works on curentPostition.
        rechangePosition = position;
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code must both be 1880; the row at rechangePosition is then removed
        // from mDataList, while deletedTemple removes from templeList the order found at
        // curentPostition.
        if (requestCode == MYORDERREQUESTCODE && resultCode == MYORDERREQUESTCODE) {
            if (isAll) {
                // 全部
                getUserOrders();
            }
            deletedTemple();
            mDataList.remove(rechangePosition);
            adapter.setmDataList(mDataList);
        } else if (requestCode == 2 && resultCode == 4444) {
            //返回取消订单标志 从退换货返回 取消订单项刷新
            rewriteOrderStatus(mDataList.get(curentPostition), 2);
        } else if (requestCode == 1 && resultCode == MYORDERREQUESTCODE) {
            // Result from the return/exchange screen (request 1): with the full list the server
            // copy is reloaded; under a filter the changed order is just dropped from both lists.
            if (isAll) {
                // 刷新全部
                Log.d(TAG, "onActivityResult: ========is run");
                getUserOrders();
            } else {
                // 单独刷
                deletedTemple();
                mDataList.remove(curentPostition);
                adapter.setmDataList(mDataList);
                myOrderLv.setAdapter(adapter);
            }
        } else if (requestCode == 33 && resultCode == RESULTECODEDETAIL) {
            // 刷新选中条目状态
            freshData();
        } else if (requestCode == 558 && resultCode == MYORDERREQUESTCODE) {
            if (isAll) {
                getUserOrders();
            } else {
                // Checking the "all" button fires the filter listener, whose all-orders branch
                // does the refetch; since isAll is false here, a different button was checked, so
                // the change event does fire.
                allOriders.setChecked(true);
            }
        }
    }

    /**
     * Posts accountNumber from SPManager; an empty or missing value is sent as-is.
     */
    public void getUserOrders() {

        FormBody mBody = new FormBody.Builder().
                add("accountNumber", SPManager.getSPManager().getString("accountNum")).build();
        Request mRequest = new Request.Builder().
                url(SELECTORDERAPI).
                post(mBody).build();
        // OkHttp runs callbacks on a background thread, so the list update is posted to the UI
        // thread with runOnUiThread.
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only HTTP 200 is handled; other codes and network failures leave the list
                // unchanged, with no message to the user.
                if (response.code() == 200) {
                    // 获取订单信息成功 显示
                    mOrder = mGson.fromJson(response.body().string(), Orders.class);
                    if (mOrder != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mDataList.size() != 0)
                                    mDataList.clear();
                                // getShowData refills templeList and returns that same list, so
                                // mDataList receives a copy of its references, not the list
                                // itself.
                                mDataList.addAll(getShowData(mOrder.getData()));
                                adapter.setmDataList(mDataList);
                                Log.d("onResponse", "run: " + mDataList.toString());
                                myOrderLv.setAdapter(adapter);
                            }
                        });
                    }
                }
            }
        });
    }

    //  条目点击事件 -- 查看详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Remembered so that freshData can remove this row after the detail screen returns 2525.
        curentPostition = position;
        Intent intent = new Intent(this, OrderDetialActivity.class);
        intent.putExtra("order", mDataList.get(position));
        startActivityForResult(intent, 33);
    }

    @Override
    public void firtBtnClick(Orders.DataBean mdataBeen, int type, int position) {
        // type tells which first button was tapped; types 1 and 4 record the position because
        // their follow-up (dialog or return screen) acts on curentPostition later.
        switch (type) {
            case 1:
                // 待付款: 取消订单
                curentPostition = position;
                showCancleDialog();
                break;
            case 2:
                // 已支付: 只显示一个按钮 查看物流
                Intent lookForIntent = new Intent(this, CourierActivity.class);
                // Types 2 and 3 both open the courier screen with the order and expect no result
                // back.
                lookForIntent.putExtra("order", mDataList.get(position));
                startActivity(lookForIntent);
                Log.i(TAG, "getConsigneeIdAndPosition: " + mDataList.get(position).toString());
                break;
            case 3:
                // 已发货: 查看物流
                ToastUtil.getInstance(this).shortToast("查看物流" + position);
                Intent lookForCourierIntent = new Intent(this, CourierActivity.class);
                lookForCourierIntent.putExtra("order", mDataList.get(position));
                startActivity(lookForCourierIntent);
                Log.i(TAG, "getConsigneeIdAndPosition: " + mDataList.get(position).toString());
                break;
            case 4:
                // 已收货: 退换货
                curentPostition = position;
                ToastUtil.getInstance(this).shortToast("退换货" + position);
                Intent reFoundIntent = new Intent(this, ReturnOrRechangeActivity.class);
                // 维权申请成功返回后 在 onActivityResult 中刷新当前点击位置
                reFoundIntent.putExtra("order", mDataList.get(position));
                startActivityForResult(reFoundIntent, 1);
                break;
        }

    }

    // 第二个按钮事件回调
    @Override
    public void secordBtnClick(Orders.DataBean mdataBeen, int type, int position) {
        // type tells which second button was tapped; every case except 4 stores position so a
        // later onActivityResult or freshData acts on the same row.
        switch (type) {
            case 1:
                // 继续支付 跳转界面回来的时候 刷新当前 点击项目position
                curentPostition = position;
                Intent toPayIntent = new Intent(this, SetPayActivity.class);
                toPayIntent.putExtra("order", mDataList.get(curentPostition));
                // Request code 2 from the payment screen shares the branch with the
                // return/exchange screen, so only result 4444 there leads to a state update.
                startActivityForResult(toPayIntent, 2);
                ToastUtil.getInstance(this).shortToast("继续支付" + position);
                break;
            case 2:
                // 弹出dialog
                curentPostition = position;
                showCancleDialog();
                break;
            case 3:
                // 确认收货 状态发送服务器 成功后刷新
                curentPostition = position;
                // Posts state 4 to the server; the row is refreshed only if the server replies
                // with statusCode 1032.
                rewriteOrderStatus(mdataBeen, 4);
                ToastUtil.getInstance(this).shortToast("确认收货" + position);
                break;
            case 4:
                // byAgain closes this activity after starting the order screen.
                byAgain(mdataBeen);
                ToastUtil.getInstance(this).shortToast("再次购买" + position);
                break;
            // Opens the detail screen for the order passed in by the adapter, not the one looked
            // up by position.
            case 12:
                curentPostition = position;
                Intent intent = new Intent(this, OrderDetialActivity.class);
                intent.putExtra("order", mdataBeen);
                startActivityForResult(intent, 33);
                break;
        }

    }

    /**
     * The parameter hides the mDataList field and holds the server's list; orders whose state is
     * not 1 to 4 are dropped. For states [1, 5, 3], templeList becomes the orders with 1 and 3.
     * The returned list is templeList itself, and null is returned when the server sent no data.
     */
    public List<Orders.DataBean> getShowData(List<Orders.DataBean> mDataList) {
        if (mDataList != null) {
            // 属于listview默认一 全部类型的数据
            if (templeList.size() != 0)
                templeList.clear();
            for (Orders.DataBean mBeen : mDataList) {
                if (mBeen.getOrderState() == 1 || mBeen.getOrderState() == 2 || mBeen.getOrderState() == 3 || mBeen.getOrderState() == 4) {
                    templeList.add(mBeen);
                }
            }
            return templeList;
        }
        return null;
    }

    public void showCancleDialog() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void reWriteOrderStatus(int statusCode) {
    }

    /**
     * Fire-and-forget: callers have already removed the row locally, so a 200 reply only logs and
     * a failure only shows the network-error toast.
     */
    public void deletedOrder(Orders.DataBean mData) {
        if (mData != null) {
            FormBody mBody = new FormBody.Builder().add("orderNumber", mData.getOrderNumber()).build();
            Request mRequest = new Request.Builder().url(DELETEDORDERAPI).post(mBody).build();
            mClient.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance(MyOrdersActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        Log.i(TAG, "onResponse: 删除订单成功+++++++++++");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Scans all of templeList for an entry whose order number equals that of mDataList at
     * curentPostition; if several match, the last one is removed.
     */
    public void deletedTemple() {
        Log.d(TAG, "deletedTemple: " + templeList.size());
        int mPosition = 0;
        for (int i = 0; i < templeList.size(); i++) {
            // Calls equals on the cached order's number, so each cached order needs a non-null
            // order number.
            if (templeList.get(i).getOrderNumber().equals(mDataList.get(curentPostition).getOrderNumber())) {
                mPosition = i;
            }
        }
        Log.d(TAG, "deletedTemple: " + mPosition);
        templeList.remove(mPosition);
    }

    //刷新数据
    // isAll 为 true 时重新获取全部数据
    public void freshData() {
        // In the full view the server copy is reloaded; in a filtered view the order's state no
        // longer fits the filter, since each filter holds a single state, so the row at
        // curentPostition is removed from both lists instead.
        if (isAll) {
            getUserOrders();
        } else {
            deletedTemple();
            mDataList.remove(curentPostition);
            adapter.setmDataList(mDataList);
            myOrderLv.setAdapter(adapter);
        }
        Log.d(TAG, "deletedTemple: " + isAll);
    }

    // 修改订单状态 并且重新刷新
    public void rewriteOrderStatus(Orders.DataBean mBeen, int orderStatus) {
        // The state is sent as a form string, e.g. 4 becomes "4".
        FormBody mBody = new FormBody.Builder().add("orderNumber", mBeen.getOrderNumber())
                .add("orderState", orderStatus + "").build();
        Request mRequest = new Request.Builder()
                .url(REWIRITEORDERSTATUS)
                .post(mBody).build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(MyOrdersActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read only on HTTP 200, and statusCode must be an int field of the
                // JSON; a missing field or bad JSON ends in the catch and leaves the list
                // untouched.
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    try {
                        JSONObject object = new JSONObject(jsonString);
                        int respCode = object.getInt("statusCode");
                        // Any statusCode other than 1032 is ignored without a message to the user.
                        if (respCode == 1032) {
                            //修改成功后调用本地修改 代码
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // freshData touches views and the lists, so it runs on the UI
                                    // thread.
                                    freshData();
                                    Log.i(TAG, "onResponse: 支付订单成功+++++++++++");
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

    @Override
    public void toComment(Orders.DataBean.GoodViewsBean goodViewsBean, int type, int position) {
        // 跳转对应要评论 goods 评论界面
        Intent commentIntent = new Intent(this, CommentActivity.class);
        // Request code 1 is shared with the return/exchange screen, so a 1880 result from the
        // comment screen runs the same refresh branch on curentPostition.
        commentIntent.putExtra("goodBeen", goodViewsBean);
        startActivityForResult(commentIntent, 1);
    }

    // 再次购买 addorder
    public void byAgain(Orders.DataBean mBeen) {
        List<GoodsBean> goodsBeen = new ArrayList<>();
        // Each ordered item becomes a GoodsBean with count, id, name, price and image URL;
        // Integer.parseInt throws NumberFormatException when bgNum is not a whole number.
        for (Orders.DataBean.GoodViewsBean goodViewsBean : mBeen.getGoodViews()) {
            GoodsBean goodBeen = new GoodsBean();
            goodBeen.setBgNum(Integer.parseInt(goodViewsBean.getBgNum()));
            goodBeen.setGiId(goodViewsBean.getGiId());
            goodBeen.setGiName(goodViewsBean.getGiName());
            goodBeen.setGiPrice(goodViewsBean.getGiPrice());
            goodBeen.setGiUrl(goodViewsBean.getGiUrl());
            goodsBeen.add(goodBeen);
        }
        Intent intent = new Intent(this, ActivityAddOrder.class);
        // The ArrayList is cast to Serializable so the whole list travels as one extra under the
        // key "list".
        intent.putExtra("list", (Serializable) goodsBeen);
        startActivity(intent);
        this.finish();
    }
}
