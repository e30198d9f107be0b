/*
 * Binds each filter option to a CheckButton that shows its name and checked state, and shows the
 * marker view only while the option is checked. It also records which button currently shows each
 * adapter position, so setCheckedAt can change a visible button without a rebind.
 */
package com.hc360.nahuomall.ui.category.adapter;

import android.view.View;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.CategorySearchResp;
import com.hc360.nahuomall.ui.custom.CheckButton;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CategorySearchResp.Filter, BaseViewHolder> {
    /**
     * Index i holds the button currently bound at adapter position i, or null when none is.
     */
    private List<CheckButton> checkButtons = new ArrayList<>();

    public FilterAdapter(int layoutResId, List<CategorySearchResp.Filter> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorySearchResp.Filter item) {
        CheckButton checkButton = (CheckButton) helper.getView(R.id.check_btn_brand);
        int position = helper.getAdapterPosition();
        // A recycled button may still be recorded under its old position. Clearing that slot stops
        // setCheckedAt from toggling a button that now shows another filter.
        int oldIndex = checkButtons.indexOf(checkButton);
        if (oldIndex >= 0) {
            checkButtons.set(oldIndex, null);
        }
        // Pads the list with nulls so set() at this position is in range. For example, binding
        // position 3 into a list of size 1 adds three nulls first.
        while (checkButtons.size() <= position) {
            checkButtons.add(null);
        }
        checkButtons.set(position, checkButton);
        checkButton.setText(item.getName());
        checkButton.setChecked(item.isChecked());

        if (checkButton.isChecked()) {
            helper.getView(R.id.iv_btn_brand).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_btn_brand).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing for out-of-range positions or positions with no bound button. It changes only
     * the button, not the Filter item's checked flag or the marker's visibility.
     */
    public void setCheckedAt(int position, boolean isChecked) {
        if (position >= 0 && position < checkButtons.size() && checkButtons.get(position) != null) {
            checkButtons.get(position).setChecked(isChecked);
        }
    }
}
