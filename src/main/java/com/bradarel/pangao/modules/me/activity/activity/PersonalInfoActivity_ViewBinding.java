/*
 * Binds the personal-info screen's views to the activity's fields and routes its clickable rows to
 * the activity. The constructor looks each view up by id in the given root, casts it to the
 * field's widget type and stores it on the target. Clickable views also get a debounced listener
 * that passes the clicked view to target.onClick(View), so the activity tells the rows apart by
 * the view it receives. unbind reverses this once: it clears the fields, detaches each listener
 * and drops the target, so a second call throws.
 */
package com.bradarel.pangao.modules.me.activity.activity;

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

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what makes a second unbind throw.
   */
  protected T target;
  /**
   * Each clickable view is also kept here so unbind can still remove its listener after the
   * target's fields have been nulled.
   */
  private View acBarBackClickView;
  private View perHeaderClickView;
  private View perNickNameClickView;
  private View perAccountClickView;
  private View perSexClickView;
  private View perBirthdayClickView;
  private View perHightClickView;
  private View perWeightClickView;
  private View perRegionClickView;

  /**
   * Must run on the UI thread after source holds the inflated layout; an id missing from source
   * makes the lookup fail, and the description string names the field and method in the error.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Clickable views are fetched as a plain View first, so one reference can be cast for the
    // field, kept for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    acBarBackClickView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so unbind only has to
    // null their fields.
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.perInfoIcon = Utils.findRequiredViewAsType(source, R.id.perInfoIcon, "field 'perInfoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.perHeaderClick, "field 'perHeaderClick' and method 'onClick'");
    target.perHeaderClick = Utils.castView(view, R.id.perHeaderClick, "field 'perHeaderClick'", RelativeLayout.class);
    perHeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row pairs a text view that shows a value with a clickable container; only the container
    // is wired to onClick.
    target.perNickName = Utils.findRequiredViewAsType(source, R.id.perNickName, "field 'perNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perNickNameClick, "field 'perNickNameClick' and method 'onClick'");
    target.perNickNameClick = Utils.castView(view, R.id.perNickNameClick, "field 'perNickNameClick'", RelativeLayout.class);
    perNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.perAcccountNum = Utils.findRequiredViewAsType(source, R.id.perAcccountNum, "field 'perAcccountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perAccountClick, "field 'perAccountClick' and method 'onClick'");
    target.perAccountClick = Utils.castView(view, R.id.perAccountClick, "field 'perAccountClick'", RelativeLayout.class);
    perAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.perSex = Utils.findRequiredViewAsType(source, R.id.perSex, "field 'perSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perSexClick, "field 'perSexClick' and method 'onClick'");
    target.perSexClick = Utils.castView(view, R.id.perSexClick, "field 'perSexClick'", RelativeLayout.class);
    perSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.perBirthDay = Utils.findRequiredViewAsType(source, R.id.perBirthDay, "field 'perBirthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perBirthdayClick, "field 'perBirthdayClick' and method 'onClick'");
    target.perBirthdayClick = Utils.castView(view, R.id.perBirthdayClick, "field 'perBirthdayClick'", RelativeLayout.class);
    perBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.perHight = Utils.findRequiredViewAsType(source, R.id.perHight, "field 'perHight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perHightClick, "field 'perHightClick' and method 'onClick'");
    target.perHightClick = Utils.castView(view, R.id.perHightClick, "field 'perHightClick'", RelativeLayout.class);
    perHightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.perWeight = Utils.findRequiredViewAsType(source, R.id.perWeight, "field 'perWeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perWeightClick, "field 'perWeightClick' and method 'onClick'");
    target.perWeightClick = Utils.castView(view, R.id.perWeightClick, "field 'perWeightClick'", RelativeLayout.class);
    perWeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.perRegion = Utils.findRequiredViewAsType(source, R.id.perRegion, "field 'perRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perRegionClick, "field 'perRegionClick' and method 'onClick'");
    target.perRegionClick = Utils.castView(view, R.id.perRegionClick, "field 'perRegionClick'", RelativeLayout.class);
    perRegionClickView = view;
    // As with the other rows, p0 is the region container itself, and that is what onClick(View)
    // can switch on.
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
    // A second call stops here instead of dereferencing the kept views below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here; a field added to the constructor needs a
    // matching line, or it keeps its view after unbind.
    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.perInfoIcon = null;
    target.perHeaderClick = null;
    target.perNickName = null;
    target.perNickNameClick = null;
    target.perAcccountNum = null;
    target.perAccountClick = null;
    target.perSex = null;
    target.perSexClick = null;
    target.perBirthDay = null;
    target.perBirthdayClick = null;
    target.perHight = null;
    target.perHightClick = null;
    target.perWeight = null;
    target.perWeightClick = null;
    target.perRegion = null;
    target.perRegionClick = null;

    // Removing each listener breaks the path from the view back to target through the anonymous
    // listener, and nulling the kept view releases it from this binding.
    acBarBackClickView.setOnClickListener(null);
    acBarBackClickView = null;
    perHeaderClickView.setOnClickListener(null);
    perHeaderClickView = null;
    perNickNameClickView.setOnClickListener(null);
    perNickNameClickView = null;
    perAccountClickView.setOnClickListener(null);
    perAccountClickView = null;
    perSexClickView.setOnClickListener(null);
    perSexClickView = null;
    perBirthdayClickView.setOnClickListener(null);
    perBirthdayClickView = null;
    perHightClickView.setOnClickListener(null);
    perHightClickView = null;
    perWeightClickView.setOnClickListener(null);
    perWeightClickView = null;
    perRegionClickView.setOnClickListener(null);
    perRegionClickView = null;

    // Clearing target last is what arms the already-cleared check at the top.
    this.target = null;
  }
}
