/*
 * Floating action button that follows the finger inside its parent's bounds once a touch moves
 * past the system touch slop. Down records the finger and button positions and clears the drag
 * flag. Move repositions the button, and up either swallows the gesture after a drag or hands it
 * to the button, so a plain tap still clicks. The five fields carry that state from one event to
 * the next.
 */
package com.melverex.kanglishop.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Floating button the user can drag inside its parent; a tap without dragging is a click. */
public class DragFloatActionButton extends FloatingActionButton {
    private float mDownX;
    private float mDownY;
    private float mStartX;
    private float mStartY;
    private boolean mDragging;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Deltas are measured from the last down point before the switch; on ACTION_DOWN they are
        // stale but unused. Raw screen coordinates are used because the view itself moves during
        // the drag.
        float dx = event.getRawX() - mDownX;
        float dy = event.getRawY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Until the finger has moved at least the touch slop from the down point, moves
                // fall through to the button, so a small jitter still counts as a tap.
                if (!mDragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    break;
                }
                mDragging = true;
                View parent = (View) getParent();
                // Position is clamped to 0 .. parent size minus button size. For example, with a
                // parent 1080 wide and a button 150 wide, a start of 900 plus a dx of 200 gives
                // 930.
                setX(Math.max(0, Math.min(mStartX + dx, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(mStartY + dy, parent.getHeight() - getHeight())));
                return true;
            case MotionEvent.ACTION_UP:
                // After a drag the up event is consumed and the pressed state cleared, so no click
                // fires.
                if (mDragging) {
                    setPressed(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
