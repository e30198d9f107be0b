/*
 * Lists the exhibitors of one exhibition page by page. Every request goes through loadPage: it
 * sets the loading flag, disposes any pending request, and on reply either replaces the rows for
 * page 1 or appends them for later pages, recording page and totalPages. initData and the keyboard
 * search both restart at page 1 through load. The scroll listener asks for page + 1 when the list
 * cannot scroll further down. The loading flag and the single disposable together keep at most one
 * request alive.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ExhJoinListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Exhibitor directory of the exhibition in the "id" extra, searchable by keyword, loading the next
 * page when the list is scrolled to its end.
 */
public class JoinListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private EditText etKeyword;
    private BaseQuickAdapter<ExhJoinListResp.List, BaseViewHolder> joinAdapter;

    /**
     * 1-based; load() resets it to 1.
     */
    private int page = 1;
    /**
     * Page count from the last successful reply. It is 0 before any reply and after a failed first
     * page, which stops the scroll listener from asking for more.
     */
    private int totalPages;
    /**
     * True while a request is pending; it keeps the scroll listener from asking for the same next
     * page twice.
     */
    private boolean loading = false;
    /**
     * Null (no keyword) drops kw from the query.
     */
    private String keyword;
    /**
     * The one pending request. Each loadPage replaces it, and onDestroy disposes it so that no
     * callback touches the adapter once the screen is gone.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exp_join_list);
    }

    @Override
    protected void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        etKeyword = findViewById(R.id.et_exp_join_list);
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query. Returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = etKeyword.getText().toString().trim();
                    // Blank input clears the keyword, so searching with an empty box lists every
                    // exhibitor again.
                    keyword = TextUtils.isEmpty(text) ? null : text;
                    load();
                    return true;
                }
                return false;
            }
        });

        joinAdapter = new BaseQuickAdapter<ExhJoinListResp.List, BaseViewHolder>(R.layout.item_exp_join_list) {
            @Override
            protected void convert(BaseViewHolder helper, ExhJoinListResp.List item) {
                helper.setText(R.id.tv1_exp_join_list, item.getCompany_name());
                // For example, hall A and booth 12 give "展馆：A  展位号：12".
                helper.setText(R.id.tv2_exp_join_list, "展馆：" + item.getExhibition_hall() + "  展位号：" + item.getBooth());
                helper.setText(R.id.tv3_exp_join_list, "主营：" + item.getManage_product());
                LinearLayout layout = helper.getView(R.id.ll_exp_join_list);
                // Rows are recycled, so the previous item's tags are removed first.
                layout.removeAllViews();
                if (item.getGood_type() != null) {
                    for (String type : item.getGood_type()) {
                        TextView textView = new TextView(JoinListActivity.this);
                        textView.setText(type);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The tags are 5 px apart, and their text size of 11 is in sp.
                        params.rightMargin = 5;
                        textView.setLayoutParams(params);
                        textView.setTextSize(11);
                        textView.setTextColor(ContextCompat.getColor(JoinListActivity.this, R.color.colorGrey31));
                        layout.addView(textView);
                    }
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(joinAdapter);
        // The empty view appears whenever the adapter has no rows, as after a failed first page.
        joinAdapter.setEmptyView(R.layout.empty_content_view, (ViewGroup) recyclerView.getParent());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The next page loads at the bottom of the list while one remains and no request
                // is in flight.
                if (!recyclerView.canScrollVertically(1) && page < totalPages && !loading) {
                    // With page 2 of 5 loaded the request is for page 3; once page equals
                    // totalPages, reaching the end asks for nothing.
                    loadPage(page + 1);
                }
            }
        });
    }

    @Override
    protected void initData() {
        load();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Starts again from page 1 with the current keyword; a page still pending for the old one is
     * dropped.
     */
    private void load() {
        loadPage(1);
    }

    private void loadPage(final int requestedPage) {
        // The extra is read on every call, and -1 (no extra) is sent as null.
        int id = getIntent().getIntExtra("id", -1);
        loading = true;
        // Disposing first means a reply for an older keyword or page can no longer arrive and
        // overwrite the current rows.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiExhGetJoinList(id != -1 ? Integer.valueOf(id) : null, requestedPage, keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ExhJoinListResp>() {
                    @Override
                    public void accept(ExhJoinListResp resp) throws Exception {
                        loading = false;
                        if (resp != null && resp.isOk() && resp.getData() != null) {
                            // page advances only on success, so a failed next page is tried again
                            // by scrolling to the end once more.
                            page = requestedPage;
                            totalPages = resp.getData().getTotal_page();
                            // Page 1 replaces the rows even when its list is null, which shows the
                            // empty view; later pages append and skip a null list.
                            if (requestedPage == 1) {
                                joinAdapter.setNewData(resp.getData().getList());
                            } else if (resp.getData().getList() != null) {
                                joinAdapter.addData(resp.getData().getList());
                            }
                        } else if (requestedPage == 1) {
                            // A failed search shows the empty view rather than the last results.
                            totalPages = 0;
                            joinAdapter.setNewData(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loading = false;
                        // A failed later page keeps the rows already shown and only reports the
                        // error.
                        if (requestedPage == 1) {
                            totalPages = 0;
                            joinAdapter.setNewData(null);
                        }
                        NetworkErrorHandler.showError(JoinListActivity.this, throwable);
                    }
                });
    }
}
