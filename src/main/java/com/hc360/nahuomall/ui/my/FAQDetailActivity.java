/*
 * Shows the articles of one FAQ category. The category id and heading come from the id and title
 * extras that FAQActivity sets, and onCreate puts the heading in place and requests the first page
 * of ten articles. Each article becomes a parent item whose text is the article title and whose
 * single sub item is the article itself, and FaqAdapter renders the result.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.FaqArticleResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.my.adapter.FaqAdapter;
import com.hc360.nahuomall.ui.my.adapter.FaqArticleItem;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class FAQDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_faq)
    RecyclerView recyclerView;

    private FaqAdapter adapter;
    /**
     * Page number sent with the request; the page size is fixed at 10 in the call.
     */
    private int page = 1;
    private int totalCount;
    List<MultiItemEntity> items;

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the category list layout, which must also contain the tv_title view this screen
        // binds.
        setContentView(R.layout.act_faq_list);
        mTvTitle.setText(getIntent().getStringExtra("title"));
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiFaqArticle(getIntent().getIntExtra("id", 0), page, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<FaqArticleResp>() {
                    @Override
                    public void accept(FaqArticleResp faqArticleResp) throws Exception {
                        // An error code returns before the adapter is built, leaving the list
                        // empty like a failed request.
                        if (faqArticleResp == null || faqArticleResp.getCode() != 1) {
                            return;
                        }
                        // A new list on each response, so items are never mixed with an earlier
                        // result.
                        items = new ArrayList<>();
                        totalCount = faqArticleResp.getData().getActive_list_qty();
                        List<FaqArticleResp.Active_list> list = faqArticleResp.getData().getActive_list();
                        // For example, three articles give three parent items, each holding one
                        // sub item.
                        for (FaqArticleResp.Active_list article_item : list) {
                            FaqArticleItem item = new FaqArticleItem();
                            item.setContent(article_item.getTitle());
                            item.addSubItem(article_item);
                            items.add(item);
                        }
                        adapter = new FaqAdapter(items);
                        recyclerView.setLayoutManager(new LinearLayoutManager(FAQDetailActivity.this));
                        recyclerView.setAdapter(adapter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the list without an adapter.
                    }
                });
    }
}
