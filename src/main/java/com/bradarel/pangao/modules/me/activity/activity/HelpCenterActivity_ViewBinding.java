/*
 * ButterKnife binding for HelpCenterActivity, created when findViews calls ButterKnife.bind(this).
 * The constructor looks up each bound id in source, casts the view to the field's type and writes
 * it into the activity. For the five ids named in @OnClick it also attaches a listener that calls
 * target.onClick. unbind undoes both steps by nulling the fields and removing the listeners, and
 * it may run only once per binding.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these five fields keeps a clickable view, so unbind can detach its listener even after
   * the activity's own field has been nulled.
   */
  private View acBarBackClickView;

  private View searchNomalClickView;

  private View searchClickView;

  private View searchClickLayoutView;

  private View cancleSearchView;

  @UiThread
  public HelpCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    acBarBackClickView = view;
    // DebouncingOnClickListener suppresses a second click that arrives before the first has
    // finished being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchNomalClick, "field 'searchNomalClick' and method 'onClick'");
    target.searchNomalClick = Utils.castView(view, R.id.searchNomalClick, "field 'searchNomalClick'", LinearLayout.class);
    searchNomalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchClick, "field 'searchClick' and method 'onClick'");
    target.searchClick = Utils.castView(view, R.id.searchClick, "field 'searchClick'", RelativeLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchClickLayout, "field 'searchClickLayout' and method 'onClick'");
    target.searchClickLayout = Utils.castView(view, R.id.searchClickLayout, "field 'searchClickLayout'", RelativeLayout.class);
    searchClickLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hotQuestions = Utils.findRequiredViewAsType(source, R.id.hotQuestions, "field 'hotQuestions'", LinearLayout.class);
    target.searchLv = Utils.findRequiredViewAsType(source, R.id.searchLv, "field 'searchLv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.cancle_search, "field 'cancleSearch' and method 'onClick'");
    target.cancleSearch = Utils.castView(view, R.id.cancle_search, "field 'cancleSearch'", TextView.class);
    cancleSearchView = view;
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
    // target is nulled at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.searchNomalClick = null;
    target.searchClick = null;
    target.searchEdit = null;
    target.searchClickLayout = null;
    target.hotQuestions = null;
    target.searchLv = null;
    target.cancleSearch = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    acBarBackClickView.setOnClickListener(null);
    acBarBackClickView = null;
    searchNomalClickView.setOnClickListener(null);
    searchNomalClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    searchClickLayoutView.setOnClickListener(null);
    searchClickLayoutView = null;
    cancleSearchView.setOnClickListener(null);
    cancleSearchView = null;

    this.target = null;
  }
}
