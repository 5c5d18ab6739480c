/*
 * Lists the goods of one order, one row per GoodViewsBean, with the name, unit price, quantity and
 * an image loaded through Glide. Rows reuse their views through a ViewHolder stored as the tag.
 * setmList replaces the rows and redraws. The comment button in the shared row layout is always
 * hidden here.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.me.activity.been.Orders;

import java.util.ArrayList;
import java.util.List;

public class OrderDetAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * With the list constructor this is the caller's own list object, so setmList's clear and
     * addAll change that caller's list too.
     */
    private List<Orders.DataBean.GoodViewsBean> mList;

    public OrderDetAdapter(Context context) {
        mList = new ArrayList<>();
        this.mContext = context;
    }

    public OrderDetAdapter(Context context, ArrayList<Orders.DataBean.GoodViewsBean> templist) {
        this.mContext = context;
        this.mList = templist;
    }

    /**
     * A null argument keeps the current rows, but the list is still notified to redraw.
     */
    public void setmList(List<Orders.DataBean.GoodViewsBean> templist) {

        if (templist != null) {
            mList.clear();
            mList.addAll(templist);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int id, View view, ViewGroup viewGroup) {
        ViewHolder mHodler;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_orderitem, null);
            mHodler = new ViewHolder(view);
            view.setTag(mHodler);
        } else {
            mHodler = (ViewHolder) view.getTag();
        }
        mHodler.orderItemName.setText(mList.get(id).getGiName());
        // Shows the unit price only, not price times quantity, unlike the line total in
        // OrderItemAdapter.
        mHodler.orderItemPay.setText("￥ " + mList.get(id).getGiPrice() + "");
        mHodler.orderItemProjectCount.setText("x " + mList.get(id).getBgNum());
        // Hidden on every row, including recycled ones, because this adapter offers no comment
        // action.
        mHodler.pingjiaBtn.setVisibility(View.GONE);
        Log.d("getView", "getView: " + mList.get(id).getGiUrl());
        // The image is requested at 80 by 70 pixels, and icon_small is shown both while loading
        // and when loading fails.
        Glide.with(mContext)
                .load(mList.get(id).getGiUrl())
                .override(80, 70)
                .placeholder(R.drawable.icon_small)//未加载完成的占位出
                .error(R.drawable.icon_small)//加载出错显示图片
                .into(mHodler.orderItemLogo);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.orderItemLogo)
        ImageView orderItemLogo;
        @BindView(R.id.orderItemName)
        TextView orderItemName;
        @BindView(R.id.orderItemPay)
        TextView orderItemPay;
        @BindView(R.id.orderItemProjectCount)
        TextView orderItemProjectCount;
        @BindView(R.id.pingjiaBtn)
        Button pingjiaBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
