package com.hc360.nahuomall.ui.product;

import android.os.Bundle;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.SchedulerProvider;

/**
 * 积分商品详情 activity
 */
public class BonusProductDetailsActivity extends BaseActivity {

    private BonusProductDetailsFragment fragment;

    @Override
    protected void setupFragment() {
        if (!fragment.isAdded()) {
            IntentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.product_detail_content);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int goodsId = getIntent().getIntExtra("id", 0);
        int goodsSpec = getIntent().getIntExtra("goodsSpec", 0);
        int bonus_goods_id = getIntent().getIntExtra("bonus_goods_id", 0);
        // The fragment and its arguments must exist before setupFragment reads this field. The
        // intent extra "id" is passed on as "Product_Id", the key initData reads, and any missing
        // extra becomes 0.
        // After a recreation the restored fragment is reused; it loads as the activity starts,
        // before setupFragment runs, so the presenter is handed to it here.
        fragment = (BonusProductDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.product_detail_content);
        if (fragment == null) {
            fragment = BonusProductDetailsFragment.newInstance();
        }
        // The presenter instance is not kept here.
        new ProductDetailPresenterImpl(fragment, SchedulerProvider.getInstance());
        Bundle bundle = new Bundle();
        bundle.putInt("Product_Id", goodsId);
        bundle.putInt("goodsSpec", goodsSpec);
        bundle.putInt("bonus_goods_id", bonus_goods_id);
        if (!fragment.isAdded()) {
            fragment.setArguments(bundle);
        }
        setContentView(R.layout.act_product_detail);
    }

}
