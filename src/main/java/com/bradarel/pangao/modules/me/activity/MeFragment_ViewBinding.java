/*
 * Wires MeFragment's annotated fields and click handler to an inflated view, and undoes that
 * wiring on unbind. The constructor looks up each of the fourteen fields by id and fails fast when
 * one is missing or has the wrong type. For the eight clickable ones, it also keeps the view and
 * attaches a debounced listener that forwards to target.onClick. unbind clears the fields,
 * detaches those eight listeners and drops the target, so a second unbind throws.
 */
package com.bradarel.pangao.modules.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

/**
 * Generic in T so that a subclass of MeFragment can reuse these bindings.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind then uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Each stored view is kept only so unbind can remove the listener set on it; views without a
   * click handler are not kept.
   */
  private View view2131559079;

  private View view2131559084;

  private View view2131559085;

  private View view2131559087;

  private View view2131559089;

  private View view2131559091;

  private View view2131559093;

  private View view2131559078;

  /**
   * Must run on the UI thread after the layout holding all these ids is inflated. The quoted
   * strings only name the field or method in the exception thrown for a missing or mistyped view.
   */
  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.acBarBackClick = Utils.findRequiredViewAsType(source, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // view so it can get a listener and be released in unbind.
    view = Utils.findRequiredView(source, R.id.userIcon, "field 'userIcon' and method 'onClick'");
    target.userIcon = Utils.castView(view, R.id.userIcon, "field 'userIcon'", ImageView.class);
    view2131559079 = view;
    // The debouncing listener drops a rapid repeat click instead of passing it to onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are display-only, so they get a typed lookup and no listener.
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.junior = Utils.findRequiredViewAsType(source, R.id.junior, "field 'junior'", TextView.class);
    target.accountNum = Utils.findRequiredViewAsType(source, R.id.accountNum, "field 'accountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_click, "field 'enterClick' and method 'onClick'");
    target.enterClick = Utils.castView(view, R.id.enter_click, "field 'enterClick'", LinearLayout.class);
    view2131559084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myDeviceClick, "field 'myDeviceClick' and method 'onClick'");
    target.myDeviceClick = Utils.castView(view, R.id.myDeviceClick, "field 'myDeviceClick'", RelativeLayout.class);
    view2131559085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.MyShoppingCarClick, "field 'MyShoppingCarClick' and method 'onClick'");
    target.MyShoppingCarClick = Utils.castView(view, R.id.MyShoppingCarClick, "field 'MyShoppingCarClick'", RelativeLayout.class);
    view2131559087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myOrderClick, "field 'myOrderClick' and method 'onClick'");
    target.myOrderClick = Utils.castView(view, R.id.myOrderClick, "field 'myOrderClick'", RelativeLayout.class);
    view2131559089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAddressClick, "field 'myAddressClick' and method 'onClick'");
    target.myAddressClick = Utils.castView(view, R.id.myAddressClick, "field 'myAddressClick'", RelativeLayout.class);
    view2131559091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SettingClick, "field 'SettingClick' and method 'onClick'");
    target.SettingClick = Utils.castView(view, R.id.SettingClick, "field 'SettingClick'", RelativeLayout.class);
    view2131559093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineInfoClick, "field 'mineInfoClick' and method 'onClick'");
    target.mineInfoClick = Utils.castView(view, R.id.mineInfoClick, "field 'mineInfoClick'", RelativeLayout.class);
    view2131559078 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding on to the views after they are gone.
    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.userIcon = null;
    target.userName = null;
    target.junior = null;
    target.accountNum = null;
    target.enterClick = null;
    target.myDeviceClick = null;
    target.MyShoppingCarClick = null;
    target.myOrderClick = null;
    target.myAddressClick = null;
    target.SettingClick = null;
    target.mineInfoClick = null;

    // Listeners are removed because each one captures target; a view still holding one would keep
    // the fragment reachable.
    view2131559079.setOnClickListener(null);
    view2131559079 = null;
    view2131559084.setOnClickListener(null);
    view2131559084 = null;
    view2131559085.setOnClickListener(null);
    view2131559085 = null;
    view2131559087.setOnClickListener(null);
    view2131559087 = null;
    view2131559089.setOnClickListener(null);
    view2131559089 = null;
    view2131559091.setOnClickListener(null);
    view2131559091 = null;
    view2131559093.setOnClickListener(null);
    view2131559093 = null;
    view2131559078.setOnClickListener(null);
    view2131559078 = null;

    // Cleared last, so a repeated call fails at the check above instead of dereferencing the
    // nulled view fields.
    this.target = null;
  }
}
