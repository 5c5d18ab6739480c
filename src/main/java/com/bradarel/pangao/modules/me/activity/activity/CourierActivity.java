/*
 * Shows logistics details for one order passed in the intent: a web page in a WebView, a courier
 * logo chosen by delivery method, and a grid of the order's goods with a status label. init fills
 * templeList with all goods but puts only the first into mDataList until showMore is tapped, which
 * shows them all. The submit action posts a new order state only when the state is 3, 5 or 7. On
 * server status 1032 it returns result code 2552 and finishes.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.adapter.CourierOrderAdapter;
import com.bradarel.pangao.modules.me.activity.been.CourierMybeen;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.ToastUtil;
import com.bradarel.pangao.widget.CityGridView;

import java.io.IOException;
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

public class CourierActivity extends BaseActivity {

    private static final String TAG="CourierActivity";
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.courier_logo)
    ImageView courierLogo;
    @BindView(R.id.kuiDiName)
    TextView kuiDiName;
    @BindView(R.id.courierNum)
    TextView courierNum;
    @BindView(R.id.Courierstatus)
    TextView Courierstatus;
    @BindView(R.id.showMore)
    TextView showMore;
    @BindView(R.id.courierLv)
    ListView courierLv;
    @BindView(R.id.courierWebView)
    WebView courierWebView;
    @BindView(R.id.courierGv)
    CityGridView courierGv;

    private OkHttpClient mClient;
    /**
     * The order read from the "order" extra; reWriteOrderStatus reads its order number, so it must
     * be non-null before any submit.
     */
    private Orders.DataBean mDataBeen;
    /**
     * Items now shown in the grid; templeList holds every item of the order.
     */
    private List<CourierMybeen> mDataList;
    private List<CourierMybeen> templeList;
    private CourierOrderAdapter adapter;
    /**
     * Copy of the order state set in showOrder, one of 1 to 8; it stays 0 for any other state.
     */
    private int statusIndex;



    /**
     * Endpoint for changing an order's state, passed through HttpUtil.url.
     */
    private final static String REWRITEORDERSTATUS=HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/updateState.do");
    /**
     * Result code handed to the caller after the server confirms a state change.
     */
    private final static int COURIERRESULTECODE=2552;

    @Override
    protected int setLayout() {
        return R.layout.activity_courier;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Fixed page that init loads into the WebView.
     */
    private  static final String URL="http://m.kuaidi100.com/index_all.html?type=quanfengkuaidi&postid=123456";

    @Override
    protected void init() {
        mClient = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
        mDataList=new ArrayList<>();
        templeList=new ArrayList<>();
        acBarTitle.setText(getResources().getString(R.string.LogisticsDetails));
        acBarSubmit.setText(getResources().getString(R.string.finish));
     // The submit text is set and then hidden, so its click path cannot be reached from the
     // visible layout.
     acBarSubmit.setVisibility(View.GONE);
        // JavaScript is turned on for the loaded page.
        courierWebView.getSettings().setJavaScriptEnabled(true);
        courierWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        courierWebView.loadUrl(URL);
        adapter=new CourierOrderAdapter(this);
        mDataBeen= getIntent().getParcelableExtra("order");
        if (null!=mDataBeen){
            Log.d(TAG, "init: "+mDataBeen.toString());
            // With n goods the link text shows n-1, e.g. three goods show one item and a count of
            // two; with a single good the link is hidden.
            if (mDataBeen.getGoodViews().size()>1)
              showMore.setText("共还有"+(mDataBeen.getGoodViews().size()-1)+"件商品");
            else showMore.setVisibility(View.GONE);
            showOrder(mDataBeen);
            whichCourier(mDataBeen);

        }

    }

    @Override
    protected void loadData() {


    }

    public void whichCourier(Orders.DataBean been){
        // Codes "0", "1" and "2" each set their own logo drawable; any other code leaves the logo
        // unchanged.
        String courier = been.getDeliveryMethod();
        switch (courier){
            case "0":
                courierLogo.setImageResource(R.drawable.zhongtong);
                break;
            case "1":
                courierLogo.setImageResource(R.drawable.shunfeng);
                break;
            case "2":
                courierLogo.setImageResource(R.drawable.youzheng);
                break;
        }

    }

    @OnClick({R.id.acBarBackClick, R.id.acBarSubmit,  R.id.showMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                finish();
                break;
            case R.id.acBarSubmit:
                // States 3, 5 and 7 are posted as the new state unchanged; every other state shows
                // a toast and sends nothing.
                if (statusIndex==3)
                    reWriteOrderStatus(statusIndex+"");
                else if ((statusIndex==5))
                    reWriteOrderStatus(statusIndex+"");
                else if (statusIndex==7)
                    reWriteOrderStatus(statusIndex+"");
                 else ToastUtil.getInstance(this).shortToast("订单进行中");

                break;

            // Swaps the one-item view for all items and hides the link, so it works once.
            case R.id.showMore:
                showAll(templeList);
                showMore.setVisibility(View.GONE);
                break;
        }
    }

    public void showOrder(Orders.DataBean dataBeen){

        // Maps states 1 to 8 to a label and to statusIndex; any other state leaves the label null.
        int statusCode = dataBeen.getOrderState();
        String status = null;
        switch (statusCode){
            case 1:
                statusIndex=1;
                status="待支付";
                break;
            case 2:
                statusIndex=2;
                status="已支付";
                break;
            case 3:
                statusIndex=3;
                status="已发货";
                break;
            case 4:
                statusIndex=4;
                status="已完成";
                break;
            case 5:
                statusIndex=5;
                status="退货中";
                break;
            case 6:
                statusIndex=6;
                status="已退货";
                break;
            case 7:
                statusIndex=7;
                status="换货中";
                break;
            case 8:
                statusIndex=8;
                status="已换货";
                break;
        }
        // Each good becomes one CourierMybeen that shares the same status label; the loop variable
        // hides the mDataBeen field inside the loop.
        for (Orders.DataBean.GoodViewsBean mDataBeen : dataBeen.getGoodViews()) {
            CourierMybeen mBeen= new CourierMybeen();
            mBeen.setGdName(mDataBeen.getGiName());
            mBeen.setGdPrices(mDataBeen.getGiPrice());
            mBeen.setGdstatus(status);
            mBeen.setLogo(mDataBeen.getGiUrl());
            templeList.add(mBeen);
        }

        // Only the first item is shown at first.
        showOneIfMoreThanOne(templeList);
    }

    /**
     * Adds just the first element of mList to mDataList and attaches the adapter to the grid.
     */
    public void showOneIfMoreThanOne(List<CourierMybeen> mList){

        if (null!=mList){
            mDataList.add(mList.get(0));
            adapter.setGoodsList(mDataList);
            courierGv.setAdapter(adapter);
        }

    }

    /**
     * Clears and refills mDataList with every item, then sets the adapter again so the grid
     * redraws.
     */
    public void showAll(List<CourierMybeen> mList){

        if (null!=mList){
            mDataList.clear();
            mDataList.addAll(mList);
            adapter.setGoodsList(mDataList);
            courierGv.setAdapter(adapter);
        }

    }

    //改变订单状态
    public void reWriteOrderStatus(String status){

        // Sends orderNumber from the current order, the requested orderState and isEvaluate fixed
        // at "0".
        FormBody mBody = new FormBody.Builder()
                .add("orderNumber", mDataBeen.getOrderNumber())
                .add("orderState", status)
                .add("isEvaluate", "0").build();
        Request mRequest = new Request.Builder().
                url(REWRITEORDERSTATUS).post(mBody).build();
        // The callback runs on OkHttp's thread; only HTTP 200 with statusCode 1032 sets result
        // 2552 and finishes, and other outcomes are ignored.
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
                        int statusCode = jsonObject.getInt("statusCode");
                        if (statusCode==1032){
                            setResult(COURIERRESULTECODE);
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
