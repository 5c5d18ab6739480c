/*
 * Binds the seven row views of a cart list item into a CarAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id in the inflated row and assigns it to the
 * holder's matching field. unbind nulls those fields and drops the held target, so it can succeed
 * only once per binding.
 */
package com.bradarel.pangao.modules.mall.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class CarAdapter$ViewHolder_ViewBinding<T extends CarAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType throws if the id is missing from the source
   * view or the view is not of the given class, and the quoted field name goes into that error.
   */
  @UiThread
  public CarAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.carItemXuan = Utils.findRequiredViewAsType(source, R.id.car_item_xuan, "field 'carItemXuan'", CheckBox.class);
    target.carItemImg = Utils.findRequiredViewAsType(source, R.id.car_item_img, "field 'carItemImg'", ImageView.class);
    target.carItemName = Utils.findRequiredViewAsType(source, R.id.car_item_name, "field 'carItemName'", TextView.class);
    target.carItemPrice = Utils.findRequiredViewAsType(source, R.id.car_item_price, "field 'carItemPrice'", TextView.class);
    target.carItemCut = Utils.findRequiredViewAsType(source, R.id.car_item_cut, "field 'carItemCut'", ImageView.class);
    target.carItemNum = Utils.findRequiredViewAsType(source, R.id.car_item_num, "field 'carItemNum'", TextView.class);
    target.carItemAdd = Utils.findRequiredViewAsType(source, R.id.car_item_add, "field 'carItemAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carItemXuan = null;
    target.carItemImg = null;
    target.carItemName = null;
    target.carItemPrice = null;
    target.carItemCut = null;
    target.carItemNum = null;
    target.carItemAdd = null;

    this.target = null;
  }
}
