/*
 * A shopping-cart screen. loadData fetches the user's cart from the server, turns each entry into
 * a GoodsBean in list, and seeds the shared selection map with one false entry per row index. Each
 * row checkbox click, select-all change and quantity change recomputes the total by summing price
 * times quantity over the selected rows only. A long press opens a confirmation dialog; confirming
 * removes the row locally, shifts the map's indices down and then asks the server to delete it.
 * Buying collects the selected goods and sends them to ActivityAddOrder. Totals and checkout call
 * list.get(i) for every map key, so list and map must stay aligned by index.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.mall.activity.adapter.CarAdapter;
import com.bradarel.pangao.modules.mall.activity.bean.Car;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;
import com.bradarel.pangao.modules.me.activity.activity.ActivityAddOrder;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives quantity increment and decrement callbacks carrying a row position.
 */
public class CarActivity extends BaseActivity  implements SetOnNumListener  {

    @BindView(R.id.car_back)
    ImageView carBack;
    @BindView(R.id.car_list)
    ListView carList;
    @BindView(R.id.car_iv_xuan)
    CheckBox carIvXuan;
    @BindView(R.id.car_tv_price)
    TextView carTvPrice;
    @BindView(R.id.car_but_mai)
    Button carButMai;
    /**
     * A footer shown below the cart rows.
     */
    private View list_food;



    /**
     * The cart rows, in the order the server returned them; each index is also a key into map.
     */
    List<GoodsBean> list;
    CarAdapter adapter;
    /**
     * This is the same object as adapter.map, so selections made in the adapter and here are seen
     * by both. Each key is a row index and each value says whether that row is selected.
     */
    Map<Integer, Boolean> map;
    @Override
    protected int setLayout() {
        return R.layout.activity_car;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
        list_food = View.inflate(this, R.layout.activity_car_lisfood, null);

    }

    @Override
    protected void initEvent() {

        // The false flag adds the footer as a non-selectable entry, so it is not treated as a cart
        // item.
        carList.addFooterView(list_food, null, false);



    }


