/*
 * Hosts the user's coupon list. The toolbar's navigation icon and the back key both simply finish
 * the activity. initView places a CouponListFragment into content_frame only when that frame is
 * still empty.
 */
package com.hc360.nahuomall.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

/**
 * 我的优惠券
 */
public class CouponListActivity extends BaseActivity {

    /**
     * Filled from R.id.toolbar by CouponListActivity_ViewBinding.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;


    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Adds the coupon list fragment, with 0 as its "default_type" argument, into
        // content_frame, unless a recreated screen has restored it there.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            CouponListFragment contentFragment = CouponListFragment.newInstance(0);
            IntentNavigator.addFragment(getSupportFragmentManager()
                    , contentFragment
                    , R.id.content_frame);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_couponlist);
    }
}
