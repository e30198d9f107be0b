/*
 * Shop management menu with five tappable rows; rows 1, 2 and 5 open CloudShopInfoActivity,
 * ShopCatActivity and ShopSlideActivity through IntentNavigator.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;

import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

public class ShopManageMainActivity extends BaseActivity {

    @Override
    protected void initToolbar() {

    }

    @OnClick(R.id.rl_shop_manage_1)
    public void click1() {
        IntentNavigator.startActivity(this, CloudShopInfoActivity.class);
    }

    @OnClick(R.id.rl_shop_manage_2)
    public void click2() {
        IntentNavigator.startActivity(this, ShopCatActivity.class);
    }

    @OnClick(R.id.rl_shop_manage_3)
    public void click3() {
    }

    @OnClick(R.id.rl_shop_manage_4)
    public void click4() {
    }

    @OnClick(R.id.rl_shop_manage_5)
    public void click5() {
        IntentNavigator.startActivity(this, ShopSlideActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The act_shop_manage_main layout must contain all five row ids, because the binding looks
        // each one up as required.
        setContentView(R.layout.act_shop_manage_main);
    }
}
