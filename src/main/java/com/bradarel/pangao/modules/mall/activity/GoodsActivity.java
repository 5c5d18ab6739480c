/*
 * Shows one product's page, identified by the "giId" extra of the launching intent, inside a
 * ListView whose header holds the picture carousel, name, price and quantity, whose footer holds a
 * picture and a grid of recommended goods, and whose body rows are reviews. loadData fires
 * independent asynchronous POSTs for reviews, pictures, details, recommendations and the cart
 * contents; they may finish in any order. Picture and detail results reach the views through the
 * handler with what 1 and 2, while the other callbacks update views directly. The cart size is
 * cached in SPManager under "carNum" and read again in init and onResume. The buy button uses the
 * detail object `c`, the cart button posts the current quantity, and the "more" popup leads to the
 * main screen or to a share sheet built on ShareSDK.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradarel.pangao.MainActivity;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.mall.activity.adapter.Goods_pinglun_adapter;
import com.bradarel.pangao.modules.mall.activity.adapter.goods_tuijian_adapter;
import com.bradarel.pangao.modules.mall.activity.bean.Car;
import com.bradarel.pangao.modules.mall.activity.bean.Goods;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsImg;
import com.bradarel.pangao.modules.mall.activity.bean.Ping;
import com.bradarel.pangao.modules.me.activity.activity.ActivityAddOrder;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.widget.CarouselView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives clicks for the fixed header and toolbar buttons through one switch, and receives share
 * results as the PlatformActionListener given to every platform in share().
 */
public class GoodsActivity extends BaseActivity implements View.OnClickListener, PlatformActionListener {

    /**
     * 商品列表
     */
    private ListView goods_list;


    /**
     * Grid of recommended goods in the footer view; its adapter is set only when the goodsInfo
     * response arrives, and tapping an item opens this same page for that product.
     */
    private GridView gview;

    /**
     * 我的返回
     */
    private ImageView goods_back;

    /**
     * 我的更多
     */
    private ImageView goods_gengduo;

    /**
     * 购物车
     */
    private ImageView goods_car;

    /**
     * 电话
     */
    private ImageView goods_phone;

    /**
     * 加入购物车
     */
    private Button goods_but_car;

    /**
     * 立即购买
     */
    private Button goods_but_mai;

    /**
     * 车数量
     */
    private TextView numCar_goods;

    /**
     * 点
     */
    private LinearLayout la_goods;

    /**
     * Carousel in the header that is fed the GoodsImg list from XgoodsImg; viewpager() supplies
     * how each page is bound and how the dots follow the current page.
     */
    private CarouselView goods_viewpager;

    /**
     * Holds the page indicator dots, one ImageView per carousel picture, added in handler case 1
     * and recoloured in onStateChange.
     */
    private LinearLayout linearLayout_goods;

    /**
     * Inflated separately from the activity layout and attached to goods_list in init, so every
     * child view inside them must be looked up on these views rather than on the activity.
     */
    private View list_head, list_food;

    /**
     * Product details parsed by Xgoods; stays null until that response is parsed, and the buy
     * button does nothing while it is null.
     */
    Goods c;

    /**
     * Carousel pictures from the latest XgoodsImg response; each response replaces the whole list,
     * and handler case 1 reads this field rather than msg.obj.
     */
    List<GoodsImg> list;

    /**
     * Product id taken from the launching intent and sent as the "giId" parameter by the picture,
     * detail, review and add-to-cart requests.
     */
    private String giId;

    /**
     * 减少
     */
    private ImageView goods_head_cut;

    /**
     * 增加
     */
    private ImageView goods_head_add;

    /**
     * 评价
     */
    private TextView goods_head_pingjia;

    /**
     * 商品名称
     */
    private TextView goods_head_name;

    /**
     * 商品价格
     */
    private TextView goods_head_price;

    /**
     * 商品数量
     */
    private TextView goods_head_num;

