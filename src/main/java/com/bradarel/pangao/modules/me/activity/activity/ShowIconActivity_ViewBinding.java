/*
 * Binds a ShowIconActivity's bar views and avatar image to its fields and sends clicks on the back
 * and bar-image views to the activity's onClick. The constructor looks each view up by id in
 * source and keeps the two clickable views so that unbind can detach their listeners. unbind
 * clears every bound field and listener and then drops target. A second unbind call throws, so it
 * must run at most once.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class ShowIconActivity_ViewBinding<T extends ShowIconActivity> implements Unbinder {
  /**
   * Assigned by the constructor and nulled at the end of unbind; null here marks the binding as
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from the back view.
   */
  private View view2131558493;

  /**
   * Kept only so that unbind can remove the listener from the bar's image view, which opens the
   * photo dialog.
   */
  private View view2131558495;

  @UiThread
  public ShowIconActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // Both listeners call the same target.onClick, which chooses the action by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acBarImageClick, "field 'acBarImageClick' and method 'onClick'");
    target.acBarImageClick = Utils.castView(view, R.id.acBarImageClick, "field 'acBarImageClick'", LinearLayout.class);
    view2131558495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.showIconIcon = Utils.findRequiredViewAsType(source, R.id.showIconIcon, "field 'showIconIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a repeated unbind fail straight away instead of later on the nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarImageClick = null;
    target.acBarSubmit = null;
    target.showIconIcon = null;

    // Listeners are removed before the references are dropped, because the views cannot be reached
    // again after that.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558495.setOnClickListener(null);
    view2131558495 = null;

    this.target = null;
  }
}
