/*
 * Connects GetCashActivity's bound fields to views found under a root view, and routes taps on
 * five of those views to its handler methods. Views without a handler are only looked up and cast.
 * unbind undoes all of this exactly once: it nulls the activity's fields and detaches every click
 * listener.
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

public class GetCashActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. unbind uses null as its "already cleared"
   * marker.
   */
  private GetCashActivity target;

  /**
   * These five fields keep the clickable views, so unbind can still remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View view2131230781;

  private View view2131231004;

  private View view2131230990;

  private View view2131231246;

  private View view2131231258;

  @UiThread
  public GetCashActivity_ViewBinding(GetCashActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    // GetCashActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCashActivity_ViewBinding(final GetCashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the field and method so the error points at them.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131230781 = view;
    // The library's debouncing listener passes on one tap and ignores further taps until the next
    // frame. This stops a quick double tap from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds the view and casts it in
    // one call.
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
    // edtInputMoney and tvCanUseMoney are only looked up here. Their text is read and written by
    // the activity's handlers.
    target.edtInputMoney = Utils.findRequiredViewAsType(source, R.id.edt_input_money, "field 'edtInputMoney'", EditText.class);
    target.tvCanUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_use_money, "field 'tvCanUseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_all, "field 'tvClickAll' and method 'onClickAllPay'");
    target.tvClickAll = Utils.castView(view, R.id.tv_click_all, "field 'tvClickAll'", TextView.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllPay();
      }
    });
    // This wires the pay button to onClickGetCash, the only path that starts a withdrawal.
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
    GetCashActivity target = this.target;
    // A second call to unbind fails fast here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the screen is torn
    // down.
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
    target.tvCanUseMoney = null;
    target.tvClickAll = null;
    target.tvClickPay = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
  }
}
