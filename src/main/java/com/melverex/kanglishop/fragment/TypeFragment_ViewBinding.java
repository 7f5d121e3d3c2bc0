/*
 * Binds a TypeFragment's views from an inflated source view. The constructor looks up each
 * required view by id, casts it, stores it in the fragment's field, and wires the search text and
 * the goods-type list to the fragment's handlers. The two views that carry listeners are also kept
 * here so unbind can detach them later. unbind clears every assigned field and both listeners, and
 * it can run only once per binding because it nulls target.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melverex.kanglishop.R;

public class TypeFragment_ViewBinding implements Unbinder {
  private TypeFragment target;

  /**
   * Kept only so unbind can remove the listener after the fragment's own fields have been nulled.
   */
  private View searchView;
  private View goodsTypeView;

  @UiThread
  public TypeFragment_ViewBinding(final TypeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickSearch'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap runs onClickSearch
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_goods_type, "field 'lvGoodsType' and method 'onClickItemList'");
    target.lvGoodsType = Utils.castView(view, R.id.lv_goods_type, "field 'lvGoodsType'", ListView.class);
    goodsTypeView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onClickItemList(p2);
      }
    });
    // These views get no listeners, so each is found and cast in one call and none is kept in this
    // binding.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.lvType = Utils.findRequiredViewAsType(source, R.id.lv_type, "field 'lvType'", ListView.class);
    target.imTypeBanner = Utils.findRequiredViewAsType(source, R.id.im_type_banner, "field 'imTypeBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeFragment target = this.target;
    // A second call throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.lvGoodsType = null;
    target.refreshLayout = null;
    target.tvDataError = null;
    target.linError = null;
    target.lvType = null;
    target.imTypeBanner = null;

    // The stored references are used here because the fragment fields that pointed at the same
    // views were cleared just above.
    searchView.setOnClickListener(null);
    searchView = null;
    ((AdapterView<?>) goodsTypeView).setOnItemClickListener(null);
    goodsTypeView = null;
  }
}
