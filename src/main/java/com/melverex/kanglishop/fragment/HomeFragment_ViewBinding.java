/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches click or item-click listeners that call the
 * fragment's handler methods; unbind reverses all of it. Views that carry a listener are also kept
 * in this object's own fields, so unbind can still detach those listeners after the fragment's
 * fields are nulled. The constructor must run on the UI thread once the layout exists, and unbind
 * works only once; a second call throws.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.NotScrollGridView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Views that get a listener are held here only so unbind can remove it. linOpenMemberView has no
   * matching fragment field at all.
   */
  private View tvSearchView;
  private View imMessageView;
  private View gridviewNewView;
  private View ivHomeCenterImg1View;
  private View ivHomeCenterImg2View;
  private View ivHomeCenterImg3View;
  private View tvTotalSortView;
  private View tvClassifyView;
  private View tvSaleLevelView;
  private View gridGoodsView;
  private View linOpenMemberView;

  /**
   * Expects source to be the root of the inflated home layout. Every lookup is required: a missing
   * id or a view of the wrong class makes the library throw with the description string in its
   * message. A layout change that drops any of these ids therefore fails here, not later on a null
   * field.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the cast and the listener
    // act on the same lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debounced listener: a second tap that arrives before the first has been handled on the main
    // thread is ignored, so a double tap calls onClickSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_message, "field 'imMessage' and method 'onClickMessage'");
    target.imMessage = Utils.castView(view, R.id.im_message, "field 'imMessage'", ImageView.class);
    imMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    // The banner only gets a field. It has no listener, so it is not kept for unbind.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The grid gets an item listener rather than a click listener. Only the position (p2) reaches
    // onItemClick; the clicked view and the row id are dropped. For example, a tap on the third
    // cell calls onItemClick(2).
    view = Utils.findRequiredView(source, R.id.gridview_new, "field 'gridviewNew' and method 'onItemClick'");
    target.gridviewNew = Utils.castView(view, R.id.gridview_new, "field 'gridviewNew'", NotScrollGridView.class);
    gridviewNewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_center_img1, "field 'ivHomeCenterImg1' and method 'onClickImg1'");
    target.ivHomeCenterImg1 = Utils.castView(view, R.id.iv_home_center_img1, "field 'ivHomeCenterImg1'", ImageView.class);
    ivHomeCenterImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_center_img2, "field 'ivHomeCenterImg2' and method 'onClickImg2'");
    target.ivHomeCenterImg2 = Utils.castView(view, R.id.iv_home_center_img2, "field 'ivHomeCenterImg2'", ImageView.class);
    ivHomeCenterImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_center_img3, "field 'ivHomeCenterImg3' and method 'onClickImg3'");
    target.ivHomeCenterImg3 = Utils.castView(view, R.id.iv_home_center_img3, "field 'ivHomeCenterImg3'", ImageView.class);
    ivHomeCenterImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImg3();
      }
    });
    // The three sort headers below all route to the same onClick and pass the tapped view. The
    // fragment must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.tv_total_sort, "field 'tvTotalSort' and method 'onClick'");
    target.tvTotalSort = Utils.castView(view, R.id.tv_total_sort, "field 'tvTotalSort'", TextView.class);
    tvTotalSortView = view;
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
    // Works like gridviewNew, but forwards the tapped position to onItemClickGoods.
    view = Utils.findRequiredView(source, R.id.grid_goods, "field 'gridGoods' and method 'onItemClickGoods'");
    target.gridGoods = Utils.castView(view, R.id.grid_goods, "field 'gridGoods'", NotScrollGridView.class);
    gridGoodsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickGoods(p2);
      }
    });
    // These views are bound as fields only, with no handler, so unbind just nulls them.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.imSaleLevel = Utils.findRequiredViewAsType(source, R.id.im_sale_level, "field 'imSaleLevel'", ImageView.class);
    target.linThree = Utils.findRequiredViewAsType(source, R.id.lin_three, "field 'linThree'", LinearLayout.class);
    // lin_open_member is bound only for its click handler and the fragment has no field for it.
    // This binding therefore holds the only reference unbind can use to detach the listener.
    view = Utils.findRequiredView(source, R.id.lin_open_member, "method 'onClickMember'");
    linOpenMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMember();
      }
    });
  }

  /**
   * Clears the target reference first, so a second call throws IllegalStateException. It then
   * nulls every fragment field and detaches each listener. Call it when the fragment's view is
   * destroyed, so the fragment stops holding views from a discarded layout.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.imMessage = null;
    target.banner = null;
    target.gridviewNew = null;
    target.ivHomeCenterImg1 = null;
    target.ivHomeCenterImg2 = null;
    target.ivHomeCenterImg3 = null;
    target.tvTotalSort = null;
    target.imArrowsTotal = null;
    target.tvClassify = null;
    target.imArrowsType = null;
    target.tvSaleLevel = null;
    target.gridGoods = null;
    target.swipeRefresh = null;
    target.imSaleLevel = null;
    target.linThree = null;

    // Listeners are removed through this object's own copies, because the fragment fields were
    // just nulled and lin_open_member never had one.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imMessageView.setOnClickListener(null);
    imMessageView = null;
    ((AdapterView<?>) gridviewNewView).setOnItemClickListener(null);
    gridviewNewView = null;
    ivHomeCenterImg1View.setOnClickListener(null);
    ivHomeCenterImg1View = null;
    ivHomeCenterImg2View.setOnClickListener(null);
    ivHomeCenterImg2View = null;
    ivHomeCenterImg3View.setOnClickListener(null);
    ivHomeCenterImg3View = null;
    tvTotalSortView.setOnClickListener(null);
    tvTotalSortView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvSaleLevelView.setOnClickListener(null);
    tvSaleLevelView = null;
    ((AdapterView<?>) gridGoodsView).setOnItemClickListener(null);
    gridGoodsView = null;
    linOpenMemberView.setOnClickListener(null);
    linOpenMemberView = null;
  }
}