    /**
     * 头部点击事件
     */
    private LinearLayout goods_head_layout;

    /**
     * 商品图片
     */
    private ImageView goods_food_img;

    /**
     * Quantity mirrored in goods_head_num; the minus button never takes it below 1 and the plus
     * button has no upper limit.
     */
    private int num;

    /**
     * Whole review response parsed by Gson in XgoodsPin; handed to PinglunActivity as a Parcelable
     * when the review header is tapped, and null before that response arrives.
     */
    private Ping ping;

    /**
     * Set from the product's price string in handler case 2.
     */
    private double price;

    @Override
    protected int setLayout() {
        return R.layout.activity_goods;
    }

    @Override
    protected void findViews() {
        goods_list = (ListView) findViewById(R.id.goods_list);
        goods_back = (ImageView) findViewById(R.id.goods_back);
        goods_gengduo = (ImageView) findViewById(R.id.goods_gengduo);
        goods_car = (ImageView) findViewById(R.id.goods_car);
        goods_phone = (ImageView) findViewById(R.id.goods_phone);
        goods_but_car = (Button) findViewById(R.id.goods_but_car);
        goods_but_mai = (Button) findViewById(R.id.goods_but_mai);
        numCar_goods = (TextView) findViewById(R.id.numCar_goods);
        la_goods = (LinearLayout) findViewById(R.id.la_goods);

        // Inflated with no parent so they can be passed to addHeaderView and addFooterView in
        // init.
        list_head = View.inflate(this, R.layout.activity_goods_listhead, null);
        list_food = View.inflate(this, R.layout.activity_goods_lisfood, null);
        goods_viewpager = (CarouselView) list_head.findViewById(R.id.goods_viewpager);
        linearLayout_goods = (LinearLayout) list_head.findViewById(R.id.linearLayout_goods);

        goods_head_cut = (ImageView) list_head.findViewById(R.id.goods_head_cut);
        goods_head_add = (ImageView) list_head.findViewById(R.id.goods_head_add);
        goods_head_pingjia = (TextView) list_head.findViewById(R.id.goods_head_pingjia);
        goods_head_name = (TextView) list_head.findViewById(R.id.goods_head_name);
        goods_head_price = (TextView) list_head.findViewById(R.id.goods_head_price);
        goods_head_num = (TextView) list_head.findViewById(R.id.goods_head_num);
        goods_head_layout = (LinearLayout) list_head.findViewById(R.id.goods_head_layout);
        goods_food_img = (ImageView) list_food.findViewById(R.id.goods_food_img);
        gview = (GridView) list_food.findViewById(R.id.gview);
    }

