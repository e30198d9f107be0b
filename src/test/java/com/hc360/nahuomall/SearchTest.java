/*
 * Drives the category tab, the search screen and the result list by clicking through them, then
 * checks the products the result adapter holds and the records the server's store keeps. Each test
 * starts activities through the AppTest base and waits on their asynchronous loads. Results are
 * read back through the private helpers: products() takes the CategorySearchAdapter's data, and
 * names() and prices() turn it into descriptions and price strings. Search history sits in
 * SearchRecordsRepository, reached through getInstance and cleared before each test so history
 * checks start from empty. Favourites are checked against the store's "favorites" list.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.hc360.nahuomall.data.source.SearchRecordsRepository;
import com.hc360.nahuomall.ui.category.CategorySearchResultActivity;
import com.hc360.nahuomall.ui.category.SearchActivity;
import com.hc360.nahuomall.ui.category.adapter.CategoryProduct;
import com.hc360.nahuomall.ui.category.adapter.CategorySearchAdapter;
import com.hc360.nahuomall.ui.my.MyCollectionsActivity;
import com.hc360.nahuomall.ui.product.PopDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Categories to results, search with its history, and the result list. */
public class SearchTest extends AppTest {

    /**
     * Runs before each test, so records saved by one test cannot appear in another test's history
     * lists or break the "暂无搜索记录" checks.
     */
    @Before
    public void clearHistory() {
        SearchRecordsRepository.getInstance().clearRecords();
    }

