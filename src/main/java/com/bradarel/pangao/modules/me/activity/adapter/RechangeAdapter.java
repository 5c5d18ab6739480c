/*
 * Shows one list row per return or exchange order. The order's state chooses the status text and
 * the labels of two buttons, and its goods quantities are summed into an item count. Rows are
 * recycled through a ViewHolder kept as the view's tag, whose fields ButterKnife fills. Clicks on
 * either button, or on any goods cell in the row's nested grid, go to one OrderChangeListener with
 * the order, a code and the row position, so that listener must be set before rows are clicked.
 * Data enters through the constructor or upLoadData.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.modules.me.activity.listener.OnCommentListener;
import com.bradarel.pangao.modules.me.activity.listener.OrderChangeListener;
import com.bradarel.pangao.widget.CityGridView;

import java.util.ArrayList;
import java.util.List;

public class RechangeAdapter extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 until data arrives; the two-argument constructor replaces it
     * with the caller's list itself, not a copy.
     */
    private List<Orders.DataBean> mDataList = new ArrayList<>();
    private Context mContext;
    private OrderChangeListener changeListener;
    private OnCommentListener mOnCommentListener;

    public RechangeAdapter(Context context) {
        mContext = context;
    }

    public RechangeAdapter(Context context, List<Orders.DataBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    /**
     * A null list keeps the current rows but still refreshes the view. With the two-argument
     * constructor the list held is the caller's own, so this clears and refills that same list.
     */
    public void upLoadData(ArrayList<Orders.DataBean> dataList) {
        if (dataList != null) {
            mDataList.clear();
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Null is ignored, so once a listener is set it can be replaced but never removed.
     */
    public void setChangeListener(OrderChangeListener changeListener) {
        if (null != changeListener) {
            this.changeListener = changeListener;
        }
    }

    /**
     * Handed to each row's nested OrderItemAdapter at bind time, so a listener set after rows are
     * bound reaches only rows bound later.
     */
    public void setOnCommentListener(OnCommentListener onCommentListener) {
        if (null != onCommentListener) {
            this.mOnCommentListener = onCommentListener;
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an order when the list is reloaded in
        // a different order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (null == convertView) {
            // Inflated without a parent, so nothing is attached here; the holder goes into the tag
            // so a recycled row skips the view lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_myorder, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.orderNum.setText(mDataList.get(position).getOrderNumber());
        // Set on each bind; exchanges (7, 8) change it below.
        mHolder.orderNumTack.setText("退货单号:");
//根据订单的不同状态，显示不同的按钮操作。
        int orderStatus = mDataList.get(position).getOrderState();
        // Each handled state sets the status text and both button labels; every case uses the same
        // button background drawable.
        switch (orderStatus) {
            case 5:
                mHolder.orderStatus.setText("退货中");
                mHolder.lookOrRechange.setText("取消退货");
                mHolder.lookOrRechange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
                mHolder.submitOrbuy.setText("查看退货物流");
                mHolder.submitOrbuy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
                break;
            case 6:
                mHolder.orderStatus.setText("已退货");
                mHolder.lookOrRechange.setText("查看退货物流");
                mHolder.lookOrRechange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
                mHolder.submitOrbuy.setText("再次购买");
                mHolder.submitOrbuy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
                break;
            case 7:
                mHolder.orderStatus.setText("换货中");
                mHolder.orderNumTack.setText("换货单号:");
                mHolder.lookOrRechange.setText("取消换货");
                mHolder.lookOrRechange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
                mHolder.submitOrbuy.setText("查看换货物流");
                mHolder.submitOrbuy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
                break;
            case 8:
                mHolder.orderStatus.setText("已换货");
                mHolder.orderNumTack.setText("换货单号:");
                mHolder.lookOrRechange.setText("查看换货物流");
                mHolder.lookOrRechange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
                mHolder.submitOrbuy.setText("再次购买");
                mHolder.submitOrbuy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
                break;
        }
        mHolder.lookOrRechange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read again at click time, not bind time, so a click reports the
                // order's current state; the code passed equals the state tested, and a state
                // outside 5 to 8 sends nothing.
                if (mDataList.get(position).getOrderState() == 5) {
                    changeListener.firtBtnClick(mDataList.get(position), 5, position);
                } else if (mDataList.get(position).getOrderState() == 6) {
                    changeListener.firtBtnClick(mDataList.get(position), 6, position);
                } else if (mDataList.get(position).getOrderState() == 7) {
                    changeListener.firtBtnClick(mDataList.get(position), 7, position);
                } else if (mDataList.get(position).getOrderState() == 8) {
                    changeListener.firtBtnClick(mDataList.get(position), 8, position);
                }
            }
        });
        mHolder.submitOrbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the first button, reported through secordBtnClick instead of
                // firtBtnClick.
                if (mDataList.get(position).getOrderState() == 5) {
                    changeListener.secordBtnClick(mDataList.get(position), 5, position);
                } else if (mDataList.get(position).getOrderState() == 6) {
                    changeListener.secordBtnClick(mDataList.get(position), 6, position);
                } else if (mDataList.get(position).getOrderState() == 7) {
                    changeListener.secordBtnClick(mDataList.get(position), 7, position);
                } else if (mDataList.get(position).getOrderState() == 8) {
                    changeListener.secordBtnClick(mDataList.get(position), 8, position);
                }
            }
        });
        // Copied because the grid's item-click callback has its own position parameter, which
        // hides the row's.
        final int CurrentPosition=position;
        int nums = 0;
        // Each goods entry holds its quantity as a string; for quantities "2" and "3" the row
        // shows a count of 5. A non-numeric quantity makes parseInt throw, so the row fails to
        // bind.
        for (Orders.DataBean.GoodViewsBean goodBeen : mDataList.get(position).getGoodViews()) {
            nums += Integer.parseInt(goodBeen.getBgNum());
        }
        mHolder.howMoneyProject.setText("共" + nums + "件商品");
        mHolder.payNum.setText("￥ " + mDataList.get(position).getSumMoney());
        // A new nested adapter is built on every bind, receiving this row's goods, the comment
        // listener and the row position.
        mHolder.allProducts.setAdapter(new OrderItemAdapter(mContext, mDataList.get(position).getGoodViews(), 0,mOnCommentListener,position));
        mHolder.allProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any goods cell reports the whole order with code 12 and the outer row position;
                // which cell was clicked is not passed on.
                changeListener.secordBtnClick(mDataList.get(CurrentPosition),12,CurrentPosition);
            }
        });
        return convertView;
    }

    /**
     * The generated binding assigns these package-private fields by name, so renaming one needs
     * the binding changed too.
     */
    static class ViewHolder {
        @BindView(R.id.orderNumTack)
        TextView orderNumTack;
        @BindView(R.id.orderNum)
        TextView orderNum;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.allProducts)
        CityGridView allProducts;
        @BindView(R.id.howMoneyProject)
        TextView howMoneyProject;
        @BindView(R.id.payNum)
        TextView payNum;
        @BindView(R.id.lookOrRechange)
        TextView lookOrRechange;
        @BindView(R.id.submitOrbuy)
        TextView submitOrbuy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
