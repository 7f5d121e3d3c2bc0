/*
 * Lazily created shared instance with one helper that turns a TextView into a single-line marquee
 * that scrolls without end.
 */
package com.melverex.kanglishop.util;

import android.text.TextUtils;
import android.widget.TextView;

/** View helpers. */
public class ViewUtils {
    private static ViewUtils mInstance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ViewUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ViewUtils();
        }
        return mInstance;
    }

    /** Makes a one-line text scroll as a marquee. */
    public void getFocus(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 keeps the marquee scrolling for as long as the view is shown.
        textView.setMarqueeRepeatLimit(-1);
        textView.setFocusable(true);
        textView.setFocusableInTouchMode(true);
        // A marquee only runs while the view is selected or focused, so the view is made
        // focusable, selected and asked to take focus.
        textView.setSelected(true);
        textView.requestFocus();
    }
}
