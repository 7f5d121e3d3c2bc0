/*
 * Builds the app's dialogs on the spot and reports choices through small listener interfaces or
 * MaterialDialog callbacks passed in by the caller. Most methods use MaterialDialog.
 * selectDiscount uses a support AlertDialog and passes that dialog to its listener, which is how
 * the caller closes it after a row tap. Each method shows its dialog at once. Only
 * showLoadingDialog returns it, so the caller keeps a handle to dismiss when its work ends.
 */
package com.melverex.kanglishop.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.adapter.home.HomeCouponAdapter;
import com.melverex.kanglishop.adapter.shop.SelectCouponAdapter;
import com.melverex.kanglishop.bean.home.DialogListBean;
import com.melverex.kanglishop.bean.order.OrderSureBean;

import java.util.ArrayList;
import java.util.List;

/** All dialogs of the app (MaterialDialog, and a support AlertDialog for the coupon choice). */
public class DialogUtils {

    /**
     * Gets the tapped DialogListBean from showList together with its index.
     */
    public interface OnItemClickListener {
        void onItem(DialogListBean bean, int position);
    }

    /**
     * bean is null and position -1 when the no-coupon button is pressed; the dialog is passed so
     * the listener can dismiss it.
     */
    public interface SelectCouponOnItemClickListener {
        void onItem(AlertDialog dialog, OrderSureBean.DataBean.DiscountBean bean, int position);
    }

    /**
     * Called only with both values trimmed and non-empty.
     */
    public interface OnInputComplete {
        void onComplete(String name, String account);
    }

    /**
     * Chosen by index in showChooseImageDialog: 0 calls onCamera, any other index calls onAlbum.
     */
    public interface OnSelectListener {
        void onCamera();

        void onAlbum();
    }

    /**
     * progress(true, 0) gives an indeterminate spinner; touches outside don't close it, so the
     * caller dismisses the returned dialog.
     */
    public static MaterialDialog showLoadingDialog(Activity activity, String content) {
        return new MaterialDialog.Builder(activity)
                .content(content)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    public static void showList(Context context, final List<DialogListBean> list, final OnItemClickListener listener) {
        List<String> items = new ArrayList<>();
        for (DialogListBean bean : list) {
            // Each row shows name and desc with two spaces between them, e.g. name "A" and desc
            // "B" give "A  B".
            items.add(bean.getName() + "  " + bean.getDesc());
        }
        new MaterialDialog.Builder(context)
                .title("配送方式")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The position indexes list directly because items was built from it in
                        // the same order.
                        listener.onItem(list.get(position), position);
                    }
                })
                .show();
    }

    public static void selectDiscount(Context context, final SelectCouponAdapter adapter, final SelectCouponOnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择优惠券")
                .setView(listView)
                .create();
        // Reports the no-coupon choice with a null bean and position -1; AlertDialog buttons close
        // the dialog after their click.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "不使用优惠券", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onItem(dialog, null, -1);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row does not close the dialog; the listener must dismiss it through
                // the dialog argument.
                listener.onItem(dialog, adapter.getItem(position), position);
            }
        });
        dialog.show();
    }

    public static void showInputAccount(final Context context, String namePrompt, String accountPrompt, final OnInputComplete listener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etName = new EditText(context);
        etName.setHint(namePrompt);
        final EditText etAccount = new EditText(context);
        etAccount.setHint(accountPrompt);
        layout.addView(etName);
        layout.addView(etAccount);
        // The two fields sit in a vertical layout passed as a custom view, not wrapped in a scroll
        // view.
        new MaterialDialog.Builder(context)
                .title("提现账户")
                .customView(layout, false)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String name = etName.getText().toString().trim();
                        String account = etAccount.getText().toString().trim();
                        // Checked after trimming, so whitespace-only input counts as empty; in
                        // that case only a toast shows and the listener is not called.
                        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
                            Toast.makeText(context, "请输入完整信息", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        listener.onComplete(name, account);
                    }
                })
                .show();
    }

    /**
     * Fixed title "提示"; only the positive button runs onPositive.
     */
    public static void showYesOrNo(Context context, String content, MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .title("提示")
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(onPositive)
                .show();
    }

    public static void showNoTitleYesOrNo(Context context, String content, MaterialDialog.SingleButtonCallback onPositive) {
        // Uses "确定" and "取消" as the button texts.
        showNoTitleYesOrNo(context, content, "确定", "取消", onPositive);
    }

    /**
     * No title; the negative button has no callback of its own.
     */
    public static void showNoTitleYesOrNo(Context context, String content, String positiveText, String negativeText,
                                          MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(positiveText)
                .negativeText(negativeText)
                .onPositive(onPositive)
                .show();
    }

    public static void showChooseImageDialog(Context context, final OnSelectListener listener) {
        new MaterialDialog.Builder(context)
                .items("拍照", "从相册选择")
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The list has two items, so position 1 means the album.
                        if (position == 0) {
                            listener.onCamera();
                        } else {
                            listener.onAlbum();
                        }
                    }
                })
                .show();
    }

    /**
     * Only a close button; the dialog reports nothing back to the caller, and any action comes
     * from the adapter's rows.
     */
    public static void showGetCoppon(Context context, HomeCouponAdapter adapter) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        new MaterialDialog.Builder(context)
                .title("领取优惠券")
                .customView(listView, false)
                .positiveText("关闭")
                .show();
    }

    /**
     * Starts with an empty prefill and the given hint; the entered text reaches the InputCallback.
     */
    public static void showInputDialog(Context context, String title, String hint, MaterialDialog.InputCallback callback) {
        new MaterialDialog.Builder(context)
                .title(title)
                .input(hint, "", callback)
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }
}
