/*
 * Builds the five tab fragments in initView and maps each checked bottom-bar button to an index
 * into tabs. showTab then commits one transaction that hides the other added tabs and shows or
 * adds the chosen one. A tab is reused when the fragment manager already holds one under the tag
 * "tab" plus its index, which is the tag showTab gives it when adding. Only the home presenter is
 * kept, so that onDestroy can call its onHide.
 */
package com.hc360.nahuomall;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.ui.category.CategoryFragment;
import com.hc360.nahuomall.ui.category.CategoryPresenterImpl;
import com.hc360.nahuomall.ui.home.DiscoveryFragment;
import com.hc360.nahuomall.ui.home.HomeFragment;
import com.hc360.nahuomall.ui.home.HomePresenterImpl;
import com.hc360.nahuomall.ui.my.MyFragment;
import com.hc360.nahuomall.ui.trolley.TrolleyFragment;
import com.hc360.nahuomall.util.SchedulerProvider;

/**
 * The launcher: a bottom bar of five tabs (home, category, discovery, cart, my) over contentFrame.
 * A tab is added the first time it is chosen and then only shown or hidden, so each tab keeps its
 * state and stays subscribed to the login and cart events.
 */
public class MainActivity extends BaseActivity {

    /**
     * The order here fixes each tab's index in tabs and in its tag, so rdb_trolley is tab 3 and is
     * tagged "tab3".
     */
    private static final int[] TAB_BUTTONS = {R.id.rdb_home, R.id.rdb_category, R.id.rdb_discovery,
            R.id.rdb_trolley, R.id.rdb_my};

    /**
     * Every slot is filled in initView before any button is checked; showTab reads all five and
     * would fail on a null slot.
     */
    private final Fragment[] tabs = new Fragment[TAB_BUTTONS.length];
    private HomePresenterImpl homePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
    }

    @Override
    protected void initView() {
        // After the activity is recreated, the manager already holds the added fragment under
        // "tab0". Making a new one instead would give an instance whose isAdded is false, and
        // showTab would add it beside the old one. The cast holds because only a HomeFragment is
        // ever added under index 0.
        HomeFragment homeFragment = restoredTab(0) != null ? (HomeFragment) restoredTab(0) : HomeFragment.newInstance();
        // The presenter hands itself to the fragment before the fragment's initData runs.
        homePresenter = new HomePresenterImpl(homeFragment, SchedulerProvider.getInstance());
        CategoryFragment categoryFragment = restoredTab(1) != null ? (CategoryFragment) restoredTab(1) : CategoryFragment.newInstance();
        // The presenter object is not stored; the field homePresenter exists only for the home
        // tab.
        new CategoryPresenterImpl(categoryFragment);
        tabs[0] = homeFragment;
        tabs[1] = categoryFragment;
        tabs[2] = restoredTab(2) != null ? restoredTab(2) : DiscoveryFragment.newInstance();
        tabs[3] = restoredTab(3) != null ? restoredTab(3) : TrolleyFragment.newInstance();
        tabs[4] = restoredTab(4) != null ? restoredTab(4) : MyFragment.newInstance();
        RadioGroup bar = findViewById(R.id.rg_main_tabs);
        // The listener scans every button id, so an id outside TAB_BUTTONS shows nothing. For
        // example, checking rdb_discovery matches index 2 and calls showTab(2).
        bar.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < TAB_BUTTONS.length; i++) {
                if (TAB_BUTTONS[i] == checkedId) {
                    showTab(i);
                }
            }
        });
        ((RadioButton) findViewById(R.id.rdb_home)).setChecked(true);
    }

    /**
     * Example: the first showTab(2) hides tab 0 if it is added, then adds tabs[2] into
     * contentFrame as "tab2". Later calls only show it, so it keeps its state.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i != index && tabs[i].isAdded()) {
                transaction.hide(tabs[i]);
            }
        }
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.contentFrame, tabs[index], "tab" + index);
        }
        transaction.commit();
    }

    private Fragment restoredTab(int index) {
        return getSupportFragmentManager().findFragmentByTag("tab" + index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // homePresenter is set in initView, which BaseActivity runs from onPostCreate.
        homePresenter.onHide();
    }
}
