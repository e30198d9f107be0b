package com.hc360.nahuomall.ui.my;

import android.os.Bundle;

import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

/**
 * Shop management menu. click1 to click5 are bound to rl_shop_manage_1 to rl_shop_manage_5.
 */
public class ShopManageMainActivity extends BaseActivity {

    @Override
    protected void initToolbar() {

    }

    @OnClick
    public void click1() {
        IntentNavigator.startActivity(this, CloudShopInfoActivity.class);
    }

    @OnClick
    public void click2() {
        IntentNavigator.startActivity(this, ShopCatActivity.class);
    }

    /**
     * No action. The row stays clickable through its binding.
     */
    @OnClick
    public void click3() {
    }

    /**
     * No action. The row stays clickable through its binding.
     */
    @OnClick
    public void click4() {
    }

    @OnClick
    public void click5() {
        IntentNavigator.startActivity(this, ShopSlideActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_manage_main);
    }
}
