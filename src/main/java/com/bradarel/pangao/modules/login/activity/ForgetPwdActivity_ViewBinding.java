/*
 * Binds six views of ForgetPwdActivity to its fields: the phone, code and password edit fields,
 * the get-code text, the code row layout and the next button. Each one also gets a listener that
 * forwards clicks to the activity's single onClick with the clicked view, so that method tells
 * them apart by the view. The bound views are kept in this object's own fields so that unbind can
 * clear the activity's fields first and then remove each listener.
 */
package com.bradarel.pangao.modules.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.pangao.R;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * There is one of these per clickable view; unbind needs them to detach listeners after the
   * activity's fields are already null.
   */
  private View mEtPhoneForgetView;

  private View mTvGetcodeForgetView;

  private View mReSurecodeForgetView;

  private View mEtSurecodeForgetView;

  private View mEtPwdForgetView;

  private View mBtnNextForgetView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout, and castView throws when the view has another
    // type; both messages name the field.
    view = Utils.findRequiredView(source, R.id.et_phone_forget, "field 'mEtPhoneForget' and method 'onClick'");
    target.mEtPhoneForget = Utils.castView(view, R.id.et_phone_forget, "field 'mEtPhoneForget'", EditText.class);
    mEtPhoneForgetView = view;
    // The debouncing listener drops further clicks on any view bound this way until a message it
    // posts to the view has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode_forget, "field 'mTvGetcodeForget' and method 'onClick'");
    target.mTvGetcodeForget = Utils.castView(view, R.id.tv_getcode_forget, "field 'mTvGetcodeForget'", TextView.class);
    mTvGetcodeForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_surecode_forget, "field 'mReSurecodeForget' and method 'onClick'");
    target.mReSurecodeForget = Utils.castView(view, R.id.re_surecode_forget, "field 'mReSurecodeForget'", RelativeLayout.class);
    mReSurecodeForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit fields forward their clicks as well, so onClick also runs when the user taps into
    // one of them.
    view = Utils.findRequiredView(source, R.id.et_surecode_forget, "field 'mEtSurecodeForget' and method 'onClick'");
    target.mEtSurecodeForget = Utils.castView(view, R.id.et_surecode_forget, "field 'mEtSurecodeForget'", EditText.class);
    mEtSurecodeForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd_forget, "field 'mEtPwdForget' and method 'onClick'");
    target.mEtPwdForget = Utils.castView(view, R.id.et_pwd_forget, "field 'mEtPwdForget'", EditText.class);
    mEtPwdForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_forget, "field 'mBtnNextForget' and method 'onClick'");
    target.mBtnNextForget = Utils.castView(view, R.id.btn_next_forget, "field 'mBtnNextForget'", Button.class);
    mBtnNextForgetView = view;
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
    // Checked before anything is cleared, so a second unbind throws this message instead of
    // failing on the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhoneForget = null;
    target.mTvGetcodeForget = null;
    target.mReSurecodeForget = null;
    target.mEtSurecodeForget = null;
    target.mEtPwdForget = null;
    target.mBtnNextForget = null;

    // Removing the listeners drops the references they hold to the activity.
    mEtPhoneForgetView.setOnClickListener(null);
    mEtPhoneForgetView = null;
    mTvGetcodeForgetView.setOnClickListener(null);
    mTvGetcodeForgetView = null;
    mReSurecodeForgetView.setOnClickListener(null);
    mReSurecodeForgetView = null;
    mEtSurecodeForgetView.setOnClickListener(null);
    mEtSurecodeForgetView = null;
    mEtPwdForgetView.setOnClickListener(null);
    mEtPwdForgetView = null;
    mBtnNextForgetView.setOnClickListener(null);
    mBtnNextForgetView = null;

    this.target = null;
  }
}
