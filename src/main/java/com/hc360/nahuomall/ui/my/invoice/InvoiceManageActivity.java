/*
 * Shows the invoice management screen as tabs over a swipeable pager whose pages come from
 * OpenableInvoicePagerAdapter. The tab to open comes from the int extra "currentItemIndex":
 * onCreate stores it, setupViews applies it when it builds the pager, and onNewIntent applies a
 * later one to the existing pager. The toolbar's navigation button and the back button both close
 * the activity.
 */
package com.hc360.nahuomall.ui.my.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.ui.custom.CustomScrollViewPager;
import com.hc360.nahuomall.ui.my.adapter.OpenableInvoicePagerAdapter;

public class InvoiceManageActivity extends BaseActivity {
  @BindView(R.id.activity_invoice_manage_tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.activity_invoice_manage_toolbar)
  CompatToolbar toolBar;
  @BindView(R.id.activity_invoice_manage_tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.activity_invoice_manage_viewpager)
  CustomScrollViewPager viewPager;

  private OpenableInvoicePagerAdapter adapter;

  /**
   * Index of the tab to show; it becomes 0, the first tab, whenever the extra is absent.
   */
  private int currentItemIndex = 0;

  @Override
  protected void setupViews() {
    adapter = new OpenableInvoicePagerAdapter(getSupportFragmentManager(), this);
    viewPager.setAdapter(adapter);
    // The page is selected before setupWithViewPager, so the TabLayout is filled in with the
    // matching tab already highlighted.
    viewPager.setCurrentItem(currentItemIndex);
    tabLayout.setupWithViewPager(viewPager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    toolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The first launch may ask for a tab too; setupViews selects it. A missing extra opens the
    // first tab.
    currentItemIndex = getIntent().getIntExtra("currentItemIndex", 0);
    setContentView(R.layout.activity_invoice_manage);
    ButterKnife.bind(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent() calls return this intent instead of the one that started
    // the activity.
    setIntent(intent);

    if (intent != null) {
      currentItemIndex = intent.getIntExtra("currentItemIndex", 0);
      // viewPager is null until the views are bound, so until then only the index is stored for
      // setupViews to use. An intent without the extra switches back to the first tab.
      if (viewPager != null) {
        viewPager.setCurrentItem(currentItemIndex);
      }
    }
  }
}
