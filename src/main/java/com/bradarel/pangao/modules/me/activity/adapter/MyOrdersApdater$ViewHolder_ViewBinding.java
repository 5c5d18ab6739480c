/*
 * Binds the eight views of an order row to a MyOrdersApdater.ViewHolder by finding each one by id
 * inside the given row view, and clears them again on unbind. The constructor fills every field at
 * once. unbind nulls each field and then the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;
import com.bradarel.pangao.widget.CityGridView;

public class MyOrdersApdater$ViewHolder_ViewBinding<T extends MyOrdersApdater.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrdersApdater$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the row view or the
    // view has a different class, and the quoted field name is used in that error message.
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.allProducts = Utils.findRequiredViewAsType(source, R.id.allProducts, "field 'allProducts'", CityGridView.class);
    target.howMoneyProject = Utils.findRequiredViewAsType(source, R.id.howMoneyProject, "field 'howMoneyProject'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.payNum = Utils.findRequiredViewAsType(source, R.id.payNum, "field 'payNum'", TextView.class);
    target.lookOrRechange = Utils.findRequiredViewAsType(source, R.id.lookOrRechange, "field 'lookOrRechange'", Button.class);
    target.submitOrbuy = Utils.findRequiredViewAsType(source, R.id.submitOrbuy, "field 'submitOrbuy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check is what rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNum = null;
    target.orderStatus = null;
    target.allProducts = null;
    target.howMoneyProject = null;
    target.total = null;
    target.payNum = null;
    target.lookOrRechange = null;
    target.submitOrbuy = null;

    // Dropping the target last means the binding no longer holds the holder once the holder's
    // fields are cleared.
    this.target = null;
  }
}
