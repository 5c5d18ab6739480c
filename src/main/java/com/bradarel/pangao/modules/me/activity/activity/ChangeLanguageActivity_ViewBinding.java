/*
 * Connects ChangeLanguageActivity's five annotated view fields to views under a given root and
 * sends back-area clicks to the activity's no-argument onClick. The two checkboxes are only bound
 * here; their listeners are set by the activity in initEvent. unbind clears every field and the
 * one listener and may run once only.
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

public class ChangeLanguageActivity_ViewBinding<T extends ChangeLanguageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back-area click listener.
   */
  private View view2131558493;

  @UiThread
  public ChangeLanguageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick, not the onClick(View) that the activity implements for
        // the checkboxes.
        target.onClick();
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.Chinese = Utils.findRequiredViewAsType(source, R.id.Chinese, "field 'Chinese'", CheckBox.class);
    target.English = Utils.findRequiredViewAsType(source, R.id.English, "field 'English'", CheckBox.class);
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
    target.Chinese = null;
    target.English = null;

    view2131558493.setOnClickListener(null);
    view2131558493 = null;

    this.target = null;
  }
}
