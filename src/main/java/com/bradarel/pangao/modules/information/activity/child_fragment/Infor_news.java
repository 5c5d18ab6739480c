/*
 * Shows a news tab made of a ListView whose header holds an image carousel with a row of indicator
 * dots, and whose rows come from a list request. loadData starts two independent POST requests and
 * installs the carousel binding. The carousel reply is parsed into the lunbo field and handed to
 * the Handler, which fills the carousel and builds one dot per item. The list reply attaches the
 * header and the adapter. The header view and its carousel are inflated in findViews and shared by
 * both paths, and list positions are offset by one because of that header.
 */
package com.bradarel.pangao.modules.information.activity.child_fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.modules.information.activity.adapter.Adapter;
import com.bradarel.pangao.modules.information.activity.dean.Lunbo;
import com.bradarel.pangao.modules.information.activity.dean.Zixun;
import com.bradarel.pangao.modules.information.activity.newsActivity;
import com.bradarel.pangao.modules.mall.activity.GuangGaoActivity;
import com.bradarel.pangao.net.HttpUtil;
import com.bradarel.pangao.widget.CarouselView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class Infor_news extends BaseFragment {

    private LinearLayout linearLayout_infor;
    Adapter adapter;
    @BindView(R.id.listview_infor_news)
    ListView listviewInforNews;
    //定义listview头部
    View list_head;
    private int mListViewHeight;
    CarouselView viewpager_infor;

    Lunbo lunbo;
    Zixun zixun;
    /**
     * Receives the message sent once the carousel reply is parsed. It reads the lunbo field rather
     * than msg.obj, which hold the same object, and replaces the carousel items before restarting
     * playback.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            //切换子标签后才到的轮播图不再显示
            if (!isAdded()) return;
            viewpager_infor.stopPlay();
            viewpager_infor.clear();
            viewpager_infor.addAll(lunbo.data);
            viewpager_infor.startPlay();
            // Adds one dot per carousel item, the first highlighted with dian1 and the rest dian2.
            // With three items the row reads dian1, dian2, dian2, each dot 50 by 15 pixels with a
            // 6 pixel left margin.
            for (int j = 0; j<lunbo.data.size();j++){
                ImageView pimg  = new ImageView(getActivity());
                pimg.setBackgroundResource(R.drawable.dian2);
                if (j == 0){
                    pimg.setBackgroundResource(R.drawable.dian1);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50,15);
                layoutParams.setMargins(6,0,0,0);
                pimg.setLayoutParams(layoutParams);
                linearLayout_infor.addView(pimg);
            }
        }
    };
    @Override
    protected int setLayout() {
        return R.layout.infor_fragment_news;
    }

    @Override
    protected void findViews(View view) {
        ButterKnife.bind(this,view);

        //适配listview头部
        list_head = View.inflate(getActivity(),R.layout.infor_listview_head,null);
        // The header is inflated without a parent, so it is not in any list yet. It is only added
        // to the ListView when the list reply arrives in zixun.
        viewpager_infor = (CarouselView) list_head.findViewById(R.id.viewpager_infor);
        linearLayout_infor = (LinearLayout)list_head.findViewById(R.id.linearLayout_infor);

    }
    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {

        listviewInforNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //头部不是列表项
                if (position == 0) {
                    return;
                }
                // Adapter indexes start after the header, so a tap at list position 3 reads
                // adapter item 2. The item's infomationId travels to the detail screen under the
                // key giId.
                Zixun.DataBean c = (Zixun.DataBean) adapter.getItem(position-1);
                Intent intent = new Intent(getActivity(), newsActivity.class);//跳转界面
                intent.putExtra("giId", c.infomationId);
                startActivity(intent);
            }
        });

    }
    @Override
    protected void loadData() {
        // The two requests run asynchronously and may finish in either order. viewpager() sets up
        // the carousel's binding plan in the same call that starts them.
        lunbo();
        viewpager();
        zixun();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    }

    //轮播图网络请求

    public void lunbo(){
        final AsyncHttpClient client =  new AsyncHttpClient();
        final RequestParams params = new RequestParams();
        // Both requests ask for page 1 of information type 1, and only that first page is fetched
        // here.
        params.put("indexPage","1");
        params.put("infomationType","1");
        client.post(HttpUtil.url("http://203.0.113.1:8080/msa/information/listCarousel.do"),params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset and mapped by Gson onto
                // Lunbo. On a failed request nothing is sent, so the carousel and the dot row stay
                // empty.
                String str = new String(responseBody);
                Gson gson = new Gson();
                lunbo = gson.fromJson(str, Lunbo.class);
               // Passing the result through the Handler defers the carousel update to the
               // Handler's thread, where the isAdded check can drop it.
               Message message= handler.obtainMessage();
                message.obj=lunbo;
                handler.sendMessage(message);



            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
    private void viewpager() {
        // Each carousel page is inflated from R.layout.image, and onBindViewHolder fills it with
        // one Lunbo.DataBean from the items added in the Handler.
        viewpager_infor.setResourceId(R.layout.image);
        viewpager_infor.setCarouselPlan(new CarouselView.CarouselPlan() {
            @Override
            public void onBindViewHolder(View v, Object bean) {
                ImageView iv = (ImageView) v.findViewById(R.id.image_img);
                final Lunbo.DataBean data = (Lunbo.DataBean) bean;

                // Glide loads icUrl into the page image. Tapping the image opens GuangGaoActivity
                // with skipUrl under the key url and shows a short toast.
                Glide.with(getActivity()).load(data.icUrl).into(iv);

                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("url", data.skipUrl);
                        intent.setClass(getActivity(), GuangGaoActivity.class);
                        startActivity(intent);
                        Toast.makeText(getActivity(), "跳转", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onStateChange(int position) {
                // Called with the index of the page now shown. The dot at that index gets dian1
                // and every other dot dian2, so a position beyond the dot count leaves none
                // highlighted.
                for (int i = 0; i < linearLayout_infor.getChildCount(); i++) {
                    ImageView iv = (ImageView) linearLayout_infor.getChildAt(i);
                    iv.setBackgroundResource(R.drawable.dian2);
                    if (i == position)
                        iv.setBackgroundResource(R.drawable.dian1);
                }
            }
        });

    }

    //咨询


    private void zixun(){
        final AsyncHttpClient client =  new AsyncHttpClient();
        final RequestParams params = new RequestParams();
        params.put("indexPage","1");
        params.put("infomationType","1");
        client.post(HttpUtil.url("http://203.0.113.1:8080/msa/information/listInformation.do"),params,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Uses the same decoding as the carousel reply, and zixun.data becomes the
                // adapter's backing list.
                String str = new String(responseBody);
                Gson gson = new Gson();
                zixun = gson.fromJson(str, Zixun.class);


                listviewInforNews.addHeaderView(list_head);//必须放于适配前

                // The header stays at position 0, which the item click listener skips, and
                // notifyDataSetChanged refreshes the freshly attached adapter.
                adapter = new Adapter(getActivity(),zixun.data);
                listviewInforNews.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
}