    @Override
    protected void initEvent() {
        // The fixed buttons all go to the activity's onClick switch; the quantity buttons below
        // get their own listeners because they only change `num`.
        goods_head_layout.setOnClickListener(this);
        goods_back.setOnClickListener(this);
        goods_gengduo.setOnClickListener(this);
        goods_car.setOnClickListener(this);
        goods_phone.setOnClickListener(this);
        goods_but_car.setOnClickListener(this);
        goods_but_mai.setOnClickListener(this);

        // Seeds the quantity from the text the header layout starts with, so that text must be a
        // plain integer or parseInt throws NumberFormatException; findViews must already have run.
        num = Integer.parseInt(goods_head_num.getText().toString());
        goods_head_cut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower bound of one: from 2 a press gives 1, and further presses at 1 change
                // nothing.
                if (num > 1) {
                    num--;
                    goods_head_num.setText("" + num);
                }
            }
        });
        goods_head_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                goods_head_num.setText("" + num);
            }
        });
    }

    @Override
    protected void init() {
        // Shows the cart count cached by an earlier chaCar before this page's own cart request
        // returns.
        numCar_goods.setText(SPManager.getSPManager().getString("carNum"));
        giId = this.getIntent().getStringExtra("giId");
        // Header and footer are attached here, before XgoodsPin sets the adapter whose rows sit
        // between them.
        goods_list.addHeaderView(list_head);
        goods_list.addFooterView(list_food);
        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // adapter_lv is the recommendations adapter created in goodsInfo; the grid only
                // has items to tap once it is set, and the grid position indexes it directly.
                Goods c = (Goods) adapter_lv.getItem(position);
                // Starts a new instance of this activity for the tapped product, leaving the
                // current page on the back stack.
                Intent intent = new Intent(GoodsActivity.this, GoodsActivity.class);
                intent.putExtra("giId", c.getGiId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // All six calls return at once; the four network responses and the cart response arrive
        // later in any order, while viewpager() only configures the carousel synchronously.
        XgoodsPin();
        XgoodsImg();
        Xgoods();
        viewpager();
        goodsInfo();
        chaCar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cached count on every return to this page, so a count saved by chaCar
        // elsewhere is picked up here.
        String s = SPManager.getSPManager().getString("carNum");
        numCar_goods.setText(SPManager.getSPManager().getString("carNum"));
        // Compared as a string: exactly "0" hides the badge, any other stored value such as "3"
        // shows it.
        if (s.equals("0")) {
            la_goods.setVisibility(View.GONE);
        } else {
            la_goods.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.goods_back:
                this.finish();
                break;

            //更多
            case R.id.goods_gengduo:
                morePopup();
                break;

            //购物车
            case R.id.goods_car:
                this.startActivity(new Intent(this, CarActivity.class));
                break;

            //打电话
            case R.id.goods_phone:
                phoneDialog();
                break;

            //加入购物车
            case R.id.goods_but_car:
                addCar();
                break;

            //立即购买
            case R.id.goods_but_mai:
                // `c` is filled only by the Xgoods response, so a tap before it arrives is
                // ignored.
                if (c == null) {
                    break;
                }
                // Builds a one-item order list; the quantity is parsed from the displayed text,
                // which always matches `num`, and the price string is parsed as a double, which
                // throws NumberFormatException if it is not numeric.
                List<GoodsBean> list = new ArrayList<>();
                GoodsBean bean = new GoodsBean();
                bean.setBgNum(Integer.parseInt(goods_head_num.getText().toString()));
                bean.setGiId(c.getGiId());
                bean.setGiUrl(c.getGiUrl());
                bean.setGiPrice(Double.parseDouble(c.getGiPrice()));
                bean.setGiName(c.getGiName());
                list.add(bean);
                Log.e("GoodsBean", bean.toString() + list.size());
                Intent mintent = new Intent(this, ActivityAddOrder.class);
                // The cast selects the Serializable overload of putExtra; the list travels under
                // the key "list".
                mintent.putExtra("list", (Serializable) list);
                startActivity(mintent);
                break;

            //全部评价
            case R.id.goods_head_layout:
                // Passes the whole review response rather than the three rows shown here; if
                // XgoodsPin has not answered yet, `ping` is null and a null Parcelable is put.
                Bundle mbundle = new Bundle();
                mbundle.putParcelable("ping", ping);
                Intent intent = new Intent(this, PinglunActivity.class);
                intent.putExtras(mbundle);
                startActivity(intent);
                break;
        }
    }

    //商品详情图片
    private void XgoodsImg() {
        // Posts the product id and turns the "data" array into GoodsImg objects, then hands them
        // to the main-thread handler with what 1 instead of touching the carousel here.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("giId", giId);
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/goodsInfo/listPicDet.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    JSONObject object = new JSONObject(new String(bytes));
                    // JSONObject.get throws JSONException when a key is absent, so a response
                    // lacking "msg", "data" or "statusCode" is dropped in the catch and the
                    // carousel stays unchanged.
                    String s = (String) object.get("msg");
                    JSONArray array = (JSONArray) object.get("data");
                    // A fresh list per response; the field is swapped, not appended to.
                    list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        GoodsImg c = new GoodsImg();
                        c.setGdpId(obj.getString("gdpId"));
                        c.setGdpUrl(obj.getString("gdpUrl"));
                        c.setGiId(obj.getString("giId"));
                        list.add(c);
                    }
                    Log.e("aaa", list.size() + "%%%");
                    String s1 = (String) object.get("statusCode");
                    // what 1 selects the carousel branch of the handler.
                    Message message = handler.obtainMessage();
                    message.obj = list;
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, so the carousel stays empty.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }


    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity and
     * runs its branches on the UI thread; branch 1 fills the carousel, branch 2 the product
     * details.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Stopping and clearing before adding means the carousel shows only the newest
                    // pictures, then restarts its play.
                    goods_viewpager.stopPlay();
                    goods_viewpager.clear();
                    goods_viewpager.addAll(list);
                    goods_viewpager.startPlay();

                    // One dot per picture, the first marked with dian1 as the current page and the
                    // rest dian2, each 50 by 15 pixels with a 6 pixel left margin; for three
                    // pictures that is dian1, dian2, dian2.
                    for (int i = 0; i < list.size(); i++) {
                        final ImageView pimg = new ImageView(GoodsActivity.this);
                        pimg.setBackgroundResource(R.drawable.dian2);
                        if (i == 0) {
                            pimg.setBackgroundResource(R.drawable.dian1);
                        }
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 15);
                        params.setMargins(6, 0, 0, 0);
                        pimg.setLayoutParams(params);

                        linearLayout_goods.addView(pimg);
                    }
                    break;

                case 2:
                    // Fills the header name and the price prefixed with the yuan sign, and loads
                    // the product's main picture into the footer image with Glide.
                    Goods c = (Goods) msg.obj;
                    price = Double.parseDouble(c.getGiPrice());
                    goods_head_name.setText(c.getGiName());
                    goods_head_price.setText("￥" + c.getGiPrice());
                    Glide.with(GoodsActivity.this).load(c.getGiUrl()).into(goods_food_img);
                    break;
            }
        }
    };

    //商品详情
    private void Xgoods() {
        // Posts the product id, parses the "data" object into the field `c`, then sends it to the
        // handler with what 2.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("giId", giId);
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/goodsInfo/findGodDet.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    JSONObject object = new JSONObject(new String(bytes));
                    String s = (String) object.get("msg");
                    JSONObject obj = (JSONObject) object.get("data");
                    // `c` is assigned before the message is sent, so the buy button can use it
                    // even before the handler updates the text.
                    c = new Goods();
                    c.setGiColour(obj.getString("giColour"));
                    c.setGiDescribe(obj.getString("giDescribe"));
                    c.setGiId(obj.getString("giId"));
                    c.setGiModel(obj.getString("giModel"));
                    c.setGiName(obj.getString("giName"));
                    c.setGiPrice(obj.getString("giPrice"));
                    c.setGiType(obj.getString("giType"));
                    c.setGiUrl(obj.getString("giUrl"));
                    // Read only so that a missing "statusCode" key throws and aborts the update.
                    String s1 = (String) object.get("statusCode");
                    Message message = handler.obtainMessage();
                    message.obj = c;
                    message.what = 2;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure `c` stays null and the buy button keeps doing nothing.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    //商品评价
    private void XgoodsPin() {
        // Posts the product id, parses the reply with Gson into `ping`, shows the total review
        // count in the header label, and lists at most the first three reviews in the page body.
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("giId", giId);
        Log.e("giIdiop",giId);
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/goodsInfo/listEvalu.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                String jsonString = new String(bytes);
                Gson gson = new Gson();
                ping = gson.fromJson(jsonString, Ping.class);

                // The label counts every review even when fewer rows are shown; with 5 reviews it
                // shows 5 while only rows 0 to 2 appear.
                goods_head_pingjia.setText("评价（" + ping.data.size() + "）");
                // More than three reviews are cut to the first three; three or fewer are shown as
                // they are.
                if (ping.data.size() > 3) {
                    List<Ping.DataBean> data = new ArrayList<>();
                    data.add(ping.data.get(0));
                    data.add(ping.data.get(1));
                    data.add(ping.data.get(2));
                    Goods_pinglun_adapter adapter_lv = new Goods_pinglun_adapter(GoodsActivity.this, data);
                    // This adapter supplies the rows between the header and footer; each response
                    // installs a new one.
                    goods_list.setAdapter(adapter_lv);
                    adapter_lv.notifyDataSetChanged();
                } else {
                    Goods_pinglun_adapter adapter_lv = new Goods_pinglun_adapter(GoodsActivity.this, ping.data);
                    goods_list.setAdapter(adapter_lv);
                    adapter_lv.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    //加入购物车
    private void addCar() {
        // Sends the product id, the displayed quantity and the stored account number, shows the
        // server's "msg" in a toast, then refreshes the cart count.
        SPManager.getSPManager().getString("phone");
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("giId", giId);
        params.put("bgNum", goods_head_num.getText().toString());
        params.put("accountNumber", SPManager.getSPManager().getString("accountNum"));
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/addBuyGoods.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    JSONObject object = new JSONObject(new String(bytes));
                    String s = (String) object.get("msg");
                    Toast.makeText(GoodsActivity.this, s, Toast.LENGTH_LONG).show();
                    // Re-queries the cart so the badge and the cached "carNum" reflect the new
                    // item.
                    chaCar();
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
     * Configures the carousel: each page uses R.layout.image with the picture loaded by Glide
     * through the application context, and page changes recolour the indicator dots.
     */
    private void viewpager() {
        goods_viewpager.setResourceId(R.layout.image);
        goods_viewpager.setCarouselPlan(new CarouselView.CarouselPlan() {
            @Override
            public void onBindViewHolder(View v, Object bean) {
                ImageView iv = (ImageView) v.findViewById(R.id.image_img);
                GoodsImg p = (GoodsImg) bean;
                Glide.with(getApplication()).load(p.getGdpUrl()).into(iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a picture only shows a short toast.
                        Toast.makeText(GoodsActivity.this, "跳转", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onStateChange(int position) {
                // Sets every dot to dian2, then the one at `position` to dian1; with four dots and
                // position 2 that gives dian2, dian2, dian1, dian2, and a position outside the
                // dots leaves none marked.
                for (int i = 0; i < linearLayout_goods.getChildCount(); i++) {

                    ImageView iv = (ImageView) linearLayout_goods.getChildAt(i);
                    iv.setBackgroundResource(R.drawable.dian2);
                    if (i == position) {
                        iv.setBackgroundResource(R.drawable.dian1);
                    }
                }
            }
        });
    }

    /**
     * 推荐商品
     */

    goods_tuijian_adapter adapter_lv;

    /**
     * Requests page 1 of goods with type "1", independent of the shown product, and installs the
     * result as the grid adapter kept in adapter_lv for the grid's item clicks.
     */
    private void goodsInfo() {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Both parameters are fixed, so the recommendations are the same for every product page.
        params.put("indexPage", "1");    //第几页默认1
        params.put("giType", "1");      //标签
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/goodsInfo/list.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                try {
                    JSONObject object = new JSONObject(new String(bytes));
                    String s = (String) object.get("msg");
                    JSONArray array = (JSONArray) object.get("data");
                    List<Goods> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        Goods c = new Goods();
                        c.setGiColour(obj.getString("giColour"));
                        c.setGiDescribe(obj.getString("giDescribe"));
                        c.setGiId(obj.getString("giId"));
                        c.setGiModel(obj.getString("giModel"));
                        c.setGiName(obj.getString("giName"));
                        c.setGiPrice(obj.getString("giPrice"));
                        c.setGiType(obj.getString("giType"));
                        c.setGiUrl(obj.getString("giUrl"));
                        list.add(c);
                    }
                    adapter_lv = new goods_tuijian_adapter(GoodsActivity.this, list);
                    gview.setAdapter(adapter_lv);
                    adapter_lv.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });

    }

    //查看购物车
    public void chaCar() {
        // Fetches the cart for the stored account number, caches its size as "carNum" and shows or
        // hides the badge; a null reply or null data leaves both the cache and the badge as they
        // were.
        SPManager.getSPManager().getString("phone");
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("accountNumber", SPManager.getSPManager().getString("accountNum"));
        client.post(HttpUtil.url("http://203.0.113.10:8080/msa/orderForm/listBuyGood.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

                String jsonString = new String(bytes);
                Gson gson = new Gson();
                Car car = gson.fromJson(jsonString, Car.class);
                if (car != null && car.data != null) {
                    // Saved before the views change so that later init and onResume calls show the
                    // same count.
                    SPManager.getSPManager().save("carNum", car.data.size() + "");
                    // An empty cart hides the whole badge layout; otherwise the count text is made
                    // visible and set, e.g. three items show "3".
                    if (car.data.size() == 0) {
                        la_goods.setVisibility(View.GONE);
                    } else {
                        numCar_goods.setVisibility(View.VISIBLE);

                        numCar_goods.setText(car.data.size() + "");
                        la_goods.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

            }
        });
    }

    /**
     * 打电话
     */
    private void phoneDialog() {
        // Opens a centred call prompt sized from the screen: 60% of the width and 15% of the
        // height, so a 1080 by 1920 screen gives 648 by 288 pixels.
        final Dialog dialog = new Dialog(GoodsActivity.this, R.style.customDialog);
        dialog.setContentView(R.layout.calling_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.15);   // 高度设置为屏幕的0.15
        p.width = (int) (d.getWidth() * 0.6);    // 宽度设置为屏幕的0.6
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_cancel_dailog = (TextView) dialogWindow.findViewById(R.id.tv_cancel_dailog);
        TextView tv_call_dailog = (TextView) dialogWindow.findViewById(R.id.tv_call_dailog);

        // ACTION_DIAL opens the dialer with a fixed number filled in; the user still has to place
        // the call.
        tv_call_dailog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + "400-400-400");
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        });

        // Only the cancel button dismisses the dialog; an outside touch also cancels it.
        tv_cancel_dailog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 按钮弹出样式
     */
    private void moreDialog() {
        // Centred dialog over the more_dialog layout sized 30% of the screen width and 40% of its
        // height, e.g. 324 by 768 on a 1080 by 1920 screen.
        Dialog dialog = new Dialog(this, R.style.customDialog);
        dialog.setContentView(R.layout.more_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();  // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.4);   // 高度设置为屏幕的0.4
        p.width = (int) (d.getWidth() * 0.3);    // 宽度设置为屏幕的0.3
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }


    private void morePopup() {
        // Shows the more_dialog layout as a focusable popup anchored under the "more" button and
        // raised 5 pixels, with one entry for the home screen and one for sharing.
        View popupView = getLayoutInflater().inflate(R.layout.more_dialog, null);
        final PopupWindow mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set because outside-touch dismissal of a PopupWindow depends on
        // having one on older Android releases.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.showAsDropDown(goods_gengduo, 0, -5);


        TextView shouye = (TextView) popupView.findViewById(R.id.shouye);
        // The view id is used as it stands in the layout.
        TextView fengxiang = (TextView) popupView.findViewById(R.id.fengxaing);
        shouye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity on top of this page.
                GoodsActivity.this.startActivity(new Intent(GoodsActivity.this, MainActivity.class));
            }
        });

        fengxiang.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share sheet built in dialog().
                dialog();
            }
        });
    }

    /**
     * Fixed share texts used by share(); shareUrl is the link every platform receives, and
     * shareImage is passed as the image URL.
     */
    private String shareTitle = "哈哈哈";
    private String shareImage = "";
    private String shareUrl = "http://baobab.wdjcdn.com/1451897812703c.mp4";
    private String shareContent = "这个是分享!";

    /**
     * 分享界面
     */
    public void dialog() {
        // Builds a bottom-anchored share sheet spanning the full screen width with five icons;
        // each passes its platform's NAME to share() and then dismisses the sheet.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.news_dialog);
        Window dialogWindow = dialog.getWindow();
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Factor 1 makes the sheet exactly the screen width.
        p.width = (int) (d.getWidth() * 1);//宽度
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);// Cancel when touched outside the window 当触摸屏幕本窗体之外的地方时是否取消该窗体

        ImageView friendIv = (ImageView) dialogWindow.findViewById(R.id.pengyou);
        ImageView wechatIv = (ImageView) dialogWindow.findViewById(R.id.weixin);
        ImageView qqIv = (ImageView) dialogWindow.findViewById(R.id.qq);
        ImageView wbIv = (ImageView) dialogWindow.findViewById(R.id.weibo);
        ImageView zoomIv = (ImageView) dialogWindow.findViewById(R.id.kongjian);

        //朋友圈
        friendIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用分享
                share(WechatMoments.NAME);
                dialog.dismiss();
            }
        });

        //微信
        wechatIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用分享
                share(Wechat.NAME);
                dialog.dismiss();
            }
        });

        //QQ
        qqIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用分享
                share(QQ.NAME);
                dialog.dismiss();
            }
        });

        //微博
        wbIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用分享
                share(SinaWeibo.NAME);
                dialog.dismiss();
            }
        });

        //空间
        zoomIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调用分享
                share(QZone.NAME);
                dialog.dismiss();
            }
        });
    }

    public void share(String type) {
        // Initialises ShareSDK before every share, so share() can run without any earlier setup.
        ShareSDK.initSDK(this);


        Platform.ShareParams params;
        // Chooses the ShareParams subclass for the requested platform; any type not matched by the
        // earlier branches falls through to the QZone parameters.
        if (Wechat.NAME.equals(type)) {
            Wechat.ShareParams wechat = new Wechat.ShareParams();
            wechat.setText(shareContent);
            wechat.setUrl(shareUrl);
            params = wechat;

        } else if (WechatMoments.NAME.equals(type)) {

            WechatMoments.ShareParams moment = new WechatMoments.ShareParams();
            moment.setText(shareContent);
            moment.setUrl(shareUrl);
            params = moment;
        } else if (SinaWeibo.NAME.equals(type)) {

            // This branch gets the title and link joined into one text, with no separate URL
            // setter.
            SinaWeibo.ShareParams wb = new SinaWeibo.ShareParams();
            wb.setText(shareTitle + shareUrl);
            params = wb;
        } else if (QQ.NAME.equals(type)) {
            QQ.ShareParams qq = new QQ.ShareParams();
            qq.setText(shareContent);
            qq.setUrl(shareUrl);
            qq.setTitleUrl(shareUrl);
            params = qq;
        } else {

            QZone.ShareParams q = new QZone.ShareParams();
            q.setText(shareContent);
            q.setUrl(shareUrl);
            q.setTitleUrl(shareUrl);
            params = q;
        }

        // Common settings applied after the branch: web page share type, title and image URL.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareTitle);
        params.setImageUrl(shareImage);
        // Looks up the platform by the same type string, registers this activity for its results,
        // and starts the share.
        Platform p = ShareSDK.getPlatform(type);
        p.setPlatformActionListener(this);
        p.SSOSetting(true);
        p.share(params);
    }

    /**
     * Share completion, error and cancel results are received here and ignored, so the user gets
     * no feedback from this page.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
