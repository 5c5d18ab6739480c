/*
 * Binds the order-form activity's views to its fields and sends clicks on five of them to the
 * activity's single onClick method. The constructor finds each view in source by id and fails at
 * once if one is missing or has the wrong type. It also keeps its own reference to each clickable
 * view. unbind undoes all of this: it nulls the activity's fields, removes the click listeners
 * through the kept references and drops target, so a second call throws.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;
import com.bradarel.pangao.widget.CityGridView;

public class ActivityAddOrder_ViewBinding<T extends ActivityAddOrder> implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from acBarBackClick. The four view fields
   * below do the same for addressClick, kuiDiClick, faPiaoClick and addOrderSubmit, in that order.
   */
  private View view2131558493;

  private View view2131558563;

  private View view2131558570;

  private View view2131558572;

  private View view2131558594;

  /**
   * Must run on the main thread. source is the root that every id is searched in, and each
   * description string names the field or method, so a failed lookup says which binding broke.
   */
  @UiThread
  public ActivityAddOrder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws
    // when the view is not a LinearLayout. A layout mismatch therefore fails here rather than
    // later as a null field.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // The debouncing listener ignores a click that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onClick once. All five clickable views share this
    // one onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.userNameOrder = Utils.findRequiredViewAsType(source, R.id.userName_order, "field 'userNameOrder'", TextView.class);
    target.phoneNumOrder = Utils.findRequiredViewAsType(source, R.id.phoneNum_order, "field 'phoneNumOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressClick, "field 'addressClick' and method 'onClick'");
    target.addressClick = Utils.castView(view, R.id.addressClick, "field 'addressClick'", RelativeLayout.class);
    view2131558563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType accepts a CityGridView or any subclass of it and throws for any other
    // view type.
    target.addressGv = Utils.findRequiredViewAsType(source, R.id.addressGv, "field 'addressGv'", CityGridView.class);
    target.kuiDi = Utils.findRequiredViewAsType(source, R.id.kuiDi, "field 'kuiDi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kuiDiClick, "field 'kuiDiClick' and method 'onClick'");
    target.kuiDiClick = Utils.castView(view, R.id.kuiDiClick, "field 'kuiDiClick'", RelativeLayout.class);
    view2131558570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.faPiao = Utils.findRequiredViewAsType(source, R.id.faPiao, "field 'faPiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faPiaoClick, "field 'faPiaoClick' and method 'onClick'");
    target.faPiaoClick = Utils.castView(view, R.id.faPiaoClick, "field 'faPiaoClick'", RelativeLayout.class);
    view2131558572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productPrices = Utils.findRequiredViewAsType(source, R.id.productPrices, "field 'productPrices'", TextView.class);
    target.vipYouHui = Utils.findRequiredViewAsType(source, R.id.vip_youHui, "field 'vipYouHui'", TextView.class);
    target.yunFei = Utils.findRequiredViewAsType(source, R.id.yunFei, "field 'yunFei'", TextView.class);
    target.needPay = Utils.findRequiredViewAsType(source, R.id.needPay, "field 'needPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addOrderSubmit, "field 'addOrderSubmit' and method 'onClick'");
    target.addOrderSubmit = Utils.castView(view, R.id.addOrderSubmit, "field 'addOrderSubmit'", Button.class);
    view2131558594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fullAddress = Utils.findRequiredViewAsType(source, R.id.fullAddress, "field 'fullAddress'", TextView.class);
    target.liuYan = Utils.findRequiredViewAsType(source, R.id.liuYan, "field 'liuYan'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.userNameOrder = null;
    target.phoneNumOrder = null;
    target.addressClick = null;
    target.addressGv = null;
    target.kuiDi = null;
    target.kuiDiClick = null;
    target.faPiao = null;
    target.faPiaoClick = null;
    target.productPrices = null;
    target.vipYouHui = null;
    target.yunFei = null;
    target.needPay = null;
    target.addOrderSubmit = null;
    target.fullAddress = null;
    target.liuYan = null;

    // Each listener captures target, so removing the listeners breaks the link from each view back
    // to the activity.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558563.setOnClickListener(null);
    view2131558563 = null;
    view2131558570.setOnClickListener(null);
    view2131558570 = null;
    view2131558572.setOnClickListener(null);
    view2131558572 = null;
    view2131558594.setOnClickListener(null);
    view2131558594 = null;

    this.target = null;
  }
}
