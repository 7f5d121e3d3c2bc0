/*
 * Backs every list and grid adapter here. Subclasses give a row layout id and a bindView. getView
 * inflates a row only when no recycled view is offered, keeps a ViewHolder in the row's tag, and
 * calls bindView for every position shown. setListData copies the data but does not notify, so
 * callers must call notifyDataSetChanged afterwards. getListData hands back the live internal
 * list.
 */
package com.melverex.kanglishop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/** Base list adapter: holds the items and recycles rows through a ViewHolder. */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private ArrayList<T> mListData = new ArrayList<>();

    public MyBaseAdapter(Context context) {
        mContext = context;
    }

    public void setListData(List<T> list) {
        // Copying keeps later edits to the caller's list out of the adapter; null becomes an empty
        // list, so getCount returns 0.
        mListData = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
    }

    /**
     * Returns the internal list itself, so edits through it change what is shown, and only appear
     * after a notify.
     */
    public ArrayList<T> getListData() {
        return mListData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public T getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the returned row itself.
            convertView = LayoutInflater.from(mContext).inflate(getItemLayout(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled row having been inflated here, which puts a
            // ViewHolder in its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, getItem(position), position);
        return convertView;
    }

    protected abstract int getItemLayout();

    protected abstract void bindView(ViewHolder holder, T item, int position);

    /** Shows the first image of a server image list (names are relative to BaseUrl.IMAGE_URL). */
    protected void loadImage(ImageView view, String img) {
        // If img is empty or yields no names, url stays empty and the bare BaseUrl.IMAGE_URL is
        // passed to Glide.
        String url = "";
        if (!TextUtils.isEmpty(img)) {
            List<String> list = StringUtil.stringToList(img);
            if (list != null && list.size() > 0) {
                url = list.get(0);
            }
        }
        GlideUtils.LoadImage(mContext, BaseUrl.IMAGE_URL + url, view);
    }

    public static class ViewHolder {
        public final View itemView;
        /**
         * Caches views by id, so findViewById runs once per id per row view rather than on every
         * bind.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V get(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is unchecked; a wrong target type fails with ClassCastException at the
            // caller.
            return (V) view;
        }

        public void setText(int id, CharSequence text) {
            // The view under id must be a TextView or this cast fails.
            this.<TextView>get(id).setText(text);
        }
    }
}
