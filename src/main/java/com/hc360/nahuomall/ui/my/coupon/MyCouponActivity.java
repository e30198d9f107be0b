/*
 * Hosts the coupon screen: a tab strip over a pager whose pages come from CouponPagerAdapter, and
 * a toolbar whose navigation button closes the screen. onCreate inflates the layout and binds the
 * annotated views. setupViews, an override of BaseActivity, then uses those bound fields to wire
 * the adapter, tabs and toolbar, so it has to run after ButterKnife.bind.
 */
package com.hc360.nahuomall.ui.my.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;
import com.hc360.nahuomall.ui.my.adapter.CouponPagerAdapter;

public class MyCouponActivity extends BaseActivity {
    @BindView(R.id.activity_my_coupon_viewpager)
    CustomScrollViewPager viewPager;
    @BindView(R.id.activity_my_coupon_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.activity_my_coupon_toolbar)
    CompatToolbar toolBar;

    private CouponPagerAdapter pagerAdapter;
    /**
     * Index of the page shown when the pager is first set up, so the screen opens on the first
     * tab.
     */
    private int currentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        ButterKnife.bind(this);
    }

    @Override
    protected void setupViews() {
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), MyCouponActivity.this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        // The tabs are attached after the adapter, so TabLayout builds one tab per adapter page
        // and takes its titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Back closes the activity directly, the same as the toolbar's navigation button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
