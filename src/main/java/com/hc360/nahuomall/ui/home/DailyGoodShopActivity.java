/*
 * Hosts the daily good shop fragment in a content frame. The screen is closed both by the
 * toolbar's navigation button and by the back key.
 */
package com.hc360.nahuomall.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

public class DailyGoodShopActivity extends BaseActivity {

  @BindView(R.id.act_daily_good_shop_toolbar)
  Toolbar mToolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_daily_good_shop);

    // Only on first creation: after recreation the fragment manager restores the earlier fragment,
    // so adding another would stack a second copy.
    if (savedInstanceState == null) {
      DailyGoodShopFragment shopFragment = DailyGoodShopFragment.newInstance();
      IntentNavigator.addFragment(getSupportFragmentManager(), shopFragment, R.id.act_daily_good_shop_content_frame);
    }
  }

  @Override
  protected void initToolbar() {
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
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
}
