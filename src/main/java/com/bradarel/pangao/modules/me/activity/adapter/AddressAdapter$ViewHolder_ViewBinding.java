/*
 * Fills the eight view fields of an AddressAdapter.ViewHolder from an inflated address row, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails if the id is
 * missing or the view has another class. The row layout must therefore contain every one of these
 * ids, each with a matching widget class. No listeners are attached here; the adapter sets them
 * itself in getView.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class AddressAdapter$ViewHolder_ViewBinding<T extends AddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'phoneNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // setDefulte must be a CheckBox because the adapter calls setChecked on it and reads its
    // clicks.
    target.setDefulte = Utils.findRequiredViewAsType(source, R.id.setDefulte, "field 'setDefulte'", CheckBox.class);
    target.editClick = Utils.findRequiredViewAsType(source, R.id.editClick, "field 'editClick'", LinearLayout.class);
    target.deletedClick = Utils.findRequiredViewAsType(source, R.id.deletedClick, "field 'deletedClick'", LinearLayout.class);
    target.checkBoParent = Utils.findRequiredViewAsType(source, R.id.checkBoParent, "field 'checkBoParent'", RelativeLayout.class);
    target.itemClick = Utils.findRequiredViewAsType(source, R.id.itemClick, "field 'itemClick'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets marks the binding as used, so a repeated unbind
    // throws at the check above.
    this.target = null;

    target.consignee = null;
    target.phoneNum = null;
    target.address = null;
    target.setDefulte = null;
    target.editClick = null;
    target.deletedClick = null;
    target.checkBoParent = null;
    target.itemClick = null;
  }
}
