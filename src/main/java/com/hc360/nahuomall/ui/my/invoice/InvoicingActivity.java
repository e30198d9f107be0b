/*
 * Shows invoice pages in tabs: ElectronicInvoicePagerAdapter supplies the pages to a
 * CustomScrollViewPager, and the TabLayout builds its tabs from that pager. Views are bound in
 * onCreate and connected in initViews. The toolbar's navigation button and the back button both
 * just finish, without a result.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;
import com.hc360.nahuomall.ui.my.adapter.ElectronicInvoicePagerAdapter;

public class InvoicingActivity extends BaseActivity {

    @BindView(R.id.activity_invoicing_tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.activity_invoicing_toolbar)
    CompatToolbar toolBar;

    @BindView(R.id.activity_invoicing_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.activity_invoicing_viewpager)
    CustomScrollViewPager viewPager;

    private ElectronicInvoicePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicing);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        // The adapter gets the support fragment manager to host its pages, along with this
        // activity.
        pagerAdapter = new ElectronicInvoicePagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(pagerAdapter);
        // Linking the tabs to the pager after the adapter is set builds one tab for each adapter
        // page and keeps the selection in sync both ways.
        tabLayout.setupWithViewPager(viewPager);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Finishes without setting any result, the same as the toolbar button.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
