/*
 * Binds RefoundsDetActivity's view fields to views found in a source view, and routes clicks on
 * the back bar, the cancel button and the courier button to the activity's onClick. The
 * constructor looks up each view by id and assigns it to the target. It also keeps the three
 * clickable views in private fields so unbind can detach their listeners. unbind undoes all of
 * this: it nulls every target field, clears the three listeners and drops the target, so a second
 * call throws.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;
import com.bradarel.pangao.widget.CityGridView;

public class RefoundsDetActivity_ViewBinding<T extends RefoundsDetActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from the back-bar view; the next two fields
   * do the same for the cancel and courier buttons.
   */
  private View view2131558493;

  private View view2131558581;

  private View view2131558582;

  @UiThread
  public RefoundsDetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back bar needs both a field and a click handler, so the plain view is fetched first,
    // cast to LinearLayout for the field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // The debouncing listener passes only the first of rapid repeated clicks on to doClick, which
    // forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining display views are only bound by type and get no listeners.
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.userNameOrder = Utils.findRequiredViewAsType(source, R.id.userName_order, "field 'userNameOrder'", TextView.class);
    target.phoneNumOrder = Utils.findRequiredViewAsType(source, R.id.phoneNum_order, "field 'phoneNumOrder'", TextView.class);
    target.addressGv = Utils.findRequiredViewAsType(source, R.id.addressGv, "field 'addressGv'", CityGridView.class);
    target.kuiDi = Utils.findRequiredViewAsType(source, R.id.kuiDi, "field 'kuiDi'", TextView.class);
    target.faPiao = Utils.findRequiredViewAsType(source, R.id.faPiao, "field 'faPiao'", TextView.class);
    target.liuYanTack = Utils.findRequiredViewAsType(source, R.id.liuYanTack, "field 'liuYanTack'", TextView.class);
    target.pingLun = Utils.findRequiredViewAsType(source, R.id.pingLun, "field 'pingLun'", TextView.class);
    target.productPrices = Utils.findRequiredViewAsType(source, R.id.productPrices, "field 'productPrices'", TextView.class);
    target.vipYouHui = Utils.findRequiredViewAsType(source, R.id.vip_youHui, "field 'vipYouHui'", TextView.class);
    target.yunFei = Utils.findRequiredViewAsType(source, R.id.yunFei, "field 'yunFei'", TextView.class);
    target.shiFuKuan = Utils.findRequiredViewAsType(source, R.id.shiFuKuan, "field 'shiFuKuan'", TextView.class);
    target.yiTuiKuanTack = Utils.findRequiredViewAsType(source, R.id.yiTuiKuanTack, "field 'yiTuiKuanTack'", TextView.class);
    target.yiTuiKuan = Utils.findRequiredViewAsType(source, R.id.yiTuiKuan, "field 'yiTuiKuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = Utils.castView(view, R.id.btnCancle, "field 'btnCancle'", Button.class);
    view2131558581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three clickable views call the same target.onClick, so the activity must tell them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.viewCourier, "field 'viewCourier' and method 'onClick'");
    target.viewCourier = Utils.castView(view, R.id.viewCourier, "field 'viewCourier'", Button.class);
    view2131558582 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.orderNum = null;
    target.orderStatus = null;
    target.userNameOrder = null;
    target.phoneNumOrder = null;
    target.addressGv = null;
    target.kuiDi = null;
    target.faPiao = null;
    target.liuYanTack = null;
    target.pingLun = null;
    target.productPrices = null;
    target.vipYouHui = null;
    target.yunFei = null;
    target.shiFuKuan = null;
    target.yiTuiKuanTack = null;
    target.yiTuiKuan = null;
    target.btnCancle = null;
    target.viewCourier = null;

    // Listeners are removed so these views stop holding the anonymous listeners, each of which
    // references the target.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558581.setOnClickListener(null);
    view2131558581 = null;
    view2131558582.setOnClickListener(null);
    view2131558582 = null;

    // Clearing target last makes any later unbind call hit the guard above.
    this.target = null;
  }
}
