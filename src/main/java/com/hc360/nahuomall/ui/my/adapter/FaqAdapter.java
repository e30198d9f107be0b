/*
 * Shows the FAQ as an expandable list with two row kinds: question rows that open or close on tap,
 * and article rows that render HTML content in a BridgeWebView. convert picks the binding from the
 * row's view type. It casts the item to FaqArticleItem for type 1 and to
 * FaqArticleResp.Active_list for type 2, so each item's view type must match its class.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.FaqArticleResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;

import java.util.List;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*
FAQ适配器
 */
public class FaqAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public FaqAdapter(List<MultiItemEntity> data) {
        super(data);
        // The numbers 1 and 2 given with each layout are the values the switch in convert matches
        // from getItemViewType().
        addItemType(1, R.layout.item_faq_list);
        addItemType(2, R.layout.item_faq_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            //条目布局
            case 1:
                FaqArticleItem faqItem = (FaqArticleItem) item;
                helper.setText(R.id.tv_item_faq_list, faqItem.getContent());
                // The listener is replaced on each bind and reads getAdapterPosition at tap time,
                // so it acts on the row's current position even after earlier expands or collapses
                // have shifted rows.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (faqItem.isExpanded()) {
                            FaqAdapter.this.collapse(helper.getAdapterPosition());

                        } else {
                            FaqAdapter.this.expand(helper.getAdapterPosition());
                        }
                    }
                });
                break;

            //内容布局
            case 2:
                FaqArticleResp.Active_list article = (FaqArticleResp.Active_list) item;
                BridgeWebView webView = (BridgeWebView) helper.getView(R.id.wv_faq_article);
                // setMixedContentMode exists only from API 21; it keeps http scripts from loading
                // inside a secure article page, while http images still show.
                if (Build.VERSION.SDK_INT >= 21) {
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                // A new client is set on each bind. Once loading finishes, the view is measured
                // with an unspecified size in both directions so that its measured size reflects
                // the loaded content.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        webView.measure(w, h);
                    }
                });
                // The HTML is loaded against the API base URL, so relative links and images in the
                // article resolve against that host.
                webView.loadDataWithBaseURL(ApiManager.getBaseUrl(), article.getContent(), "text/html", "utf-8", null);
                break;
        }
    }
}