    /**
     * A top category, then a second-level entry, leads to the result screen with that entry's id
     * and only its goods.
     */
    @Test
    public void categoryTabOpensTheGoodsOfATappedCategory() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rdb_category).performClick();
        // A shown text lacks the space that a product description has ("海信耳机C30" against "海信耳机
        // C30"), so the wait uses the joined form.
        waitFor(() -> shows(main, "空调") && shows(main, "手机数码"));
        settle(); // the tab asks for "全部" twice (once more as its button is checked)
        click(findEnding(main.getWindow().getDecorView(), "手机数码"));
        waitFor(() -> shows(main, "耳机") && !shows(main, "空调"));
        click(row(findEnding(main.getWindow().getDecorView(), "耳机")));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The default of 0 differs from the expected 13, so a missing extra fails this check.
        assertEquals(13, intent.getIntExtra("Category_Id", 0));
        CategorySearchResultActivity results = start(intent, CategorySearchResultActivity.class);
        waitFor(() -> shows(results, "海信耳机C30") && shows(results, "小米耳机B29"));
        // Sorted first so the check holds whatever order the list is fetched in.
        assertEquals(List.of("小米耳机 B29", "海信耳机 A28", "海信耳机 C30"), sorted(names(results)));
    }

    @Test
    public void searchOpensResultsAndKeepsHistoryNewestFirst() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rdb_category).performClick();
        waitFor(() -> shows(main, "空调"));
        // Tapping the search box starts SearchActivity; the intent is captured here and then
        // started explicitly.
        main.findViewById(R.id.tv_category_search).performClick();
        Intent toSearch = shadowOf(main).getNextStartedActivity();
        SearchActivity search = start(toSearch, SearchActivity.class);
        waitFor(() -> shows(search, "暂无搜索记录"));

        // The returned intent is kept and started later, after the history has been checked.
        Intent toResults = search(search, "冰箱");
        assertEquals("冰箱", toResults.getStringExtra("search_key"));
        search(search, "空调");
        // Newest first: "空调" was searched second, so it leads.
        assertEquals(List.of("空调", "冰箱"), texts(search.findViewById(R.id.act_search_flow_recent_records)));

        CategorySearchResultActivity results = start(toResults, CategorySearchResultActivity.class);
        waitFor(() -> names(results).size() == 3);
        assertEquals(List.of("小米冰箱 B5", "海信冰箱 A4", "海信冰箱 C6"), sorted(names(results)));

        // The result screen's own box searches again and adds to the history.
        ((EditText) results.findViewById(R.id.act_category_search_result_edt_search_input_box)).setText("洗衣机");
        // Searches from the result screen's own box, which also adds "洗衣机" to the history.
        results.findViewById(R.id.act_category_search_result_tv_search_btn).performClick();
        waitFor(() -> names(results).size() == 3 && names(results).get(0).contains("洗衣机"));

        // A later visit reads the history back from the store; a tapped entry moves to the front.
        SearchActivity again = start(SearchActivity.class);
        // A new SearchActivity fills its list from the repository, so this wait shows the records
        // were stored and not only drawn.
        waitFor(() -> texts(again.findViewById(R.id.act_search_flow_recent_records)).size() == 3);
        assertEquals(List.of("洗衣机", "空调", "冰箱"), texts(again.findViewById(R.id.act_search_flow_recent_records)));
        // Tapping a record does two things: it starts the results with that key, and it moves the
        // record to the front, so [洗衣机, 空调, 冰箱] becomes [冰箱, 洗衣機, 空调] below.
        click(findEnding(again.findViewById(R.id.act_search_flow_recent_records), "冰箱"));
        assertEquals("冰箱", shadowOf(again).getNextStartedActivity().getStringExtra("search_key"));
        assertEquals(List.of("冰箱", "洗衣机", "空调"), texts(again.findViewById(R.id.act_search_flow_recent_records)));
    }

    @Test
    public void searchRefusesAnEmptyOrOneCharacterKeywordAndClearsHistoryOnConfirm() {
        SearchActivity search = start(SearchActivity.class);
        search.findViewById(R.id.act_search_tv_search_btn).performClick();
        assertEquals("请输入商品名称或关键词", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.act_search_edt_search_input_box)).setText("冰");
        search.findViewById(R.id.act_search_tv_search_btn).performClick();
        assertEquals("搜索关键词至少需要2个字", ShadowToast.getTextOfLatestToast());
        // Null here means neither refused tap (empty, then one character) started a result screen.
        assertNull(shadowOf(search).getNextStartedActivity());

        search(search, "手机");
        search.findViewById(R.id.act_search_iv_delete_records).performClick();
        idle();
        // The dialog's button is found by the platform's OK string, so the match follows the label
        // the system shows.
        click(findEnding(ShadowDialog.getLatestDialog().getWindow().getDecorView(), search.getString(android.R.string.ok)));
        assertTrue(shows(search, "暂无搜索记录"));
        // A new visit shows that clearing reached the repository, not just the shown list.
        SearchActivity again = start(SearchActivity.class);
        waitFor(() -> shows(again, "暂无搜索记录"));
        assertTrue(texts(again.findViewById(R.id.act_search_flow_recent_records)).isEmpty());
    }

    @Test
    public void resultListSortsByPriceAndLoadsTheNextPageInTheSameOrder() {
        // Category_Id 0 and an empty key give a first page of 10 rows; 10 is the page size these
        // tests see throughout.
        CategorySearchResultActivity results = startResults(new Intent().putExtra("Category_Id", 0).putExtra("search_key", ""));
        waitFor(() -> names(results).size() == 10);
        // The first page comes by sales, most first.
        assertEquals("美的手机 C27", names(results).get(0));
        results.findViewById(R.id.conditions_filter_stv_price).performClick();
        // The price sort counts as applied once the first row's price string reads "59".
        waitFor(() -> "59".equals(prices(results).get(0)));
        scrollToEnd(results);
        waitFor(() -> names(results).size() == 20);
        // Prices are strings, so they are parsed first: as text "100" would sort before "59",
        // which would break the ascending check.
        List<Double> prices = new ArrayList<>();
        for (String p : prices(results)) {
            prices.add(Double.valueOf(p));
        }
        // Runs across both pages, so it also checks that page 2 carries on after page 1's last
        // price.
        for (int i = 1; i < prices.size(); i++) {
            assertTrue("ascending at " + i + ": " + prices, prices.get(i - 1) <= prices.get(i));
        }
    }

    @Test
    public void laterPagesKeepTheBrandAndTheSortOfTheFilter() {
        // A brand from the opening screen (the activity page passes one) holds on every page.
        CategorySearchResultActivity byBrand = startResults(new Intent().putExtra("brandId", "2"));
        waitFor(() -> names(byBrand).size() == 10);
        scrollToEnd(byBrand);
        // Brand "2" gives 12 goods: 10 on page 1 and 2 on page 2.
        waitFor(() -> names(byBrand).size() == 12);
        for (String name : names(byBrand)) {
            assertTrue(name, name.startsWith("美的"));
        }

        // A brand picked in the panel under a price sort: page 2 continues the same order.
        CategorySearchResultActivity results = startResults(new Intent());
        waitFor(() -> names(results).size() == 10);
        results.findViewById(R.id.conditions_filter_stv_price).performClick();
        waitFor(() -> "59".equals(prices(results).get(0)));
        View panel = openFilter(results);
        pickFilter(panel, "美的");
        panel.findViewById(R.id.btn_filter_ensure).performClick();
        waitFor(() -> names(results).size() == 10 && names(results).stream().allMatch(n -> n.startsWith("美的")));
        // Under the price sort, the first of the filtered brand's goods is "美的空调 C3".
        assertEquals("美的空调 C3", names(results).get(0));
        scrollToEnd(results);
        waitFor(() -> names(results).size() == 12);
        List<String> prices = prices(results);
        // Runs over all 12 rows, so the check covers the page break.
        for (int i = 1; i < prices.size(); i++) {
            assertTrue("ascending at " + i + ": " + prices, Double.valueOf(prices.get(i - 1)) <= Double.valueOf(prices.get(i)));
        }
        for (String name : names(results)) {
            assertTrue(name, name.startsWith("美的"));
        }
    }

    @Test
    public void filterPanelNarrowsByPriceAndBySpecOfThePickedCategory() {
        CategorySearchResultActivity results = startResults(new Intent().putExtra("search_key", "空调"));
        waitFor(() -> names(results).size() == 3);
        View panel = openFilter(results);
        // A price range alone narrows the three "空调" results to one.
        pickFilter(panel, "100元以下");
        panel.findViewById(R.id.btn_filter_ensure).performClick();
        waitFor(() -> names(results).size() == 1);
        assertEquals(List.of("美的空调 C3"), names(results));

        panel = openFilter(results);
        pickFilter(panel, "100元以下");
        // Picking the category loads its spec groups into the same list, so the wait below checks
        // for 4 group rows before a spec is picked.
        pickFilter(panel, "空调");
        RecyclerView groups = panel.findViewById(R.id.rcv_filter_brand);
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        pickFilter(panel, "2匹");
        assertTrue(texts(panel).containsAll(List.of("匹数", "1匹", "1.5匹", "2匹")));
        panel.findViewById(R.id.btn_filter_ensure).performClick();
        // With the spec added, the one remaining row is "格力空调 B2".
        waitFor(() -> names(results).size() == 1 && names(results).get(0).equals("格力空调 B2"));

        // Reset drops every pick.
        panel = openFilter(results);
        panel.findViewById(R.id.btn_reset).performClick();
        // Back to the three rows of the original "空调" search.
        waitFor(() -> names(results).size() == 3);
    }

    @Test
    public void starOnARowTogglesTheFavouriteOnlyWhenSignedIn() {
        // A guest's tap on the star gives no toast and leaves nothing in the server's store.
        CategorySearchResultActivity guest = startResults(new Intent().putExtra("Category_Id", 3));
        waitFor(() -> names(guest).size() == 3);
        int first = products(guest).get(0).getProductId();
        star(guest, 0).performClick();
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(favourite(first));

        signIn("13800000000");
        CategorySearchResultActivity results = startResults(new Intent().putExtra("Category_Id", 3));
        waitFor(() -> names(results).size() == 3);
        int goodsId = products(results).get(0).getProductId();
        star(results, 0).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The local row flag and the server record both change.
        assertTrue(products(results).get(0).isFavored());
        assertTrue(favourite(goodsId));
        MyCollectionsActivity collections = start(MyCollectionsActivity.class);
        // Spaces are removed because the collections screen shows the description without them.
        String starred = products(results).get(0).getDescription().replace(" ", "");
        waitFor(() -> shows(collections, starred));

        // A later list shows the goods starred; a second tap takes the star off.
        CategorySearchResultActivity later = startResults(new Intent().putExtra("Category_Id", 3));
        waitFor(() -> names(later).size() == 3);
        assertTrue(products(later).get(0).isFavored());
        assertFalse(products(later).get(1).isFavored());
        star(later, 0).performClick();
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourite(goodsId));

        // A tapped row opens the goods page.
        click(row(findEnding(results.findViewById(R.id.rv_category_search_result), names(results).get(1).replace(" ", ""))));
        Intent detail = next(results, PopDetailsActivity.class);
        // The goods page gets the row's product id as Goods_Id.
        assertEquals(products(results).get(1).getProductId(), detail.getIntExtra("Goods_Id", 0));
    }

    @Test
    public void selfOperatedAndPromotionListsFollowTheirRequest() {
        // The self-operated list has 12 goods over two pages, each one a "海信" product.
        CategorySearchResultActivity self = startResults(new Intent().putExtra("isSelf", true));
        waitFor(() -> names(self).size() == 10);
        scrollToEnd(self);
        waitFor(() -> names(self).size() == 12);
        for (String name : names(self)) {
            assertTrue(name, name.startsWith("海信"));
        }
        CategorySearchResultActivity promo = startResults(new Intent().putExtra("is_promotion", 1));
        waitFor(() -> names(promo).size() == 10);
        assertTrue(names(promo).contains("海信冰箱 A4"));
        assertFalse(names(promo).contains("美的空调 A1"));
    }

    // --- helpers

    private CategorySearchResultActivity startResults(Intent extras) {
        // Makes the extras-only intent explicit, so callers pass only their extras.
        extras.setClass(RuntimeEnvironment.getApplication(), CategorySearchResultActivity.class);
        return start(extras, CategorySearchResultActivity.class);
    }

    /** Types a keyword and searches: the started results screen's intent. */
    private static Intent search(SearchActivity search, String keyword) {
        type(search, R.id.act_search_edt_search_input_box, keyword);
        click(search, R.id.act_search_tv_search_btn);
        return next(search, CategorySearchResultActivity.class);
    }

    /**
     * Gives an empty list until the adapter is set, so size conditions can be polled before the
     * first load without a NullPointerException.
     */
    private static List<CategoryProduct> products(CategorySearchResultActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_category_search_result);
        return rv.getAdapter() == null ? new ArrayList<>() : ((CategorySearchAdapter) rv.getAdapter()).getData();
    }

    /**
     * Builds a new snapshot on each call, so a repeated condition always reads the current data.
     */
    private static List<String> names(CategorySearchResultActivity a) {
        List<String> out = new ArrayList<>();
        for (CategoryProduct p : products(a)) {
            out.add(p.getDescription());
        }
        return out;
    }

    private static List<String> prices(CategorySearchResultActivity a) {
        List<String> out = new ArrayList<>();
        for (CategoryProduct p : products(a)) {
            out.add(p.getPrice());
        }
        return out;
    }

    private static List<String> sorted(List<String> list) {
        // Works on a copy, so the adapter's own list keeps its order; sort(null) uses the natural
        // String order.
        List<String> out = new ArrayList<>(list);
        out.sort(null);
        return out;
    }

    /** Whether the seed user (id 1) starred the goods, in the stand-in's state. */
    private static boolean favourite(int goodsId) {
        // Scans every record and returns true at the first one that matches both user_id and
        // goods_id.
        for (JsonElement f : server.store.list("favorites")) {
            if (f.getAsJsonObject().get("user_id").getAsInt() == 1 && f.getAsJsonObject().get("goods_id").getAsInt() == goodsId) {
                return true;
            }
        }
        return false;
    }

    private static View star(CategorySearchResultActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_category_search_result);
        // findViewHolderForAdapterPosition gives holders only for rows that are laid out, so
        // callers pass rows near the top (0 and 1).
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_category_search_list_favor);
    }

    /** Scrolls the list to its end, as a finger would, so the list asks for its next page. */
    private static void scrollToEnd(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_category_search_result);
        idleFor(200);
        // The smooth scroll moves over several frames, so the loop after it calls idleFor 50 times
        // with 100 each, in steps, so that both the scroll and the next-page request can go ahead.
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 50; i++) {
            idleFor(100);
        }
    }

    /** Opens the filter panel: its content view. */
    private static View openFilter(Activity a) {
        a.findViewById(R.id.conditions_filter_tv_filter).performClick();
        idle();
        // The panel is a PopupWindow, found as the application's latest popup; the assert fails at
        // once if the tap did not open it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps an entry of the filter panel, scrolling the panel to its group first. */
    private static void pickFilter(View panel, String name) {
        RecyclerView groups = panel.findViewById(R.id.rcv_filter_brand);
        // A RecyclerView creates views only for rows in its window, so the loop scrolls one group
        // at a time until the entry's text appears, or until every position has been tried.
        for (int i = 0; findEnding(panel, name) == null && i < groups.getAdapter().getItemCount(); i++) {
            groups.scrollToPosition(i);
            idle();
        }
        click(row(findEnding(panel, name)));
    }

    /** The shown TextView under root whose text is, or (a name after its shop tag) ends with, the text. */
    private static TextView findEnding(View root, String text) {
        // Matching by ending lets a row whose text puts a shop tag before the name match on the
        // name alone.
        return findText(root, t -> t.equals(text) || t.endsWith(text));
    }

    /**
     * Opens one row's detail, filters the list, and then stars a different row from its detail
     * page; the mark has to land on that row.
     */
    @Test
    public void aFavouriteSetOnTheDetailOfAFilteredRowMarksThatRow() {
        signIn("13800000000");
        CategorySearchResultActivity results = startResults(new Intent());
        waitFor(() -> names(results).size() == 10);
        RecyclerView list = results.findViewById(R.id.rv_category_search_result);
        click(itemAt(list, 3));
        // Takes the detail intent for row 3 without starting it, so that row is the one opened
        // before filtering.
        next(results, PopDetailsActivity.class);
        View panel = openFilter(results);
        pickFilter(panel, "美的");
        panel.findViewById(R.id.btn_filter_ensure).performClick();
        waitFor(() -> names(results).size() == 10 && names(results).stream().allMatch(n -> n.startsWith("美的")));
        // Neither row is starred before the detail opens.
        assertFalse(products(results).get(1).isFavored());
        assertFalse(products(results).get(3).isFavored());
        click(itemAt(list, 1));
        PopDetailsActivity detail = start(next(results, PopDetailsActivity.class), PopDetailsActivity.class);
        waitFor(() -> shows(detail, "收藏"));
        click(find(detail.getWindow().getDecorView(), "收藏"));
        // Only row 1, whose detail set the favourite, is marked; row 3 stays unmarked even though
        // a detail was opened from that position earlier.
        assertTrue(products(results).get(1).isFavored());
        assertFalse(products(results).get(3).isFavored());
    }
}
