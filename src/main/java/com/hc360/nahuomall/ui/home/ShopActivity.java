/*
 * Shows a shop page. The toolbar title and shop name come from the launching intent, and a tab
 * layout drives a view pager whose pages come from HomePagerAdapter. The isInfo extra decides
 * which page opens first, and both back and toolbar navigation simply finish the activity.
 */
package com.hc360.nahuomall.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.ui.home.adapter.HomePagerAdapter;

/**
 * 商店主页
 */

public class ShopActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolBarTitle)
    TextView toolBarTitle;
    @BindView(R.id.tv_store_name)
    TextView shopName;
    @BindView(R.id.iv_store_icon)
    ImageView ivShopLogo;

    private HomePagerAdapter pagerAdapter;

    private boolean isInfo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // The name is applied to both the toolbar title and the shop name only when it is
            // non-empty; otherwise the layout's texts stay as they are.
            if (!TextUtils.isEmpty(intent.getStringExtra("name"))) {
                toolBarTitle.setText(getIntent().getStringExtra("name"));
                shopName.setText(getIntent().getStringExtra("name"));
            }
            // A missing extra reads as false.
            isInfo = intent.getBooleanExtra("isInfo", false);
        }

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);

        // isInfo true opens page 0; false or absent opens page 1.
        if (!isInfo) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

        // The tabs are linked after the adapter is set, so they are built from the adapter's
        // pages.
        tabLayout.setupWithViewPager(viewPager);

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Back closes the activity directly, just like the toolbar navigation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
