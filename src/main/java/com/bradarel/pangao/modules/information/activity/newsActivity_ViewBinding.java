/*
 * Binds the two image views newFengxiang and newsBack of newsActivity and sends clicks on either
 * to its single onClick, which receives the clicked view. The views are also kept here so that
 * unbind can detach their listeners after it clears the activity's fields.
 */
package com.bradarel.pangao.modules.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class newsActivity_ViewBinding<T extends newsActivity> implements Unbinder {
  protected T target;

  private View newFengxiangView;

  private View newsBackView;

  @UiThread
  public newsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; castView then checks the type, and each
    // message names the field.
    view = Utils.findRequiredView(source, R.id.new_fengxiang, "field 'newFengxiang' and method 'onClick'");
    target.newFengxiang = Utils.castView(view, R.id.new_fengxiang, "field 'newFengxiang'", ImageView.class);
    newFengxiangView = view;
    // The debouncing listener drops further clicks on any view bound this way until a message it
    // posts to the view has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_back, "field 'newsBack' and method 'onClick'");
    target.newsBack = Utils.castView(view, R.id.news_back, "field 'newsBack'", ImageView.class);
    newsBackView = view;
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
    // Checked first, so a second unbind throws rather than failing on the view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newFengxiang = null;
    target.newsBack = null;

    newFengxiangView.setOnClickListener(null);
    newFengxiangView = null;
    newsBackView.setOnClickListener(null);
    newsBackView = null;

    this.target = null;
  }
}
