/*
 * Shows the mall home screen: a list of goods with a header holding a poster carousel, its
 * indicator dots and eight category buttons, plus a cart badge and search and cart entry points.
 * Picking a category button marks it selected and posts a goods request whose giType is the button
 * index plus one; on success the result replaces the list adapter, unless another category was
 * picked meanwhile. loadData fetches the posters, configures the carousel's binding, and fetches
 * the cart contents. The poster response is handed to a Handler through the shared list field,
 * which clears and refills the carousel and adds one dot per poster. The cart count is stored
 * under "carNum" by chaCar and read back on resume and on show/hide to drive the badge.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.modules.mall.activity.adapter.infor_goods_adapter;
import com.bradarel.pangao.modules.mall.activity.bean.Car;
import com.bradarel.pangao.modules.mall.activity.bean.Goods;
import com.bradarel.pangao.modules.mall.activity.bean.posterPicture;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.util.SPManager;
import com.bradarel.pangao.widget.CarouselView;
import com.bradarel.pangao.widget.MyRadioButton2;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Replaced by a new adapter on each goods response rather than updated in place.
     */
    infor_goods_adapter adapter_lv;
    private LinearLayout la_mall;
    private LinearLayout layout_mall;
    private ImageView shopcar_mall;
    private ListView listview_mall;
    /**
     * Header view inflated in findViews and added to the list in init, so its buttons and carousel
     * scroll with the goods.
     */
    private View mall_head;
    private CarouselView viewpager_mall;
    private LinearLayout linearLayout;
    private TextView numCar_mall;

    @Override
    protected int setLayout() {
        return R.layout.mall_fragment;
    }

    /**
     * The eight category buttons in the header; their order in iNRadioButtonList sets both the
     * selection index and the giType sent.
     */
    private MyRadioButton2 rb1, rb2, rb3, rb4, rb5,rb6,rb7,rb8;
    private List<MyRadioButton2> iNRadioButtonList;
    /**
     * Index of the selected category (0 to 7); goodsInfo's response handler compares against it to
     * drop answers for a category no longer selected.
     */
    private int mIndex = 0;
    @Override
    protected void findViews(View view) {
        // Inflated with a null parent, so the header's views must be looked up on mall_head and
        // not on the fragment view.
        mall_head = View.inflate(getActivity(), R.layout.mall_frag_head, null);
        rb1 = (MyRadioButton2) mall_head.findViewById(R.id.rb1);
        rb2 = (MyRadioButton2) mall_head.findViewById(R.id.rb2);
        rb3 = (MyRadioButton2) mall_head.findViewById(R.id.rb3);
        rb4 = (MyRadioButton2) mall_head.findViewById(R.id.rb4);
        rb5 = (MyRadioButton2) mall_head.findViewById(R.id.rb5);
        rb6 = (MyRadioButton2) mall_head.findViewById(R.id.rb6);
        rb7 = (MyRadioButton2) mall_head.findViewById(R.id.rb7);
        rb8 = (MyRadioButton2) mall_head.findViewById(R.id.rb8);
        la_mall = (LinearLayout) view.findViewById(R.id.la_mall);
        layout_mall = (LinearLayout) view.findViewById(R.id.layout_mall);
        shopcar_mall = (ImageView) view.findViewById(R.id.shopcar_mall);
        listview_mall = (ListView) view.findViewById(R.id.listview_mall);
        numCar_mall = (TextView) view.findViewById(R.id.numCar_mall);
        viewpager_mall = (CarouselView) mall_head.findViewById(R.id.viewpager_mall);
        linearLayout = (LinearLayout) mall_head.findViewById(R.id.linearLayout);
    }

    @Override
    protected void initEvent() {
        rb1.setOnClickListener(this);
        rb2.setOnClickListener(this);
        rb3.setOnClickListener(this);
        rb4.setOnClickListener(this);
        rb5.setOnClickListener(this);
        rb6.setOnClickListener(this);
        rb7.setOnClickListener(this);
        rb8.setOnClickListener(this);

        //点击跳转到购物车
        shopcar_mall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart screen with no extras.
                startActivity(new Intent(getActivity(),CarActivity.class));

            }
        });
        //点击跳转到搜索页面
        layout_mall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),SousuoActivity.class);
                startActivity(intent);
            }
        });

        // 跳转到详情界面
        listview_mall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the header row yields null here because it was added without data, so
                // only goods rows reach the detail screen.
                Goods c= (Goods) parent.getItemAtPosition(position);
                if (c == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(),GoodsActivity.class);
                // The detail screen receives only the goods id and loads the rest itself.
                intent.putExtra("giId",c.getGiId());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void init() {
        // Must run before any adapter is set by goodsInfo for the header to show.
        listview_mall.addHeaderView(mall_head);

        // Index in this list equals the mIndex value set in onClick, so the add order must match
        // rb1 to rb8.
        iNRadioButtonList = new ArrayList<>();
        iNRadioButtonList.add(rb1);
        iNRadioButtonList.add(rb2);
        iNRadioButtonList.add(rb3);
        iNRadioButtonList.add(rb4);
        iNRadioButtonList.add(rb5);
        iNRadioButtonList.add(rb6);
        iNRadioButtonList.add(rb7);
        iNRadioButtonList.add(rb8);

        // Selects the first category and, through selectedMyRadio, starts loading its goods
        // (giType 1).
        selectedMyRadio(0);
    }

    @Override
    protected void loadData() {
        posterPicture();//请求轮播图片
        // Sets the carousel layout and binding plan; the posters request runs asynchronously, so
        // this normally takes effect before the Handler fills the carousel.
        viewpager();
        // Fetches the cart so the badge matches the server, and caches the count under "carNum".
        chaCar();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    }

    //监听购物车
    @Override
    public void onResume() {
        super.onResume();
        // Reads the count cached by chaCar; a value of "0" hides the badge, any other value shows
        // it.
        String s = SPManager.getSPManager().getString("carNum");
        numCar_mall.setText(SPManager.getSPManager().getString("carNum"));
        if (s.equals("0")) {
            la_mall.setVisibility(View.GONE);
        } else {
            numCar_mall.setVisibility(View.VISIBLE);
            la_mall.setVisibility(View.VISIBLE);

        }
    }
    //监听购物车
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same badge refresh as onResume, because showing or hiding a fragment does not trigger
        // onResume.
        String s = SPManager.getSPManager().getString("carNum");
        numCar_mall.setText(SPManager.getSPManager().getString("carNum"));
        if (s.equals("0")) {
            la_mall.setVisibility(View.GONE);
        } else {
            numCar_mall.setVisibility(View.VISIBLE);
            la_mall.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onClick(View v) {
        // Maps the clicked button to its category index, e.g. rb3 gives 2, which selectedMyRadio
        // sends as giType 3.
        switch (v.getId()) {
            case R.id.rb1:
                mIndex = 0;

                break;

            case R.id.rb2:
                mIndex = 1;

                break;

            case R.id.rb3:
                mIndex = 2;

                break;

            case R.id.rb4:
                mIndex = 3;

                break;

            case R.id.rb5:
                mIndex = 4;

                break;
            case R.id.rb6:
                mIndex = 5;

                break;
            case R.id.rb7:
                mIndex = 6;

                break;
            case R.id.rb8:
                mIndex = 7;
                break;
        }

        // Runs even when the already selected button is clicked again, so the list is reloaded.
        selectedMyRadio(mIndex);
    }

    /**
     * The parameter shadows the field of the same name; only the caller updates the field.
     */
    public void selectedMyRadio(int mIndex) {
        // Selects exactly the button at the given index and unselects every other one.
        for (int i = 0; i < iNRadioButtonList.size(); i++) {

            if (mIndex == i) {
                iNRadioButtonList.get(mIndex).selectButton();
            }else{
                iNRadioButtonList.get(i).unSelectButton();
            }
        }

        // Categories are numbered from 1 on the server side, so index 0 becomes giType 1.
        goodsInfo(mIndex+1);
    }
    // 商品列表
    private void goodsInfo(int sum) {
        AsyncHttpClient ah = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Always requests the first page; no further pages are loaded.
        params.put("indexPage", "1");
        params.put("giType", sum);

        ah.post(HttpUtil.url("http://203.0.113.1:8080/msa/goodsInfo/list.do"), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        // Discards a response whose giType no longer matches the selected
                        // category, e.g. a slow answer for giType 2 arriving after the user picked
                        // rb5 (giType 5).
                        if (sum != mIndex + 1) {
                            return;
                        }
                        // 对请求成功中data存在嵌套json 进行解析
                        try {
                            JSONObject object = new JSONObject(new String(bytes));
                            String s = (String) object.get("msg");
                            // Any missing key or missing field below throws JSONException and is
                            // only logged, leaving the previous list shown.
                            JSONArray array = (JSONArray) object.get("data");
                            List<Goods> list = new ArrayList<>();
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject obj = array.getJSONObject(j);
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

                            // A fresh adapter per response, so the list shows only the latest
                            // category's goods.
                            adapter_lv = new infor_goods_adapter(getActivity(), list);
                            listview_mall.setAdapter(adapter_lv);
                            adapter_lv.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes,
                                          Throwable throwable) {

                    }
                });
    }
    /**
     * Posters from the last successful poster response, shared between the request callback and
     * the Handler.
     */
    List<posterPicture> list;
    private void posterPicture() {
        AsyncHttpClient ah = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("indexPage", "1");
        // Requests posters of type "2" only, first page.
        params.put("pictureType", "2");
        ah.post(HttpUtil.url("http://203.0.113.1:8080/msa/posterPicture/list.do"), params,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] bytes) {
                        // 对请求成功中data存在嵌套json 进行解析
                        try {
                            JSONObject object = new JSONObject(new String(bytes));
                            String s = (String) object.get("msg");
                            JSONArray array = (JSONArray) object.get("data");
                             // Assigned before the message is sent, because handleMessage reads
                             // this field rather than msg.obj.
                             list=new ArrayList<>();
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject obj = array.getJSONObject(j);
                                posterPicture c = new posterPicture();

                                c.setPictureId(obj.getString("pictureId"));
                                c.setPictureName(obj.getString("pictureName"));
                                c.setPictureType(obj.getString("pictureType"));
                                c.setPictureUrl(obj.getString("pictureUrl"));
                                c.setSkipUrl(obj.getString("skipUrl"));

                                list.add(c);
                            }
                            // Passes the update to the Handler so the carousel and dots are
                            // rebuilt on the thread that created it.
                            Message message = handler.obtainMessage();
                            message.obj=list;
                            handler.sendMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes,
                                          Throwable throwable) {

                    }
                });
    }

    // 刷新轮播图并生成指示点
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            // Stops playback before clearing so the carousel does not advance over an empty set.
            viewpager_mall.stopPlay();
            viewpager_mall.clear();
            viewpager_mall.addAll(list);
            // Restarts auto-play with the value 2000, which the carousel receives as its play
            // interval.
            viewpager_mall.startPlay(2000);

            // One dot per poster; the first starts highlighted since the carousel starts on index
            // 0.
            for (int i = 0; i < list.size(); i++) {
                ImageView pimg = new ImageView(getActivity());
                pimg.setBackgroundResource(R.drawable.dian2);
                if (i == 0) {
                    pimg.setBackgroundResource(R.drawable.dian1);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        50, 15);
                layoutParams.setMargins(6, 0, 0, 0);
                pimg.setLayoutParams(layoutParams);
                linearLayout.addView(pimg);
            }

        }
    };

    private void viewpager() {
        // Layout inflated by the carousel for each page; it must contain image_img.
        viewpager_mall.setResourceId(R.layout.image);
        viewpager_mall.setCarouselPlan(new CarouselView.CarouselPlan()

        {
            @Override
            public void onBindViewHolder(View holder, Object bean) {
                ImageView iv = (ImageView) holder.findViewById(R.id.image_img);
                // Beans are the posterPicture objects added from list in handleMessage.
                final posterPicture p = (posterPicture) bean;

                Glide.with(getContext()).load(p.getPictureUrl()).into(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Tapping a poster opens GuangGaoActivity with the poster's skipUrl under
                        // "url".
                        intent.putExtra("url",p.getSkipUrl());
                        intent.setClass(getActivity(), GuangGaoActivity.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onStateChange(int state) {
                // Highlights the dot whose index equals the carousel state and resets all others;
                // e.g. state 2 lights the third dot.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    ImageView iv = (ImageView) linearLayout.getChildAt(i);
                    iv.setBackgroundResource(R.drawable.dian2);
                    if (i == state) {
                        iv.setBackgroundResource(R.drawable.dian1);
                    }
                }
            }
        }

        );
    }

    public void chaCar(){
        AsyncHttpClient ahac = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Looks up the cart by the account number cached under "accountNum".
        params.put("accountNumber", SPManager.getSPManager().getString("accountNum"));

        ahac.post(HttpUtil.url("http://203.0.113.1:8080/msa/orderForm/listBuyGood.do"), params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                String newcar = new String(bytes);

                Gson g = new Gson();

                // Gson parsing throws on malformed JSON here; only a parsed object with non-null
                // data updates the badge.
                Car c = g.fromJson(newcar, Car.class);
                if (c != null && c.data != null) {
                    // Caches the count so onResume and onHiddenChanged can restore the badge
                    // without a request.
                    SPManager.getSPManager().save("carNum", c.data.size() + "");
                    // An empty cart hides the badge; otherwise it shows the item count, e.g. 3
                    // items display "3".
                    if (c.data.size() == 0) {
                        la_mall.setVisibility(View.GONE);
                    } else {
                        la_mall.setVisibility(View.VISIBLE);
                        numCar_mall.setText(c.data.size() + "");
                    }

                }

            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {


            }
        });
    }
}
