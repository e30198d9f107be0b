/*
 * Supplies two invoice tabs, electronic and paper, to a ViewPager. Each fragment is created once
 * in the constructor, and its title is held at the same index in titles. getItem returns the held
 * fragment after setting an index argument equal to the requested position.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.my.invoice.ElectronicInvoiceFragment;
import com.hc360.nahuomall.ui.my.invoice.PaperInvoiceFragment;

import java.util.ArrayList;
import java.util.List;

public class ElectronicInvoicePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public ElectronicInvoicePagerAdapter(FragmentManager fm, Context context) {
        // Fragments and titles are added in the same order, so position 0 is electronic and 1 is
        // paper, and getPageTitle relies on this pairing.
        super(fm);
        fragments.add(new ElectronicInvoiceFragment());
        fragments.add(new PaperInvoiceFragment());
        titles.add(context.getString(R.string.electronic_invoice));
        titles.add(context.getString(R.string.paper_invoice));
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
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
        // Returning POSITION_NONE forces both pages to be rebuilt whenever notifyDataSetChanged is
        // called.
        return POSITION_NONE;
    }
}
