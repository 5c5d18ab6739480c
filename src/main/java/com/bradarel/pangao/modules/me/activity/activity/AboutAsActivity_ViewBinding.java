/*
 * Does the view binding for AboutAsActivity through explicit lookups: the constructor finds each
 * required view in source, casts it, stores it in the target's fields and wires the two clickable
 * ones to the target's onClick, and unbind reverses all of it. The two private view fields keep
 * the clickable views so their listeners can be removed later.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class AboutAsActivity_ViewBinding<T extends AboutAsActivity> implements Unbinder {
  protected T target;

  private View view2131558493;

  private View view2131558498;

  @UiThread
  public AboutAsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // Forwards clicks to target.onClick through the library's debouncing listener, which
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.intruductClick, "field 'intruductClick' and method 'onClick'");
    target.intruductClick = Utils.castView(view, R.id.intruductClick, "field 'intruductClick'", RelativeLayout.class);
    view2131558498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.intruductClick = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the activity.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558498.setOnClickListener(null);
    view2131558498 = null;

    this.target = null;
  }
}
