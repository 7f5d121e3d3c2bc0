/*
 * Connects SelectActivity's search box, tag flow layout, result list and container to its fields
 * by finding each required id under a root view. Cancel and delete get debounced click handlers,
 * and the result list gets an item-click handler that forwards the position. The three views that
 * have listeners are also kept here, so unbind can detach them after it nulls the activity's
 * fields. unbind may run only once.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  private SelectActivity target;

  private View tvCancelView;
  private View imDeleteView;
  private View lvResultView;

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    // The root is the window's decor view, so the activity's content view must be set before this
    // runs. Otherwise the required lookups throw for missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field if the id is absent or the view has a different type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener suppresses a rapid repeat click, so a fast double tap on cancel
    // calls onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.idTagFlow = Utils.findRequiredViewAsType(source, R.id.id_tag_flow, "field 'idTagFlow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.im_delete, "field 'imDelete' and method 'onClickDelete'");
    target.imDelete = Utils.castView(view, R.id.im_delete, "field 'imDelete'", ImageView.class);
    imDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_result, "field 'lvResult' and method 'onItemClick'");
    target.lvResult = Utils.castView(view, R.id.lv_result, "field 'lvResult'", ListView.class);
    lvResultView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches the activity; the parent, row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    target.linSelect = Utils.findRequiredViewAsType(source, R.id.lin_select, "field 'linSelect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectActivity target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.idTagFlow = null;
    target.imDelete = null;
    target.lvResult = null;
    target.linSelect = null;

    // Listeners are detached before the references are dropped, so these views stop holding
    // handlers that capture the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    imDeleteView.setOnClickListener(null);
    imDeleteView = null;
    ((AdapterView<?>) lvResultView).setOnItemClickListener(null);
    lvResultView = null;
  }
}
