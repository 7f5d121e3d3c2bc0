/*
 * Connects a ForgetPwdActivity to the views of its window and later releases them. The
 * one-argument constructor uses the window's decor view as the root for lookups. The two-argument
 * constructor finds each required view, stores it in the activity's fields, and sends debounced
 * clicks on the commit button, code image, login link and back button to the matching activity
 * methods. unbind clears all ten fields and the four listeners, and it throws if called again once
 * the target has been cleared.
 */
package com.melverex.kanglishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * The four clickable views are kept apart from the activity fields so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View btnCommitView;
  private View ivCodeView;
  private View tvClickLoginView;
  private View btnBackView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view is the root of the window, so every id in the content layout can be found
    // from it; setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    // Each clickable view is fetched once with findRequiredView, stored in the field with its type
    // checked by castView, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClickCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    // On this screen the code image is clickable and calls onClickGetCode.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClickGetCode'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode();
      }
    });
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_login, "field 'tvClickLogin' and method 'onClickLogin'");
    target.tvClickLogin = Utils.castView(view, R.id.tv_click_login, "field 'tvClickLogin'", TextView.class);
    tvClickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    // Both password inputs are plain fields without listeners.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordSure = Utils.findRequiredViewAsType(source, R.id.edt_password_sure, "field 'edtPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleLay = null;
    target.btnCommit = null;
    target.edtPhoneNum = null;
    target.iv_code = null;
    target.edtCode = null;
    target.tvClickLogin = null;
    target.edtPassword = null;
    target.edtPasswordSure = null;
    target.btnBack = null;
    target.tvTitle = null;

    // Each listener is removed so none of these views keeps a reference to the activity after
    // unbind.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvClickLoginView.setOnClickListener(null);
    tvClickLoginView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
