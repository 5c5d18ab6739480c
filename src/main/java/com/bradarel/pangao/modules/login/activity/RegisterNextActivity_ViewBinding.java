/*
 * Binds nine views of RegisterNextActivity to its fields and wires seven of them to its single
 * onClick. The title bar and the tv_text view are only bound, so they get no listener and no saved
 * view here, and unbind only nulls them. The other seven are the code field, the two password
 * fields, the get-code text, the code row, the next button and the book text. Each of them
 * forwards clicks with the clicked view and is kept so that unbind can detach its listener.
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
import com.bradarel.pangao.modules.login.widget.Me_Title_Bar;

public class RegisterNextActivity_ViewBinding<T extends RegisterNextActivity> implements Unbinder {
  protected T target;

  /**
   * These fields let unbind reach the views after the activity's fields are null.
   */
  private View mEtSurecodeRegisternextView;

  private View mTvGetcodeRegisternextView;

  private View mReSurecodeRegisternextView;

  private View mEtPwdRegisternextView;

  private View mEtPwd2RegisternextView;

  private View mBtnNextRegisternextView;

  private View mTvBookRegisternextView;

  @UiThread
  public RegisterNextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A plain lookup with a type check: it throws if the id is missing or the view is not a
    // Me_Title_Bar, and names the field in the message.
    target.mMytitleRegisternext = Utils.findRequiredViewAsType(source, R.id.mytitle_registernext, "field 'mMytitleRegisternext'", Me_Title_Bar.class);
    target.mTvTextRegisternext = Utils.findRequiredViewAsType(source, R.id.tv_text_registernext, "field 'mTvTextRegisternext'", TextView.class);
    // Lookup and cast are split here because the same view also needs a listener and has to be
    // saved.
    view = Utils.findRequiredView(source, R.id.et_surecode_registernext, "field 'mEtSurecodeRegisternext' and method 'onClick'");
    target.mEtSurecodeRegisternext = Utils.castView(view, R.id.et_surecode_registernext, "field 'mEtSurecodeRegisternext'", EditText.class);
    mEtSurecodeRegisternextView = view;
    // The debouncing listener ignores further clicks on any view bound this way until a message it
    // posts to the view has run, so one fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getcode_registernext, "field 'mTvGetcodeRegisternext' and method 'onClick'");
    target.mTvGetcodeRegisternext = Utils.castView(view, R.id.tv_getcode_registernext, "field 'mTvGetcodeRegisternext'", TextView.class);
    mTvGetcodeRegisternextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_surecode_registernext, "field 'mReSurecodeRegisternext' and method 'onClick'");
    target.mReSurecodeRegisternext = Utils.castView(view, R.id.re_surecode_registernext, "field 'mReSurecodeRegisternext'", RelativeLayout.class);
    mReSurecodeRegisternextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd_registernext, "field 'mEtPwdRegisternext' and method 'onClick'");
    target.mEtPwdRegisternext = Utils.castView(view, R.id.et_pwd_registernext, "field 'mEtPwdRegisternext'", EditText.class);
    mEtPwdRegisternextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second password field sends its clicks to the same onClick as the first, and only the
    // view passed in tells them apart.
    view = Utils.findRequiredView(source, R.id.et_pwd2_registernext, "field 'mEtPwd2Registernext' and method 'onClick'");
    target.mEtPwd2Registernext = Utils.castView(view, R.id.et_pwd2_registernext, "field 'mEtPwd2Registernext'", EditText.class);
    mEtPwd2RegisternextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_registernext, "field 'mBtnNextRegisternext' and method 'onClick'");
    target.mBtnNextRegisternext = Utils.castView(view, R.id.btn_next_registernext, "field 'mBtnNextRegisternext'", Button.class);
    mBtnNextRegisternextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_registernext, "field 'mTvBookRegisternext' and method 'onClick'");
    target.mTvBookRegisternext = Utils.castView(view, R.id.tv_book_registernext, "field 'mTvBookRegisternext'", TextView.class);
    mTvBookRegisternextView = view;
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
    // Checked first, so calling unbind twice throws this message rather than failing on the view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are cleared before the listeners go, so after unbind nothing the
    // activity holds points at the old views.
    target.mMytitleRegisternext = null;
    target.mTvTextRegisternext = null;
    target.mEtSurecodeRegisternext = null;
    target.mTvGetcodeRegisternext = null;
    target.mReSurecodeRegisternext = null;
    target.mEtPwdRegisternext = null;
    target.mEtPwd2Registernext = null;
    target.mBtnNextRegisternext = null;
    target.mTvBookRegisternext = null;

    // Detaching each listener removes the view's reference to the activity through the click
    // forwarder.
    mEtSurecodeRegisternextView.setOnClickListener(null);
    mEtSurecodeRegisternextView = null;
    mTvGetcodeRegisternextView.setOnClickListener(null);
    mTvGetcodeRegisternextView = null;
    mReSurecodeRegisternextView.setOnClickListener(null);
    mReSurecodeRegisternextView = null;
    mEtPwdRegisternextView.setOnClickListener(null);
    mEtPwdRegisternextView = null;
    mEtPwd2RegisternextView.setOnClickListener(null);
    mEtPwd2RegisternextView = null;
    mBtnNextRegisternextView.setOnClickListener(null);
    mBtnNextRegisternextView = null;
    mTvBookRegisternextView.setOnClickListener(null);
    mTvBookRegisternextView = null;

    // Once the target is null, this binding cannot be used again.
    this.target = null;
  }
}
