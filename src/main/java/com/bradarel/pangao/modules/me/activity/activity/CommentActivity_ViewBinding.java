/*
 * Binds CommentActivity's views by id and routes clicks on the back area and the comment button to
 * its onClick. Those two views are kept in fields so unbind can detach their listeners. unbind
 * nulls every bound field and stored view, and a second call throws because target is already
 * null.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.bradarel.pangao.R;
import com.bradarel.pangao.widget.CityGridView;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  /**
   * Back area view, kept only so unbind can remove its click listener.
   */
  private View view2131558493;

  /**
   * Comment button view, kept for the same reason.
   */
  private View view2131558548;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView then checks the
    // view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.acBarBackClick, "field 'acBarBackClick' and method 'onClick'");
    target.acBarBackClick = Utils.castView(view, R.id.acBarBackClick, "field 'acBarBackClick'", LinearLayout.class);
    view2131558493 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acBarTitle = Utils.findRequiredViewAsType(source, R.id.acBarTitle, "field 'acBarTitle'", TextView.class);
    target.acBarSubmit = Utils.findRequiredViewAsType(source, R.id.acBarSubmit, "field 'acBarSubmit'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commentContent, "field 'commentContent'", EditText.class);
    target.commentGv = Utils.findRequiredViewAsType(source, R.id.commentGv, "field 'commentGv'", CityGridView.class);
    // The comment button follows the same pattern; its click reaches sendComment through onClick's
    // star check.
    view = Utils.findRequiredView(source, R.id.btnComment, "field 'btnComment' and method 'onClick'");
    target.btnComment = Utils.castView(view, R.id.btnComment, "field 'btnComment'", Button.class);
    view2131558548 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.acBarBackClick = null;
    target.acBarTitle = null;
    target.acBarSubmit = null;
    target.ratingBar = null;
    target.commentContent = null;
    target.commentGv = null;
    target.btnComment = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131558493.setOnClickListener(null);
    view2131558493 = null;
    view2131558548.setOnClickListener(null);
    view2131558548 = null;

    // Clearing target last marks this binding as spent for the null check above.
    this.target = null;
  }
}
