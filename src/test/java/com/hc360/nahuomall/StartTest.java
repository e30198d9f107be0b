/*
 * Starts MainActivity and moves through its bottom tabs by clicking or checking their radio
 * buttons. Each test then waits for the data each tab loads: the home carousel, nav icons and
 * recommended goods (with a second page on scroll), both category levels, the discovery news tabs,
 * the logged-out my-tab state, and the screen after a recreate.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start: MainActivity and its five tabs, with the stand-in backend's data. */
public class StartTest extends AppTest {

    @Test
    public void homeShowsCarouselNavIconsAndRecommendedGoodsAndMoreAtTheEnd() {
        MainActivity main = start(MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.rcv_goods);
        // The first page of recommended goods has 10 rows.
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 10);
        // The carousel's first child is its ViewPager; here it holds 3 pages.
        ViewPager carousel = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.carouselView)).getChildAt(0);
        assertEquals(3, carousel.getAdapter().getCount());
        assertTrue(shows(main, "领券中心"));
        assertTrue(shows(main, "499人付款"));

        NestedScrollView scroll = main.findViewById(R.id.nsv_main);
        // The content height minus the viewport height is the largest scroll offset, so this
        // scrolls to the bottom (content 3000 and viewport 1000 give 2000).
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // Reaching the bottom loads page 2, bringing the rows to 20.
        waitFor(() -> goods.getAdapter().getItemCount() == 20);
    }

    @Test
    public void categoryTabShowsCategoriesAndTheSecondLevelOfTheChosenOne() {
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_category)).setChecked(true);
        // Lets the tab switch and its category request run before the waits.
        idle();
        RadioGroup tops = main.findViewById(R.id.rdg_main_categories);
        RecyclerView second = main.findViewById(R.id.rcv_all_classification);
        waitFor(() -> tops.getChildCount() == 5 && second.getAdapter() != null);
        // The default selection shows 16 second-level entries.
        assertEquals(16, second.getAdapter().getItemCount());

        ((RadioButton) tops.getChildAt(2)).setChecked(true);
        // The third top category (index 2) has 4 entries, among them "电饭煲" and not "空调".
        waitFor(() -> second.getAdapter().getItemCount() == 4);
        assertTrue(shows(main, "电饭煲"));
        assertFalse(shows(main, "空调"));
    }

    @Test
    public void discoveryTabShowsNewsTabsAndTitles() {
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_discovery)).setChecked(true);
        idle();
        TabLayout tabs = main.findViewById(R.id.fragment_discovery_tab_layout);
        waitFor(() -> tabs.getTabCount() == 3 && shows(main, "家电以旧换新政策解读"));
        // Tab index 1 is the second of the 3 tabs.
        assertEquals("产品评测", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void cartAndMyShowTheLoggedOutState() {
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_trolley)).setChecked(true);
        idle();
        ((RadioButton) main.findViewById(R.id.rdb_my)).setChecked(true);
        // A logged-out my tab shows the login-or-register entry.
        waitFor(() -> main.findViewById(R.id.frag_my_tv_login_or_register).isShown());
    }

    @Test
    public void aRecreatedStartShowsOneTab() {
        // setup() takes the activity through create, start and resume before the recreate.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            quiet();
            c.recreate(); // e.g. the device is turned
            quiet();
            ViewGroup frame = c.get().findViewById(R.id.contentFrame);
            int shown = 0;
            // Counts the frame's visible children; after the recreate exactly one tab's view may
            // be visible.
            for (int i = 0; i < frame.getChildCount(); i++) {
                shown += frame.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(1, shown);
        } finally {
            // Tears the controller down even when the assert fails.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void homeRowsOfTheNextPageShowTheirBuyers() {
        MainActivity main = start(MainActivity.class);
        RecyclerView goods = main.findViewById(R.id.rcv_goods);
        waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 10);
        NestedScrollView scroll = main.findViewById(R.id.nsv_main);
        // Scrolls to the bottom in the same way as the first home test, so page 2 loads.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitFor(() -> goods.getAdapter().getItemCount() == 20);
        // 小米电视 A10, the first goods of page 2, has 370 buyers
        waitFor(() -> shows(main, "370人付款"));
    }
}
