/*
 * Connects a RegisterActivity to its views and later releases them. The one-argument constructor
 * searches the window's decor view. The two-argument constructor fills nine fields: the back and
 * commit buttons, the right-hand text, the login link, the phone, code and two password inputs,
 * and the code image. It sends debounced clicks on the back button, right-hand text, login link,
 * commit button and tv_get_code to the matching activity methods. unbind clears those fields and
 * all five listeners, and it throws once the target is already cleared.
 */
package com.melverex.kanglishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Five views with listeners are kept so unbind can remove each listener; tvGetCodeView is the
   * only reference to its view.
   */
  private View btnBackView;
  private View tvRightView;
  private View tvClickLoginView;
  private View btnCommitView;
  private View tvGetCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's root view; the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredView or findRequiredViewAsType call throws if its id is missing, so the
    // layout must contain all of these views.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // Here iv_code is a plain field with no listener; the request for a code comes from
    // tv_get_code instead.
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordSure = Utils.findRequiredViewAsType(source, R.id.edt_password_sure, "field 'edtPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_click_login, "field 'tvClickLogin' and method 'onClickLogin'");
    target.tvClickLogin = Utils.castView(view, R.id.tv_click_login, "field 'tvClickLogin'", TextView.class);
    tvClickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClickCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    // tv_get_code is bound for its click only and no activity field receives it, so its view lives
    // only in tvGetCodeView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onClickGetCode'");
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    // Clears the nine fields set by the constructor; tv_get_code has no field to clear.
    target.btnBack = null;
    target.tvRight = null;
    target.edtPhoneNum = null;
    target.edtCode = null;
    target.iv_code = null;
    target.edtPassword = null;
    target.edtPasswordSure = null;
    target.tvClickLogin = null;
    target.btnCommit = null;

    // All five listeners are removed, including the one on tv_get_code, so no view keeps calling
    // the activity after unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvClickLoginView.setOnClickListener(null);
    tvClickLoginView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
