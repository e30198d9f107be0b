package com.hc360.nahuomall.ui.zhaohuo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.util.GlideHelper;

/**
 * Shows one picture, zoomable, from the "path" extra (an image URL; a relative one is joined to the
 * API host).
 */
public class PhotoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.photoview)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_photo);
    }

    @Override
    protected void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra loads null, which leaves the view empty.
        GlideHelper.with(this).load(ApiManager.combineUrl(getIntent().getStringExtra("path"))).into(photoView);
    }
}
