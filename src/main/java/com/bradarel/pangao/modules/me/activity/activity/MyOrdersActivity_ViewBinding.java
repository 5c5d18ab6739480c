/*
 * Binds the my-orders screen's views from a root view into fields of the target activity and sends
 * clicks on three of them to the activity's onClick. The constructor has to run before the
 * activity uses those fields. unbind reverses it: it clears the fields, removes the three
 * listeners and drops the target, and a second unbind throws.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class MyOrdersActivity_ViewBinding<T extends MyOrdersActivity> implements Unbinder {
  protected T target;

  /**
   * Kept, like the two view fields below, only so that unbind can remove the click listener
   * installed on that view.
   */
  private View myOrderAcBarBackClickView;

  private View titleClickView;

  private View rightClickView;

  @UiThread
  public MyOrdersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the quoted field and method when the id is
    // absent from the layout. A layout missing any of these ids therefore fails here, during
    // construction, rather than later.
    view = Utils.findRequiredView(source, R.id.myOrderAcBarBackClick, "field 'myOrderAcBarBackClick' and method 'onClick'");
    target.myOrderAcBarBackClick = Utils.castView(view, R.id.myOrderAcBarBackClick, "field 'myOrderAcBarBackClick'", LinearLayout.class);
    myOrderAcBarBackClickView = view;
    // The debouncing listener ignores a click that follows too quickly after one already handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isOpen = Utils.findRequiredViewAsType(source, R.id.isOpen, "field 'isOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleClick, "field 'titleClick' and method 'onClick'");
    target.titleClick = Utils.castView(view, R.id.titleClick, "field 'titleClick'", LinearLayout.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightClick, "field 'rightClick' and method 'onClick'");
    target.rightClick = Utils.castView(view, R.id.rightClick, "field 'rightClick'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myOrderLv = Utils.findRequiredViewAsType(source, R.id.myOrderLv, "field 'myOrderLv'", ListView.class);
    target.titleOrders = Utils.findRequiredViewAsType(source, R.id.title_orders, "field 'titleOrders'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myOrderAcBarBackClick = null;
    target.isOpen = null;
    target.titleClick = null;
    target.rightClick = null;
    target.myOrderLv = null;
    target.titleOrders = null;
    target.emptyView = null;

    // Each listener is cleared before its reference is dropped, so a click arriving after unbind
    // no longer calls onClick on the released target.
    myOrderAcBarBackClickView.setOnClickListener(null);
    myOrderAcBarBackClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;

    this.target = null;
  }
}
