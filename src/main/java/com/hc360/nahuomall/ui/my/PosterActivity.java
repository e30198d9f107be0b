/*
 * Shows a poster image and saves it as a JPEG when asked. With no "picUrl" extra it fetches the
 * poster URL from the server; with one it shows that image and changes the title. Both paths set
 * posterUrl, which saveImg needs, so the save button does nothing until a URL is known. Every
 * image load goes through ApiManager.combineUrl, so display and saving resolve the URL the same
 * way.
 */
package com.hc360.nahuomall.ui.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.PosterResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;

public class PosterActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_poster)
    ImageView mIvPoster;
    @BindView(R.id.tv_poster_title)
    TextView mTvTitle;

    /**
     * Set by loadPoster on success or by showPoster; while it is null or empty, saveImg does
     * nothing.
     */
    private String posterUrl;

    /**
     * Requests the poster with argument 0 and shows the returned URL. On failure only the stack
     * trace is printed, so the image stays blank and saving stays inactive.
     */
    private void loadPoster() {
        ApiManager.getInstance().getService(NaHuoApiService.class).apiPoster(0).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<PosterResp>() {
                    @Override
                    public void accept(PosterResp posterResp) throws Exception {
                        PosterResp poster = posterResp;
                        posterUrl = poster.getData().getPost_url();
                        Glide.with(PosterActivity.this).load(ApiManager.combineUrl(posterUrl)).into(mIvPoster);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void initData() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PosterActivity.this.finish();
            }
        });

        // The same extra also chooses the saved file name in saveImg.
        if (getIntent().getStringExtra("picUrl") == null) {
            loadPoster();
        } else {
            showPoster(getIntent().getStringExtra("picUrl"));
            mTvTitle.setText("分享图片");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void showPoster(String posterUrl) {
        this.posterUrl = posterUrl;
        Glide.with(this).load(ApiManager.combineUrl(this.posterUrl)).into(this.mIvPoster);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_poster);

    }

    @OnClick(R.id.tv_my_poster)
    public void saveImg() {
        if (posterUrl != null && !posterUrl.isEmpty()) {
            // Glide fetches the full image as a Bitmap and calls back once it is ready.
            Glide.with(this).asBitmap().load(ApiManager.combineUrl(posterUrl)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    try {
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                        // The server poster always saves under one fixed name, replacing any
                        // earlier file. A shared picture gets a millisecond timestamp, so each
                        // save makes a new file.
                        path += File.separator +
                                (PosterActivity.this.getIntent().getStringExtra("picUrl") == null ?
                                        "nahuomall_poster.jpg" : "share_goods_" + System.currentTimeMillis() + ".jpg");
                        File file = new File(path);
                        FileOutputStream fos = new FileOutputStream(file);
                        // The stream is closed even if compress throws; the exception then reaches
                        // the outer catch and the failure toast.
                        try {
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        } finally {
                            fos.close();
                        }
                        ToastUtils.showShortToastReplacing(PosterActivity.this, "图片保存完成，位置在" + path);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showShortToastReplacing(PosterActivity.this, "图片保存失败");
                    }
                }
            });
        }
    }

}
