/*
 * Connects a MyFragment to its inflated layout. The constructor finds each required view by id,
 * writes it into the fragment's annotated fields, and attaches listeners that call the fragment's
 * click handlers; unbind nulls those fields and detaches the listeners. The constructor runs on
 * the UI thread, and unbind works once, throwing on a second call.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null value marks the bindings as already released.
   */
  private MyFragment target;

  /**
   * Only views that received a listener are kept here, so unbind can remove it. The three lin_*
   * views have no fragment field.
   */
  private View imSettingView;
  private View linBalanceView;
  private View linCouponView;
  private View linCollectionView;
  private View gridViewView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Display-only views: found by id and type-checked, with no listener. A missing id or a wrong
    // class throws with the description string in the message.
    target.imUserPhoto = Utils.findRequiredViewAsType(source, R.id.im_user_photo, "field 'imUserPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.im_setting, "field 'imSetting' and method 'onClickSetting'");
    target.imSetting = Utils.castView(view, R.id.im_setting, "field 'imSetting'", ImageView.class);
    imSettingView = view;
    // Debounced: a second tap before the first is handled on the main thread is ignored, so
    // settings opens once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    // Only the tapped position is forwarded. onGridItemClick reads the entry from its own list,
    // not from the adapter view.
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'onGridItemClick'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", GridView.class);
    gridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onGridItemClick(p2);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The balance, coupon and collection rows are bound for their handlers only. The fragment
    // reaches their numbers through tvBalance, tvCoupon and tvCollection instead.
    view = Utils.findRequiredView(source, R.id.lin_balance, "method 'onClickBalance'");
    linBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_coupon, "method 'onClickCoupon'");
    linCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collection, "method 'onClickCollection'");
    linCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
  }

  /**
   * Nulls the target first, then every field, then detaches listeners through the copies held
   * here, since the fragment fields are already null by then. MyFragment calls this from
   * onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imUserPhoto = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.imSetting = null;
    target.tvBalance = null;
    target.tvCoupon = null;
    target.tvCollection = null;
    target.gridView = null;
    target.refreshLayout = null;

    imSettingView.setOnClickListener(null);
    imSettingView = null;
    ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
    gridViewView = null;
    linBalanceView.setOnClickListener(null);
    linBalanceView = null;
    linCouponView.setOnClickListener(null);
    linCouponView = null;
    linCollectionView.setOnClickListener(null);
    linCollectionView = null;
  }
}
