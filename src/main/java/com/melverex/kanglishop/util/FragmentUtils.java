/*
 * Commits single fragment transactions with commitNowAllowingStateLoss, so each add, show or hide
 * runs synchronously and does not throw after the activity has saved its state. show, hide and
 * showHide use the fragment's own FragmentManager, so the fragment must already be added.
 */
package com.melverex.kanglishop.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/** Show/hide/add helpers for the tab fragments. */
public class FragmentUtils {

    public static void add(FragmentManager fm, Fragment fragment, int containerId) {
        fm.beginTransaction().add(containerId, fragment).commitNowAllowingStateLoss();
    }

    public static void show(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
    }

    public static void hide(Fragment fragment) {
        fragment.getFragmentManager().beginTransaction().hide(fragment).commitNowAllowingStateLoss();
    }

    public static void showHide(Fragment show, Fragment hide) {
        // Both changes go in one transaction, so the swap appears at once; both fragments must
        // belong to the manager of show.
        show.getFragmentManager().beginTransaction().show(show).hide(hide).commitNowAllowingStateLoss();
    }
}
