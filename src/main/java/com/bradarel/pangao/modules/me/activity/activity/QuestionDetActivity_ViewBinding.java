/*
 * Finds the required whichQuestion TextView in the given root and stores it in
 * QuestionDetActivity's field. unbind clears that field and the kept activity, and a second unbind
 * throws.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class QuestionDetActivity_ViewBinding<T extends QuestionDetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionDetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.whichQuestion = Utils.findRequiredViewAsType(source, R.id.whichQuestion, "field 'whichQuestion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking before clearing makes unbind usable exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.whichQuestion = null;

    this.target = null;
  }
}
