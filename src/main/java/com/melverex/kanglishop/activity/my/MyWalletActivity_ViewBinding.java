/*
 * Binds the wallet screen: the title bar, error area, amount and integral texts, record list, two
 * action rows and a support-library SwipeRefreshLayout. Five inputs are routed: back to
 * onClickBack, the right title text to onClickRight, record rows to onItemClick with the position,
 * and the two rows to onClickGetCash and onClickPayMoney. Each lookup is required and
 * type-checked, so layout changes to these ids break construction. unbind releases fields first,
 * then all five listeners, and throws if it is called twice.
 */
package com.melverex.kanglishop.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Five saved views, one per listener. Adding a handler means adding a field here and a matching
   * detach step in unbind, or the listener keeps the activity reachable.
   */
  private View btnBackView;
  private View tvRightView;
  private View lvRecordView;
  private View linGetCashView;
  private View linPayMoneyView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Delegates with the window's decor view as root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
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
    // The right title text has its own handler here, unlike screens where it is only stored.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tv_sum_money, "field 'tvSumMoney'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The record list is the only non-click listener. It is set through an AdapterView cast and
    // reports positions, not row views.
    view = Utils.findRequiredView(source, R.id.lv_record, "field 'lvRecord' and method 'onItemClick'");
    target.lvRecord = Utils.castView(view, R.id.lv_record, "field 'lvRecord'", ListView.class);
    lvRecordView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // A tap on the third record calls onItemClick(2). The row id p3 is not used.
        target.onItemClick(p2);
      }
    });
    // The get-cash and pay-money rows are LinearLayouts made tappable by these listeners, and are
    // debounced like the buttons.
    view = Utils.findRequiredView(source, R.id.lin_get_cash, "field 'linGetCash' and method 'onClickGetCash'");
    target.linGetCash = Utils.castView(view, R.id.lin_get_cash, "field 'linGetCash'", LinearLayout.class);
    linGetCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCash();
      }
    });
    // Repeat taps shortly after the first are ignored by the debouncing listener, so one double
    // tap starts onClickPayMoney once.
    view = Utils.findRequiredView(source, R.id.lin_pay_money, "field 'linPayMoney' and method 'onClickPayMoney'");
    target.linPayMoney = Utils.castView(view, R.id.lin_pay_money, "field 'linPayMoney'", LinearLayout.class);
    linPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayMoney();
      }
    });
    // This screen uses the support-library SwipeRefreshLayout rather than SmartRefreshLayout, so
    // code written against the other screens' refreshLayout field does not apply to swipeRefresh.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing fields makes a repeated unbind fail at the check
    // instead of half-running.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.tvDataError = null;
    target.linError = null;
    target.tvSumMoney = null;
    target.tvIntegral = null;
    target.lvRecord = null;
    target.linGetCash = null;
    target.linPayMoney = null;
    target.swipeRefresh = null;

    // Listeners are detached through the saved views because the target's fields were nulled
    // above. Each saved view is nulled right after its listener is cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ((AdapterView<?>) lvRecordView).setOnItemClickListener(null);
    lvRecordView = null;
    linGetCashView.setOnClickListener(null);
    linGetCashView = null;
    linPayMoneyView.setOnClickListener(null);
    linPayMoneyView = null;
  }
}
