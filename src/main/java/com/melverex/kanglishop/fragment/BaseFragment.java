/*
 * Gives tab fragments default request callbacks and forwards loading, toast and navigation calls
 * to the hosting activity, cast to BaseActivity. Subclasses override dataBack and errorBack.
 * finishBack dismisses the loading dialog and also runs from onDestroy.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.net.GetCallBack;

/** Base of every tab fragment: request callbacks; loading dialog, toasts and navigation through its BaseActivity. */
public class BaseFragment extends Fragment implements GetCallBack {

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so a loading dialog left open by an unfinished request is
        // dismissed as the fragment goes away.
        finishBack();
        super.onDestroy();
    }

    @Override
    public void dataBack(String data, int order) {
    }

    @Override
    public void errorBack(String error, int order) {
    }

    @Override
    public void finishBack() {
        // The null check lets a callback that arrives after the fragment detaches do nothing
        // instead of throwing.
        if (getBase() != null) {
            getBase().dismissLoading();
        }
    }

    public void showLoading() {
        if (getBase() != null) {
            getBase().showLoading();
        }
    }

    public void showToast(String msg) {
        if (getBase() != null) {
            getBase().showToast(msg);
        }
    }

    public void showReplyToast(String json, String successMsg) {
        if (getBase() != null) {
            getBase().showReplyToast(json, successMsg);
        }
    }

    /**
     * Unlike the toast and loading helpers, this has no null check, so calling it after the
     * fragment detaches throws NullPointerException.
     */
    public void openActivity(Class<?> cls) {
        getBase().openActivity(cls);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        getBase().openActivity(cls, extras);
    }

    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    private BaseActivity getBase() {
        // getActivity() is null when the fragment is detached, and a host that is not a
        // BaseActivity throws ClassCastException here.
        return (BaseActivity) getActivity();
    }
}
