/*
 * Shows courier order entries in a list, one row per CourierMybeen, with a logo, name, price and
 * status. setGoodsList copies new entries into goodsList and redraws the list. getView reuses rows
 * through a ViewHolder stored as the view tag and loads the logo with Glide.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.me.activity.been.CourierMybeen;

import java.util.ArrayList;
import java.util.List;

public class CourierOrderAdapter extends BaseAdapter {

    /**
     * This field is public and mutable. After outside code changes it directly,
     * notifyDataSetChanged must be called for the list to redraw.
     */
    public List<CourierMybeen> goodsList = new ArrayList<>();
    public Context mContext;


    public CourierOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Keeps the given list itself, so a later setGoodsList clears and refills the caller's list
     * too.
     */
    public CourierOrderAdapter(Context mContext, List<CourierMybeen> mList) {
        this.mContext = mContext;
        goodsList = mList;
    }

    /**
     * A null argument leaves the current entries untouched but still triggers a redraw.
     */
    public void setGoodsList(List<CourierMybeen> mList) {
        if (mList != null) {
            goodsList.clear();
            goodsList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_courierorder, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns the price into text, whatever its type.
        mHolder.gdPrices.setText("" + goodsList.get(position).getGdPrices());
        mHolder.orderStatusCourier.setText(goodsList.get(position).getGdstatus());
        mHolder.orderTitleCourier.setText(goodsList.get(position).getGdName());

        // Glide loads the logo asynchronously and resizes it to 80x70 pixels. It shows icon_small
        // while loading or on error. Binding the request to the ImageView lets this load replace
        // an earlier one on a recycled row.
        Glide.with(mContext)
                .load(goodsList.get(position).getLogo())
                .override(80, 70)
                .placeholder(R.drawable.icon_small)
                .error(R.drawable.icon_small)
                .into(mHolder.orderLogoCourier);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.orderLogo_courier)
        ImageView orderLogoCourier;
        @BindView(R.id.orderTitle_courier)
        TextView orderTitleCourier;
        @BindView(R.id.gd_prices)
        TextView gdPrices;
        @BindView(R.id.orderStatus_courier)
        TextView orderStatusCourier;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
