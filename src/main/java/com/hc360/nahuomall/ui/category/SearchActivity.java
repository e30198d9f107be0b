/*
 * Search entry screen with a keyword box, a clear button, and a flow of up to ten recent keywords
 * loaded from SearchRecordsRepository. A submitted keyword of at least two characters opens the
 * result screen, is saved to the repository, and moves to the front of the in-memory list. Tapping
 * a recent keyword does the same. The list, its TagAdapter and the repository are kept in step by
 * hand, and the list is only set once the asynchronous load delivers.
 */
package com.hc360.nahuomall.ui.category;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.SearchHistoryRecord;
import com.hc360.nahuomall.data.source.SearchRecordsRepository;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.SchedulerProvider;
import com.lxj.xpopup.XPopup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.act_search_csl_root)
    ConstraintLayout cslRoot;
    @BindView(R.id.act_search_flow_recent_records)
    TagFlowLayout mFlowRecords;
    @BindView(R.id.act_search_iv_delete_records)
    ImageView deleteRecords;
    @BindView(R.id.act_search_tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.act_search_tv_no_records)
    TextView mTvNoRecords;
    @BindView(R.id.act_search_edt_search_input_box)
    EditText edtSearchInputBox;
    @BindView(R.id.search_layout_iv_clean_search_input_box)
    ImageView ivCleanSearchInputBox;

    /**
     * Shared repository instance; the tag click handler fetches the same singleton again.
     */
    final SearchRecordsRepository recordsRepository = SearchRecordsRepository.getInstance();
    /**
     * Recent keywords shown in the flow, at most ten. The front is the keyword used most recently
     * from this screen. It is null until the repository load delivers.
     */
    private List<SearchHistoryRecord> records;
    /**
     * Built in showRecords on the records list object, so in-place edits to records show after
     * notifyDataChanged.
     */
    private TagAdapter<SearchHistoryRecord> tagAdapter;

    @Override
    protected void initView() {
        SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();
        // Read on the io scheduler and delivered on the ui scheduler, because showRecords touches
        // views.
        recordsRepository.getRecords()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new Consumer<List<SearchHistoryRecord>>() {
                    @Override
                    public void accept(List<SearchHistoryRecord> list) throws Exception {
                        showRecords(list);
                    }
                });

        deleteRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing to clear, no dialog is shown.
                if (records.isEmpty())
                    return;
                XPopup.Builder builder = new XPopup.Builder(SearchActivity.this);
                // The dialog can only be closed through its buttons.
                builder.dismissOnTouchOutside(false);
                builder.asConfirm(
                        getString(R.string.warm_prompt),
                        "是否清空搜索记录",
                        new com.lxj.xpopup.interfaces.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // records is cleared in place because tagAdapter was built on this
                                // same list object. The repository and the empty-state label are
                                // updated alongside.
                                records.clear();
                                recordsRepository.clearRecords();
                                tagAdapter.notifyDataChanged();
                                mTvNoRecords.setVisibility(View.VISIBLE);
                            }
                        }).show();
            }
        });

        edtSearchInputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                // Returns true for every editor action, so other actions are consumed too, without
                // searching.
                return true;
            }
        });

        edtSearchInputBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text.
                if (s.length() == 0) {
                    ivCleanSearchInputBox.setVisibility(View.GONE);
                } else {
                    ivCleanSearchInputBox.setVisibility(View.VISIBLE);
                }
            }
        });

        ivCleanSearchInputBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text triggers afterTextChanged, which hides this icon.
                edtSearchInputBox.setText("");
            }
        });

        tvSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });
    }

    private void performSearch() {
        String keyword = edtSearchInputBox.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShortToastReplacing(this, getString(R.string.please_input_goods_nam_or_keyword));
            return;
        }

        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // For example, "a" is rejected with a toast and "ab" passes.
        if (keyword.length() < 2) {
            ToastUtils.showShortToastReplacing(this, getString(R.string.keyword_length_gt_two));
            return;
        }
        // The result screen opens before the record is saved; the save and list update below still
        // run.
        openResults(keyword);
        final SearchHistoryRecord record = new SearchHistoryRecord(keyword);
        recordsRepository.saveRecord(record);
        mTvNoRecords.setVisibility(View.GONE);
        // If the load has not delivered yet, only the repository gets the new entry and the box is
        // cleared.
        if (records == null) {
            edtSearchInputBox.setText("");
            return;
        }
        // remove an existing entry with the same keyword so the new one goes to the front.
        Iterator<SearchHistoryRecord> iterator = records.iterator();
        while (iterator.hasNext()) {
            SearchHistoryRecord item = iterator.next();
            if (item.getKeyword().equals(keyword)) {
                iterator.remove();
                break;
            }
        }
        // Example: with [b, a, c] and keyword "a", the removal gives [b, c], and this insert gives
        // [a, b, c].
        records.add(0, record);

        // keep at most 10 records.
        if (records.size() > 10) {
            // The list held at most ten before this call and gained one entry, so dropping the
            // last one is enough: 11 entries become 10.
            records.remove(records.size() - 1);
        }
        tagAdapter.notifyDataChanged();
        edtSearchInputBox.setText("");
    }

    /**
     * Takes the loaded records, caps them at ten, and builds the adapter and the tag click handler
     * on that list.
     */
    public void showRecords(List<SearchHistoryRecord> recordsFromDB) {
        //数据0条
        if (recordsFromDB.size() == 0) {
            mTvNoRecords.setVisibility(View.VISIBLE);
        }
        //数据大于10条，取前10条
        if (recordsFromDB.size() > 10) {
            // Over ten loaded records, a new list holds the first ten. With ten or fewer, the
            // repository's own list object is used as is.
            records = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                records.add(recordsFromDB.get(i));
            }
        } else {
            records = recordsFromDB;
        }
        // Each tag is a newly inflated TextView showing the record's keyword.
        tagAdapter = new TagAdapter<SearchHistoryRecord>(records) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryRecord recordInflate) {
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.item_search_history_record, mFlowRecords, false);
                tv.setText(recordInflate.getKeyword());
                return tv;
            }
        };
        mFlowRecords.setAdapter(tagAdapter);

        mFlowRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // move the clicked record to the front.
                final SearchHistoryRecord record = records.get(position);
                String keyword = record.getKeyword();
                Iterator<SearchHistoryRecord> iterator = records.iterator();
                while (iterator.hasNext()) {
                    SearchHistoryRecord item = iterator.next();
                    if (item.getKeyword().equals(records.get(position).getKeyword())) {
                        iterator.remove();
                        break;
                    }
                }
                records.add(0, record);

                // adapter update
                tagAdapter.notifyDataChanged();
                // and the DB update
                SearchRecordsRepository recordsRepository = SearchRecordsRepository.getInstance();
                try {
                    recordsRepository.removeRecord(record);
                } catch (Exception ignored) {
                }
                record.setId(0L);
                recordsRepository.saveRecord(record);
                openResults(keyword);
                return true;
            }
        });
    }

    public void openResults(String key) {
        // The keyword travels under "search_key", the same extra key CategoryFragment uses for the
        // result screen.
        IntentNavigator.startActivityWithString(this, CategorySearchResultActivity.class, "search_key", key);
    }

    @OnClick(R.id.act_search_iv_back_btn)
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this activity, just like the on-screen back button.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) findViewById(R.id.act_search_rl_search).getLayoutParams();
        // The params object is edited in place before the first layout pass, placing the search
        // bar 10 below the status bar height.
        params.topMargin = App.statusBarHeight + 10;
    }
}
