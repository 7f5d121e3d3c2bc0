/*
 * Connects ShareResActivity's annotated fields and click methods to the views of its layout, and
 * undoes that on unbind. The constructor looks up each view by id and stores it in the activity's
 * field. For the back button, the right icon and the save text, it also attaches a debouncing
 * click listener that calls the matching activity method. unbind clears those fields and
 * listeners, and works only once.
 */
package com.melverex.kanglishop.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class ShareResActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks that unbinding has already happened.
   */
  private ShareResActivity target;

  /**
   * Each of these three fields keeps a clickable view so that unbind can remove its listener after
   * the target's fields are cleared.
   */
  private View view2131230781;

  private View view2131230945;

  private View view2131231327;

  @UiThread
  public ShareResActivity_ViewBinding(ShareResActivity target) {
    // With only the activity given, its window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareResActivity_ViewBinding(final ShareResActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The text passed here names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view2131230781 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not call onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_right, "field 'imRight' and method 'onClickShare'");
    target.imRight = Utils.castView(view, R.id.im_right, "field 'imRight'", ImageView.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.imQrCode = Utils.findRequiredViewAsType(source, R.id.im_qr_code, "field 'imQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onClickSavePhoto'");
    target.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavePhoto();
      }
    });
    target.tvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'tvShareMoney'", TextView.class);
    target.tvShareAfter = Utils.findRequiredViewAsType(source, R.id.tv_share_after, "field 'tvShareAfter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareResActivity target = this.target;
    // target is nulled before anything else, so a second call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.imQrCode = null;
    target.tvSavePhoto = null;
    target.tvShareMoney = null;
    target.tvShareAfter = null;

    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
  }
}
