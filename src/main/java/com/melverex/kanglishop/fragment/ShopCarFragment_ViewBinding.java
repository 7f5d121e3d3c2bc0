/*
 * Connects a ShopCarFragment to its cart views and later releases them. The constructor stores the
 * list, error panel, refresh layout, texts and checkbox in the fragment's fields. It sends
 * debounced clicks on tv_commit to onClickCommit and sends every checked-state change of the
 * checkbox to onCheckChange. unbind clears all seven fields and removes both listeners, and it
 * throws if it runs after the target is already cleared.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.swipe.SwipeListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Kept separately from the fragment fields so unbind can still detach the click listener after
   * those fields are nulled.
   */
  private View tvCommitView;
  /**
   * Kept so unbind can remove the checked-change listener; it is cast back to CompoundButton for
   * that.
   */
  private View checkboxView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.lvShopCar = Utils.findRequiredViewAsType(source, R.id.lv_shop_car, "field 'lvShopCar'", SwipeListView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    // The description string only appears in the exception thrown when tv_commit is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClickCommit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    // The checkbox is bound both as a field and as a source of checked-state changes.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onCheckChange'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Only the new checked state is passed on; the button argument is ignored.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p1);
      }
    });
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvShopCar = null;
    target.linError = null;
    target.refreshLayout = null;
    target.tvDataError = null;
    target.tvCommit = null;
    target.checkbox = null;
    target.tvAllPrice = null;

    // Both listeners are removed so the views stop calling the fragment after unbind. The checkbox
    // listener is cleared through the same cast used to set it.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ((CompoundButton) checkboxView).setOnCheckedChangeListener(null);
    checkboxView = null;
  }
}
