/*
 * Connects AddressmanementActivity's four annotated view fields to views under a given root and
 * sends clicks on the back area and the add button to target.onClick(View). The constructor looks
 * up each id, failing when a required view is missing or has the wrong type, and keeps the two
 * clickable views so unbind can detach their listeners. unbind clears the fields and listeners and
 * may run once only.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class AddressmanementActivity_ViewBinding<T extends AddressmanementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back-area listener; the second field does the same for the add
   * button.
   */
  private View view2131558493;

  private View view2131558515;

  @UiThread
  public AddressmanementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap doesn't start AddNewAddressActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClick, "field 'btnClick' and method 'onClick'");
    target.btnClick = Utils.castView(view, R.id.btnClick, "field 'btnClick'", Button.class);
    view2131558515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.btnClick = null;

    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558515.setOnClickListener(null);
    view2131558515 = null;

    this.target = null;
  }
}
