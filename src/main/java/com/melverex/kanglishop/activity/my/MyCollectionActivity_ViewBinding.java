/*
 * Looks up the collection screen's views in a view tree and stores them in the activity's fields.
 * It sends back-button taps to onClickBack and list-row taps to onItemClick with the row position,
 * and unbind later undoes both. The one-argument constructor searches the window's decor view; the
 * two-argument one accepts any root. Every lookup is required, so a layout that lacks one of these
 * ids, or holds a different widget type there, fails during construction. unbind may run only
 * once, after binding.
 */
package com.melverex.kanglishop.activity.my;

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
import com.melverex.kanglishop.view.swipe.SwipeListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Views that received listeners are kept here because unbind nulls the target's fields before it
   * detaches the listeners.
   */
  private View btnBackView;
  private View lvCollectionView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing. It names
    // both the field and the handler that needed the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // After a click, the debouncing listener ignores further clicks until the main thread has run
    // again, so a quick double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lv_collection, "field 'lvCollection' and method 'onItemClick'");
    target.lvCollection = Utils.castView(view, R.id.lv_collection, "field 'lvCollection'", SwipeListView.class);
    lvCollectionView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on. For the fourth row the activity receives onItemClick(3);
        // the row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind call fails here instead of working on fields that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitleLay = null;
    target.lvCollection = null;
    target.refreshLayout = null;
    target.imRight = null;
    target.tvDataError = null;
    target.linError = null;

    // Clearing the listeners drops the anonymous classes that capture the activity, so a view that
    // outlives the screen cannot keep the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ((AdapterView<?>) lvCollectionView).setOnItemClickListener(null);
    lvCollectionView = null;
  }
}
