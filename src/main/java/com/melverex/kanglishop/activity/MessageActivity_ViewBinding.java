/*
 * Connects a message-list screen to its layout: title bar, a SmartRefreshLayout, an error block
 * with its text view, and the message ListView. Back taps go through a debounced listener to
 * onClickBack. Item taps on the list go through an item listener to onItemClick, which gets only
 * the tapped position. unbind clears every field plus both listeners, and it throws on a second
 * call.
 */
package com.melverex.kanglishop.activity;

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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View btnBackView;
  /**
   * The list is stored as a plain View and cast back to AdapterView in unbind to clear its item
   * listener.
   */
  private View lvMessageView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // If btn_back is missing or is not a Button, binding throws right away.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Debounced, so rapid taps on back call onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The refresh layout and the error views are bound as plain fields. Showing and hiding them is
    // left to the screen.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
    // A lookup that fails here names both the lvMessage field and the onItemClick method in its
    // message.
    view = Utils.findRequiredView(source, R.id.lv_message, "field 'lvMessage' and method 'onItemClick'");
    target.lvMessage = Utils.castView(view, R.id.lv_message, "field 'lvMessage'", ListView.class);
    lvMessageView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on. The row view and id are dropped, so the screen has to
        // look up its data by position, which counts any list header rows.
        target.onItemClick(p2);
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Throws if unbind was already called, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.imRight = null;
    target.tvRight = null;
    target.refreshLayout = null;
    target.linError = null;
    target.lvMessage = null;
    target.rlTitleLay = null;
    target.tvDataError = null;

    // Both listeners are removed, the click one from the back button and the item one from the
    // list, so neither keeps the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ((AdapterView<?>) lvMessageView).setOnItemClickListener(null);
    lvMessageView = null;
  }
}
