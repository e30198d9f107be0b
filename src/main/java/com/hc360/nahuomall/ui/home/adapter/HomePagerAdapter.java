/*
 * Supplies a two-page pager: ShopInfoFragment at index 0, titled with shop_info, and
 * ShopGoodsFragment at index 1, titled with goods. Both fragments are created once in the
 * constructor. getItem hands them back with an "index" argument equal to the requested position,
 * and getPageTitle reads the title at that same index.
 */
package com.hc360.nahuomall.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.home.ShopGoodsFragment;
import com.hc360.nahuomall.ui.home.ShopInfoFragment;

import java.util.ArrayList;
import java.util.List;

public class HomePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        fragments.add(new ShopInfoFragment());
        fragments.add(new ShopGoodsFragment());

        titles.add(context.getString(R.string.shop_info));
        titles.add(context.getString(R.string.goods));
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // A position past the end of the list falls back to the first fragment, which still
        // receives the requested position as its "index" argument.
        if (position < fragments.size()) {
            fragment = fragments.get(position);
        } else {
            fragment = fragments.get(0);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of
        // keeping the current ones.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
