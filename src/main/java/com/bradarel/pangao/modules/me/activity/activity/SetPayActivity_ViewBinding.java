/*
 * Binds SetPayActivity's views. The back image and the setLayoutWeixin, setLayoutZhifubao and
 * setLayoutYinghang rows send debounced clicks to the activity's single onClick. The setPayPrice
 * TextView is only found and stored. unbind nulls the five activity fields, detaches the four
 * listeners through views kept here and drops the activity, throwing if called again.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class SetPayActivity_ViewBinding<T extends SetPayActivity> implements Unbinder {
  protected T target;

  /**
   * Only views that receive a listener are mirrored here; setPayPrice has no such field because it
   * needs no detaching.
   */
  private View setPayBackView;

  private View setLayoutWeixinView;

  private View setLayoutZhifubaoView;

  private View setLayoutYinghangView;

  @UiThread
  public SetPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.set_pay_back, "field 'setPayBack' and method 'onClick'");
    target.setPayBack = Utils.castView(view, R.id.set_pay_back, "field 'setPayBack'", ImageView.class);
    setPayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing setPayPrice id stops binding here with an IllegalStateException, after the back
    // view already has its listener.
    target.setPayPrice = Utils.findRequiredViewAsType(source, R.id.set_pay_price, "field 'setPayPrice'", TextView.class);
    // Each row reports itself, not a child, to onClick, so the activity tells the three rows apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.set_layout_weixin, "field 'setLayoutWeixin' and method 'onClick'");
    target.setLayoutWeixin = Utils.castView(view, R.id.set_layout_weixin, "field 'setLayoutWeixin'", RelativeLayout.class);
    setLayoutWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_layout_zhifubao, "field 'setLayoutZhifubao' and method 'onClick'");
    target.setLayoutZhifubao = Utils.castView(view, R.id.set_layout_zhifubao, "field 'setLayoutZhifubao'", RelativeLayout.class);
    setLayoutZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_layout_yinghang, "field 'setLayoutYinghang' and method 'onClick'");
    target.setLayoutYinghang = Utils.castView(view, R.id.set_layout_yinghang, "field 'setLayoutYinghang'", RelativeLayout.class);
    setLayoutYinghangView = view;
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
    // Makes unbind one-shot: target is cleared at the end, so a repeat call throws before touching
    // the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setPayBack = null;
    target.setPayPrice = null;
    target.setLayoutWeixin = null;
    target.setLayoutZhifubao = null;
    target.setLayoutYinghang = null;

    setPayBackView.setOnClickListener(null);
    setPayBackView = null;
    setLayoutWeixinView.setOnClickListener(null);
    setLayoutWeixinView = null;
    setLayoutZhifubaoView.setOnClickListener(null);
    setLayoutZhifubaoView = null;
    setLayoutYinghangView.setOnClickListener(null);
    setLayoutYinghangView = null;

    this.target = null;
  }
}
