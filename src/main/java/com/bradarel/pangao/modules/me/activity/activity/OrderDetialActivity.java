/*
 * Shows one order received as the "order" parcelable extra, with two buttons whose actions depend
 * on the order's state. init fills the labels, totals and goods grid from that bean, copies its
 * state into status and starts an address lookup. onClick then dispatches both buttons on status,
 * either to other screens or to one of three POST requests. The requests run on OkHttp's
 * background threads and affect the screen by posting to the UI thread or by finishing. A matching
 * success code from the status or delete endpoint sets result 2525 and closes the screen.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;
import com.bradarel.pangao.modules.me.activity.adapter.OrderDetAdapter;
import com.bradarel.pangao.modules.me.activity.been.AddressItemBeen;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.modules.me.activity.listener.OrderChangeListener;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.ToastUtil;
import com.bradarel.pangao.widget.CityGridView;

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

public class OrderDetialActivity extends BaseActivity implements OrderChangeListener{


    /**
     * Each endpoint is built once, when the class initialises, by passing its address through
     * HttpUtil.url.
     */
    private static final String SELECTADDRESSDETIALAPI = HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/findConsig.do");

    private static final String REWRITERORDERSTATUSAPI=HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/updateState.do");

    private static final String DELETEDORDERAPI=HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/removeOrderDetail.do");
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.userName_order)
    TextView userNameOrder;
    @BindView(R.id.phoneNum_order)
    TextView phoneNumOrder;
    @BindView(R.id.regionDetial)
    TextView regionDetial;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.kuiDi)
    TextView kuiDi;
    @BindView(R.id.pingLun)
    TextView pingLun;
    @BindView(R.id.faPiao)
    TextView faPiao;
    @BindView(R.id.productPrices)
    TextView productPrices;
    @BindView(R.id.yunFei)
    TextView yunFei;
    @BindView(R.id.vip_youHui)
    TextView vipYouHui;
    @BindView(R.id.shiFuKuan)
    TextView shiFuKuan;
    @BindView(R.id.btnCancle)
    Button btnCancle;
    @BindView(R.id.viewCourier)
    Button viewCourier;
    @BindView(R.id.liuYanTack)
    TextView liuYanTack;
    @BindView(R.id.orderNumTack)
    TextView orderNumTack;

    @BindView(R.id.addressGv)
    CityGridView addressGv;

    //接收返回地址实体类
    private AddressItemBeen dataBean;
    /**
     * The order being shown. It stays null when the extra is missing; status then stays 0, and
     * neither state-dependent button does anything.
     */
    private Orders.DataBean mBeen;
    private OrderDetAdapter adapter;
    private OkHttpClient mClient;
    private List<Orders.DataBean.GoodViewsBean>mDataList;
    /**
     * Copy of the order state, 1 to 8, that both button switches read. Any other state leaves it
     * at 0, which gives the buttons no action.
     */
    private int status;
    /**
     * Result code passed to setResult after a successful status change or delete, just before the
     * screen finishes.
     */
    private static final int RESULTECODEDETAIL =2525;

    @Override
    protected int setLayout() {
        return R.layout.activity_courierdetial;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected void init() {
        //配置titleBar
        acBarSubmit.setVisibility(View.GONE);
        mDataList=new ArrayList<>();
        adapter =new OrderDetAdapter(this);
        // All three requests share this client, whose reads time out after 5000 milliseconds.
        mClient=new OkHttpClient.Builder().readTimeout(5000, TimeUnit.MILLISECONDS).build();


        // Everything below depends on the bean, so a missing extra leaves the screen with its
        // layout defaults.
        if (getIntent().getParcelableExtra("order") != null) {
            mBeen = getIntent().getParcelableExtra("order");
            Log.d("init", "init: " + mBeen.toString());
            //订单号
            orderNum.setText(mBeen.getOrderNumber());
            //根据订单状态来确定内容
            //待支付,已支付,已发货,已完成退货中已退货换货中已换货
            int orderStatusInt = mBeen.getOrderState();
            // States 1 to 4 keep the standard detail title. States 5 to 8 switch to the return or
            // exchange title and relabel the number caption. A state outside 1 to 8 sets no title
            // or button text and leaves status at 0.
            switch (orderStatusInt) {
                case 1:
                    acBarTitle.setText(getResources().getString(R.string.orderDetial));
                    orderStatus.setText("待支付");
                    btnCancle.setText("取消订单");
                    viewCourier.setText("继续付款");
                    status=1;

                    break;
                case 2:
                    acBarTitle.setText(getResources().getString(R.string.orderDetial));
                    orderStatus.setText("已支付");
                    btnCancle.setText("取消订单");
                    viewCourier.setText("查看物流");
                    status=2;
                    break;
                case 3:
                    acBarTitle.setText(getResources().getString(R.string.orderDetial));
                    orderStatus.setText("已发货");
                    btnCancle.setText("查看物流");
                    viewCourier.setText("确认收货");
                    status=3;
                    break;
                case 4:
                    acBarTitle.setText(getResources().getString(R.string.orderDetial));
                    orderStatus.setText("已完成");
                    btnCancle.setText("退换货");
                    viewCourier.setText("再次购买");
                    status=4;
                    break;
                case 5:
                    orderStatus.setText("退货中");
                    btnCancle.setText("取消退货");
                    viewCourier.setText("查看退货物流");
                    status=5;
                    acBarTitle.setText("退换货详情");
                    orderNumTack.setText("退货单号：");

                    break;
                case 6:
                    orderStatus.setText("已退货");
                    btnCancle.setText("查看退货物流");
                    viewCourier.setText("再次购买");
                    acBarTitle.setText("退换货详情");
                    orderNumTack.setText("退货单号：");

                    status=6;
                    break;
                case 7:
                    orderStatus.setText("换货中");
                    btnCancle.setText("取消换货");
                    viewCourier.setText("查看换货物流");
                    acBarTitle.setText("退换货详情");
                    orderNumTack.setText("换货单号：");

                    status=7;

                    break;
                case 8:
                    orderStatus.setText("已换货");
                    btnCancle.setText("查看换货物流");
                    viewCourier.setText("再次购买");
                    acBarTitle.setText("退换货详情");
                    orderNumTack.setText("换货单号：");
                    status=8;
                    break;

            }
            String consigId=mBeen.getConsigneeId()+"";
            Log.d("init", "init: "+consigId);
            if (consigId.length()==0){

            }else{
                Log.d("init", "init: "+consigId);
                // The lookup is asynchronous, so the name, phone and region labels stay empty
                // until the callback in selectAddress fills them.
                selectAddress(consigId);
            }
            // getDeliveryMethod must hold an integer string, because parseInt throws on anything
            // else. Codes other than 0, 1 and 2 leave the courier label unset.
            int kuiDiCode = Integer.parseInt(mBeen.getDeliveryMethod());
            switch (kuiDiCode) {
                case 0:
                    kuiDi.setText("中通");
                    break;
                case 1:
                    kuiDi.setText("顺丰");
                    break;
                case 2:
                    kuiDi.setText("邮政");
                    break;
            }
            //留言
            pingLun.setText(mBeen.getSellerMessage());
            //商品价格
            double allPrice=0;
            // The goods subtotal sums quantity times unit price over all goods, with the quantity
            // parsed from a string. For example, goods of "2" at 9.5 and "1" at 3.0 give 22.0,
            // shown as "￥ 22.0".
            for (Orders.DataBean.GoodViewsBean goodBeen:mBeen.getGoodViews()) {
              double onePrice= Integer.parseInt(goodBeen.getBgNum())*goodBeen.getGiPrice();
                allPrice+=onePrice;
            }

            productPrices.setText("￥ "+(allPrice));
            //运费
            yunFei.setText("￥ "+mBeen.getFreight());
            //优惠
            vipYouHui.setText("￥ "+mBeen.getFavorable());
            Log.d("init", "init: "+mBeen.toString());
            //实付款（运费已含在 sumMoney 中）
            shiFuKuan.setText("￥ "+mBeen.getSumMoney());

            // The adapter receives mDataList, a separate list holding the same goods as the bean,
            // before it is attached to the grid.
            mDataList.addAll(mBeen.getGoodViews());
            adapter.setmList(mDataList);
            addressGv.setAdapter(adapter);

        }


    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.acBarBackClick, R.id.btnCancle, R.id.viewCourier})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
               finish();
                break;
            case R.id.btnCancle:
                //待支付取消订单
                //已支付取消订单
                //已发货查看物流
                //已完成退换货
                //退货中取消退货
                //已退货查看退货物流
                //换货中取消换货
                //已换货查看换货物流
                switch (status) {
                    // Unpaid and paid orders are both cancelled through deletedOrder.
                    case 1:
                        deletedOrder(mBeen);
                    break;
                    case 2:
                        deletedOrder(mBeen);
                        break;
                    case 3:
                        Intent intent=new Intent(OrderDetialActivity.this,CourierActivity.class);
                        intent.putExtra("order",mBeen);
                        startActivity(intent);
                        break;
                    case 4:
                        Intent reTurnIntent=new Intent(OrderDetialActivity.this,ReturnOrRechangeActivity.class);
                        reTurnIntent.putExtra("order",mBeen);
                        // Request code 2552 gets no handling in onActivityResult below, which acts
                        // only on 121.
                        startActivityForResult(reTurnIntent,2552);
                        break;
                    case 5:
                        // Cancelling a return or exchange in progress asks the server for state 2.
                        // On success this screen finishes with RESULTECODEDETAIL.
                        RewriteOrderStatus(mBeen.getOrderNumber(),2);
                        break;
                    case 6:
                        Intent intentreturn=new Intent(OrderDetialActivity.this,CourierActivity.class);
                        intentreturn.putExtra("order",mBeen);
                        startActivity(intentreturn);
                        break;
                    case 7:
                        RewriteOrderStatus(mBeen.getOrderNumber(),2);
                        break;
                    case 8:
                        Intent intentRefoundn=new Intent(OrderDetialActivity.this,CourierActivity.class);
                        intentRefoundn.putExtra("order",mBeen);
                        startActivity(intentRefoundn);
                        break;
                }

                break;
            case R.id.viewCourier:
                //待支付继续付款
                //已支付查看物流
                //已发货确认收货
                //已完成再次购买
                //退货中查看退货物流
                //已退货再次购买
                //换货中查看换货物流
                //已换货再次购买
                switch (status) {
                    case 1:
                        Intent payIntent=new Intent(OrderDetialActivity.this,SetPayActivity.class);
                        payIntent.putExtra("order",mBeen);
                        // Request code 121 is how onActivityResult recognises the return from the
                        // payment screen.
                        startActivityForResult(payIntent,121);
                        break;
                    case 2:
                        Intent intent=new Intent(OrderDetialActivity.this,CourierActivity.class);
                        intent.putExtra("order",mBeen);
                        startActivity(intent);
                        break;
                    case 3:
                        // Confirming receipt asks the server to move the order to state 4.
                        RewriteOrderStatus(mBeen.getOrderNumber(),4);
                        break;
                    case 4:
                        // States 4, 6 and 8 all reorder the same goods through byAgain, which also
                        // closes this screen.
                        byAgain(mBeen);
                        break;
                    case 5:
                        Intent intentReturn=new Intent(OrderDetialActivity.this,CourierActivity.class);
                        intentReturn.putExtra("order",mBeen);
                        startActivity(intentReturn);
                        break;
                    case 6:
                        byAgain(mBeen);
                        break;
                    case 7:
                        Intent intentRefound=new Intent(OrderDetialActivity.this,CourierActivity.class);
                        intentRefound.putExtra("order",mBeen);
                        startActivity(intentRefound);
                        break;
                    case 8:
                        byAgain(mBeen);
                        break;

                }
                break;

        }
    }

    //联网访问地址
    public void selectAddress(String consigneeId){
        // Posts the consignee id as a form field. A network failure is ignored, so the address
        // labels simply stay empty.
        FormBody mBody=new FormBody.Builder()
                .add("consigneeId",consigneeId)
                .build();
        Request mRequest=new Request.Builder()
                .url(SELECTADDRESSDETIALAPI)
                .post(mBody)
                .build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code()==200){
                    // A response body can be read only once, so it is kept as a string and parsed
                    // twice: by Gson into dataBean and by JSONObject for statusCode.
                    String jsonString=response.body().string();
                    dataBean =new Gson().fromJson(jsonString, AddressItemBeen.class);
                    Log.d("onResponse", "run: "+dataBean.toString());
                    try {
                        JSONObject mObject=new JSONObject(jsonString);
                        int statusCode=mObject.getInt("statusCode");
                        // Only statusCode 1001 fills the address labels. Any other code in a 200
                        // reply shows a toast instead, and a non-200 reply does nothing.
                        if (statusCode== 1001){
                            // This callback runs on an OkHttp worker thread, and views may be
                            // changed only on the main thread, hence runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("onResponse", "run: "+dataBean.toString());
                                    userNameOrder.setText(dataBean.getData().getConsigneeName());
                                    phoneNumOrder.setText(dataBean.getData().getConsigneePhone());
                                    regionDetial.setText(dataBean.getData().getRegion()+dataBean.getData().getFullAddress()  );
                                }
                            });
                        }else{
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.getInstance(OrderDetialActivity.this).shortToast("该地址已被您删除！");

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

    //修改订单状态
    public void RewriteOrderStatus(String orderNum,int orderStatus){
        // Sends the order number with the requested state as a decimal string; for example, state
        // 4 is posted as "4".
        FormBody mBody=new FormBody.Builder()
                .add("orderNumber",orderNum)
                .add("orderState",""+orderStatus)
                .build();

        Request mRequest=new Request.Builder()
                .url(REWRITERORDERSTATUSAPI)
                .post(mBody)
                .build();
        mClient.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is the only case reported to the user. A non-200 reply or
                // another statusCode leaves the screen open without feedback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.getInstance(OrderDetialActivity.this).shortToast(getResources().getString(R.string.netWorkErr));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code()==200){
                    String jsonString=response.body().string();

                    try {
                        JSONObject mObject=new JSONObject(jsonString);
                        int statusCode=mObject.getInt("statusCode");
                        // Only 1032 counts as success. The result code is set and the screen
                        // closes, both on the main thread.
                        if (statusCode== 1032){

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULTECODEDETAIL);
                                    finish();

                                }
                            });

                        }

                    } catch(JSONException e){
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Both listener callbacks are left empty; this screen acts through its own buttons instead.
     */
    @Override
    public void firtBtnClick(Orders.DataBean mdataBeen, int type, int position) {


    }

    @Override
    public void secordBtnClick(Orders.DataBean mdataBeen, int type, int position) {

    }

    //删除订单
    public void deletedOrder(Orders.DataBean mDataBeen){
        // An empty or null order number sends no request.
        String orderNum=mDataBeen.getOrderNumber();
        if (TextUtils.isEmpty(orderNum)){

        }else{
            FormBody mBody=new FormBody.Builder()
                    .add("orderNumber",orderNum)
                    .build();
            Request mRequest=new Request.Builder()
                    .url(DELETEDORDERAPI)
                    .post(mBody)
                    .build();
            mClient.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code()==200){
                        String jsonString=response.body().string();

                        try {
                            JSONObject mObject=new JSONObject(jsonString);
                            int statusCode=mObject.getInt("statusCode");
                            // Only statusCode 1034 sets RESULTECODEDETAIL and finishes the screen.
                            // Failures and other replies leave it open without feedback.
                            if (statusCode== 1034){

                                           setResult(RESULTECODEDETAIL);
                                           finish();
                                       }
                        } catch(JSONException e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
    //判断支付是否完成
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the payment screen with result 4444 moves the order to state 2
        // through RewriteOrderStatus; any other result changes nothing.
        if (requestCode==121&&resultCode==4444){
            RewriteOrderStatus(mBeen.getOrderNumber(),2);
        }
    }
    //再次购买
    public void byAgain(Orders.DataBean mBeen){
        // Rebuilds each ordered item as a GoodsBean with the same id, name, price, image and
        // quantity, parsing the quantity from its string form. It passes the list to
        // ActivityAddOrder and then finishes this screen.
        List<GoodsBean>goodsBeen=new ArrayList<>();
        for (Orders.DataBean.GoodViewsBean goodView:mBeen.getGoodViews()) {
            GoodsBean goodBeen=new GoodsBean();
            goodBeen.setBgNum(Integer.parseInt(goodView.getBgNum()));
            goodBeen.setGiId(goodView.getGiId());
            goodBeen.setGiName(goodView.getGiName());
            goodBeen.setGiPrice(goodView.getGiPrice());
            goodBeen.setGiUrl(goodView.getGiUrl());
            goodsBeen.add(goodBeen);

        }
        Intent intent=new Intent(OrderDetialActivity.this,ActivityAddOrder.class);
        // The list is passed under the key "list" as a Serializable extra, which an ArrayList is.
        intent.putExtra("list",(Serializable)goodsBeen);
        startActivity(intent);
        // Because this screen finishes, Back from the new-order screen skips this detail screen.
        finish();
    }
}
