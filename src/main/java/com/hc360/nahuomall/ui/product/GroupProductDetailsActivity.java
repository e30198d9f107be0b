package com.hc360.nahuomall.ui.product;

import android.os.Bundle;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.SchedulerProvider;

/**
 * 商品详情-拼团
 * */
public class GroupProductDetailsActivity extends BaseActivity {

  private GroupProductDetailsFragment fragment;

  @Override
  public void onBackPressed() {
    // Finishes directly without calling super, so no fragment back-stack entry is popped first;
    // one press always closes the screen.
    finish();
  }

  @Override
  protected void setupContent() {
    if (!fragment.isAdded()) {
      IntentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.product_detail_content);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The intent extra Goods_Id is passed to the fragment as Product_Id. A missing id becomes 0, a
    // missing isSk becomes false and a missing sk_price becomes 0.
    int Goods_Id = getIntent().getIntExtra("Goods_Id", 0);
    int oriId = getIntent().getIntExtra("oriId", 0);
    // After a recreation the restored fragment is reused; it loads as the activity starts, before
    // setupContent runs, so the presenter is handed to it here.
    fragment = (GroupProductDetailsFragment) getSupportFragmentManager()
        .findFragmentById(R.id.product_detail_content);
    if (fragment == null) {
      fragment = GroupProductDetailsFragment.newInstance();
    }
    new GroupProductPresenterImpl(fragment,
        SchedulerProvider.getInstance());
    Bundle arg = new Bundle();
    arg.putInt("Product_Id", Goods_Id);
    arg.putInt("oriId", oriId);
    arg.putBoolean("isSk", getIntent().getBooleanExtra("isSk", false));//是否是秒杀开始
    arg.putDouble("sk_price", getIntent().getDoubleExtra("sk_price", 0 ));

    // setupContent adds this fragment unless it was restored, so it and its arguments must exist
    // before that runs.
    if (!fragment.isAdded()) {
      fragment.setArguments(arg);
    }
    setContentView(R.layout.act_product_detail);
  }
}
