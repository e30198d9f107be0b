/*
 * Fragment with a tab layout and a view pager that ButterKnife fills from the frag_shop ids
 * through the matching view binding class.
 */
package com.hc360.nahuomall.ui.home;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseFragment;

public class ShopFragment extends BaseFragment {

    @BindView(R.id.frag_shop_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.frag_shop_viewpager)
    ViewPager viewPager;


    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initData() {
        throw new AbstractMethodError();
    }
}
