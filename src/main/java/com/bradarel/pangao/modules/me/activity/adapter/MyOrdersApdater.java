/*
 * Fills an order list with one row per Orders.DataBean, showing the order number, a state label,
 * the item count, the paid sum, two action buttons and a nested grid of the order's goods.
 * setmDataList copies the given orders into the adapter's own list and refreshes the list. getView
 * reuses row views through a ViewHolder stored as the view's tag and styles the buttons for order
 * states 1 to 4. It gives each row an OrderItemAdapter for the goods grid, and it sends button and
 * grid clicks to the OrderChangeListener with a state or action code and the row position.
 * setChangeListener must be called before any row is clicked, because the click handlers call that
 * listener without a null check.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.me.activity.been.Orders;
import com.bradarel.pangao.modules.me.activity.listener.OnCommentListener;
import com.bradarel.pangao.modules.me.activity.listener.OrderChangeListener;
import com.bradarel.pangao.modules.me.activity.listener.onDeletedClickListener;
import com.bradarel.pangao.widget.CityGridView;

import java.util.ArrayList;
import java.util.List;

/*****************************************************
 * 功能描述: 订单界面lv适配器
 *****************************************************/
public class MyOrdersApdater extends BaseAdapter {
    /*****************************************************
     * 声明变量
     *****************************************************/
    private Context mContext;
    /**
     * The adapter owns this list. setmDataList copies elements into it, so changes to the caller's
     * list only show after another setmDataList call.
     */
    private List<Orders.DataBean> mDataList;
    private onDeletedClickListener mListener;
    /**
     * Gets first-button, second-button and goods-grid clicks from every row. It is called without
     * a null check.
     */
    private OrderChangeListener changeListener;
    /**
     * Not used by this class directly. It is handed to each row's OrderItemAdapter, which calls it
     * from the comment button shown for state 4.
     */
    private OnCommentListener onCommentListener;

