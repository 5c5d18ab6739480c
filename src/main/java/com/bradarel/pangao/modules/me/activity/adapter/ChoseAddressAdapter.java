/*
 * Shows consignee addresses in a list, one row per AddressBeen.DataBean. Taps come back through
 * one onDeletedClickListener callback that receives an action tag and the row position. The
 * listener must be set with setmListener before any row is tapped. The list is replaced through
 * setAddressList, which also redraws the view.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.me.activity.been.AddressBeen;
import com.bradarel.pangao.modules.me.activity.listener.onDeletedClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for choosing a consignee address. Edit, delete and a tap on the row are passed
 * to the listener with the tags "edit", "deleted" and "itemClick" and the row position.
 */
public class ChoseAddressAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Starts empty so getCount returns 0 before any list is set; after setAddressList(null),
     * getCount would throw.
     */
    private List<AddressBeen.DataBean> addressList = new ArrayList<>();
    private onDeletedClickListener mListener;

    public ChoseAddressAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Must be called before the first tap, because each click handler calls mListener directly
     * with no null check.
     */
    public void setmListener(onDeletedClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Keeps the given list itself (the caller's own list) and redraws.
     */
    public void setAddressList(List<AddressBeen.DataBean> addressList) {
        this.addressList = addressList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters on the root of item_chose_address
            // are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chose_address, null);
            mHolder = new ViewHolder();
            mHolder.consignee = (TextView) convertView.findViewById(R.id.consignee);
            mHolder.phoneNum = (TextView) convertView.findViewById(R.id.phoneNum);
            mHolder.address = (TextView) convertView.findViewById(R.id.address);
            mHolder.defaultMark = (TextView) convertView.findViewById(R.id.chose_default);
            // The edit and delete controls are held as plain Views, so any view type with these
            // ids works.
            mHolder.editClick = convertView.findViewById(R.id.editClick);
            mHolder.deletedClick = convertView.findViewById(R.id.deletedClick);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        AddressBeen.DataBean mBeen = addressList.get(position);
        mHolder.consignee.setText(mBeen.getConsigneeName());
        mHolder.phoneNum.setText(mBeen.getConsigneePhone());
        // Region and full address are joined with no separator; for example, region "North" and
        // address "Road 5" show as "NorthRoad 5", and a null part shows as the text null.
        mHolder.address.setText(mBeen.getRegion() + mBeen.getFullAddress());
        // The default mark shows only when getState3 returns exactly the string "0"; any other
        // value, including null, hides it, and calling equals on the literal avoids a
        // NullPointerException on null.
        mHolder.defaultMark.setVisibility("0".equals(mBeen.getState3()) ? View.VISIBLE : View.GONE);

        // Listeners are set on every bind so that a recycled row reports its current position.
        mHolder.editClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the final parameter of this getView call, so the callback gets the
                // index at bind time, which matches addressList until the list is replaced.
                mListener.getConsigneeIdAndPosition("edit", position);
            }
        });
        mHolder.deletedClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.getConsigneeIdAndPosition("deleted", position);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.getConsigneeIdAndPosition("itemClick", position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView consignee;
        private TextView phoneNum;
        private TextView address;
        private TextView defaultMark;
        private View editClick;
        private View deletedClick;
    }
}
