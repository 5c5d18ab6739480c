/*
 * Binds the returns screen's back bar, title, submit text and list to the activity's fields, and
 * sends back-bar clicks to the activity's no-argument onClick(). unbind clears those fields,
 * detaches the one listener and drops the target, so it can run only once.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class ReAndRechangeManagent_ViewBinding<T extends ReAndRechangeManagent> implements Unbinder {
  protected T target;
  private View acBarBackClickView;

  @UiThread
  public ReAndRechangeManagent_ViewBinding(final T target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    // Kept so unbind can remove the listener after the target's field has been nulled.
    acBarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.reAnReManagent = Utils.findRequiredViewAsType(source, R.id.reAnReManagent, "field 'reAnReManagent'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before it reaches the already-null acBarBackClickView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.reAnReManagent = null;

    acBarBackClickView.setOnClickListener(null);
    acBarBackClickView = null;

    this.target = null;
  }
}
