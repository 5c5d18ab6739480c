/*
 * Binds Infor_video's listviewInforNews to the view with id listview_infor_news, the same id the
 * news fragment binds, so the video layout must contain it too.
 */
package com.bradarel.pangao.modules.information.activity.child_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class Infor_video_ViewBinding<T extends Infor_video> implements Unbinder {
  protected T target;

  @UiThread
  public Infor_video_ViewBinding(T target, View source) {
    this.target = target;

    target.listviewInforNews = Utils.findRequiredViewAsType(source, R.id.listview_infor_news, "field 'listviewInforNews'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of writing to a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listviewInforNews = null;

    this.target = null;
  }
}
