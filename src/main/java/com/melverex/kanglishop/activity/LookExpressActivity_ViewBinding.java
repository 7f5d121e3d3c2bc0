/*
 * Connects a delivery-tracking screen to its layout: title bar views, a ListView for the tracking
 * entries, and receiver name, phone and address labels. Only the back button gets a debounced
 * click listener, which calls onClickBack. unbind nulls all nine fields and removes that listener.
 * It must be called exactly once, because a second call throws.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class LookExpressActivity_ViewBinding implements Unbinder {
  private LookExpressActivity target;

  private View btnBackView;

  @UiThread
  public LookExpressActivity_ViewBinding(LookExpressActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookExpressActivity_ViewBinding(final LookExpressActivity target, View source) {
    this.target = target;

    View view;
    // The back button is a Button here. If the layout uses another widget type at btn_back,
    // castView throws.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Quick repeat taps are suppressed, so onClickBack runs once per burst.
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
    // The tracking list is a standard ListView. Its adapter is set by the screen, not here.
    target.lvLookExpress = Utils.findRequiredViewAsType(source, R.id.lv_look_express, "field 'lvLookExpress'", ListView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookExpressActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.lvLookExpress = null;
    target.tvUserName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;

    // Removing the only listener drops the anonymous class's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
