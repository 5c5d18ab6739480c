/*
 * Callback for increasing or decreasing a cart row's quantity, given its position and view holder.
 */
package com.bradarel.pangao.modules.mall.activity;

import com.bradarel.pangao.modules.mall.activity.adapter.CarAdapter;

public interface SetOnNumListener {

    public void onAddNumListener(int position, CarAdapter.ViewHolder holder);
    public void onSubNumListener(int position, CarAdapter.ViewHolder holder);
}
