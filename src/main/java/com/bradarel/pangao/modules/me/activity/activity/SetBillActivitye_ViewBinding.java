/*
 * Wires the views of a SetBillActivitye screen into the activity's fields and routes clicks on
 * three of them to its onClick method. The constructor looks up each view by id in the given root,
 * casts it to the declared widget type and stores it on the target. It also keeps its own
 * reference to each clickable view. unbind must run exactly once: it nulls the target's view
 * fields and removes those listeners, and a second call throws.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class SetBillActivitye_ViewBinding<T extends SetBillActivitye> implements Unbinder {
  /**
   * Held until unbind so that unbind can null the activity's fields; a null value afterwards marks
   * the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener later, as are the two view fields below.
   */
  private View setBillBackView;

  private View setBillOkView;

  private View setBillRlayoutView;

  @UiThread
  public SetBillActivitye_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // layout change that drops the view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.set_bill_back, "field 'setBillBack' and method 'onClick'");
    target.setBillBack = Utils.castView(view, R.id.set_bill_back, "field 'setBillBack'", ImageView.class);
    setBillBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled.
    // The back, OK and layout clicks all go to the same onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_bill_ok, "field 'setBillOk' and method 'onClick'");
    target.setBillOk = Utils.castView(view, R.id.set_bill_ok, "field 'setBillOk'", TextView.class);
    setBillOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setBillRlayout, "field 'setBillRlayout' and method 'onClick'");
    target.setBillRlayout = Utils.castView(view, R.id.setBillRlayout, "field 'setBillRlayout'", RelativeLayout.class);
    setBillRlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views are bound without any click listener.
    target.setBillImg = Utils.findRequiredViewAsType(source, R.id.setBillImg, "field 'setBillImg'", ImageView.class);
    target.setEtxt = Utils.findRequiredViewAsType(source, R.id.setEtxt, "field 'setEtxt'", EditText.class);
    target.setLayout = Utils.findRequiredViewAsType(source, R.id.setLayout, "field 'setLayout'", LinearLayout.class);
    target.setCkeckboxFapiao = Utils.findRequiredViewAsType(source, R.id.set_ckeckbox_fapiao, "field 'setCkeckboxFapiao'", CheckBox.class);
    target.setBillneibie = Utils.findRequiredViewAsType(source, R.id.setBillneibie, "field 'setBillneibie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This null check makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setBillBack = null;
    target.setBillOk = null;
    target.setBillneibie = null;
    target.setBillImg = null;
    target.setEtxt = null;
    target.setLayout = null;
    target.setCkeckboxFapiao = null;
    target.setBillRlayout = null;

    // Listener removal uses the saved views because the target's fields were cleared just above.
    setBillBackView.setOnClickListener(null);
    setBillBackView = null;
    setBillOkView.setOnClickListener(null);
    setBillOkView = null;
    setBillRlayoutView.setOnClickListener(null);
    setBillRlayoutView = null;

    this.target = null;
  }
}
