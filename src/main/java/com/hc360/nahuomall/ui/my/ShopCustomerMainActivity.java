/*
 * Hosts a shop's customer-facing screens as three tabs, home, category and my, and switches
 * between them by hiding and showing fragments in one container. initView creates the three
 * fragments, then swaps in any fragment of the same type that the fragment manager already holds,
 * so a recreated activity reuses restored fragments. Home is added at once. The category and my
 * fragments are added the first time their tab is chosen and are only shown or hidden afterwards.
 * Both the toolbar's navigation button and the back key finish the activity.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

public class ShopCustomerMainActivity extends BaseActivity {
    private ShopCustomerCatFragment catFragment;
    private ShopCustomerHomeFragment homeFragment;
    @BindView(R.id.rdb_category)
    RadioButton mRdbCategory;
    @BindView(R.id.rdb_home)
    RadioButton mRdbHome;
    @BindView(R.id.rdb_my)
    RadioButton mRdbMy;
    public ShopCustomerMyFragment myFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Callers hide the other added fragments before adding a new one, so only the new fragment is
     * visible.
     */
    private void addToContainer(Fragment fragment) {
        IntentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
    }

    private void hideFragment(Fragment fragment) {
        // Each hide or show is its own transaction, committed at once, so a single tab switch
        // issues several commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragment);
        transaction.commit();
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    private void showHomeTab() {
        // Home is shown without an added check; initView adds it before the home tab is first
        // checked.
        showFragment(this.homeFragment);
        if (this.catFragment.isAdded()) {
            hideFragment(this.catFragment);
        }
        if (this.myFragment.isAdded()) {
            hideFragment(this.myFragment);
        }
    }

    private void showMyTab() {
        if (this.homeFragment.isAdded()) {
            hideFragment(this.homeFragment);
        }
        if (this.catFragment.isAdded()) {
            hideFragment(this.catFragment);
        }
        if (this.myFragment.isAdded()) {
            showFragment(this.myFragment);
        } else {
            addToContainer(this.myFragment);
        }
    }

    @Override
    protected void initView() {
        this.homeFragment = ShopCustomerHomeFragment.newInstance();
        this.catFragment = ShopCustomerCatFragment.newInstance();
        this.myFragment = ShopCustomerMyFragment.newInstance();
        // After recreation, the fragment manager still holds the fragments it restored, and these
        // replace the fresh instances; if several share a type, the last one found is used.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopCustomerHomeFragment) {
                this.homeFragment = (ShopCustomerHomeFragment) fragment;
            } else if (fragment instanceof ShopCustomerCatFragment) {
                this.catFragment = (ShopCustomerCatFragment) fragment;
            } else if (fragment instanceof ShopCustomerMyFragment) {
                this.myFragment = (ShopCustomerMyFragment) fragment;
            }
        }
        this.mRdbHome.setOnCheckedChangeListener(this.tabCheckedListener);
        this.mRdbCategory.setOnCheckedChangeListener(this.tabCheckedListener);
        this.mRdbMy.setOnCheckedChangeListener(this.tabCheckedListener);
        // Home must be added before its radio button is checked, because checking it calls
        // showHomeTab, which shows the home fragment without adding it.
        if (!this.homeFragment.isAdded()) {
            addToContainer(this.homeFragment);
        }
        // This fires tabCheckedListener, because the listeners were attached above.
        this.mRdbHome.setChecked(true);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopCustomerMainActivity.this.finish();
            }
        });
    }

    public void showCategoryTab() {
        if (this.homeFragment.isAdded()) {
            hideFragment(this.homeFragment);
        }
        if (this.myFragment.isAdded()) {
            hideFragment(this.myFragment);
        }
        if (this.catFragment.isAdded()) {
            showFragment(this.catFragment);
        } else {
            addToContainer(this.catFragment);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_shop_customer_main);
    }

    /**
     * Acts only when a button becomes checked, so an unchecked callback does nothing; the tab to
     * show is picked by the checked button's id.
     */
    CompoundButton.OnCheckedChangeListener tabCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            if (z) {
                switch (compoundButton.getId()) {
                    case R.id.rdb_category:
                        ShopCustomerMainActivity.this.showCategoryTab();
                        return;
                    case R.id.rdb_home:
                        ShopCustomerMainActivity.this.showHomeTab();
                        return;
                    case R.id.rdb_my:
                        ShopCustomerMainActivity.this.showMyTab();
                        return;
                    default:
                        return;
                }
            }
        }
    };
}
