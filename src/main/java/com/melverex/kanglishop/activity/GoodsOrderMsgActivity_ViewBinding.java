/*
 * Connects an order-details screen to its layout and routes four tappable views to the screen's
 * handlers. Back goes to onClickBack, copy to onClickCopy, cancel to onClickCancel, and pay to
 * onClickNowPay. The other fields are display views for status, order number, delivery mode, time,
 * discount, receiver, address, freight, two total labels, an item list and an unpaid-actions
 * block. unbind nulls all of them and removes the four listeners, and it throws if called a second
 * time.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.NotScrollListView;

public class GoodsOrderMsgActivity_ViewBinding implements Unbinder {
  private GoodsOrderMsgActivity target;

  /**
   * One raw view is kept per click target, four in all, for unbind to clear. Plain display views
   * need no such field.
   */
  private View btnBackView;
  private View tvClickCopyView;
  private View tvClickCancelView;
  private View tvClickPayView;

  @UiThread
  public GoodsOrderMsgActivity_ViewBinding(GoodsOrderMsgActivity target) {
    // Binds against the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderMsgActivity_ViewBinding(final GoodsOrderMsgActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id throws right away instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Debounced, so fast repeat taps on back finish the screen only once.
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
    // The status image and the labels below it are only bound here. What they show is up to the
    // screen.
    target.imStatus = Utils.findRequiredViewAsType(source, R.id.im_status, "field 'imStatus'", ImageView.class);
    // The copy view is both a field and a click target, hence the separate lookup, cast and stored
    // view.
    view = Utils.findRequiredView(source, R.id.tv_click_copy, "field 'tvClickCopy' and method 'onClickCopy'");
    target.tvClickCopy = Utils.castView(view, R.id.tv_click_copy, "field 'tvClickCopy'", TextView.class);
    tvClickCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvSendMode = Utils.findRequiredViewAsType(source, R.id.tv_send_mode, "field 'tvSendMode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // Both the discount row and its amount label are bound, so the screen can hide the whole row
    // as well as set the amount.
    target.linDiscount = Utils.findRequiredViewAsType(source, R.id.lin_discount, "field 'linDiscount'", LinearLayout.class);
    target.tvDiscountMomey = Utils.findRequiredViewAsType(source, R.id.tv_discount_momey, "field 'tvDiscountMomey'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    // Two separate total labels, tvSumPrice1 and tvSumPrice2, are bound. Each needs its own id in
    // the layout, or binding throws.
    target.tvSumPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_sum_price1, "field 'tvSumPrice1'", TextView.class);
    target.tvSumPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_sum_price2, "field 'tvSumPrice2'", TextView.class);
    // NotScrollListView is this app's own list class. findRequiredViewAsType checks that the
    // layout really uses it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NotScrollListView.class);
    // Cancel and pay below follow the same pattern as copy: look up, cast, keep the view, attach a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_click_cancel, "field 'tvClickCancel' and method 'onClickCancel'");
    target.tvClickCancel = Utils.castView(view, R.id.tv_click_cancel, "field 'tvClickCancel'", TextView.class);
    tvClickCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // The field is tvClickPay but the handler is onClickNowPay. Renaming either one means changing
    // this line.
    view = Utils.findRequiredView(source, R.id.tv_click_pay, "field 'tvClickPay' and method 'onClickNowPay'");
    target.tvClickPay = Utils.castView(view, R.id.tv_click_pay, "field 'tvClickPay'", TextView.class);
    tvClickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNowPay();
      }
    });
    // The not-paid container is required too, so every layout variant for this screen must include
    // lin_not_pay.
    target.linNotPay = Utils.findRequiredViewAsType(source, R.id.lin_not_pay, "field 'linNotPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderMsgActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rlTitleLay = null;
    target.imStatus = null;
    target.tvClickCopy = null;
    target.tvOrderNum = null;
    target.tvSendMode = null;
    target.tvOrderTime = null;
    target.linDiscount = null;
    target.tvDiscountMomey = null;
    target.tvUserName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.tvExpressPrice = null;
    target.tvSumPrice1 = null;
    target.tvSumPrice2 = null;
    target.listView = null;
    target.tvClickCancel = null;
    target.tvClickPay = null;
    target.linNotPay = null;

    // Each of the four stored click views has its listener cleared and is dropped, which breaks
    // the listeners' link to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvClickCopyView.setOnClickListener(null);
    tvClickCopyView = null;
    tvClickCancelView.setOnClickListener(null);
    tvClickCancelView = null;
    tvClickPayView.setOnClickListener(null);
    tvClickPayView = null;
  }
}
