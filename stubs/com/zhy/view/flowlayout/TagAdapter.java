// Stand-in for the flowlayout library's TagAdapter (not served here): supplies the tags of a
// TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Holds the list the tags are made from; {@link #getView} makes the view of one item. The list is
 * kept by reference, so after changing it the caller calls {@link #notifyDataChanged()} and the
 * layout rebuilds its tags.
 */
public abstract class TagAdapter<T> {

    /** Told by {@link #notifyDataChanged()}; set by the TagFlowLayout that shows this adapter. */
    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }
}
