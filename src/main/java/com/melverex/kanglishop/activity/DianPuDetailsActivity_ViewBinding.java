/*
 * Connects a shop-details screen's fields to the views in its layout and hooks the back button to
 * the screen's onClickBack. The constructor fills every field by resource id. unbind later clears
 * those fields and removes the back button's click listener, so the pair must run in order: bind
 * once, then unbind once.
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

public class DianPuDetailsActivity_ViewBinding implements Unbinder {
  private DianPuDetailsActivity target;

  private View btnBackView;

  @UiThread
  public DianPuDetailsActivity_ViewBinding(DianPuDetailsActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPuDetailsActivity_ViewBinding(final DianPuDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names the field
    // and method so the mismatch is easy to find.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // The raw view is kept so unbind can detach its listener even after target.btnBack has been
    // cleared.
    btnBackView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so onClickBack is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // findRequiredViewAsType also checks the view's class and throws if the layout uses a
    // different widget type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NotScrollListView.class);
    target.linNorms = Utils.findRequiredViewAsType(source, R.id.lin_norms, "field 'linNorms'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPuDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.imRight = null;
    target.tvRight = null;
    target.rlTitleLay = null;
    target.listView = null;
    target.linNorms = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the view tree
    // does not keep a finished screen in memory.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
