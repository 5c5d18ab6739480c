/*
 * Wires NeibieActivity's two check boxes and back image to the activity. The constructor finds
 * each required view in the given root, stores it in the activity's field and routes its clicks to
 * the activity's single onClick. unbind clears those fields and listeners so the views no longer
 * reach the activity.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class NeibieActivity_ViewBinding<T extends NeibieActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three keeps its view so unbind can detach the listener after the activity's
   * matching field is set to null.
   */
  private View CkeckboxGeView;

  private View CkeckboxDanView;

  private View NeibieBackView;

  @UiThread
  public NeibieActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.CkeckboxGe, "field 'CkeckboxGe' and method 'onClick'");
    target.CkeckboxGe = Utils.castView(view, R.id.CkeckboxGe, "field 'CkeckboxGe'", CheckBox.class);
    CkeckboxGeView = view;
    // CompoundButton toggles the box before calling its listener, so onClick already sees the new
    // checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CkeckboxDan, "field 'CkeckboxDan' and method 'onClick'");
    target.CkeckboxDan = Utils.castView(view, R.id.CkeckboxDan, "field 'CkeckboxDan'", CheckBox.class);
    CkeckboxDanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.NeibieBack, "field 'NeibieBack' and method 'onClick'");
    target.NeibieBack = Utils.castView(view, R.id.NeibieBack, "field 'NeibieBack'", ImageView.class);
    NeibieBackView = view;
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
    // A second unbind fails here rather than with a NullPointerException on the view fields it
    // nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.CkeckboxGe = null;
    target.CkeckboxDan = null;
    target.NeibieBack = null;

    CkeckboxGeView.setOnClickListener(null);
    CkeckboxGeView = null;
    CkeckboxDanView.setOnClickListener(null);
    CkeckboxDanView = null;
    NeibieBackView.setOnClickListener(null);
    NeibieBackView = null;

    this.target = null;
  }
}
