/*
 * Callback reporting a consignee id string and its int position.
 */
package com.bradarel.pangao.modules.me.activity.listener;

public interface onDeletedClickListener {
    //这个方法可以传多个参数
    void getConsigneeIdAndPosition(String consigneeId, int position);
}
