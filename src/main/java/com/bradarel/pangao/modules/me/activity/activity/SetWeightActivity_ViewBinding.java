/*
 * Binds a SetWeightActivity's views to its fields and sends clicks on the back and submit views to
 * the activity's onClick. The constructor looks each view up by id in source and keeps the two
 * clickable views so that unbind can later detach their listeners. unbind clears every bound field
 * and listener and then drops target. A second unbind call throws, so it must run at most once.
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

public class SetWeightActivity_ViewBinding<T extends SetWeightActivity> implements Unbinder {
  /**
   * Set once by the constructor and nulled at the end of unbind; a null value here is how unbind
   * detects that it has already run.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the back view.
   */
  private View view2131558493;

  private View view2131558496;

  @UiThread
  public SetWeightActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and findRequiredView uses it in its error
    // if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // Both listeners forward the clicked view to the same target.onClick, which must tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acBarSubmit, "field 'acBarSubmit' and method 'onClick'");
    target.acBarSubmit = Utils.castView(view, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    view2131558496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editHaW = Utils.findRequiredViewAsType(source, R.id.editHaW, "field 'editHaW'", EditText.class);
    target.danWei = Utils.findRequiredViewAsType(source, R.id.danWei, "field 'danWei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise fail later on the already nulled
    // view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.editHaW = null;
    target.danWei = null;

    // Listeners are removed while the views are still reachable, because once these fields are
    // nulled they can no longer be detached.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558496.setOnClickListener(null);
    view2131558496 = null;

    this.target = null;
  }
}
