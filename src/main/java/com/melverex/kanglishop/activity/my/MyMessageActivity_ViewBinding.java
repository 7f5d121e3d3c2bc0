/*
 * Binds the screen's title bar, circular user photo, two text inputs and password row into the
 * activity's fields. Four taps are routed: back to onClickBack, the right title text to
 * onClickSave, the photo to onClickUserPhoto and the password row to onClickChangePwd.
 * Construction must follow setting the layout, because each lookup is required and throws when an
 * id is missing or the widget has another type. unbind clears the fields, then the four listeners,
 * and may be called only once.
 */
package com.melverex.kanglishop.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.CircleImageView;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  /**
   * One saved view per click handler. unbind detaches the handlers through these because by then
   * the target's matching fields are null.
   */
  private View btnBackView;
  private View tvRightView;
  private View imUserPhotoView;
  private View tvPasswordView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // The decor view is the root of the whole window, so lookups search everything the activity
    // has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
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
    // The right-hand title text acts as the save control. Reusing view keeps the found view for
    // castView and for the listener without a second lookup.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickSave'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_user_photo, "field 'imUserPhoto' and method 'onClickUserPhoto'");
    // castView checks the found view against CircleImageView. If the layout uses another widget
    // there, it fails with the field name in the message.
    target.imUserPhoto = Utils.castView(view, R.id.im_user_photo, "field 'imUserPhoto'", CircleImageView.class);
    imUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserPhoto();
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtContract = Utils.findRequiredViewAsType(source, R.id.edt_contract, "field 'edtContract'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onClickChangePwd'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    tvPasswordView = view;
    // As with the other three handlers, quick repeat taps are filtered, so one double tap does not
    // enter onClickChangePwd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangePwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlTitleLay = null;
    target.imRight = null;
    target.imUserPhoto = null;
    target.edtName = null;
    target.edtContract = null;
    target.tvPassword = null;

    // Each listener holds the final target parameter, so clearing all four removes the views'
    // references back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imUserPhotoView.setOnClickListener(null);
    imUserPhotoView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
  }
}
