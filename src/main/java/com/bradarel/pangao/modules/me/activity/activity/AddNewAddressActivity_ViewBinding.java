/*
 * Connects AddNewAddressActivity's views to its fields and sends clicks on the back, save and
 * region views to its onClick. Lookups fail during construction if a view is missing or has the
 * wrong type. unbind clears the fields and listeners once and throws if it is called again.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class AddNewAddressActivity_ViewBinding<T extends AddNewAddressActivity> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views, acBarBackClick, acBarSubmit and region_click in that
   * order. They are kept so unbind can detach their listeners.
   */
  private View view2131558493;

  private View view2131558496;

  private View view2131558504;

  @UiThread
  public AddNewAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings name both the field and onClick, so a missing id reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // The activity's switch on view id then picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acBarSubmit, "field 'acBarSubmit' and method 'onClick'");
    target.acBarSubmit = Utils.castView(view, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    view2131558496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.congineAdd = Utils.findRequiredViewAsType(source, R.id.congine_add, "field 'congineAdd'", TextView.class);
    target.addAddressName = Utils.findRequiredViewAsType(source, R.id.addAddressName, "field 'addAddressName'", EditText.class);
    target.consigePhoneum = Utils.findRequiredViewAsType(source, R.id.consige_phoneum, "field 'consigePhoneum'", EditText.class);
    target.regionMsg = Utils.findRequiredViewAsType(source, R.id.regionMsg, "field 'regionMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region_click, "field 'regionClick' and method 'onClick'");
    target.regionClick = Utils.castView(view, R.id.region_click, "field 'regionClick'", RelativeLayout.class);
    view2131558504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.menPaiMsg = Utils.findRequiredViewAsType(source, R.id.menPaiMsg, "field 'menPaiMsg'", EditText.class);
    target.setDefultCheckBox = Utils.findRequiredViewAsType(source, R.id.setDefultCheckBox, "field 'setDefultCheckBox'", CheckBox.class);
    target.setDefaultTack = Utils.findRequiredViewAsType(source, R.id.setDefaultTack, "field 'setDefaultTack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at the end, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.congineAdd = null;
    target.addAddressName = null;
    target.consigePhoneum = null;
    target.regionMsg = null;
    target.regionClick = null;
    target.menPaiMsg = null;
    target.setDefultCheckBox = null;
    target.setDefaultTack = null;

    // Each listener captures target, so detaching them keeps the views from holding the unbound
    // activity.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558496.setOnClickListener(null);
    view2131558496 = null;
    view2131558504.setOnClickListener(null);
    view2131558504 = null;

    this.target = null;
  }
}
