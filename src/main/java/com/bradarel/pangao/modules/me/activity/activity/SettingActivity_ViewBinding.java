/*
 * Binds SettingActivity's layout. Seven views forward debounced clicks to the activity's single
 * onClick: the acBarBackClick and logOutClick LinearLayouts and five RelativeLayout rows.
 * acBarTitle and acBarSubmit are only stored. Every view is required, so a layout that lacks any
 * of the nine ids makes the constructor throw. unbind clears the nine activity fields, detaches
 * the seven listeners through the views kept in this class and finally drops the activity.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * One field per listener view, so the listeners can be removed after the activity's own
   * references are nulled.
   */
  private View acBarBackClickView;

  private View changeLanguageClickView;

  private View clearCacheClickView;

  private View helpCenterClickView;

  private View aboutUsClickView;

  private View upDateVersionClickView;

  private View logOutClickView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and onClick, and it becomes the text of the
    // IllegalStateException raised when this id is missing or is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    acBarBackClickView = view;
    // The debouncing listener drops a click that lands before the previous debounced click has
    // been handled, which keeps a double tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Title and submit text are stored here, and this binding gives them no listener.
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    // The five rows that follow are all RelativeLayouts; the activity's onClick tells them apart
    // by the view it receives, which is the row itself.
    view = Utils.findRequiredView(source, R.id.changeLanguageClick, "field 'changeLanguageClick' and method 'onClick'");
    target.changeLanguageClick = Utils.castView(view, R.id.changeLanguageClick, "field 'changeLanguageClick'", RelativeLayout.class);
    changeLanguageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheClick, "field 'clearCacheClick' and method 'onClick'");
    target.clearCacheClick = Utils.castView(view, R.id.clearCacheClick, "field 'clearCacheClick'", RelativeLayout.class);
    clearCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpCenterClick, "field 'helpCenterClick' and method 'onClick'");
    target.helpCenterClick = Utils.castView(view, R.id.helpCenterClick, "field 'helpCenterClick'", RelativeLayout.class);
    helpCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsClick, "field 'aboutUsClick' and method 'onClick'");
    target.aboutUsClick = Utils.castView(view, R.id.aboutUsClick, "field 'aboutUsClick'", RelativeLayout.class);
    aboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upDateVersionClick, "field 'upDateVersionClick' and method 'onClick'");
    target.upDateVersionClick = Utils.castView(view, R.id.upDateVersionClick, "field 'upDateVersionClick'", RelativeLayout.class);
    upDateVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logOutClick, "field 'logOutClick' and method 'onClick'");
    // logOutClick is cast to LinearLayout, unlike the rows above, so changing its type in the
    // layout means changing the activity field too.
    target.logOutClick = Utils.castView(view, R.id.logOutClick, "field 'logOutClick'", LinearLayout.class);
    logOutClickView = view;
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
    // Guard for repeat calls: target is cleared only at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.changeLanguageClick = null;
    target.clearCacheClick = null;
    target.helpCenterClick = null;
    target.aboutUsClick = null;
    target.upDateVersionClick = null;
    target.logOutClick = null;

    // Listeners are removed through this class's own fields because the activity's matching fields
    // were just set to null.
    acBarBackClickView.setOnClickListener(null);
    acBarBackClickView = null;
    changeLanguageClickView.setOnClickListener(null);
    changeLanguageClickView = null;
    clearCacheClickView.setOnClickListener(null);
    clearCacheClickView = null;
    helpCenterClickView.setOnClickListener(null);
    helpCenterClickView = null;
    aboutUsClickView.setOnClickListener(null);
    aboutUsClickView = null;
    upDateVersionClickView.setOnClickListener(null);
    upDateVersionClickView = null;
    logOutClickView.setOnClickListener(null);
    logOutClickView = null;

    // Cleared last so that the guard at the top throws on any later call.
    this.target = null;
  }
}
