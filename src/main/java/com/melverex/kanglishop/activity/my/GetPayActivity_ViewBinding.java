/*
 * Connects GetPayActivity's bound fields to views under a root view, and routes taps on four views
 * to its handlers. The pay button goes to onClickGetCash. unbind may be called only once; it nulls
 * the activity's fields and removes every listener it set.
 */
package com.melverex.kanglishop.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class GetPayActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null until unbind, which uses null to detect that bindings were already cleared.
   */
  private GetPayActivity target;

  /**
   * These four fields keep the clickable views so their listeners can be removed after the
   * activity's fields are nulled.
   */
  private View view2131230781;

  private View view2131231004;

  private View view2131230990;

  private View view2131231258;

  @UiThread
  public GetPayActivity_ViewBinding(GetPayActivity target) {
    // Searches from the window's decor view, so setContentView must run before binding, as
    // GetPayActivity does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPayActivity_ViewBinding(final GetPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method involved.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131230781 = view;
    // The debouncing listener lets one tap through per frame, so a fast double tap cannot start
    // two top-up requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Views without handlers are found and cast in one step by findRequiredViewAsType.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.ckWxPay = Utils.findRequiredViewAsType(source, R.id.ck_wx_pay, "field 'ckWxPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_wx_pay, "field 'linWxPay' and method 'onClickWxPay'");
    target.linWxPay = Utils.castView(view, R.id.lin_wx_pay, "field 'linWxPay'", LinearLayout.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWxPay();
      }
    });
    target.ckAliPay = Utils.findRequiredViewAsType(source, R.id.ck_ali_pay, "field 'ckAliPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_ali_pay, "field 'linAliPay' and method 'onClickAliPay'");
    target.linAliPay = Utils.castView(view, R.id.lin_ali_pay, "field 'linAliPay'", LinearLayout.class);
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAliPay();
      }
    });
    target.edtInputMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_money, "field 'edtInputMoney'", EditText.class);
    // The pay button calls onClickGetCash, which is where the top-up starts despite the method's
    // name.
    view = Utils.findRequiredView(source, R.id.tv_click_pay, "field 'tvClickPay' and method 'onClickGetCash'");
    target.tvClickPay = Utils.castView(view, R.id.tv_click_pay, "field 'tvClickPay'", TextView.class);
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCash();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPayActivity target = this.target;
    // A repeated unbind throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.ckWxPay = null;
    target.linWxPay = null;
    target.ckAliPay = null;
    target.linAliPay = null;
    target.edtInputMoney = null;
    target.tvClickPay = null;

    // Clearing each listener stops the view from keeping the listener, and with it the activity,
    // reachable.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
  }
}
