package com.melverex.kanglishop.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** List of the cart and the collections (rows carry their own delete button). */
public class SwipeListView extends ListView {

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
