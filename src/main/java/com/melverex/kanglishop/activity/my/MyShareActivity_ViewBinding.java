/*
 * Binds the share screen's title bar, error area, total-amount text, list and SmartRefreshLayout
 * into the activity. It routes the back button to onClickBack and row taps to onItemClick with the
 * row position. All lookups are required, so a missing id or a wrong widget type stops
 * construction. unbind nulls every bound field, then detaches both listeners through the views
 * saved in this object, and a second call throws.
 */
package com.melverex.kanglishop.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  /**
   * Kept separately from the target's fields because unbind needs them after those fields are
   * nulled.
   */
  private View btnBackView;
  private View lvMyShareView;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // Binding against the decor view only works once the activity's content has been set, since
    // the lookups below require every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(final MyShareActivity target, View source) {
    this.target = target;

    View view;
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
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    // The item listener is set on this same view through an AdapterView cast, so it attaches to
    // whatever lvMyShare holds.
    view = Utils.findRequiredView(source, R.id.lv_my_share, "field 'lvMyShare' and method 'onItemClick'");
    target.lvMyShare = Utils.castView(view, R.id.lv_my_share, "field 'lvMyShare'", ListView.class);
    lvMyShareView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The row view and id are ignored. Tapping the first row calls onItemClick(0).
        target.onItemClick(p2);
      }
    });
    // refreshLayout is looked up last. If its id is missing, construction aborts after the earlier
    // fields and both listeners were already set on the target.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the null saved views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.tvDataError = null;
    target.linError = null;
    target.tvSumMoney = null;
    target.lvMyShare = null;
    target.refreshLayout = null;

    // Listeners are removed after the fields are nulled. The saved views make that order work
    // without touching target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ((AdapterView<?>) lvMyShareView).setOnItemClickListener(null);
    lvMyShareView = null;
  }
}
