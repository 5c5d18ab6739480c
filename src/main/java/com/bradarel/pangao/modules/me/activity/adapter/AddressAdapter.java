/*
 * Shows address entries in a list, one row per DataBean, and reports row actions to one
 * onDeletedClickListener. upLoadDate replaces the entries and rebuilds isSeleted, a map from row
 * position to whether that row's CheckBox is checked, using each entry's state3. getView fills a
 * new or recycled row, then wires four click handlers that call getConsigneeIdAndPosition with a
 * string and the position. setmListener must be called before any row is clicked, because every
 * handler calls mListener directly.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.me.activity.been.AddressBeen;
import com.bradarel.pangao.modules.me.activity.listener.onDeletedClickListener;
import com.bradarel.pangao.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressAdapter extends BaseAdapter {

    private List<AddressBeen.DataBean> dataList;

    private Context mContext;
    private onDeletedClickListener mListener;

    /**
     * Keyed by row position, with one entry per item after upLoadDate, so the getView lookup finds
     * a value for each shown row.
     */
    private Map<Integer, Boolean> isSeleted = new HashMap<>();

    public AddressAdapter(Context mContext) {
        this.mContext = mContext;
        dataList = new ArrayList<>();
    }


    /**
     * The constructor always creates dataList, so the entries are copied into the adapter's own
     * list. Later changes to the argument do not reach the adapter.
     */
    public void upLoadDate(List<AddressBeen.DataBean> dataList) {
        if (this.dataList == null) {
            this.dataList = dataList;
        }
        this.dataList.clear();
        this.dataList.addAll(dataList);
        if (isSeleted != null) {
            isSeleted.clear();
        }

        for (int i = 0; i < dataList.size(); i++) {
            // A state3 of "0" marks the entry as checked. For example, states "1", "0", "1" give
            // {0:false, 1:true, 2:false}. getState3 must not return null, because equals is called
            // on it.
            if (dataList.get(i).getState3().equals("0")) {
                isSeleted.put(i, true);
            } else {
                isSeleted.put(i, false);
            }
        }

        // Debug logging only: it prints each position's flag.
        for (int index : isSeleted.keySet()) {
            Log.d("isSeleted", "upLoadDate: " + isSeleted.get(index));
        }

        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    /**
     * A null argument is ignored and leaves any earlier listener in place.
     */
    public void setmListener(onDeletedClickListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;

        // Inflating a new row and caching its holder as the tag lets recycled rows skip the view
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Concatenating with an empty string turns the phone value into text, whatever its type.
        mHolder.phoneNum.setText("" + dataList.get(position).getConsigneePhone());
        // Region and full address are joined with no separator between them.
        String allAddress = dataList.get(position).getRegion() +
                dataList.get(position).getFullAddress();
        mHolder.address.setText(allAddress);
        mHolder.consignee.setText(dataList.get(position).getConsigneeName());

        // Handlers are set again on every call because a recycled row may now show another
        // position. Each handler captures the final position from this call.
        mHolder.editClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance(mContext).shortToast("editClick");

                mListener.getConsigneeIdAndPosition("edit", position);
            }
        });

        mHolder.deletedClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance(mContext).shortToast("deletedClick");
                // Unlike the other handlers, this one passes the entry's consignee id instead of a
                // fixed tag string.
                mListener.getConsigneeIdAndPosition("" + dataList.get(position).getConsigneeId(), position);
            }
        });

        mHolder.itemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.getConsigneeIdAndPosition("item", position);
            }
        });

        mHolder.setDefulte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  if (!isSeleted.get(position)){

                  }
                // Putting new values for existing keys while iterating keySet is allowed, because
                // no key is added or removed.
                for (int index : isSeleted.keySet()) {
                    // 先将所有的置为FALSE
                    isSeleted.put(index, false);
                }
                // 再将当前选择CB的实际状态
                isSeleted.put(position, true);

                // The listener is told before the redraw. notifyDataSetChanged then makes getView
                // apply setChecked from the map to every visible row, so exactly one row ends up
                // checked.
                mListener.getConsigneeIdAndPosition("default", position);
                AddressAdapter.this.notifyDataSetChanged();
            }
        });
        // The checked state comes only from the map and overrides whatever state the recycled
        // CheckBox had.
        mHolder.setDefulte.setChecked(isSeleted.get(position));
        return convertView;
    }

    /**
     * ButterKnife fills these fields through AddressAdapter$ViewHolder_ViewBinding, so every
     * annotated id must exist in item_address.
     */
    static class ViewHolder {
        @BindView(R.id.consignee)
        TextView consignee;
        @BindView(R.id.phoneNum)
        TextView phoneNum;
        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.checkBoParent)
        RelativeLayout checkBoParent;
        @BindView(R.id.setDefulte)
        CheckBox setDefulte;
        @BindView(R.id.editClick)
        LinearLayout editClick;
        @BindView(R.id.deletedClick)
        LinearLayout deletedClick;
        @BindView(R.id.itemClick)
        LinearLayout itemClick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
