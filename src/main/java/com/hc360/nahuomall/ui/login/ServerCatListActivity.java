/*
 * Shows a two-column grid of labels passed in by the caller and lets the user toggle any of them.
 * It can preselect the ones whose ids arrive in the "select" extra. Selection is tracked in a
 * boolean list that runs in parallel with the label list, index for index. The next arrow turns
 * orange and becomes usable only while at least one label is selected. Tapping it returns the
 * selected ids to the caller with result code 1 and finishes.
 */
package com.hc360.nahuomall.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.PerfectInfoResp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ServerCatListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_servercatlist)
    RecyclerView mRv;
    @BindView(R.id.iv_servercatlist_next)
    ImageView mIv;
    @BindView(R.id.tv_servercatlist_next_text)
    TextView mTv;
    /**
     * Labels from the "list" extra; index i here matches index i in selectedStates.
     */
    private ArrayList<PerfectInfoResp.All_label_list> labelList;
    private BaseQuickAdapter<PerfectInfoResp.All_label_list, BaseViewHolder> labelAdapter;
    /**
     * Ids to preselect, taken from the "select" extra.
     */
    private ArrayList<Integer> selectedLabelIds;
    /**
     * One entry per label, true when that label is selected; it is rebuilt only in initView.
     */
    private List<Boolean> selectedStates;
    /**
     * Cached result of hasAnySelected(), refreshed after each toggle; it decides both the arrow
     * style and whether goSubmit does anything.
     */
    private boolean hasSelection = false;

    /**
     * Orange arrow and text mean submitting is possible; grey means nothing is selected.
     */
    private void updateSelectionViews() {
        if (hasSelection) {
            mIv.setImageResource(R.mipmap.corner_orange_right_arrow);
            mTv.setTextColor(getResources().getColor(R.color.colorOrangeDark));
        } else {
            mIv.setImageResource(R.mipmap.corner_grey_right_arrow);
            mTv.setTextColor(getResources().getColor(R.color.colorGrey61));
        }
    }

    /**
     * Returns at the first true entry. An empty list gives false.
     */
    private boolean hasAnySelected() {
        for (int i = 0; i < selectedStates.size(); i++) {
            if (selectedStates.get(i)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.iv_servercatlist_next)
    public void goSubmit() {
        if (hasSelection) {
            ArrayList<Integer> intList = new ArrayList<>();
            // Ids are collected in label order, not tap order. With labels 3, 7 and 9 and taps on
            // 7 then 3, the result is [3, 7].
            for (int i = 0; i < selectedStates.size(); i++) {
                if (selectedStates.get(i)) {
                    intList.add(labelList.get(i).getId());
                }
            }
            // The caller reads the ids from the "list" extra of this result.
            setResult(1, new Intent().putIntegerArrayListExtra("list", intList));
            finish();
        }
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When "list" is absent, no grid or selection state is built, hasSelection stays false and
        // submit is disabled.
        labelList = (ArrayList<PerfectInfoResp.All_label_list>) getIntent().getSerializableExtra("list");
        selectedLabelIds = getIntent().getIntegerArrayListExtra("select");
        if (labelList != null) {
            //初始化选中状态
            selectedStates = new ArrayList<>();
            // With no preselection, every label starts unselected. For example, labels with ids 3,
            // 7 and 9 with "select" [7] start as false, true, false.
            if (selectedLabelIds.size() == 0) {
                for (int i = 0; i < labelList.size(); i++) {
                    selectedStates.add(false);
                }
            } else {
                for (int i = 0; i < labelList.size(); i++) {
                    // Preselection compares each label id against the "select" entries. Entries
                    // with no matching id are ignored.
                    selectedStates.add(selectedLabelIds.contains(labelList.get(i).getId()));
                }
            }
            (labelAdapter = new BaseQuickAdapter<PerfectInfoResp.All_label_list, BaseViewHolder>(R.layout.item_servercatlist) {
                @Override
                protected void convert(BaseViewHolder helper, PerfectInfoResp.All_label_list item) {
                    helper.setText(R.id.tv_item_servercatlist, item.getLabel_name());
                    // The adapter position is used as the index into selectedStates, so it relies
                    // on adapter rows matching labelList indexes one to one.
                    if (selectedStates.get(helper.getAdapterPosition())) {
                        helper.getView(R.id.tv_item_servercatlist).setBackgroundResource(R.drawable.servercat_bg_2);
                        helper.setTextColor(R.id.tv_item_servercatlist, getResources().getColor(R.color.colorOrangeDark));
                    } else {
                        helper.getView(R.id.tv_item_servercatlist).setBackgroundResource(R.drawable.servercat_bg_1);
                        helper.setTextColor(R.id.tv_item_servercatlist, getResources().getColor(R.color.colorBlack3));
                    }
                }
            }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Flips only the tapped label, so several labels can be selected at once.
                    selectedStates.set(position, !selectedStates.get(position));
                    // Redraws every row so the new background and text color show.
                    labelAdapter.notifyDataSetChanged();
                    hasSelection = hasAnySelected();
                    updateSelectionViews();
                }
            });
            labelAdapter.setNewData(labelList);
            // Vertical grid with two labels per row.
            mRv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
            mRv.setAdapter(labelAdapter);

            // Reflects any preselection in the arrow as soon as the screen opens, before the first
            // tap.
            hasSelection = hasAnySelected();
            updateSelectionViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_servercatlist);
    }
}
