/*
 * Connects ReturnOrRechangeActivity to its layout. The submit button and the acBarBackClick layout
 * forward clicks to the activity's onClick. The title, the submit text, two check boxes and the
 * reson text field are only found and stored. unbind reverses both, using views kept here because
 * it nulls the activity's fields first.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class ReturnOrRechangeActivity_ViewBinding<T extends ReturnOrRechangeActivity> implements Unbinder {
  protected T target;

  private View btnSubmitView;

  private View acBarBackClickView;

  @UiThread
  public ReturnOrRechangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    // The back target is a LinearLayout, so the whole layout is the clickable area, and castView
    // fails if the id points at another view type.
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    acBarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // acBarSubmit receives no listener from this binding, although it is stored.
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.returnCheck = Utils.findRequiredViewAsType(source, R.id.returnCheck, "field 'returnCheck'", CheckBox.class);
    target.rechangeCheck = Utils.findRequiredViewAsType(source, R.id.rechangeCheck, "field 'rechangeCheck'", CheckBox.class);
    // Fails with an IllegalStateException if reson is missing or is not an EditText, like every
    // lookup above.
    target.reson = Utils.findRequiredViewAsType(source, R.id.reson, "field 'reson'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSubmit = null;
    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.returnCheck = null;
    target.rechangeCheck = null;
    target.reson = null;

    // Only the two views that were given listeners need detaching; the other five were just
    // stored.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    acBarBackClickView.setOnClickListener(null);
    acBarBackClickView = null;

    this.target = null;
  }
}
