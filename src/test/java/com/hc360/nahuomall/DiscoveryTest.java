/*
 * Robolectric tests that drive the discovery tab of the main activity and check its news tabs,
 * carousel, keyword search, paged loading, the article and carousel detail screens, and how link
 * taps inside their web views are routed. Most tests begin with openDiscovery, which checks the
 * discovery radio button and waits until the first tab's list shows five rows and the carousel
 * pager has an adapter. The helpers below find each tab's news fragment by the tag the pager gives
 * it, then read titles only from rows that are laid out as child views, so lists are compared as
 * they appear on screen. Link taps call the web view client's shouldOverrideUrlLoading directly,
 * and the test then reads the next started activity from the activity's shadow.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.ui.home.DiscoverDetailActivity;
import com.hc360.nahuomall.ui.home.DiscoveryCarouselDetailActivity;
import com.hc360.nahuomall.ui.home.DiscoveryNewsDetailActivity;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Discovery: news tabs, carousel, search, paging, article and carousel pages, web pages. */
// a tall screen, so the five rows of a page are laid out
@Config(qualifiers = "w360dp-h2000dp")
public class DiscoveryTest extends AppTest {

    @Test
    public void discoveryTabShowsTabsCarouselAndNewsAndOpensAnArticle() {
        MainActivity main = openDiscovery();
        TabLayout tabs = main.findViewById(R.id.fragment_discovery_tab_layout);
        assertEquals("经营技巧", tabs.getTabAt(2).getText().toString());
        assertEquals(List.of("家电以旧换新政策解读", "年末备货指南", "空调旺季提前到来", "厨电市场回暖", "门店促销活动策划"),
                titles(list(main, 0)));
        // The carousel pager's adapter reports two pages; the pager is reached through the
        // carousel view's first child.
        assertEquals(2, carousel(main).getAdapter().getCount());
        // the article with three pictures shows them in a strip, the others one picture
        View strip = row(list(main, 0), "门店促销活动策划").findViewById(R.id.item_discovery_news_recyclerview);
        assertEquals(3, ((RecyclerView) strip).getAdapter().getItemCount());
        // One-picture rows still contain the strip view, so the check is that it is not shown
        // rather than that it is missing.
        assertFalse(row(list(main, 0), "年末备货指南").findViewById(R.id.item_discovery_news_recyclerview).isShown());

        tabs.getTabAt(1).select();
        // Selecting the tab loads its page asynchronously, so the test waits for four rows of the
        // fragment tagged with index 1 before comparing them.
        waitFor(() -> titles(list(main, 1)).size() == 4);
        assertEquals(List.of("新款冰箱能效实测", "扫地机器人横评", "电视尺寸选购建议", "净水器安装须知"), titles(list(main, 1)));

        row(list(main, 1), "扫地机器人横评").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The detail screen is started from the intent the row click produced, so whatever extras
        // the list put in it are what the screen receives.
        DiscoveryNewsDetailActivity detail = start(intent, DiscoveryNewsDetailActivity.class);
        waitFor(() -> shows(detail, "扫地机器人横评"));
        assertTrue(shows(detail, "编辑部"));
        assertTrue(shows(detail, "2026-11-05 09:00:00"));
        // The article body is passed through loadDataWithBaseURL, and the base URL comes from a
        // string resource, so relative links in the body resolve against it.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView(detail)).getLastLoadDataWithBaseURL();
        assertEquals("<p>扫地机器人横评：正文内容。</p>", page.data);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.discovery_base_url), page.baseUrl);
    }

    @Test
    public void searchFindsNewsOfTheShownTabAndNothingElse() {
        MainActivity main = openDiscovery();
        search(main, "空调");
        waitFor(() -> titles(list(main, 0)).size() == 1);
        assertEquals(List.of("空调旺季提前到来"), titles(list(main, 0)));

        // a fridge test is news of the second tab: none on this one
        search(main, "冰箱");
        // An empty list after this search shows that results are limited to the tab that is
        // currently shown.
        waitFor(() -> titles(list(main, 0)).isEmpty());

        EditText box = main.findViewById(R.id.act_search_edt_search_input_box);
        main.findViewById(R.id.search_layout_iv_clean_search_input_box).performClick();
        assertEquals("", box.getText().toString());
        // An IME search action with an empty box brings back the whole first page of five rows.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> titles(list(main, 0)).size() == 5);
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() {
        MainActivity main = openDiscovery();
        SmartRefreshLayout refresh = (SmartRefreshLayout) fragment(main, 0).getView()
                .findViewById(R.id.discovery_fragment_view_smart_refresh_layout);
        refresh.autoLoadMore();
        // The second page is appended after the first: 5 + 2 = 7 rows, so the new titles sit at
        // indexes 5 and 6.
        waitFor(() -> titles(list(main, 0)).size() == 7);
        assertEquals(List.of("冬季取暖器销售观察", "物流配送时效提升"), titles(list(main, 0)).subList(5, 7));
        // Idling lets the load-more finish before the next pull starts.
        idleFor(2000);

        // page 2 of 2 is the last: no more is asked for
        refresh.autoLoadMore();
        idleFor(2000);
        assertEquals(7, titles(list(main, 0)).size());
        // The refresh layout's texts are passed as the assertion message, so a failure shows what
        // the footer displayed instead of the library's "nothing more" string.
        assertTrue(texts(refresh).toString(),
                texts(refresh).contains(main.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)));
    }

    @Test
    public void linksInAnArticleNeedLoginAndSameHostLinksCarryTheNewsSession() {
        // The detail screen is opened directly with articleId 1, without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoveryNewsDetailActivity.class)
                .putExtra("articleId", 1);
        DiscoveryNewsDetailActivity detail = start(intent, DiscoveryNewsDetailActivity.class);
        WebView web = webView(detail);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The test relies on link order: the first resolved link is on the base URL's host and the
        // second is on another host.
        List<String> links = links(shadowOf(web).getLastLoadDataWithBaseURL());
        assertEquals(2, links.size());
        String sameHost = links.get(0);
        String otherHost = links.get(1);

        // signed out: to the login
        tap(web, sameHost);
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        next(detail, LoginActivity.class);

        signIn("13800000000");
        tap(web, sameHost);
        Intent page = shadowOf(detail).getNextStartedActivity();
        // The token is appended with "&", so the same-host link already carries a query string; a
        // link ending in "?id=1" becomes "?id=1&user-token=" followed by App.csKey.
        assertEquals(sameHost + "&user-token=" + App.csKey, page.getStringExtra("url"));
        DiscoverDetailActivity shown = start(page, DiscoverDetailActivity.class);
        assertTrue(shows(shown, "发现详情"));
        assertEquals(sameHost + "&user-token=" + App.csKey,
                shadowOf((WebView) shown.findViewById(R.id.wv_discover)).getLastLoadedUrl());

        // the session is not handed to another host
        tap(web, otherHost);
        assertEquals(otherHost, shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void carouselOpensItsPageWhoseSameHostLinksNeedLogin() {
        MainActivity main = openDiscovery();
        ViewPager pager = carousel(main);
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        String link = intent.getStringExtra("htmlLink");
        // The carousel item's link is checked by its path and its id query parameter rather than
        // by the whole string.
        assertEquals("/news/page/", Uri.parse(link).getPath());
        assertEquals("4", Uri.parse(link).getQueryParameter("id"));
        DiscoveryCarouselDetailActivity page = start(intent, DiscoveryCarouselDetailActivity.class);
        WebView web = webView(page);
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        // Swapping the id keeps the same host and query shape, so the token rule for same-host
        // links applies to it.
        String sameHost = link.replace("id=4", "id=5");
        tap(web, sameHost);
        assertEquals("您还未登录，请登录", ShadowToast.getTextOfLatestToast());
        next(page, LoginActivity.class);
        // another host's page opens without login and without the session
        tap(web, "https://www.example.com/a?b=1");
        assertEquals("https://www.example.com/a?b=1", shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        signIn("13800000000");
        tap(web, sameHost);
        assertEquals(sameHost + "&user-token=" + App.csKey, shadowOf(page).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void agreementPageShowsTheAgreementFromTheAssets() {
        // as the certification form's agreement link opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoverDetailActivity.class)
                .putExtra("type", "agreement").putExtra("id", 1);
        DiscoverDetailActivity page = start(intent, DiscoverDetailActivity.class);
        assertTrue(shows(page, "PLUS会员注册协议"));
        String html = html(page.findViewById(R.id.wv_discover));
        // The HTML is the assertion message, so a failed prefix check prints the whole page.
        assertTrue(html, html.startsWith("<html><body>示例集市PLUS会员注册协议</br>1. PLUS会员"));
    }

    // ---- helpers ----

    private MainActivity openDiscovery() {
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.rdb_discovery)).setChecked(true);
        // Idling lets the tab switch's fragment transaction run before polling starts.
        idle();
        waitFor(() -> fragment(main, 0) != null && titles(list(main, 0)).size() == 5
                && carousel(main).getAdapter() != null);
        return main;
    }

    /** The news page of tab `index`, as the pager adapter adds it to the activity's fragments. */
    private static Fragment fragment(MainActivity main, int index) {
        Fragment discovery = main.getSupportFragmentManager().findFragmentByTag("tab2");
        // Returning null while the discovery fragment is not yet added lets the wait in
        // openDiscovery keep polling; the tag format is the one FragmentPagerAdapter gives each
        // page.
        return discovery == null ? null : discovery.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.fragment_discovery_viewpager + ":" + index);
    }

    private static RecyclerView list(MainActivity main, int index) {
        // This requires the tab's fragment to exist and have a view, so callers wait for it before
        // using the list.
        return fragment(main, index).getView().findViewById(R.id.discovery_fragment_view_recyclerview);
    }

    private static ViewPager carousel(MainActivity main) {
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_discovery_carousel_view)).getChildAt(0);
    }

    /** The titles of the list's rows, in order. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only attached children are read, so rows outside the laid-out area are not counted; the
        // tall screen qualifier on the class keeps a page's rows laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_discovery_news_tv_title);
            // Children without a title view are skipped rather than failing the loop.
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.item_discovery_news_tv_title);
            if (t != null && t.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        // Null means no laid-out row has that exact title.
        return null;
    }

    private static void search(MainActivity main, String keyword) {
        type(main, R.id.act_search_edt_search_input_box, keyword);
        // The search is started by clicking the search button after the keyword is typed.
        click(main, R.id.act_search_tv_search_btn);
    }

    private static WebView webView(Activity a) {
        // Both detail activities use this same web view id, so one helper serves them.
        return a.findViewById(R.id.activity_discovery_carousel_detail_web_view);
    }

    /** A tap on a link in the page: the web view asks its client whether to load it. */
    @SuppressWarnings("deprecation")
    private static void tap(WebView web, String url) {
        // The client's return value is ignored; tests check the toast or started activity it
        // produces, after idling.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        idle();
    }

    /** The links of the loaded article, resolved against its base URL as the web view does. */
    private static List<String> links(ShadowWebView.LoadDataWithBaseURL page) {
        List<String> out = new ArrayList<>();
        // Only double-quoted href values are captured.
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(page.data);
        while (m.find()) {
            out.add(URI.create(page.baseUrl).resolve(m.group(1)).toString());
        }
        return out;
    }
}
