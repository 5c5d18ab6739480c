/*
 * Callback passing one goods item of an order with its group and child positions.
 */
package com.bradarel.pangao.modules.me.activity.listener;

import com.bradarel.pangao.modules.me.activity.been.Orders;

public interface OnCommentListener {
    void toComment(Orders.DataBean.GoodViewsBean bean,int groupPosition, int childPosition);
}
