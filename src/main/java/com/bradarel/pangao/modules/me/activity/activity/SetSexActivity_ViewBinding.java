/*
 * Binds SetSexActivity's back area, title, hidden submit label and two checkboxes from the source
 * view, failing at once if any required view is missing or of another type. Only the back area
 * gets a click listener, which calls the activity's no-argument onClick. That view is kept so
 * unbind can detach its listener before nulling every bound field.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class SetSexActivity_ViewBinding<T extends SetSexActivity> implements Unbinder {
  protected T target;

  private View view2131558493;

  @UiThread
  public SetSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // Debounced, which limits rapid repeated taps that would each start an upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.maleCheck = Utils.findRequiredViewAsType(source, R.id.maleCheck, "field 'maleCheck'", CheckBox.class);
    target.femaleCheck = Utils.findRequiredViewAsType(source, R.id.femaleCheck, "field 'femaleCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.maleCheck = null;
    target.femaleCheck = null;

    view2131558493.setOnClickListener(null);
    view2131558493 = null;

    this.target = null;
  }
}
