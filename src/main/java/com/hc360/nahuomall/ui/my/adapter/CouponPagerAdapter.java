/*
 * Supplies four coupon tabs to a ViewPager: all, usable, used and expired. Each tab is a fragment
 * built once in the constructor, with its title at the same index. getItem hands back the held
 * fragment after giving it an index argument. getItemPosition makes every page count as changed
 * whenever the data set is reported changed.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.my.coupon.AllCouponFragment;
import com.hc360.nahuomall.ui.my.coupon.ExpiredCouponFragment;
import com.hc360.nahuomall.ui.my.coupon.UsableCouponFragment;
import com.hc360.nahuomall.ui.my.coupon.UsedCouponFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public CouponPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments.add(new AllCouponFragment());
        fragments.add(new UsableCouponFragment());
        fragments.add(new UsedCouponFragment());
        fragments.add(new ExpiredCouponFragment());
        titles.add(context.getString(R.string.all));
        titles.add(context.getString(R.string.usable));
        titles.add(context.getString(R.string.used));
        titles.add(context.getString(R.string.expired));
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // A position at or past the list size falls back to the first fragment, which then gets
        // that larger position as its index.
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
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.size() > 0) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-instantiate every page on
        // notifyDataSetChanged rather than keep them in place.
        return POSITION_NONE;
    }
}
