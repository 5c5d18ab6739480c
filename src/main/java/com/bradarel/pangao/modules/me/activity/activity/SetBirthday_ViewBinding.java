/*
 * Binds the SetBirthday screen's title-bar views and birthday field to the activity's fields.
 * Clicks on the back area, the save button and the birthday field are sent to the activity's
 * onClick. The constructor fails on any missing view id. unbind clears the four fields and three
 * listeners once and throws on a second call.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class SetBirthday_ViewBinding<T extends SetBirthday> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind depends on this.
   */
  protected T target;

  /**
   * The three saved views let unbind detach their listeners after the target's fields are cleared.
   */
  private View acBarBackClickView;

  private View acBarSubmitView;

  private View birthdayView;

  @UiThread
  public SetBirthday_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    acBarBackClickView = view;
    // All three listeners call the same onClick, which switches on the view id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is bound without a listener; in the shown code it only receives text in init.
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
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    birthdayView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.birthday = null;

    acBarBackClickView.setOnClickListener(null);
    acBarBackClickView = null;
    acBarSubmitView.setOnClickListener(null);
    acBarSubmitView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;

    this.target = null;
  }
}
