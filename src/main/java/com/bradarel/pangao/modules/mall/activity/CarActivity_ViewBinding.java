/*
 * Binds five views of CarActivity: the carBack image, the carList ListView, the carIvXuan
 * CheckBox, the carTvPrice text and the carButMai button. All but the ListView also forward clicks
 * to the activity's single onClick with the clicked view. Those four are kept here so that unbind
 * can detach their listeners after it nulls the activity's fields.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class CarActivity_ViewBinding<T extends CarActivity> implements Unbinder {
  protected T target;

  private View carBackView;

  private View carIvXuanView;

  private View carTvPriceView;

  private View carButMaiView;

  @UiThread
  public CarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.car_back, "field 'carBack' and method 'onClick'");
    target.carBack = Utils.castView(view, R.id.car_back, "field 'carBack'", ImageView.class);
    carBackView = view;
    // The debouncing listener ignores further clicks on any view bound this way until a message it
    // posts to the view has run, so a double tap on carBack calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is only bound, so it gets no listener and no saved view, and unbind only nulls it.
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.car_iv_xuan, "field 'carIvXuan' and method 'onClick'");
    target.carIvXuan = Utils.castView(view, R.id.car_iv_xuan, "field 'carIvXuan'", CheckBox.class);
    carIvXuanView = view;
    // A CheckBox toggles its checked state before the click listener runs, so onClick sees the new
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_tv_price, "field 'carTvPrice' and method 'onClick'");
    target.carTvPrice = Utils.castView(view, R.id.car_tv_price, "field 'carTvPrice'", TextView.class);
    carTvPriceView = view;
    // The price text is clickable too, and its clicks reach the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.car_but_mai, "field 'carButMai' and method 'onClick'");
    target.carButMai = Utils.castView(view, R.id.car_but_mai, "field 'carButMai'", Button.class);
    carButMaiView = view;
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
    // Checked first, so a second unbind throws here instead of failing on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carBack = null;
    target.carList = null;
    target.carIvXuan = null;
    target.carTvPrice = null;
    target.carButMai = null;

    carBackView.setOnClickListener(null);
    carBackView = null;
    carIvXuanView.setOnClickListener(null);
    carIvXuanView = null;
    carTvPriceView.setOnClickListener(null);
    carTvPriceView = null;
    carButMaiView.setOnClickListener(null);
    carButMaiView = null;

    this.target = null;
  }
}
