/*
 * Hosts the ordinary product details fragment. onCreate reuses a restored fragment or creates a
 * new one, builds a ProductDetailPresenterImpl2 for it, and gives only a new fragment its
 * arguments from the intent; setupContent then adds the fragment. The back press goes to the
 * presenter, and a permission result goes to the fragment.
 */
package com.hc360.nahuomall.ui.product;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.SchedulerProvider;

/**
 * 商品详情-普通
 */
public class PopDetailsActivity extends BaseActivity {

    private PopDetailsFragment fragment;
    /**
     * Kept for onBackPressed. A new one is built on every onCreate, including after a recreation.
     */
    private ProductDetailPresenterImpl2 presenter;

    @Override
    public void onBackPressed() {
        // presenter is assigned in onCreate. onHide is called before the activity finishes.
        presenter.onHide();
        finish();
    }

    @Override
    protected void setupContent() {
        if (!fragment.isAdded()) {
            IntentNavigator.addFragment(getSupportFragmentManager(), fragment,
                    R.id.product_detail_content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int Goods_Id = getIntent().getIntExtra("Goods_Id", 0);
        int activeGoodsId = getIntent().getIntExtra("activeGoodsId", 0);

        // After a recreation the restored fragment is reused; it loads as the activity starts,
        // before setupContent runs, so the presenter is handed to it here.
        fragment = (PopDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.product_detail_content);
        if (fragment == null) {
            fragment = PopDetailsFragment.newInstance();
        }
        presenter = new ProductDetailPresenterImpl2(fragment,
                SchedulerProvider.getInstance());
        Bundle arg = new Bundle();
        arg.putInt("Product_Id", Goods_Id);
        arg.putInt("activeGoodsId", activeGoodsId);
        // A missing extra gives -1 here, while the two ids above default to 0.
        arg.putInt("custoemr_shop", getIntent().getIntExtra("custoemr_shop", -1));
        // A restored fragment keeps the arguments it was saved with, so this bundle only reaches a
        // new instance.
        if (!fragment.isAdded()) {
            fragment.setArguments(arg);
        }
        setContentView(R.layout.act_product_detail);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 0 is handled, and only the first permission's result is checked. An
        // empty result array means nothing is saved.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fragment.saveShareImage();
                }
        }
    }
}
