/*
 * Connects GoodsBuySureActivity's @BindView fields and @OnClick methods to its layout;
 * ButterKnife.bind in onCreate creates it. The constructor looks up each view by id and casts it
 * to the field's type. For the five clickable views it keeps the view and sets a debouncing
 * listener that calls the matching handler: back, pay, delivery option, address and coupon. unbind
 * undoes this: it clears the fields and listeners and drops the activity reference.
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

public class GoodsBuySureActivity_ViewBinding implements Unbinder {
  private GoodsBuySureActivity target;

  /**
   * Clickable views are kept here because unbind needs them to remove their listeners after the
   * activity fields are nulled.
   */
  private View btnBackView;
  private View tvClickPayView;
  private View tvSendMethodView;
  private View linAddressView;
  private View tvDiscountMethodView;

  @UiThread
  public GoodsBuySureActivity_ViewBinding(GoodsBuySureActivity target) {
    // Binding from an activity searches its whole window, using the decor view as the root for
    // every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsBuySureActivity_ViewBinding(final GoodsBuySureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted field and method
    // names only appear in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further taps until the current one is handled, so a fast
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Views without click handlers are found and cast in one step; a wrong view type fails here
    // rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NotScrollListView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_click_pay, "field 'tvClickPay' and method 'onClickNowPay'");
    target.tvClickPay = Utils.castView(view, R.id.tv_click_pay, "field 'tvClickPay'", TextView.class);
    tvClickPayView = view;
    // Pay is the click where debouncing matters most: a double tap could otherwise send payNow
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNowPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_method, "field 'tvSendMethod' and method 'onClickExpressMode'");
    target.tvSendMethod = Utils.castView(view, R.id.tv_send_method, "field 'tvSendMethod'", TextView.class);
    tvSendMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpressMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_address, "field 'linAddress' and method 'onSelectAddress'");
    target.linAddress = Utils.castView(view, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    linAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount_method, "field 'tvDiscountMethod' and method 'onClickDiscountMethod'");
    target.tvDiscountMethod = Utils.castView(view, R.id.tv_discount_method, "field 'tvDiscountMethod'", TextView.class);
    tvDiscountMethodView = view;
    // All five listeners follow the same pattern; adding an @OnClick handler means one more kept
    // view and a matching cleanup in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDiscountMethod();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsBuySureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes later access in the activity fail fast instead of touching stale
    // views.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.ivIcon = null;
    target.tvUserName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.listView = null;
    target.tvPayPrice = null;
    target.tvClickPay = null;
    target.tvSendMethod = null;
    target.linAddress = null;
    target.tvDiscountMethod = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous class.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvClickPayView.setOnClickListener(null);
    tvClickPayView = null;
    tvSendMethodView.setOnClickListener(null);
    tvSendMethodView = null;
    linAddressView.setOnClickListener(null);
    linAddressView = null;
    tvDiscountMethodView.setOnClickListener(null);
    tvDiscountMethodView = null;
  }
}
