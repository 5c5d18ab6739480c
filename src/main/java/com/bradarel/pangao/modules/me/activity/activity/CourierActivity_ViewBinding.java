/*
 * Binds CourierActivity's views by id and routes clicks on the back area, the submit text and the
 * showMore link to its onClick. Those three views are kept in fields so unbind can detach their
 * listeners. unbind nulls every bound field and stored view, and throws if target was already
 * cleared.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;
import com.bradarel.pangao.widget.CityGridView;

public class CourierActivity_ViewBinding<T extends CourierActivity> implements Unbinder {
  protected T target;

  /**
   * Back area view, kept only so unbind can remove its click listener.
   */
  private View view2131558493;

  /**
   * Submit text view, kept for the same reason.
   */
  private View view2131558496;

  /**
   * showMore link view, kept for the same reason.
   */
  private View view2131558555;

  @UiThread
  public CourierActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView then checks the
    // view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; all three handlers forward to the same
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    // The submit text gets a listener here even though init later hides it.
    view = Utils.findRequiredView(source, R.id.acBarSubmit, "field 'acBarSubmit' and method 'onClick'");
    target.acBarSubmit = Utils.castView(view, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    view2131558496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plain fields are looked up and type-checked in one step, with no listener attached.
    target.courierLogo = Utils.findRequiredViewAsType(source, R.id.courier_logo, "field 'courierLogo'", ImageView.class);
    target.kuiDiName = Utils.findRequiredViewAsType(source, R.id.kuiDiName, "field 'kuiDiName'", TextView.class);
    target.courierNum = Utils.findRequiredViewAsType(source, R.id.courierNum, "field 'courierNum'", TextView.class);
    target.Courierstatus = Utils.findRequiredViewAsType(source, R.id.Courierstatus, "field 'Courierstatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showMore, "field 'showMore' and method 'onClick'");
    target.showMore = Utils.castView(view, R.id.showMore, "field 'showMore'", TextView.class);
    view2131558555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.courierLv = Utils.findRequiredViewAsType(source, R.id.courierLv, "field 'courierLv'", ListView.class);
    target.courierWebView = Utils.findRequiredViewAsType(source, R.id.courierWebView, "field 'courierWebView'", WebView.class);
    target.courierGv = Utils.findRequiredViewAsType(source, R.id.courierGv, "field 'courierGv'", CityGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.courierLogo = null;
    target.kuiDiName = null;
    target.courierNum = null;
    target.Courierstatus = null;
    target.showMore = null;
    target.courierLv = null;
    target.courierWebView = null;
    target.courierGv = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558496.setOnClickListener(null);
    view2131558496 = null;
    view2131558555.setOnClickListener(null);
    view2131558555 = null;

    // Clearing target last marks this binding as spent for the null check above.
    this.target = null;
  }
}
