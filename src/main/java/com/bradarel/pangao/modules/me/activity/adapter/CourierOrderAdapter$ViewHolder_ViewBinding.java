/*
 * Looks up the four views of a CourierOrderAdapter row, one ImageView and three TextViews, and
 * assigns them to the ViewHolder; unbind nulls them again. Each lookup fails if its id is missing
 * from source or its view has a different class, so the inflated row must contain all four.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class CourierOrderAdapter$ViewHolder_ViewBinding<T extends CourierOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourierOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Resource ids use underscores while the fields use camel case. The description string names
    // the field, so a failed lookup points to it.
    target.orderLogoCourier = Utils.findRequiredViewAsType(source, R.id.orderLogo_courier, "field 'orderLogoCourier'", ImageView.class);
    target.orderTitleCourier = Utils.findRequiredViewAsType(source, R.id.orderTitle_courier, "field 'orderTitleCourier'", TextView.class);
    target.gdPrices = Utils.findRequiredViewAsType(source, R.id.gd_prices, "field 'gdPrices'", TextView.class);
    target.orderStatusCourier = Utils.findRequiredViewAsType(source, R.id.orderStatus_courier, "field 'orderStatusCourier'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderLogoCourier = null;
    target.orderTitleCourier = null;
    target.gdPrices = null;
    target.orderStatusCourier = null;
  }
}
