/*
 * Shows an order's amount and lets the user pick one of three payment rows. Each choice posts the
 * order number with order state 2 to the order-state endpoint, sets result code 4444 and closes
 * the screen at once, without waiting for the reply. The order number and amount come from the
 * "orderNumber" and "need" string extras, or from a parcelable "order" bean whose values replace
 * them when present. The back button opens a small confirm dialog instead of closing directly.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.net.HttpUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SetPayActivity extends BaseActivity {

    private static final int TOPAYRESULTECODE = 2658;
    @BindView(R.id.set_pay_back)
    ImageView setPayBack;
    @BindView(R.id.set_pay_price)
    TextView setPayPrice;
    @BindView(R.id.set_layout_weixin)
    RelativeLayout setLayoutWeixin;
    @BindView(R.id.set_layout_zhifubao)
    RelativeLayout setLayoutZhifubao;
    @BindView(R.id.set_layout_yinghang)
    RelativeLayout setLayoutYinghang;
    /**
     * Optional order bean; when present, its number and total override the plain string extras.
     */
    private Orders.DataBean mDataBeen;
    private String orderNumber;
    private String need;

    @Override
    protected int setLayout() {
        return R.layout.activity_set_pay;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("orderNumber");
        need = intent.getStringExtra("need");

        // If "need" is missing, string concatenation puts the text null where the amount would be.
        setPayPrice.setText("订单金额：" + need + "元");
    }

    @Override
    protected void init() {
        mDataBeen = getIntent().getParcelableExtra("order");
        if (mDataBeen != null) {
            // Replaces whatever initEvent read from the string extras and rewrites the label with
            // the bean's sum.
            orderNumber = mDataBeen.getOrderNumber();
            need = mDataBeen.getSumMoney();
            setPayPrice.setText("订单金额：" + need + "元");
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.set_pay_back, R.id.set_layout_weixin, R.id.set_layout_zhifubao, R.id.set_layout_yinghang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_pay_back://返回
                // Back does not close at once; the dialog's two options decide.
                dialog();
                break;
            case R.id.set_layout_weixin://微信支付
                // All three payment branches behave the same: the update request is only started
                // here, so result 4444 is set whether or not the update later succeeds.
                updateState();
                Intent Intent2 = new Intent();
                setResult(4444, Intent2);
                finish();
                break;
            case R.id.set_layout_zhifubao://支付宝
                updateState();
                Intent Intent3 = new Intent();
                setResult(4444, Intent3);
                finish();
                break;
            case R.id.set_layout_yinghang://银行
                updateState();
                Intent Intent1 = new Intent();
                setResult(4444, Intent1);
                finish();
                break;
        }
    }

    public void updateState() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("orderNumber", orderNumber);
        // Order state is fixed at 2 for every payment choice; orderNumber is whatever was read
        // when the screen was set up.
        params.put("orderState", 2);
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/updateState.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {


                try {
                    // The success toast appears only if the body parses as JSON containing a "msg"
                    // string; otherwise the exception is printed and nothing is shown.
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    String msg = jsonObject.getString("msg");
                    Toast.makeText(SetPayActivity.this, "支付成功", Toast.LENGTH_LONG).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                Toast.makeText(SetPayActivity.this, getResources().getString(R.string.netWorkErr), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void dialog() {
        final Dialog dialog = new Dialog(this, R.style.customDialog);//创建布局
        dialog.setContentView(R.layout.pay_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Dialog size is a fraction of the default display. On a 1080 by 1920 screen this gives a
        // height of 288 and a width of 648 pixels, with the int casts dropping any fraction.
        p.height = (int) (d.getHeight() * 0.15); // 高度设置为屏幕的0.15
        p.width = (int) (d.getWidth() * 0.6); // 宽度设置为屏幕的0.6
        dialogWindow.setGravity(Gravity.CENTER);

        dialog.show();
        // The computed size takes effect when these attributes are written back, after the dialog
        // is already showing.
        dialogWindow.setAttributes(p);

        dialog.setCanceledOnTouchOutside(true);

        TextView shi = (TextView) dialogWindow.findViewById(R.id.tv_shi_dailog);
        TextView fou = (TextView) dialogWindow.findViewById(R.id.tv_fou_dailog);

        // Confirming leaves the payment screen without updating the order state or setting a
        // result; the other option only closes the dialog.
        shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
