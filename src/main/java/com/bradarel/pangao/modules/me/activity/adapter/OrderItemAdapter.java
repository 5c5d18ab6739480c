/*
 * Shows the goods of one order inside an order row, with the name, quantity, line total and a
 * Glide-loaded image. MyOrdersApdater creates one instance per row and passes the goods list, a
 * status code, the comment listener and that row's position. Code 4 shows a comment button on each
 * good, which reports the good and the parent row position to OnCommentListener. Any other code
 * hides the button.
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
import com.bradarel.pangao.modules.me.activity.listener.OnCommentListener;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept as passed, without copying, so this is the parent order's own goods list.
     */
    private List<Orders.DataBean.GoodViewsBean> mDataList;
    /**
     * 4 shows the comment button. MyOrdersApdater passes 4 for completed orders and 0 otherwise.
     */
    private int statusCode;
    private OnCommentListener mListener;
    /**
     * Position of the parent order row in MyOrdersApdater, not the index of a good.
     */
    private int mPosition;

    public OrderItemAdapter(Context context, List<Orders.DataBean.GoodViewsBean> list, int code, OnCommentListener listener, int id) {
        this.mContext = context;
        this.mDataList = list;
        this.statusCode = code;
        this.mListener = listener;
        mPosition = id;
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
    public View getView(final int id, View view, ViewGroup viewGroup) {
        ViewHolder mHodler;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_orderitem, null);
            mHodler = new ViewHolder(view);
            view.setTag(mHodler);
        } else {
            mHodler = (ViewHolder) view.getTag();
        }
        mHodler.orderItemName.setText(mDataList.get(id).getGiName());
        mHodler.orderItemProjectCount.setText("x " + mDataList.get(id).getBgNum());
        // The line total is the quantity times the unit price, giving a double. For example, bgNum
        // "3" at price 12.5 shows ￥ 37.5. A non-numeric bgNum throws NumberFormatException.
        double pay = Integer.parseInt(mDataList.get(id).getBgNum()) * mDataList.get(id).getGiPrice();
        mHodler.orderItemPay.setText("￥ " + pay);

        // Unlike OrderDetAdapter, no size, placeholder or error image is set for this load.
        Glide.with(mContext)
                .load(mDataList.get(id).getGiUrl())
                .into(mHodler.orderItemLogo);
        // Visibility is set on both paths because recycled rows may come from a row with the other
        // setting.
        if (statusCode == 4) {
            mHodler.pingjiaBtn.setVisibility(View.VISIBLE);
            mHodler.pingjiaBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("getView", "getView: ============mDataList.get(position).getGiUrl() + ============");

                    // Sends the good with code 12 and the parent order position. mListener is
                    // called without a null check, so MyOrdersApdater needs an OnCommentListener
                    // set before a comment button is tapped.
                    mListener.toComment(mDataList.get(id), 12, mPosition);
                }
            });
        } else {
            mHodler.pingjiaBtn.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * The field ids match the ones OrderDetAdapter reads from the same item_orderitem layout, and
     * ButterKnife fills them through OrderItemAdapter$ViewHolder_ViewBinding.
     */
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
