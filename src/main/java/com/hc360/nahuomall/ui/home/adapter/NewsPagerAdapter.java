/*
 * Pager adapter over fragments and titles supplied by the caller, who owns both lists; they are
 * stored as given, so their contents set the page count and the titles. getItem returns the
 * fragment at the requested position with an "index" argument equal to that position. getPageTitle
 * reads the title at the same index.
 */
package com.hc360.nahuomall.ui.home.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class NewsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<com.hc360.nahuomall.ui.home.DiscoveryViewFragment> fragments;
    private List<String> titles;

    public NewsPagerAdapter(FragmentManager fm, List<com.hc360.nahuomall.ui.home.DiscoveryViewFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions past the end of the list fall back to the first fragment.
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
        // Every page is reported as gone, so notifyDataSetChanged rebuilds all pages and picks up
        // changes made to the caller's lists.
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
