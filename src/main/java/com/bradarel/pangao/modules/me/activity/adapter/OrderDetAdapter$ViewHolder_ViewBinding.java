/*
 * Binds the five views of a goods row (logo, name, price, count and comment button) to an
 * OrderDetAdapter.ViewHolder by id lookups in the row view, and clears them on unbind. unbind
 * nulls every field and then the target, so a second call throws IllegalStateException.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class OrderDetAdapter$ViewHolder_ViewBinding<T extends OrderDetAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row view or the view is of another class,
    // and the quoted field name is used in the error.
    target.orderItemLogo = Utils.findRequiredViewAsType(source, R.id.orderItemLogo, "field 'orderItemLogo'", ImageView.class);
    target.orderItemName = Utils.findRequiredViewAsType(source, R.id.orderItemName, "field 'orderItemName'", TextView.class);
    target.orderItemPay = Utils.findRequiredViewAsType(source, R.id.orderItemPay, "field 'orderItemPay'", TextView.class);
    target.orderItemProjectCount = Utils.findRequiredViewAsType(source, R.id.orderItemProjectCount, "field 'orderItemProjectCount'", TextView.class);
    target.pingjiaBtn = Utils.findRequiredViewAsType(source, R.id.pingjiaBtn, "field 'pingjiaBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target becomes null at the end of the first unbind, which is what makes this check
    // reject a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderItemLogo = null;
    target.orderItemName = null;
    target.orderItemPay = null;
    target.orderItemProjectCount = null;
    target.pingjiaBtn = null;

    this.target = null;
  }
}
