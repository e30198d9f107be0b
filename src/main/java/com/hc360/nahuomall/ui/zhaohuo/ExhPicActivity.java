/*
 * Shows a two-column grid of exhibition pictures and opens a tapped one in PhotoActivity.
 * loadPictures, called from onCreate right after setContentView, requests apiExhGetInfo with the
 * intent's id extra and the value 7, and on a code-1 response builds the adapter and attaches it
 * with a two-span GridLayoutManager. A tap passes the picture's image_url under the key "path".
 * The toolbar's back arrow finishes the activity once initViews has set the listener.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ExhInfoResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.GlideHelper;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExhPicActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Same list as the adapter's data; the click listener indexes it by position.
     */
    private List<ExhInfoResp.List> pictures;
    private BaseQuickAdapter<ExhInfoResp.List, BaseViewHolder> picAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exp_pic_list);
        loadPictures();
    }

    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadPictures() {
        // When the intent has no id extra, -1 is sent as the id.
        if (getIntent() != null) {
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiExhGetInfo(getIntent().getIntExtra("id", -1), 7)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new io.reactivex.functions.Consumer<ExhInfoResp>() {
                        @Override
                        public void accept(ExhInfoResp resp) throws Exception {
                            // Any other code, a null response or a failed request leaves the grid
                            // without an adapter.
                            if (resp != null && resp.getCode() == 1) {
                                pictures = resp.getData().getList();
                                picAdapter = new BaseQuickAdapter<ExhInfoResp.List, BaseViewHolder>(R.layout.item_exp_pic_list) {
                                    @Override
                                    protected void convert(BaseViewHolder helper, ExhInfoResp.List item) {

                                        GlideHelper.with(ExhPicActivity.this).load(item.getImage_url()).into(((ImageView) helper.getView(R.id.iv_exp_pic_list)));
                                        helper.setText(R.id.tv_exp_pic_list, item.getName());
                                    }
                                };

                                picAdapter.setNewData(pictures);
                                picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Passes the tapped picture's URL so PhotoActivity can
                                        // show it.
                                        IntentNavigator.startActivityWithString(ExhPicActivity.this, PhotoActivity.class,
                                                "path", pictures.get(position).getImage_url());
                                    }
                                });

                                // The callback writes to recyclerView, so the field must be bound
                                // by the time the response arrives.
                                recyclerView.setLayoutManager(new GridLayoutManager(ExhPicActivity.this, 2));
                                recyclerView.setAdapter(picAdapter);
                            }
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request leaves the screen empty.
                        }
                    });
        }
    }
}
