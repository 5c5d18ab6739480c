/*
 * Lists GoodsBean items with one item_orderitem row each: a logo loaded by Glide, the name, an "x
 * n" quantity and a line total. Rows are recycled through a ViewHolder kept as the view's tag, so
 * the findViewById calls and hiding pingjiaBtn happen only when a row is first inflated. The list
 * is read on every call, so changes to it appear after the hosting view refreshes.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.mall.activity.bean.GoodsBean;

import java.util.List;

/**
 * Shows the goods being ordered on the fill-in-order screen, in the cells OrderItemAdapter uses,
 * without the comment button. It keeps the given list itself.
 */
public class OrderItemAdapterq2 extends BaseAdapter {
    private Context mContext;
    /**
     * Must not be null, since getCount reads its size directly.
     */
    private List<GoodsBean> mDataList;

    public OrderItemAdapterq2(Context context, List<GoodsBean> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int id) {
        return mDataList.get(id);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int id, View view, ViewGroup viewGroup) {
        ViewHolder mHodler;
        if (view == null) {
            // With a null parent the layout's root params are not applied, and the list gives the
            // row default ones.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_orderitem, null);
            mHodler = new ViewHolder();
            mHodler.orderItemLogo = (ImageView) view.findViewById(R.id.orderItemLogo);
            mHodler.orderItemName = (TextView) view.findViewById(R.id.orderItemName);
            mHodler.orderItemPay = (TextView) view.findViewById(R.id.orderItemPay);
            mHodler.orderItemProjectCount = (TextView) view.findViewById(R.id.orderItemProjectCount);
            // Hidden once at inflation; recycled rows stay hidden because this adapter never shows
            // the button again.
            view.findViewById(R.id.pingjiaBtn).setVisibility(View.GONE);
            view.setTag(mHodler);
        } else {
            mHodler = (ViewHolder) view.getTag();
        }
        GoodsBean mBean = mDataList.get(id);
        mHodler.orderItemName.setText(mBean.getGiName());
        // For example, a bgNum of 3 shows "x 3".
        mHodler.orderItemProjectCount.setText("x " + mBean.getBgNum());
        // The line total is quantity times unit price, as in OrderItemAdapter.
        mHodler.orderItemPay.setText("￥ " + mBean.getBgNum() * mBean.getGiPrice());
        // Glide cancels any earlier load on a recycled ImageView, so a reused row ends up showing
        // this item's logo, not the previous one.
        Glide.with(mContext)
                .load(mBean.getGiUrl())
                .into(mHodler.orderItemLogo);
        return view;
    }

    /**
     * Caches the row's views so getView skips findViewById on reused rows.
     */
    class ViewHolder {
        private ImageView orderItemLogo;
        private TextView orderItemName;
        private TextView orderItemPay;
        private TextView orderItemProjectCount;
    }
}
