/*
 * Supplies two tabs to a ViewPager: the openable invoices and the opened invoice history. One
 * fragment per tab is built in the constructor, with its title at the same index. getItem returns
 * the held fragment with an index argument set to the requested position.
 */
package com.hc360.nahuomall.ui.my.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.my.invoice.OpenableInvoiceFragment;
import com.hc360.nahuomall.ui.my.invoice.OpenedInvoiceHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class OpenableInvoicePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public OpenableInvoicePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        fragments.add(new OpenableInvoiceFragment());
        fragments.add(new OpenedInvoiceHistoryFragment());
        titles.add(context.getString(R.string.openable_invoice));
        titles.add(context.getString(R.string.opened_invoice_history));
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions past the end fall back to the first tab's fragment, and its index argument
        // still records the requested position.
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
        // POSITION_NONE makes notifyDataSetChanged rebuild both pages instead of leaving them in
        // place.
        return POSITION_NONE;
    }
}
