/*
 * Connects a payment-choice screen to its layout: title bar, amount and address labels, and a
 * checkbox for each payment method inside a tappable row. Taps on the back button, the two rows
 * and the pay button go through debounced listeners to onClickBack, onClickWxPay, onClickAliPay
 * and onClickPay. The checkboxes get no listener here, so choosing a method goes through the row
 * handlers. unbind clears the fields and the four listeners, and only once.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class GoodsPayCenterActivity_ViewBinding implements Unbinder {
  private GoodsPayCenterActivity target;

  private View btnBackView;
  /**
   * Stored row views let unbind remove listeners that were set on the rows, not on the checkboxes.
   */
  private View linWxPayView;
  private View linAliPayView;
  private View tvClickPayView;

  @UiThread
  public GoodsPayCenterActivity_ViewBinding(GoodsPayCenterActivity target) {
    // The decor view is the lookup root, so setContentView must come before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPayCenterActivity_ViewBinding(final GoodsPayCenterActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed back button throws during binding, with a message naming btnBack
    // and onClickBack.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The checkbox is bound as a plain field. Its state is left to whatever onClickWxPay does.
    target.ckWxPay = Utils.findRequiredViewAsType(source, R.id.ck_wx_pay, "field 'ckWxPay'", CheckBox.class);
    // The whole row is the tap target, so a tap anywhere on it calls onClickWxPay.
    view = Utils.findRequiredView(source, R.id.lin_wx_pay, "field 'linWxPay' and method 'onClickWxPay'");
    target.linWxPay = Utils.castView(view, R.id.lin_wx_pay, "field 'linWxPay'", LinearLayout.class);
    linWxPayView = view;
    // Debouncing keeps a quick double tap on the row from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWxPay();
      }
    });
    // The second method's checkbox and row mirror the first, each with its own id and handler.
    target.ckAliPay = Utils.findRequiredViewAsType(source, R.id.ck_ali_pay, "field 'ckAliPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_ali_pay, "field 'linAliPay' and method 'onClickAliPay'");
    target.linAliPay = Utils.castView(view, R.id.lin_ali_pay, "field 'linAliPay'", LinearLayout.class);
    linAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAliPay();
      }
    });
    // The pay button is debounced like the rest, so a quick double tap calls onClickPay only once.
    view = Utils.findRequiredView(source, R.id.tv_click_pay, "field 'tvClickPay' and method 'onClickPay'");
    target.tvClickPay = Utils.castView(view, R.id.tv_click_pay, "field 'tvClickPay'", TextView.class);
    tvClickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPayCenterActivity target = this.target;
    // Throws if the bindings were already cleared, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rlTitleLay = null;
    target.tvPayMoney = null;
    target.tvAddress = null;
    target.ckWxPay = null;
    target.linWxPay = null;
    target.ckAliPay = null;
    target.linAliPay = null;
    // All twelve fields end up null. Screen code that runs after unbind must not touch them.
    target.tvClickPay = null;

    // The four stored views are detached in turn so none of them keeps the activity alive.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    linWxPayView.setOnClickListener(null);
    linWxPayView = null;
    linAliPayView.setOnClickListener(null);
    linAliPayView = null;
    tvClickPayView.setOnClickListener(null);
    tvClickPayView = null;
  }
}
