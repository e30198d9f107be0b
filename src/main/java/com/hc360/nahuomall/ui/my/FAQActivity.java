/*
 * Shows the FAQ category list. onCreate sets the layout and requests apiFaqList at once, and a
 * successful response builds an adapter with one row per category. Tapping a category opens
 * FAQDetailActivity with that category's id and name as the id and title extras, which the detail
 * screen uses to load its articles and set its heading. The toolbar's navigation icon closes the
 * screen.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.FaqListResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FAQActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_faq)
    RecyclerView recyclerView;

    /**
     * Kept as a field so the click listener can look up the tapped category by position; it is the
     * same list handed to the adapter.
     */
    List<FaqListResp.Article_category> categories;

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_faq_list);
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiFaqList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<FaqListResp>() {
                    @Override
                    public void accept(FaqListResp faqListResp) throws Exception {
                        // A null response or a code other than 1 returns before any adapter is
                        // set, leaving the list blank just as a failed request does.
                        if (faqListResp == null || faqListResp.getCode() != 1) {
                            return;
                        }

                        categories = faqListResp.getData().getArticle_category();
                        recyclerView.setLayoutManager(new LinearLayoutManager(FAQActivity.this));
                        // convert fills each row's single text view with the category name.
                        com.chad.library.adapter.base.BaseQuickAdapter<FaqListResp.Article_category, com.chad.library.adapter.base.BaseViewHolder> adapter = new com.chad.library.adapter.base.BaseQuickAdapter<FaqListResp.Article_category, com.chad.library.adapter.base.BaseViewHolder>(R.layout.item_faq_list) {
                            @Override
                            protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final FaqListResp.Article_category item) {
                                helper.setText(R.id.tv_item_faq_list, item.getCategory_name());
                            }
                        };
                        // position indexes categories directly, which holds because setNewData
                        // receives that same list and no header is added.
                        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(FAQActivity.this, FAQDetailActivity.class);
                                // These extra keys are the ones FAQDetailActivity reads, so
                                // renaming one side breaks the other.
                                intent.putExtra("id", categories.get(position).getId());
                                intent.putExtra("title", categories.get(position).getCategory_name());
                                startActivity(intent);
                            }
                        });
                        adapter.setNewData(categories);
                        recyclerView.setAdapter(adapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a failed request no adapter is set and the list stays blank.
                    }
                });
    }
}
