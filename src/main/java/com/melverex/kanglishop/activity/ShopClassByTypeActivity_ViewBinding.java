/*
 * Connects ShopClassByTypeActivity's annotated fields and handlers to the views in its layout. The
 * constructor finds each required view by id, stores it in the activity's field, and attaches
 * listeners that call onClickBack, onClick or onItemClick. The clickable views are also kept here
 * so unbind can detach their listeners. unbind may run only once: it nulls the activity's view
 * fields and then removes the listeners.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.NotScrollGridView;

public class ShopClassByTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private ShopClassByTypeActivity target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View btnBackView;
  private View tvTotalSortView;
  private View tvClassifyView;
  private View tvSaleLevelView;
  private View gridGoodsView;

  @UiThread
  public ShopClassByTypeActivity_ViewBinding(ShopClassByTypeActivity target) {
    // The activity form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassByTypeActivity_ViewBinding(final ShopClassByTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, for the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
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
    // All three header views share the activity's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.gridGoods = Utils.castView(view, R.id.grid_goods, "field 'gridGoods'", NotScrollGridView.class);
    gridGoodsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the clicked view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassByTypeActivity target = this.target;
    // target is read into a local before it is cleared, so a second unbind throws instead of
    // nulling the fields again.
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

    // The listeners are removed after the fields are cleared, so the kept views stop calling into
    // the released activity.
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
