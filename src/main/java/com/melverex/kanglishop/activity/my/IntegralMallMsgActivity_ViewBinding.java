/*
 * Connects IntegralMallMsgActivity's banner, title bar, scroll root, product photo, points, name,
 * introduction, phone and tips views to its fields. Back calls onClickBack, and the change button
 * calls onClickChange, both through debounced click handlers. Only these two views are kept here,
 * so unbind, which may run only once, can detach their listeners after nulling the activity's
 * fields.
 */
package com.melverex.kanglishop.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.youth.banner.Banner;

public class IntegralMallMsgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value means the bindings were already released.
   */
  private IntegralMallMsgActivity target;

  /**
   * These two fields hold the only views that get a listener. The other views are stored solely in
   * the activity's fields.
   */
  private View btnBackView;
  private View tvClickChangeView;

  @UiThread
  public IntegralMallMsgActivity_ViewBinding(IntegralMallMsgActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallMsgActivity_ViewBinding(final IntegralMallMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the banner id is missing or the view is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // A single lookup feeds both the btnBack field and its listener. castView throws if the view
    // is not a Button.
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
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    // The remaining display views only receive content from the activity, so they are stored
    // without any handler.
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollViewRoot'", ScrollView.class);
    target.imPhoto = Utils.findRequiredViewAsType(source, R.id.im_photo, "field 'imPhoto'", ImageView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_tel_phone, "field 'tvTelPhone'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The change button's handler takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_click_change, "field 'tvClickChange' and method 'onClickChange'");
    target.tvClickChange = Utils.castView(view, R.id.tv_click_change, "field 'tvClickChange'", TextView.class);
    tvClickChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener suppresses a rapid repeat click, so a fast double tap calls
        // onClickChange once.
        target.onClickChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallMsgActivity target = this.target;
    // Calling unbind twice throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.scrollViewRoot = null;
    target.imPhoto = null;
    target.tvIntegral = null;
    target.tvProductName = null;
    target.tvIntroduce = null;
    target.tvTelPhone = null;
    target.tvTips = null;
    target.tvClickChange = null;

    // Detaching the listeners stops these views from holding handlers that capture the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvClickChangeView.setOnClickListener(null);
    tvClickChangeView = null;
  }
}
