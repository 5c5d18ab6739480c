/*
 * Binds PinglunActivity's views. The constructor finds pinglunIvBack, pinglunTvPinglun,
 * pinglunTvYoutu and pinglunListview in the given root, stores each in the activity's field, and
 * sends clicks on the first three to the activity's single onClick. unbind later clears those
 * fields, detaches the three listeners through the views kept here and drops the activity. A
 * second call to unbind throws.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class PinglunActivity_ViewBinding<T extends PinglunActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the activity's own field for this view has been
   * nulled.
   */
  private View pinglunIvBackView;

  private View pinglunTvPinglunView;

  private View pinglunTvYoutuView;

  @UiThread
  public PinglunActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with this description in the message, when the id is missing;
    // castView does the same if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.pinglun_iv_back, "field 'pinglunIvBack' and method 'onClick'");
    target.pinglunIvBack = Utils.castView(view, R.id.pinglun_iv_back, "field 'pinglunIvBack'", ImageView.class);
    pinglunIvBackView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun_tv_pinglun, "field 'pinglunTvPinglun' and method 'onClick'");
    target.pinglunTvPinglun = Utils.castView(view, R.id.pinglun_tv_pinglun, "field 'pinglunTvPinglun'", TextView.class);
    pinglunTvPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun_tv_youtu, "field 'pinglunTvYoutu' and method 'onClick'");
    target.pinglunTvYoutu = Utils.castView(view, R.id.pinglun_tv_youtu, "field 'pinglunTvYoutu'", TextView.class);
    pinglunTvYoutuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list gets no click listener here, so it needs no field of its own for unbind.
    target.pinglunListview = Utils.findRequiredViewAsType(source, R.id.pinglun_listview, "field 'pinglunListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pinglunIvBack = null;
    target.pinglunTvPinglun = null;
    target.pinglunTvYoutu = null;
    target.pinglunListview = null;

    pinglunIvBackView.setOnClickListener(null);
    pinglunIvBackView = null;
    pinglunTvPinglunView.setOnClickListener(null);
    pinglunTvPinglunView = null;
    pinglunTvYoutuView.setOnClickListener(null);
    pinglunTvYoutuView = null;

    this.target = null;
  }
}
