// Stand-in for the flowlayout library's TagFlowLayout (not served here): a FlowLayout filled from a
// TagAdapter, with tag taps and selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Shows one tag per adapter item, made by {@link TagAdapter#getView} at once when the adapter is
 * set (and again on {@link TagAdapter#notifyDataChanged()}), in wrapping rows.
 *
 * <p>A tap on a tag first updates the selection, then calls the {@link OnTagClickListener}. The
 * selection toggles the tapped position: with a max select count of 1 a new position replaces the
 * old one; with a larger count a position is added only while there is room; with -1 (the default)
 * there is no limit; with 0 nothing is selected. The selection is cleared when the tags are
 * rebuilt. The tag views' own look is left to the app.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.setOnDataChangedListener(null);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(this);
        }
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /** Limits how many tags can be selected at once (-1: no limit); a larger selection is cleared. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
        if (count >= 0 && selected.size() > count) {
            selected.clear();
        }
    }

    @Override
    public void onChanged() {
        removeAllViews();
        selected.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(makeTag(adapter, i));
        }
    }

    private <T> View makeTag(TagAdapter<T> tagAdapter, final int position) {
        View tag = tagAdapter.getView(this, position, tagAdapter.getItem(position));
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelection(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            }
        });
        return tag;
    }

    private void toggleSelection(int position) {
        if (selected.remove(position)) {
            return;
        }
        if (maxSelectCount == 1) {
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        }
    }
}
