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

/**
 * Lists the FAQ categories; tapping one opens FAQDetailActivity with that category's id and name.
 */
public class FAQActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_faq)
    RecyclerView recyclerView;

    /**
     * Set only by a successful response; the click handler reads it by adapter position.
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
        // Requested in onCreate, so every new instance fetches the list again.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiFaqList()
                .g(RxSchedulers.applySchedulers())
                .D(new Consumer<FaqListResp>() {
                    @Override
                    public void accept(FaqListResp faqListResp) throws Exception {
                        // On a null response or a code other than 1, no adapter is set and the
                        // list stays blank.
                        if (faqListResp == null || faqListResp.getCode() != 1) {
                            return;
                        }

                        categories = faqListResp.getData().getArticle_category();
                        recyclerView.setLayoutManager(new LinearLayoutManager(FAQActivity.this));
                        d.b.a.c.a.b<FaqListResp.Article_category, d.b.a.c.a.d_2> adapter = new d.b.a.c.a.b<FaqListResp.Article_category, d.b.a.c.a.d_2>(R.layout.item_faq_list) {
                            @Override
                            protected void t(d.b.a.c.a.d_2 helper, final FaqListResp.Article_category item) {
                                helper.k(R.id.tv_item_faq_list, item.getCategory_name());
                            }
                        };
                        adapter.v0(new d.b.a.c.a.b.g() {
                            @Override
                            public void a(d.b.a.c.a.b adapter, View view, int position) {
                                Intent intent = new Intent(FAQActivity.this, FAQDetailActivity.class);
                                // Keys must match FAQDetailActivity, which reads "id" as an int
                                // defaulting to 0 and shows "title" as its header.
                                intent.putExtra("id", categories.get(position).getId());
                                intent.putExtra("title", categories.get(position).getCategory_name());
                                startActivity(intent);
                            }
                        });
                        adapter.s0(categories);
                        recyclerView.setAdapter(adapter);
                    }
                });
    }
}