    @Override
    protected void init() {
        list = new ArrayList<>();

        adapter = new CarAdapter(this, list);
        carList.setAdapter(adapter);

        // An alias rather than a copy, so every put below changes what the adapter draws.
        map = adapter.map;
        adapter.setOnClickCheckBox(new CarAdapter.OnClickCheckBox() {
            @Override
            public void onClick(View v) {
                // Recounts the selected rows and the total from scratch on each click. With rows
                // 2.5×2 and 10×1 and only the first selected, this gives j=1 and ￥5.0, and because
                // j differs from list.size() the select-all box is unchecked.
                int j = 0;
                double price=0;
                for (int i : map.keySet()) {

                    if (map.get(i)) {
                        j++;
                        price+=list.get(i).getGiPrice()*list.get(i).getBgNum();
                    }
                }
                carTvPrice.setText("￥"+price);

                if (j != list.size()) {
                    // setChecked(false) fires the select-all listener with isChecked false. Its
                    // branch clears selections only when every row is selected, so this call
                    // leaves a partial selection intact.
                    carIvXuan.setChecked(false);
                } else {
                    // setChecked(true) fires the select-all listener, which marks every row and
                    // recomputes the same total.
                    carIvXuan.setChecked(true);
                }
            }
        });

        //全选的点击事件
        carIvXuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                double price=0;
                if (isChecked) {

                    // Marks every existing key as selected and adds each row's price times
                    // quantity into the total.
                    for (int i : map.keySet()) {
                        map.put(i, true);
                        price+=list.get(i).getGiPrice()*list.get(i).getBgNum();
                    }
                    carTvPrice.setText("￥"+price);

                    adapter.notifyDataSetChanged();

                } else {
                    // Clears everything only when all rows are currently selected, which is the
                    // case when the user unticks the box directly. When the box is unticked from
                    // code because one row was deselected, the count is below list.size() and
                    // nothing changes.
                    int j = 0;
                    for (int i : map.keySet()) {

                        if (map.get(i)) {
                            j++;
                        }
                    }

                    if (j == list.size()) {

                        for (int i : map.keySet()) {
                            map.put(i, false);
                            // Written once per key, but the final text is ￥0.0 either way.
                            carTvPrice.setText("￥0.0");
                        }
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });

        // A ListView holds a single long-click listener, so whichever of this one and the
        // identical one in loadData is set last is the one in effect.
        carList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                GoodsBean c= (GoodsBean) adapter.getItem(position);
                final String id1=c.getGiId();
                delete(position,id1);
                return false;
            }
        });


    }

    @Override
    protected void loadData() {


        // The request is asynchronous; list and map stay empty until the reply arrives.
        chaCar();

        carList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                GoodsBean c= (GoodsBean) adapter.getItem(position);
                final String id1=c.getGiId();
                delete(position,id1);
                return false;
            }
        });

    }

    @OnClick({R.id.car_back, R.id.car_tv_price, R.id.car_but_mai, R.id.car_iv_xuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_back:
                finish();
                break;


            case R.id.car_but_mai:

                List<GoodsBean> list1=new ArrayList<>();

                // Builds the checkout list from the rows whose map value is true.
                for (int i : map.keySet()) {
                    if (map.get(i)){
                        GoodsBean goodsBean= list.get(i);
                        list1.add(goodsBean);
                        Log.e("aaaaa",goodsBean.toString());
                    }
                }
                if (list1.size()==0){
                    Toast.makeText(CarActivity.this, "还没有选择商品", Toast.LENGTH_LONG).show();
                }else {
                    Intent intent = new Intent(CarActivity.this, ActivityAddOrder.class);
                    // The cast works because ArrayList is Serializable; the GoodsBean elements
                    // must be serializable too for the extra to be delivered.
                    intent.putExtra("list", (Serializable) list1);
                    startActivity(intent);
                }
                break;
        }
    }

    public void chaCar() {
        String phone = SPManager.getSPManager().getString("phone");

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        // The account is identified by the stored accountNum value.
        params.put("accountNumber", SPManager.getSPManager().getString("accountNum"));

        client.post(HttpUtil.url("http://203.0.113.1:8080/msa/orderForm/listBuyGood.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {

                // Decodes the body with the platform default charset.
                String json = new String(bytes);
                Gson gson = new Gson();
                Car car = gson.fromJson(json, Car.class);

                // Each server entry is copied into a GoodsBean. car.data is dereferenced directly,
                // so a reply without data throws NullPointerException.
                for (Car.DataBean g : car.data) {
                    GoodsBean b = new GoodsBean();
                    b.setBgNum(g.bgNum);
                    b.setGiName(g.giName);
                    b.setGiPrice(g.giPrice);
                    b.setGiUrl(g.giUrl);
                    b.setGiId(g.giId);
                    list.add(b);

                }
                //传商品的个数

                SPManager.getSPManager().save("carNum", "" + car.data.size());

                adapter.notifyDataSetChanged();
                // Resets every row to unselected, including rows already present, because the loop
                // runs from 0 to the full list size.
                for (int i1 = 0; i1 < list.size(); i1++) {
                    map.put(i1, false);
                }


            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });

    }

    //网络请求删除商品
    private void cutCar(String id) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("giId", id);
        params.put("accountNumber", SPManager.getSPManager().getString("accountNum"));
        client.post(HttpUtil.url("http://203.0.113.1:8080/msa/orderForm/removeBuyGoods.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    JSONObject json=new JSONObject(new String(bytes));
                    // The server's msg text is shown as a toast.
                    String msg= (String) json.get("msg");
                    Toast.makeText(CarActivity.this,msg, Toast.LENGTH_LONG).show();
                    // Decrements the stored count, for example "3" becomes "2". It runs for any
                    // reply that parses, whatever msg says. A missing or non-numeric carNum throws
                    // NumberFormatException, which the JSONException catch does not handle.
                    int carNum=Integer.parseInt(SPManager.getSPManager().getString("carNum"))-1;
                    SPManager.getSPManager().save("carNum",carNum+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                // Only a toast is shown; the row already removed locally stays removed.
                Toast.makeText(CarActivity.this, R.string.netWorkErr, Toast.LENGTH_LONG).show();
            }
        });
    }

    //长按删除对话框
    private void delete(final int position, final String id) {
        final Dialog dialog = new Dialog(this,R.style.MyDialog);
        dialog.setContentView(R.layout.delete_dialog);
        //设置对话框的大小
        final Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        // Sizes the dialog to 8% of screen height and 80% of width; a 1920×1080 display gives
        // 153×864 pixels.
        p.height = (int) (d.getHeight() * 0.08);
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        RelativeLayout delete_dialog_text = (RelativeLayout) dialogWindow.findViewById(R.id.delete_dialog_text);
        //确认删除的点击事件
        delete_dialog_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a row shifts the later rows down, so map values from position+1 onward
                // move one key lower and the surplus last key is dropped. With 4 rows and position
                // 1, keys 1 and 2 take the values of keys 2 and 3, and key 3 is removed.
                list.remove(position);
                for (int i = position; i < list.size(); i++) {
                    map.put(i, map.get(i + 1));
                }
                map.remove(list.size());
                adapter.notifyDataSetChanged();
                // Reuses the adapter's checkbox callback to recompute the total and the select-all
                // state for the shorter list.
                adapter.onClickCheckBox.onClick(v);
                dialog.cancel();
                // The server deletion is sent only after the local removal and the dialog close.
                cutCar(id);
            }
        });


    }

    //自定义接口，重写监听事件（商品数量加减）
    @Override
    public void onAddNumListener(int position, CarAdapter.ViewHolder holder) {
        // Raises the quantity by one, then recomputes the total over selected rows only, so
        // changing an unselected row leaves the price as it was.
        int num = list.get(position).getBgNum() + 1;
        list.get(position).setBgNum(num);
        adapter.notifyDataSetChanged();
        double price = 0;
        for (int i : map.keySet()) {
            if (map.get(i)) {
                price += list.get(i).getGiPrice() * list.get(i).getBgNum();
            }
        }
        carTvPrice.setText("￥" + price);
    }

    @Override
    public void onSubNumListener(int position, CarAdapter.ViewHolder holder) {
        // No lower bound is applied here: a quantity of 1 becomes 0.
        int num = list.get(position).getBgNum() - 1;
        list.get(position).setBgNum(num);
        adapter.notifyDataSetChanged();
        double price = 0;
        for (int i : map.keySet()) {
            if (map.get(i)) {
                price += list.get(i).getGiPrice() * list.get(i).getBgNum();
            }
        }
        carTvPrice.setText("￥" + price);
    }

}
