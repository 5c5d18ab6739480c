/*
 * Binds the views of a ZoomPhotoActivity layout to the activity's fields and sends clicks on the
 * acBarBackClick layout to the activity's onClick. The constructor finds each required view by id
 * in source, casts it to the field's type and stores it on target. unbind later nulls those fields
 * and removes the click listener, so it must run once, after construction.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class ZoomPhotoActivity_ViewBinding<T extends ZoomPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the acBarBackClick view so unbind can remove the click listener that the constructor set
   * on it.
   */
  private View view2131558493;

  @UiThread
  public ZoomPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description names both the
    // field and the method, so the error shows what needed the view. The uncast View is kept
    // because the listener is set on it.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarImageClick = Utils.findRequiredViewAsType(source, R.id.acBarImageClick, "field 'acBarImageClick'", LinearLayout.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.zoomViewPager = Utils.findRequiredViewAsType(source, R.id.zoomViewPager, "field 'zoomViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of acting on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarImageClick = null;
    target.acBarSubmit = null;
    target.zoomViewPager = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the activity reachable.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
  }
}
