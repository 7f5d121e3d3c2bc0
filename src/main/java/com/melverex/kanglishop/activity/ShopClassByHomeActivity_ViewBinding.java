/*
 * Connects ShopClassByHomeActivity's title bar, three sort or filter tabs with their arrow icons,
 * goods grid, error panel and refresh layout to its fields. Back calls onClickBack. Total sort,
 * classify and sale level all call the same onClick with the clicked view, so the activity can
 * tell them apart by id. A grid tap forwards only the position to onItemClick. The five views with
 * listeners are kept here so unbind, which may run only once, can detach them after nulling the
 * activity's fields.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopClassByHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ShopClassByHomeActivity target;

  /**
   * These five fields point to the same views as the activity's fields. They are kept separately
   * because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View btnBackView;
  private View tvTotalSortView;
  private View tvClassifyView;
  private View tvSaleLevelView;
  private View gridGoodsView;

  @UiThread
  public ShopClassByHomeActivity_ViewBinding(ShopClassByHomeActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassByHomeActivity_ViewBinding(final ShopClassByHomeActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the listener. castView throws, naming the field,
    // if the view is not a Button.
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
    view = Utils.findRequiredView(source, R.id.tv_total_sort, "field 'tvTotalSort' and method 'onClick'");
    target.tvTotalSort = Utils.castView(view, R.id.tv_total_sort, "field 'tvTotalSort'", TextView.class);
    tvTotalSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. Passing it lets the shared onClick branch on its id, for example
        // to tell tv_total_sort apart from tv_classify.
        target.onClick(p0);
      }
    });
    target.imArrowsTotal = Utils.findRequiredViewAsType(source, R.id.im_arrows_total, "field 'imArrowsTotal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onClick'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imArrowsType = Utils.findRequiredViewAsType(source, R.id.im_arrows_type, "field 'imArrowsType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sale_level, "field 'tvSaleLevel' and method 'onClick'");
    target.tvSaleLevel = Utils.castView(view, R.id.tv_sale_level, "field 'tvSaleLevel'", TextView.class);
    tvSaleLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_goods, "field 'gridGoods' and method 'onItemClick'");
    target.gridGoods = Utils.castView(view, R.id.grid_goods, "field 'gridGoods'", GridView.class);
    // findRequiredView returns a plain View, so it is cast to AdapterView because that is where
    // item-click listeners are set.
    gridGoodsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only p2, the tapped position, is forwarded; it indexes the grid's adapter data.
        target.onItemClick(p2);
      }
    });
    // Views with no handler are only found and stored. No reference is kept for them because there
    // is nothing to detach later.
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassByHomeActivity target = this.target;
    // Calling unbind twice throws rather than repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.tvTotalSort = null;
    target.imArrowsTotal = null;
    target.tvClassify = null;
    target.imArrowsType = null;
    target.tvSaleLevel = null;
    target.gridGoods = null;
    target.tvDataError = null;
    target.linError = null;
    target.refreshLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // handlers that capture the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTotalSortView.setOnClickListener(null);
    tvTotalSortView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvSaleLevelView.setOnClickListener(null);
    tvSaleLevelView = null;
    ((AdapterView<?>) gridGoodsView).setOnItemClickListener(null);
    gridGoodsView = null;
  }
}
