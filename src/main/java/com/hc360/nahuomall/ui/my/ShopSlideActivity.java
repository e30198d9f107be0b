/*
 * Shows the store's slide list, fetched once when the screen is created. On a response with code 1
 * it gives the list a vertical layout and an adapter whose rows show each slide's name and image.
 * The request passes through RxSchedulers.applySchedulers before reaching the consumers. Its
 * Disposable is kept so that onDestroy can cancel a request that is still running. Toolbar
 * navigation closes the screen.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.GetStoreSlideResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShopSlideActivity extends BaseActivity {

    /**
     * Filled by ShopSlideActivity_ViewBinding from the layout set in onCreate.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_shop_cat)
    RecyclerView mRv;

    /**
     * Subscription of the single slide request; onDestroy disposes it.
     */
    private Disposable mDisposable;

    @Override
    protected void setupToolbar() {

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
        setContentView(R.layout.act_shop_slide);

        // The request starts right after the layout is set, and mRv gets its layout manager and
        // adapter only on success, so the list stays empty until a good response arrives.
        mDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiGetStoreSlide(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<GetStoreSlideResp>() {
                    @Override
                    public void accept(GetStoreSlideResp getStoreSlideResp) throws Exception {
                        // Only code 1 counts as success; a null response or any other code leaves
                        // the list blank.
                        if (getStoreSlideResp!=null&&getStoreSlideResp.getCode() == 1) {
                            mRv.setLayoutManager(new LinearLayoutManager(ShopSlideActivity.this));
                            // A new adapter is built for each successful response and replaces any
                            // earlier one on mRv.
                            BaseQuickAdapter<GetStoreSlideResp.Data, BaseViewHolder> adapter = new BaseQuickAdapter<GetStoreSlideResp.Data, BaseViewHolder>(R.layout.item_shop_slide) {
                                @Override
                                protected void convert(BaseViewHolder helper, GetStoreSlideResp.Data item) {
                                    helper.setText(R.id.tv1_item_shop_slide, item.getSlide_name());
                                    // The slide's image path goes through ApiManager.combineUrl
                                    // before Glide loads it into the row's ImageView.
                                    GlideHelper.with(ShopSlideActivity.this)
                                            .load(ApiManager.combineUrl(item.getImg_url()))
                                            .into((ImageView) helper.getView(R.id.iv_item_shop_slide));
                                }
                            };

                            adapter.setNewData(getStoreSlideResp.getData());
                            mRv.setAdapter(adapter);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves the list blank and shows no message.
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the consumers from touching mRv after the activity is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

}
