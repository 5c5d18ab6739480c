/*
 * Binds the WebView with id WebView to the activity's field named WebView, throws if that view is
 * missing or of another type, and nulls the field on unbind.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class GuangGaoActivity_ViewBinding<T extends GuangGaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuangGaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.WebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'WebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.WebView = null;

    this.target = null;
  }
}
