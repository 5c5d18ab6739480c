/*
 * Two callbacks, one per button, each receiving an order, an int state and a position.
 */
package com.bradarel.pangao.modules.me.activity.listener;

import com.bradarel.pangao.modules.me.activity.been.Orders;

public interface OrderChangeListener {
    void firtBtnClick(Orders.DataBean bean, int state, int position);

    void secordBtnClick(Orders.DataBean bean, int state, int position);
}
