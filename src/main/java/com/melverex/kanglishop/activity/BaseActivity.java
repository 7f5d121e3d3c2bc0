/*
 * Shared base for the app's screens. Each screen adds itself to the application's activity list
 * when created and removes itself when destroyed. It forwards its create, save-state and
 * activity-result events to a TakePhoto helper that is built on first use, so a pending photo pick
 * can survive the screen being recreated. Network replies arrive through the GetCallBack methods:
 * dataBack and errorBack are empty here for subclasses to fill in, and finishBack closes the
 * single loading dialog that showLoading opens. Helpers for toasts, starting other screens and
 * tinting the status bar round it out.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.GetCallBack;
import com.melverex.kanglishop.util.StringUtil;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.TResult;

/** Base of every screen: request callbacks, loading dialog, toasts, navigation, status bar and TakePhoto. */
public class BaseActivity extends AppCompatActivity implements GetCallBack, TakePhoto.TakeResultListener {
    private MaterialDialog mLoadingDialog;
    private TakePhoto mTakePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto gets onCreate before any subclass can use it, so it can restore state saved by
        // onSaveInstanceState. Calling getTakePhoto here also builds the helper if it does not
        // exist yet.
        getTakePhoto().onCreate(savedInstanceState);
        MyAppLication.getInstance().getActivityList().add(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first and reports back through takeSuccess, takeFail or
        // takeCancel on this activity, since this activity was passed in as its listener.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // A dialog that is still showing is closed before the activity goes away, so it does not
        // outlive its window.
        dismissLoading();
        MyAppLication.getInstance().getActivityList().remove(this);
        super.onDestroy();
    }

    @Override
    public void dataBack(String data, int order) {
    }

    @Override
    public void errorBack(String error, int order) {
    }

    /**
     * Closes the loading dialog when the request layer signals that a call is done. Subclasses
     * that override this must call super, or the dialog stays up.
     */
    @Override
    public void finishBack() {
        // If no dialog was ever shown, dismissLoading checks for null and does nothing.
        dismissLoading();
    }

    public void dismissLoading() {
        // The null check covers screens that never called showLoading. The isShowing check keeps
        // repeated calls harmless.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoading() {
        // Only one dialog is built per activity and then reused. Calling show again while it is up
        // still leaves a single dialog, not a stack of them.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content("加载中...")
                    .progress(true, 0)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Toasts the reply's msg when it says success false, else successMsg. */
    public void showReplyToast(String json, String successMsg) {
        // Input that is not JSON leaves result null, and that falls through to successMsg. For
        // example, a reply parsed with success false and msg "x" toasts "x", while success true or
        // a non-JSON string toasts successMsg.
        RequestResultBean result = StringUtil.isJson(json) ? JSONObject.parseObject(json, RequestResultBean.class) : null;
        showToast(result != null && !result.isSuccess() ? result.getMsg() : successMsg);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // With null extras the screen is still started, just without extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /** Status bar colour; lightBar asks for dark status bar text (fitsWindow is kept for the callers). */
    public void setImmersionBar(int colorRes, boolean lightBar, boolean fitsWindow) {
        // The colour is applied only on Lollipop and newer. The light-bar flag is applied only on
        // Marshmallow and newer, so older devices ignore lightBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // Only the light-status-bar bit changes. Other system UI flags already set on the
            // decor view are kept as they are.
            flags = lightBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            // The activity is both the context and the result listener, which routes results to
            // the take* methods below.
            mTakePhoto = new TakePhotoImpl(this, this);
        }
        return mTakePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failed pick shows TakePhoto's message to the user. Success and cancel do nothing here
        // unless a subclass overrides them.
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
