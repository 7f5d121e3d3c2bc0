/*
 * Connects a review screen's fields to its layout: title bar views, a RatingBar for the score, an
 * EditText for the text and a commit button. Two views get debounced click listeners that call
 * onClickBack and onClickCommit on the screen. unbind clears every field and both listeners. It
 * may run only once per binding, and a second call throws.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View btnBackView;
  private View tvClickCommitView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // The one-argument form binds against the activity's decor view, so it belongs after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // This id serves both a field and a click method, so the view is looked up once with
    // findRequiredView and cast separately.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    // These stored views exist only so unbind can reach the listeners it must remove.
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    // The score and text views are bound here, and onClickCommit is expected to read them. Once
    // unbind runs they are null, so they must not be used after that.
    target.ratbarScore = Utils.findRequiredViewAsType(source, R.id.ratbar_score, "field 'ratbarScore'", RatingBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // Same pattern as the back button: look the view up, cast it to TextView, keep the raw view
    // and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_click_commit, "field 'tvClickCommit' and method 'onClickCommit'");
    target.tvClickCommit = Utils.castView(view, R.id.tv_click_commit, "field 'tvClickCommit'", TextView.class);
    tvClickCommitView = view;
    // Rapid repeat taps are ignored, so one burst of taps leads to a single onClickCommit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Guards against a double unbind by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imRight = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitleLay = null;
    target.ratbarScore = null;
    target.edtContent = null;
    target.tvClickCommit = null;

    // Each listener stored during binding is removed here. Skipping one would leave that view
    // holding a reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvClickCommitView.setOnClickListener(null);
    tvClickCommitView = null;
  }
}
