/*
 * Connects the main screen to its layout: five RadioButtons inside a RadioGroup, a FrameLayout
 * container, the shared title bar views and a draggable floating button. Only the floating button
 * gets a click listener, a debounced one that calls onClickFloatBtn. The radio buttons and the
 * back button are bound as plain fields, and any listeners for them must be set by the screen.
 * unbind nulls the fields and removes the floating button's listener, and only once.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.DragFloatActionButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Only one stored click view is needed, because the floating button is the only view given a
   * listener here.
   */
  private View floatBtnView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the decor view, so the main layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // This local is used only for the floating button lookup, which needs the raw view before the
    // cast.
    View view;
    target.rbtnHome = Utils.findRequiredViewAsType(source, R.id.rbtn_home, "field 'rbtnHome'", RadioButton.class);
    target.rbtnType = Utils.findRequiredViewAsType(source, R.id.rbtn_type, "field 'rbtnType'", RadioButton.class);
    target.rbtnShop = Utils.findRequiredViewAsType(source, R.id.rbtn_shop, "field 'rbtnShop'", RadioButton.class);
    target.rbtnMy = Utils.findRequiredViewAsType(source, R.id.rbtn_my, "field 'rbtnMy'", RadioButton.class);
    target.mRadioGroupMain = Utils.findRequiredViewAsType(source, R.id.mRadioGroup_main, "field 'mRadioGroupMain'", RadioGroup.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    // The order tab is looked up after the container rather than with the other tabs. The order of
    // lookups does not change the result.
    target.rbtnOrder = Utils.findRequiredViewAsType(source, R.id.rbtn_order, "field 'rbtnOrder'", RadioButton.class);
    // A missing or wrongly typed float_btn throws at binding time, with a message naming floatBtn
    // and onClickFloatBtn.
    view = Utils.findRequiredView(source, R.id.float_btn, "field 'floatBtn' and method 'onClickFloatBtn'");
    target.floatBtn = Utils.castView(view, R.id.float_btn, "field 'floatBtn'", DragFloatActionButton.class);
    floatBtnView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession. This matters on a
    // button that can also be dragged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFloatBtn();
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    // The back button is found by type only, with no click method, unlike on the other screens.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtnHome = null;
    target.rbtnType = null;
    target.rbtnShop = null;
    target.rbtnMy = null;
    target.mRadioGroupMain = null;
    target.flContainer = null;
    target.rbtnOrder = null;
    target.floatBtn = null;
    target.rlTitleLay = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.imRight = null;
    target.tvRight = null;

    // Clears the single listener so the view tree no longer points to the activity.
    floatBtnView.setOnClickListener(null);
    floatBtnView = null;
  }
}
