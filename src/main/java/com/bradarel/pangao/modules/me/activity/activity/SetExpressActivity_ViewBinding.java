/*
 * Binds SetExpressActivity's views and sends every click to its onClick. The back image, three
 * RelativeLayout rows, three check boxes and the setExpressOk text each get a debounced listener,
 * eight in all. Each view is stored both in the activity's field and in a field of this class. The
 * activity's onClick has to tell the eight sources apart by the view it receives, including a row
 * and the check box with the same name suffix. unbind first nulls the activity's eight fields,
 * then detaches listeners through the kept views, then drops the activity.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class SetExpressActivity_ViewBinding<T extends SetExpressActivity> implements Unbinder {
  protected T target;

  /**
   * The eight View fields below mirror the activity's fields so unbind can still reach each view
   * after the activity's references are gone.
   */
  private View setExpressBackView;

  private View setLayoutZhongtongView;

  private View setLayoutShunfengView;

  private View setLayoutYouzhengView;

  private View setExpressOkView;

  private View setCkeckboxZhongtongView;

  private View setCkeckboxShunfengView;

  private View setCkeckboxYouzhengView;

  @UiThread
  public SetExpressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id stops the constructor at that view with an IllegalStateException, leaving the
    // earlier fields set and their listeners attached.
    view = Utils.findRequiredView(source, R.id.set_express_back, "field 'setExpressBack' and method 'onClick'");
    target.setExpressBack = Utils.castView(view, R.id.set_express_back, "field 'setExpressBack'", ImageView.class);
    setExpressBackView = view;
    // The debouncing listener ignores a click that comes before the previous debounced click has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both a row and its check box report to onClick, so a tap on the row area and a tap on the
    // box itself arrive as different views.
    view = Utils.findRequiredView(source, R.id.set_layout_zhongtong, "field 'setLayoutZhongtong' and method 'onClick'");
    target.setLayoutZhongtong = Utils.castView(view, R.id.set_layout_zhongtong, "field 'setLayoutZhongtong'", RelativeLayout.class);
    setLayoutZhongtongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_layout_shunfeng, "field 'setLayoutShunfeng' and method 'onClick'");
    target.setLayoutShunfeng = Utils.castView(view, R.id.set_layout_shunfeng, "field 'setLayoutShunfeng'", RelativeLayout.class);
    setLayoutShunfengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_layout_youzheng, "field 'setLayoutYouzheng' and method 'onClick'");
    target.setLayoutYouzheng = Utils.castView(view, R.id.set_layout_youzheng, "field 'setLayoutYouzheng'", RelativeLayout.class);
    setLayoutYouzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_express_ok, "field 'setExpressOk' and method 'onClick'");
    target.setExpressOk = Utils.castView(view, R.id.set_express_ok, "field 'setExpressOk'", TextView.class);
    setExpressOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ckeckbox_zhongtong, "field 'setCkeckboxZhongtong' and method 'onClick'");
    // CompoundButton toggles the box before calling this listener, so onClick sees the new checked
    // state.
    target.setCkeckboxZhongtong = Utils.castView(view, R.id.set_ckeckbox_zhongtong, "field 'setCkeckboxZhongtong'", CheckBox.class);
    setCkeckboxZhongtongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ckeckbox_shunfeng, "field 'setCkeckboxShunfeng' and method 'onClick'");
    target.setCkeckboxShunfeng = Utils.castView(view, R.id.set_ckeckbox_shunfeng, "field 'setCkeckboxShunfeng'", CheckBox.class);
    setCkeckboxShunfengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ckeckbox_youzheng, "field 'setCkeckboxYouzheng' and method 'onClick'");
    target.setCkeckboxYouzheng = Utils.castView(view, R.id.set_ckeckbox_youzheng, "field 'setCkeckboxYouzheng'", CheckBox.class);
    setCkeckboxYouzhengView = view;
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
    // Guards against a second unbind, which would otherwise dereference the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setExpressBack = null;
    target.setLayoutZhongtong = null;
    target.setLayoutShunfeng = null;
    target.setLayoutYouzheng = null;
    target.setExpressOk = null;
    target.setCkeckboxZhongtong = null;
    target.setCkeckboxShunfeng = null;
    target.setCkeckboxYouzheng = null;

    // Detaching the listeners releases the hold that each anonymous listener keeps on the activity
    // through the captured target.
    setExpressBackView.setOnClickListener(null);
    setExpressBackView = null;
    setLayoutZhongtongView.setOnClickListener(null);
    setLayoutZhongtongView = null;
    setLayoutShunfengView.setOnClickListener(null);
    setLayoutShunfengView = null;
    setLayoutYouzhengView.setOnClickListener(null);
    setLayoutYouzhengView = null;
    setExpressOkView.setOnClickListener(null);
    setExpressOkView = null;
    setCkeckboxZhongtongView.setOnClickListener(null);
    setCkeckboxZhongtongView = null;
    setCkeckboxShunfengView.setOnClickListener(null);
    setCkeckboxShunfengView = null;
    setCkeckboxYouzhengView.setOnClickListener(null);
    setCkeckboxYouzhengView = null;

    // Cleared last so the guard above trips only once everything has been released.
    this.target = null;
  }
}
