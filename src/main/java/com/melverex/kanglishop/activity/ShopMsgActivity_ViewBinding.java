/*
 * Connects ShopMsgActivity's layout views to its fields and click handlers. The constructor finds
 * each view by id under the root view and casts it to the field's type. For each clickable view it
 * keeps a reference and attaches a debounced listener that calls the matching handler on the
 * activity. unbind clears the fields and detaches those listeners, and it can run only once per
 * instance.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class ShopMsgActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, which is how a second unbind is
   * detected.
   */
  private ShopMsgActivity target;

  /**
   * Each view with a click handler is kept in one of these fields so that unbind can remove its
   * listener.
   */
  private View view2131230937;

  private View view2131230947;

  private View view2131230949;

  private View view2131231237;

  private View view2131231231;

  private View view2131230992;
  private View view2131231275;

  @UiThread
  public ShopMsgActivity_ViewBinding(ShopMsgActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMsgActivity_ViewBinding(final ShopMsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onClickBack'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    view2131230937 = view;
    // DebouncingOnClickListener ignores a further click until the current one has been processed,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.im_service, "field 'imService' and method 'onClickServices'");
    target.imService = Utils.castView(view, R.id.im_service, "field 'imService'", ImageView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_shop_car, "field 'imShopCar' and method 'onClickShopCar'");
    target.imShopCar = Utils.castView(view, R.id.im_shop_car, "field 'imShopCar'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShopCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClickBuy'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onClick'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imCollection = Utils.findRequiredViewAsType(source, R.id.im_collection, "field 'imCollection'", ImageView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_collection, "field 'linCollection' and method 'onClickCollection'");
    target.linCollection = Utils.castView(view, R.id.lin_collection, "field 'linCollection'", LinearLayout.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tvRedDot'", TextView.class);
    // This view has a handler but no field on the activity, so only its listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_dianpu, "method 'onClickBuydianpu'");
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuydianpu();
      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMsgActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer refers to these views.
    target.imBack = null;
    target.tablayout = null;
    target.imService = null;
    target.imShopCar = null;
    target.tvBuy = null;
    target.tvAddShopCar = null;
    target.imCollection = null;
    target.viewPage = null;
    target.linCollection = null;
    target.tvRedDot = null;

    // Each anonymous listener captures the activity; removing the listeners stops the views from
    // keeping it reachable.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
  }
}
