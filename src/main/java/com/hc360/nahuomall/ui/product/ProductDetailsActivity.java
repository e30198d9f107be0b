package com.hc360.nahuomall.ui.product;

import android.os.Bundle;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.SchedulerProvider;

public class ProductDetailsActivity extends BaseActivity {


    private SecondKillDetailsFragment secondKillFragment;
    private ProductPopPresenterImpl presenter;

    /**
     * Needs secondKillFragment to exist already. onCreate creates it and sets its arguments before
     * setContentView.
     */
    @Override
    protected void setupFragment() {
        if (!secondKillFragment.isAdded()) {
            IntentNavigator.addFragment(getSupportFragmentManager(), secondKillFragment, R.id.product_detail_content);
        }
    }

    @Override
    public void onBackPressed() {
        // presenter is assigned in onCreate.
        presenter.onHide();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0 or false, and sk_price defaults to 0.
        int productId = getIntent().getIntExtra("Product_Id",
                0);
        int secondKillId = getIntent().getIntExtra("second_kill_goods_id",
                0);
        boolean isSk = getIntent().getBooleanExtra("is_second_kill_goods", false);
        // After a recreation the restored fragment is reused; it loads as the activity starts,
        // before setupFragment runs, so the presenter is handed to it here.
        secondKillFragment = (SecondKillDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.product_detail_content);
        if (secondKillFragment == null) {
            secondKillFragment = SecondKillDetailsFragment.newInstance();
        }
        presenter = new ProductPopPresenterImpl(secondKillFragment, SchedulerProvider.getInstance());
        Bundle args = new Bundle();
        args.putInt("Product_Id", productId);
        args.putInt("second_kill_goods_id", secondKillId);
        args.putBoolean("is_second_kill_goods", isSk);
        args.putDouble("sk_price",getIntent().getDoubleExtra("sk_price", 0));

        // Arguments must be attached before the fragment is added in setupFragment; a restored
        // fragment keeps its own.
        if (!secondKillFragment.isAdded()) {
            secondKillFragment.setArguments(args);
        }

        setContentView(R.layout.act_product_detail);
    }
}
