/*
 * ListView whose rows show or hide a delete button on horizontal swipes. Touches are only watched:
 * the down point is recorded, and on up a long, mostly horizontal swipe closes the previously
 * opened row. A swipe to the left then opens the row under the down point. One row at most is
 * tracked as opened, and recycled rows have their button hidden.
 */
package com.melverex.kanglishop.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.melverex.kanglishop.R;

/** List of the cart and the collections: a swipe to the left on a row shows its delete button, a swipe back hides it. */
public class SwipeListView extends ListView {
    private float mDownX;
    private float mDownY;
    private View mOpenedRow;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A row moving to the scrap heap has its delete button hidden, so a reused view does not
        // show it for another item.
        setRecyclerListener(new RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                showDelete(view, false);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            int position = pointToPosition((int) mDownX, (int) mDownY);
            // A swipe counts only when it is longer than three touch slops, more than twice as
            // wide as it is tall, and started over a row. With a slop of 8, dx of -30 and dy of 10
            // qualifies.
            if (Math.abs(dx) > 3 * ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dx) > 2 * Math.abs(ev.getY() - mDownY) && position != INVALID_POSITION) {
                showDelete(mOpenedRow, false);
                // A swipe to the right leaves no row opened, so it only closes the previous one.
                mOpenedRow = dx < 0 ? getChildAt(position - getFirstVisiblePosition()) : null;
                showDelete(mOpenedRow, true);
                // The up event is turned into a cancel so the list does not also treat the swipe
                // as an item click.
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Null rows and rows without a delete button are ignored, so this can be called when no row is
     * opened.
     */
    private static void showDelete(View row, boolean show) {
        View delete = row == null ? null : row.findViewById(R.id.btn_delete);
        if (delete != null) {
            delete.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
