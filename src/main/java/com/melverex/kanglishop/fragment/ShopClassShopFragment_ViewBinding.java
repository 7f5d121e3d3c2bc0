/*
 * Connects ShopClassShopFragment's annotated fields to the views in its inflated layout and sends
 * clicks on the minus and plus views to its onClick. The constructor looks up each id in source,
 * checks the view's type and assigns the field. unbind reverses all of this and can run only once.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopClassShopFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ShopClassShopFragment target;

  /**
   * The two clickable views are kept so that unbind can still detach their listeners after the
   * target's fields are nulled.
   */
  private View viewTvReduce;
  private View viewTvAdd;

  @UiThread
  public ShopClassShopFragment_ViewBinding(final ShopClassShopFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw, with the quoted field name in the
    // message, so the layout must contain every one of these views.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopStockBlue = Utils.findRequiredViewAsType(source, R.id.tv_shop_stock_blue, "field 'tvShopStockBlue'", TextView.class);
    target.tvShopSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_num, "field 'tvShopSaleNum'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.idTagFlowSize = Utils.findRequiredViewAsType(source, R.id.id_tag_flow_size, "field 'idTagFlowSize'", TagFlowLayout.class);
    target.tvShopStockGray = Utils.findRequiredViewAsType(source, R.id.tv_shop_stock_gray, "field 'tvShopStockGray'", TextView.class);
    // This one view is used both for the tvReduce field and for the onClick handler, which the
    // message names.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    viewTvReduce = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollViewRoot'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvShopOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_old_price, "field 'tvShopOldPrice'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    target.tvPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_price_three, "field 'tvPriceThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassShopFragment target = this.target;
    // A second unbind throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views. ShopClassShopFragment checks
    // tvDiscount for null to tell whether its views are bound.
    target.tvShopName = null;
    target.tvShopStockBlue = null;
    target.tvShopSaleNum = null;
    target.tvExpressPrice = null;
    target.tvDiscount = null;
    target.idTagFlowSize = null;
    target.tvShopStockGray = null;
    target.tvReduce = null;
    target.edtNum = null;
    target.tvAdd = null;
    target.scrollViewRoot = null;
    target.banner = null;
    target.tvShopOldPrice = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.tvPriceThree = null;

    // The listeners are removed so the views no longer reach the target through their click
    // callbacks.
    viewTvReduce.setOnClickListener(null);
    viewTvReduce = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