    /***********************************************
     * 实例化
     ***********************************************/
    public MyOrdersApdater(Context context) {
        this.mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * A null argument is ignored, so a listener that is already set stays in place and can't be
     * cleared through this setter.
     */
    public void setChangeListener(OrderChangeListener changeListener) {
        if (changeListener != null) {
            this.changeListener = changeListener;
        }

    }

    /**
     * As with setChangeListener, passing null keeps the current listener.
     */
    public void setOnCommentListener(OnCommentListener onCommentListener) {
        if (onCommentListener != null) {
            this.onCommentListener = onCommentListener;
        }

    }

    /***********************************************
     * 传入数据
     ***********************************************/
    public void setmDataList(List<Orders.DataBean> mDataList) {
        // Both branches leave the list holding exactly the given orders, or nothing when null is
        // passed. The empty-list branch skips the clear only because there is nothing to clear.
        if (this.mDataList.size() == 0) {
            if (mDataList == null) {
                this.mDataList.clear();
            } else {
                this.mDataList.addAll(mDataList);
            }
        } else {
            if (mDataList == null) {
                this.mDataList.clear();
            } else {
                this.mDataList.clear();
                this.mDataList.addAll(mDataList);
            }
        }
        // Called on every path, including a null argument, so the list redraws after being
        // emptied.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int id) {
        // Positions outside 0 to getCount()-1 throw IndexOutOfBoundsException from the list.
        return mDataList.get(id);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across calls to setmDataList.
        return i;
    }

    @Override
    public View getView(final int id, View view, ViewGroup viewGroup) {
        ViewHolder mHodler;
        // A row is inflated only when there is no recycled view. Passing a null parent means the
        // layout's root layout params are not applied. The holder is kept as the tag so recycled
        // rows skip the view lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_myorder, null);
            mHodler = new ViewHolder(view);
            view.setTag(mHodler);
        } else {
            mHodler = (ViewHolder) view.getTag();
        }
        // Rows are recycled, so any field this method does not set on every path keeps the value
        // from the order the view showed before.
        mHodler.orderNum.setText(mDataList.get(id).getOrderNumber());

        // Only states 1 to 4 restyle the row. Any other value leaves the status label and both
        // buttons as they were on the recycled view.
        final int orderState = mDataList.get(id).getOrderState();
        // State 1 (awaiting payment): the first button cancels the order and the highlighted
        // second button continues payment.
        if (orderState == 1) {
            mHodler.orderStatus.setText("待支付");
            mHodler.lookOrRechange.setTextColor(mContext.getResources().getColor(R.color.color444444));
            mHodler.lookOrRechange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
            mHodler.lookOrRechange.setText("取消订单");
            mHodler.submitOrbuy.setTextColor(mContext.getResources().getColor(R.color.colorff7300));
            mHodler.submitOrbuy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_check));
            mHodler.submitOrbuy.setText("继续付款");

        } else if (orderState == 2) {
            // State 2 (paid): the first button shows logistics and the second button cancels the
            // order.
            mHodler.orderStatus.setText("已支付");
            mHodler.lookOrRechange.setTextColor(mContext.getResources().getColor(R.color.color444444));
            mHodler.lookOrRechange.setText("查看物流");
            mHodler.lookOrRechange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));

            mHodler.submitOrbuy.setTextColor(mContext.getResources().getColor(R.color.colorff7300));
            mHodler.submitOrbuy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_check));
            mHodler.submitOrbuy.setText("取消订单");

        } else if (orderState == 3) {
            // State 3 (shipped): the first button shows logistics and the highlighted second
            // button confirms receipt.
            mHodler.orderStatus.setText("已发货");

            mHodler.lookOrRechange.setTextColor(mContext.getResources().getColor(R.color.color444444));
            mHodler.lookOrRechange.setText("查看物流");
            mHodler.lookOrRechange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
            mHodler.submitOrbuy.setTextColor(mContext.getResources().getColor(R.color.colorff7300));
            mHodler.submitOrbuy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_check));
            mHodler.submitOrbuy.setText("确认收货");

        } else if (orderState == 4) {

            // State 4 (completed): both buttons use the neutral colour and background, offering
            // return/exchange and buying again.
            mHodler.orderStatus.setText("已完成");
            mHodler.lookOrRechange.setTextColor(mContext.getResources().getColor(R.color.color444444));

            //退换货
            mHodler.lookOrRechange.setText("退换货");
            mHodler.lookOrRechange.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));
            mHodler.submitOrbuy.setTextColor(mContext.getResources().getColor(R.color.color444444));
            mHodler.submitOrbuy.setText("再次购买");
            mHodler.submitOrbuy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_bg_nomal));

        }
        // The item count is the sum of each good's bgNum parsed as an int. For example, goods with
        // "2" and "3" give 共5件商品. A non-numeric bgNum throws NumberFormatException, and a null
        // goods list leaves the previous row's count text.
        if (mDataList.get(id).getGoodViews() != null) {
            int nums = 0;
            for (Orders.DataBean.GoodViewsBean googBeen : mDataList.get(id).getGoodViews()) {
                nums += Integer.parseInt(googBeen.getBgNum());
            }
            mHodler.howMoneyProject.setText("共" + nums + "件商品");
            int payNum = 0;
            for (Orders.DataBean.GoodViewsBean mGoodBeen : mDataList.get(id).getGoodViews()) {
                payNum += (mGoodBeen.getGiPrice() * Integer.parseInt(mGoodBeen.getBgNum()));
            }
        }
        // The displayed amount comes from the order's sumMoney, not from the per-good prices.
        mHodler.payNum.setText("￥ " + mDataList.get(id).getSumMoney());
        // The state is read again at click time rather than taken from orderState. It is passed as
        // the code 1 to 4, together with the order and its row position. Any other state does
        // nothing on click.
        mHodler.lookOrRechange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDataList.get(id).getOrderState() == 1) {
                    changeListener.firtBtnClick(mDataList.get(id), 1, id);
                    Log.d("lookOrRechange", "onClick: " + id);
                } else if (mDataList.get(id).getOrderState() == 2) {
                    changeListener.firtBtnClick(mDataList.get(id), 2, id);
                } else if (mDataList.get(id).getOrderState() == 3) {
                    changeListener.firtBtnClick(mDataList.get(id), 3, id);
                } else if (mDataList.get(id).getOrderState() == 4) {
                    changeListener.firtBtnClick(mDataList.get(id), 4, id);
                }
            }
        });

        // Works like the first button but reports through secordBtnClick, with the same state
        // codes and row position.
        mHodler.submitOrbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDataList.get(id).getOrderState() == 1) {
                    changeListener.secordBtnClick(mDataList.get(id), 1, id);
                } else if (mDataList.get(id).getOrderState() == 2) {
                    changeListener.secordBtnClick(mDataList.get(id), 2, id);
                } else if (mDataList.get(id).getOrderState() == 3) {
                    changeListener.secordBtnClick(mDataList.get(id), 3, id);
                } else if (mDataList.get(id).getOrderState() == 4) {
                    changeListener.secordBtnClick(mDataList.get(id), 4, id);
                }
            }
        });
        // The goods adapter is replaced only when the order has goods. A recycled row for an order
        // without goods keeps the grid adapter of the order it showed before. Code 4 makes
        // OrderItemAdapter show its comment buttons, and every other state passes 0.
        if (mDataList.get(id).getGoodViews() != null && mDataList.get(id).getGoodViews().size()!=0){
            if (mDataList.get(id).getOrderState() == 4) {
                mHodler.allProducts.setAdapter(new OrderItemAdapter(mContext, mDataList.get(id).getGoodViews(), 4, onCommentListener, id));
            } else {
                mHodler.allProducts.setAdapter(new OrderItemAdapter(mContext, mDataList.get(id).getGoodViews(), 0, onCommentListener, id));
            }
        }

        // Tapping any good in the grid reports the whole order with code 12, which is kept apart
        // from the 1 to 4 button codes. The tapped good's index i is not passed on.
        mHodler.allProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("onItemClick", "onItemClick: =============================================" + id);
                changeListener.secordBtnClick(mDataList.get(id), 12, id);

            }
        });
        return view;
    }

    /**
     * ButterKnife fills these fields from item_myorder through
     * MyOrdersApdater$ViewHolder_ViewBinding, so each id must exist in that layout with the
     * matching view type.
     */
    static class ViewHolder {
        @BindView(R.id.orderNum)
        TextView orderNum;//      订单号
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.allProducts)
        CityGridView allProducts;
        @BindView(R.id.howMoneyProject)
        TextView howMoneyProject;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.payNum)
        TextView payNum;
        @BindView(R.id.lookOrRechange)
        Button lookOrRechange;
        @BindView(R.id.submitOrbuy)
        Button submitOrbuy;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null listener is ignored, so the current one stays.
     */
    public void setmListener(onDeletedClickListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }
}
