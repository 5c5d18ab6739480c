/*
 * Binds the SetHeightActivity title bar and height input to the activity's fields. The back area's
 * listener calls both of the activity's onClick methods, the no-argument one first. The save
 * button calls onClick(View), while the title and the input get no listener. unbind clears the
 * four fields and two listeners once and throws on a second call.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class SetHeightActivity_ViewBinding<T extends SetHeightActivity> implements Unbinder {
  protected T target;

  private View acBarBackClickView;

  private View acBarSubmitView;

  @UiThread
  public SetHeightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick', method 'onClick', and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    acBarBackClickView = view;
    // One listener serves both handlers because both are bound to acBarBackClick, and each handler
    // closes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
        target.onClick(p0);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acBarSubmit, "field 'acBarSubmit' and method 'onClick'");
    target.acBarSubmit = Utils.castView(view, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    acBarSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, with no click handling.
    target.editHaW = Utils.findRequiredViewAsType(source, R.id.editHaW, "field 'editHaW'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.editHaW = null;

    acBarBackClickView.setOnClickListener(null);
    acBarBackClickView = null;
    acBarSubmitView.setOnClickListener(null);
    acBarSubmitView = null;

    this.target = null;
  }
}
