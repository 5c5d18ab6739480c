/*
 * Shows a product's reviews passed in through the "ping" extra, with two tabs: all reviews and
 * only those carrying pictures. init builds both lists once and labels each tab with its count;
 * clicking a tab recolors the two labels and swaps in a new adapter over the matching list.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.mall.activity.adapter.Goods_pinglun_adapter2;
import com.bradarel.pangao.modules.mall.activity.bean.Ping;

import java.util.ArrayList;
import java.util.List;

public class PinglunActivity extends BaseActivity {


    @BindView(R.id.pinglun_iv_back)
    ImageView pinglunIvBack;
    @BindView(R.id.pinglun_tv_pinglun)
    TextView pinglunTvPinglun;
    @BindView(R.id.pinglun_tv_youtu)
    TextView pinglunTvYoutu;
    @BindView(R.id.pinglun_listview)
    ListView pinglunListview;
    /**
     * Every review as received in the extra.
     */
    List<Ping.DataBean> list1;
    /**
     * Subset of list1 whose pictureName list is non-empty.
     */
    List<Ping.DataBean> list2;
    @Override
    protected int setLayout() {
        return R.layout.activity_pinglun;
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
        Intent intent =getIntent();
        // Requires the starting intent to carry a Parcelable Ping under "ping"; without extras
        // this call throws.
        Ping ping = intent.getExtras().getParcelable("ping");

        // Opens on the all-reviews tab.
        Goods_pinglun_adapter2 adapter_lv = new Goods_pinglun_adapter2(this,ping.data);
        pinglunListview.setAdapter(adapter_lv);
        adapter_lv.notifyDataSetChanged();
        list1 = ping.data;

        list2 = new ArrayList<>();
        for(Ping.DataBean b:list1){
            // A review counts as having pictures when it has at least one picture name.
            if(b.pictureName.size()>0){
                list2.add(b);
            }
        }
        // Tab labels carry the counts, e.g. 5 reviews of which 2 have pictures gives "全部评价（5)" and
        // "有图（2)".
        pinglunTvPinglun.setText("全部评价（"+list1.size()+")");
        pinglunTvYoutu.setText("有图（"+list2.size()+")");
    }

    @Override
    protected void loadData() {

    }


    @OnClick({R.id.pinglun_iv_back, R.id.pinglun_tv_pinglun, R.id.pinglun_tv_youtu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pinglun_iv_back:
                finish();
                break;
            case R.id.pinglun_tv_pinglun:
                // Selected tab in the orange color, the other in the gray one.
                pinglunTvPinglun.setTextColor(getResources().getColor(R.color.colorff7300));
                pinglunTvYoutu.setTextColor(getResources().getColor(R.color.color444444));
                Goods_pinglun_adapter2 adapter_lv = new Goods_pinglun_adapter2(this, list1);
                pinglunListview.setAdapter(adapter_lv);
                adapter_lv.notifyDataSetChanged();

                break;
            case R.id.pinglun_tv_youtu:
                pinglunTvPinglun.setTextColor(getResources().getColor(R.color.color444444));
                pinglunTvYoutu.setTextColor(getResources().getColor(R.color.colorff7300));
                Goods_pinglun_adapter2 adapter = new Goods_pinglun_adapter2(this, list2);
                pinglunListview.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                break;
        }
    }
}
