/*
 * Looks up the eight row views a RechangeAdapter.ViewHolder needs in an inflated row, by resource
 * id and type, and stores them in the holder's fields. unbind later drops those references.
 * ButterKnife.bind in the holder's constructor reaches this class, so the constructor runs once
 * per newly inflated row.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;
import com.bradarel.pangao.widget.CityGridView;

public class RechangeAdapter$ViewHolder_ViewBinding<T extends RechangeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RechangeAdapter$ViewHolder_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same holder; once nulled it also marks the bindings as cleared.
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given type, so
    // a layout change that drops or retypes a view fails at inflation rather than at first use.
    target.orderNumTack = Utils.findRequiredViewAsType(source, R.id.orderNumTack, "field 'orderNumTack'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.allProducts = Utils.findRequiredViewAsType(source, R.id.allProducts, "field 'allProducts'", CityGridView.class);
    target.howMoneyProject = Utils.findRequiredViewAsType(source, R.id.howMoneyProject, "field 'howMoneyProject'", TextView.class);
    target.payNum = Utils.findRequiredViewAsType(source, R.id.payNum, "field 'payNum'", TextView.class);
    target.lookOrRechange = Utils.findRequiredViewAsType(source, R.id.lookOrRechange, "field 'lookOrRechange'", TextView.class);
    target.submitOrbuy = Utils.findRequiredViewAsType(source, R.id.submitOrbuy, "field 'submitOrbuy'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderNumTack = null;
    target.orderNum = null;
    target.orderStatus = null;
    target.allProducts = null;
    target.howMoneyProject = null;
    target.payNum = null;
    target.lookOrRechange = null;
    target.submitOrbuy = null;

    this.target = null;
  }
}
