/*
 * Drives the exhibition screens end to end under Robolectric against an in-process stub server.
 * Most tests sign in, start an activity, and wait for its asynchronous loads to settle. They then
 * act through views, dialogs and toasts, and check both what is rendered and what the server's
 * store recorded. Navigation is checked by reading the intent the previous screen asked to start
 * and then starting that activity from it, so the extras arrive as the app sent them. Some tests
 * override a server route with a handler that calls ExhibitionApi.register again. Each such test
 * registers the API again in a finally block, so its override does not reach later tests.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.ui.zhaohuo.CalendarActivity;
import com.hc360.nahuomall.ui.zhaohuo.ExhGoodsActivity;
import com.hc360.nahuomall.ui.zhaohuo.ExhInfoActivity;
import com.hc360.nahuomall.ui.zhaohuo.ExhInfoActivity2;
import com.hc360.nahuomall.ui.zhaohuo.ExhListActivity;
import com.hc360.nahuomall.ui.zhaohuo.ExhPicActivity;
import com.hc360.nahuomall.ui.zhaohuo.ExhibitionDetailsActivity;
import com.hc360.nahuomall.ui.zhaohuo.JoinActivity;
import com.hc360.nahuomall.ui.zhaohuo.JoinListActivity;
import com.hc360.nahuomall.ui.zhaohuo.PhotoActivity;
import com.hc360.nahuomall.ui.zhaohuo.QRActivity;
import com.hc360.nahuomall.ui.zhaohuo.TransportActivity;
import com.hc360.nahuomall.ui.zhaohuo.VistorJoinActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.ExhibitionApi;
import stubserver.Json;

/**
 * The exhibition list and an exhibition's home, the exhibitor application, the visitor
 * pre-registration and its admission pass, the floor plans, the schedule, the hotels, the venue,
 * the exhibits with the exhibitor's page, and the exhibitor directory.
 */
public class ExhibitionTest extends AppTest {

    /**
     * Account passed to signIn by every test except the signed-out one.
     */
    private static final String USER = "13800000000";
    /**
     * Full name that exhibition 1 shows on several screens; tests wait for it as a sign that the
     * screen has loaded.
     */
    private static final String FURNITURE = "2027中国（广州）国际家具博览会";

    /**
     * Walks from the home category row into the list, narrows it with the type and month filters,
     * and opens the remaining row. The home is checked only after its modules, goods and countdown
     * have all loaded.
     */
    @Test
    public void exhibitionListFiltersByTypeAndMonthAndOpensAnExhibitionsHome() {
        signIn(USER);
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "展会"));
        click(row(main.findViewById(R.id.rv_home_cat), "展会"));
        ExhListActivity list = startNext(main, ExhListActivity.class);
        RecyclerView rows = list.findViewById(R.id.act_exp_list_recyclerview);
        // The list loads asynchronously, so the row count is polled rather than read right after
        // start.
        waitFor(() -> count(rows) == 4);
        assertEquals(Arrays.asList("2027.03.18-03.21", FURNITURE, "广州家具展 • 琶洲国际会展中心"), texts(itemAt(rows, 0)));
        assertTrue("the one that is over comes last", shows(itemAt(rows, 3), "2026中国（广州）国际家具博览会"));

        // Waiting for each exact count after a pick shows that the filtered request came back
        // before the next filter is applied.
        pick(list.findViewById(R.id.act_exp_list_stv_all_exhibition), "家具展");
        waitFor(() -> count(rows) == 2);
        // The filter's label takes the picked value.
        assertEquals("家具展", ((TextView) list.findViewById(R.id.act_exp_list_stv_all_exhibition)).getText().toString());
        pick(list.findViewById(R.id.act_exp_list_stv_all_time), "2027年03月");
        waitFor(() -> count(rows) == 1);
        click(itemAt(rows, 0));

        // next gives the intent the list asked to start; the activity is then started from that
        // very intent, so the id extra arrives exactly as sent.
        Intent home = next(list, ExhibitionDetailsActivity.class);
        assertEquals(1, home.getIntExtra("id", 0));
        ExhibitionDetailsActivity details = start(home, ExhibitionDetailsActivity.class);
        RecyclerView modules = details.findViewById(R.id.rv_home2);
        RecyclerView goods = details.findViewById(R.id.rv_home3);
        ViewGroup countdown = details.findViewById(R.id.ll_home2);
        // Modules, goods and countdown arrive separately, so the wait covers all three before any
        // assertion.
        waitFor(() -> count(modules) == 8 && count(goods) == 6 && countdown.getChildCount() > 0);
        assertEquals("广州家具展", ((TextView) details.findViewById(R.id.title)).getText().toString());
        assertTrue(shows(modules, "观众预登记") && shows(modules, "参展商名录"));
        // The countdown puts each digit of the day count in its own view between the prefix and
        // the suffix. For 123 days the expected texts are the prefix, "1", "2", "3", then the
        // suffix. The count is computed from the JVM's current date, so the expected list changes
        // from day to day.
        List<String> days = new ArrayList<>();
        days.add("距开展还有");
        for (char c : String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 3, 18))).toCharArray()) {
            days.add(String.valueOf(c));
        }
        days.add("天");
        assertEquals(days, texts(countdown));
        // The full list of texts pins the content and the order of the goods card's visible lines.
        assertEquals(Arrays.asList("北欧实木三人沙发", "进口白蜡木，框架十年质保", "展位号：1A01", "公司名称：顺德华美家具有限公司", "4680"),
                texts(item(goods, "北欧实木三人沙发")));
        assertEquals("a goods without a feature hides that line",
                Arrays.asList("岩板茶几", "展位号：1A01", "公司名称：顺德华美家具有限公司", "1280"), texts(item(goods, "岩板茶几")));
        click(item(goods, "真皮功能沙发"));
        // 1002 is the id the exhibitor page loads by; the favourites test reopens the same page
        // with it.
        assertEquals(1002, next(details, ExhInfoActivity2.class).getIntExtra("id", 0));
    }

    /**
     * A blank submit is refused locally. After every field is filled and a card photo is uploaded,
     * the stored application carries the ids behind the picked labels.
     */
    @Test
    public void exhibitorAppliesForTheExhibitionFromItsHome() throws Exception {
        signIn(USER);
        ExhibitionDetailsActivity details = exhibitionHome(1);
        click(item(details.findViewById(R.id.rv_home2), "我要参展"));
        JoinActivity join = startNext(details, JoinActivity.class);
        waitFor(() -> shows(join, FURNITURE));

        click(join.findViewById(R.id.tv_exp_join_submit));
        // The toast is read without waiting, so this validation happens synchronously on the
        // click; the company name is the first field it reports.
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        type(join, R.id.et1_exp_join, "广州新锐家具有限公司");
        pick(join.findViewById(R.id.tv2_exp_join), "家具");
        pick(join.findViewById(R.id.tv3_exp_join), "光地展位");
        type(join, R.id.et2_exp_join, "李明");
        type(join, R.id.et3_exp_join, "13912345678");
        pickPhoto(join, join.findViewById(R.id.iv_exp_join));
        // Waits for both the stored upload and the end of the loading dialog, so the submit below
        // does not race the upload.
        waitFor(() -> server.store.list("exh_uploads").size() == 1 && !loading());
        click(join.findViewById(R.id.tv_exp_join_submit));
        waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit closes the form.
        assertTrue(join.isFinishing());
        JsonObject application = server.store.list("exh_join_applications").get(0).getAsJsonObject();
        assertEquals(1, Json.i(application, "exhibition_id"));
        // The category label picked above is stored as good_type_id 1, and the booth kind as
        // demand_type 2.
        assertEquals(1, Json.i(application, "good_type_id"));
        assertEquals(2, Json.i(application, "demand_type"));
        assertEquals("李明", Json.s(application, "true_name"));
        // The path the stub gives the first upload, so exactly one upload fed this application.
        assertEquals("/media/expo/upload/1.png", Json.s(application, "cardimgurl"));
    }

    /**
     * The visitor picks an upcoming exhibition, answers its questions, requests an SMS code, and
     * is refused with a wrong code. The visitor is accepted with the code the stub recorded and
     * then lands on the pass screen.
     */
    @Test
    public void visitorPreRegistersWithAnSmsCodeAndGetsTheAdmissionPass() throws Exception {
        signIn(USER);
        ExhListActivity list = start(ExhListActivity.class);
        click(list.findViewById(R.id.act_exp_list_tv_i_want_to_watch_exhibition));
        VistorJoinActivity form = startNext(list, VistorJoinActivity.class);
        // Lets the form's startup work finish before the exhibition picker is opened.
        idle();
        open(form.findViewById(R.id.tv1_exp_visitor_join), FURNITURE);
        assertFalse("an exhibition that is over takes no registrations", shows(dialog(), "2026中国"));
        clickText(dialog(), FURNITURE);
        RecyclerView questions = form.findViewById(R.id.rv_exp_visitor_join);
        // Questions appear only once an exhibition is chosen; this one has two.
        waitFor(() -> count(questions) == 2);
        // The asterisk goes with a question the form insists on: submitting without answering it
        // is refused below.
        assertEquals(Arrays.asList("*您的身份", "经销商", "设计师", "采购商", "其他"), texts(itemAt(questions, 0)));

        type(form, R.id.et1_exp_visitor_join, "王芳");
        type(form, R.id.et2_exp_visitor_join, "芳华设计工作室");
        // Province, city and district are picked from top to bottom; the last pick is what the
        // store keeps as district_id 1.
        pick(form.findViewById(R.id.rl1_exp_visitor_join), "广东省");
        pick(form.findViewById(R.id.rl2_exp_visitor_join), "广州市");
        pick(form.findViewById(R.id.rl3_exp_visitor_join), "天河区");
        type(form, R.id.et3_exp_visitor_join, "13912345678");
        click(form.findViewById(R.id.tv3_exp_visitor_join));
        // Sending the code is confirmed by a toast.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = form.findViewById(R.id.tv3_exp_visitor_join);
        // After sending, the button shows the remaining time and is no longer clickable.
        assertTrue(getCode.getText().toString().startsWith("剩余"));
        assertFalse(getCode.isClickable());
        pickPhoto(form, form.findViewById(R.id.rl4_exp_visitor_join));
        waitFor(() -> server.store.list("exh_uploads").size() == 1 && !loading());

        // A wrong code is typed, yet the unanswered question is reported first, synchronously on
        // the click.
        type(form, R.id.et4_exp_visitor_join, "123");
        click(form.findViewById(R.id.tv_exp_join_submit));
        assertEquals("请回答：您的身份", ShadowToast.getTextOfLatestToast());
        click(findContaining(itemAt(questions, 0), "经销商"));
        click(form.findViewById(R.id.tv_exp_join_submit));
        // The server rejects the code, and nothing is stored for a rejected registration.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.store.list("exh_visitors").size() == 0);

        // sentCode reads the code the stub issued to this number, so the test never needs to know
        // it in advance.
        type(form, R.id.et4_exp_visitor_join, ExhibitionApi.sentCode(server, "13912345678"));
        click(form.findViewById(R.id.tv_exp_join_submit));
        // The wait is on the started activity, after which the success toast must already be
        // showing.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        // The pass repeats the exhibition's name, English name, dates and venue, plus the
        // visitor's pass number.
        QRActivity pass = startNext(form, QRActivity.class);
        assertTrue(shows(pass, FURNITURE));
        assertTrue(shows(pass, "China International Furniture Fair 2027"));
        assertTrue(shows(pass, "展会时间：2027.03.18-03.21"));
        assertTrue(shows(pass, "展会地址：琶洲国际会展中心"));
        assertTrue(shows(pass, "IP：E01000001"));

        JsonObject visitor = server.store.list("exh_visitors").get(0).getAsJsonObject();
        assertEquals("芳华设计工作室", Json.s(visitor, "company_name"));
        assertEquals(1, Json.i(visitor, "district_id"));
        assertEquals("/media/expo/upload/1.png", Json.s(visitor, "headimgurl"));
        // Answers are stored as option texts, not as indices.
        assertEquals("经销商", visitor.getAsJsonArray("answers").get(0).getAsJsonObject()
                .getAsJsonArray("options").get(0).getAsString());
    }

    /**
     * Three plan images appear, and clicking one hands its URL to the photo viewer.
     */
    @Test
    public void floorPlansOpenOneByOne() {
        signIn(USER);
        ExhibitionDetailsActivity details = exhibitionHome(1);
        click(item(details.findViewById(R.id.rv_home2), "展馆平面图"));
        ExhPicActivity plans = startNext(details, ExhPicActivity.class);
        RecyclerView grid = plans.findViewById(R.id.recycler_view);
        waitFor(() -> count(grid) == 3);
        assertTrue(shows(grid, "广州家具展总平面图") && shows(grid, "2号馆展位图"));
        click(item(grid, "1号馆展位图"));
        Intent photo = next(plans, PhotoActivity.class);
        // Only the end of the path is fixed; the part of the URL before it is not asserted.
        assertTrue(photo.getStringExtra("path").endsWith("/media/expo/plan/1-1.png"));
        PhotoActivity shown = start(photo, PhotoActivity.class);
        assertNotNull(shown.findViewById(R.id.photoview));
    }

    /**
     * Exhibition 2's schedule is HTML put into a WebView with a base URL, so the check reads the
     * shadow's last loadDataWithBaseURL call.
     */
    @Test
    public void scheduleShowsTheExhibitionsProgramme() {
        signIn(USER);
        ExhibitionDetailsActivity details = exhibitionHome(2);
        click(item(details.findViewById(R.id.rv_home2), "活动日程"));
        CalendarActivity calendar = startNext(details, CalendarActivity.class);
        WebView web = calendar.findViewById(R.id.wv);
        // The page arrives after a request, so the test polls for the first loadDataWithBaseURL.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(web).getLastLoadDataWithBaseURL();
        assertEquals("https://exhibition.example", page.baseUrl);
        assertTrue(page.data.contains("佛山灯饰展活动日程"));
    }

    /**
     * A first page of five hotels grows to six when scrolled near its end. Clicking a number dials
     * only that number, and the second tab loads the traffic guide.
     */
    @Test
    public void hotelsPageOnAndDialTheFirstNumberThenTheTrafficTab() {
        signIn(USER);
        TransportActivity hotels = hotels();
        ViewPager pager = hotels.findViewById(R.id.vp_exh_transport);
        RecyclerView rows = pager.getChildAt(0).findViewById(R.id.recycler_view);
        // One line holds both hotel numbers joined by a full-width comma; each room type adds its
        // name, breakfast and nightly price.
        assertEquals(Arrays.asList("广交会威斯汀酒店", "020-89180001，020-89180002", "广州市海珠区阅江中路",
                "标准间", "含双早", "340元/晚", "大床房", "不含早", "320元/晚"), texts(itemAt(rows, 0)));
        // Position 4 is the fifth and last row of page one; idleFor lets the smooth scroll run
        // before the test waits for the sixth row.
        rows.smoothScrollToPosition(4);
        idleFor(2000);
        waitFor(() -> count(rows) == 6);
        assertNotNull(item(rows, "琶洲全季酒店"));

        // Granted first, so the click goes straight to the dial intent rather than the permission
        // request that the last test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // findContaining finds the first number inside the joined text, and the dial intent
        // carries that number alone.
        click(findContaining(itemAt(rows, 0), "020-89180001"));
        Intent dial = shadowOf(hotels).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-89180001", dial.getDataString());

        TabLayout tabs = hotels.findViewById(R.id.tab_shop_detail);
        assertEquals("展会交通", tabs.getTabAt(1).getText().toString());
        // Selecting the tab builds the pager's second page; after idle it holds the WebView with
        // the guide.
        tabs.getTabAt(1).select();
        idle();
        WebView web = pager.findViewById(R.id.wv);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("广州家具展交通指南"));
    }

    /**
     * Exhibition 1's venue shows its address, dates, phone and mail. Its three rows launch a geo:
     * URI with the venue's coordinates, a tel: URI, and a mail intent whose EXTRA_EMAIL holds the
     * shown address.
     */
    @Test
    public void venueShowsItsAddressAndOpensMapDialMailAndIntroduction() {
        signIn(USER);
        ExhibitionDetailsActivity details = exhibitionHome(1);
        click(item(details.findViewById(R.id.rv_home2), "展馆介绍"));
        ExhInfoActivity venue = startNext(details, ExhInfoActivity.class);
        waitFor(() -> shows(venue, "琶洲国际会展中心"));
        assertTrue(shows(venue, FURNITURE));
        assertTrue(shows(venue, "展出时间：2027.03.18-03.21 09:00-17:00"));
        assertTrue(shows(venue, "广州市海珠区阅江中路380号"));
        assertTrue(shows(venue, "4008001001"));
        assertTrue(shows(venue, "service@pazhou-expo.example"));

        click(venue.findViewById(R.id.rl1_exh_info));
        assertEquals("geo:23.1059,113.3667", shadowOf(venue).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(venue.findViewById(R.id.rl2_exh_info));
        assertEquals("tel:4008001001", shadowOf(venue).getNextStartedActivity().getDataString());
        // Registered so that an ACTION_SENDTO mailto intent resolves to an activity in the shadow
        // package manager; the mail row's click is then expected to start one.
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(venue.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mailApp);
        click(venue.findViewById(R.id.rl3_exh_info));
        assertArrayEquals(new String[]{"service@pazhou-expo.example"},
                shadowOf(venue).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));

        TabLayout tabs = venue.findViewById(R.id.tab_shop_detail);
        tabs.getTabAt(1).select();
        idle();
        // The WebView is looked up inside the pager, under the second tab's page.
        WebView web = venue.findViewById(R.id.vp_exh_transport).findViewById(R.id.wv);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("展馆面积"));
    }

    /**
     * Without a type, the category button only toasts. Once a type is picked, a popup offers
     * parent and child categories, and confirming a child leaves two rows. The exhibitor page
     * opened from a row dials through a confirm dialog, and its favourite survives a reopen.
     */
    @Test
    public void exhibitsFilterByTypeAndCategoryAndOpenTheExhibitorToFavourite() {
        signIn(USER);
        ExhibitionDetailsActivity details = exhibitionHome(1);
        click(details.findViewById(R.id.ft_home_2));
        ExhGoodsActivity exhibits = startNext(details, ExhGoodsActivity.class);
        RecyclerView rows = exhibits.findViewById(R.id.recycler_view);
        waitFor(() -> count(rows) == 6);
        assertEquals(Arrays.asList("北欧实木三人沙发", "进口白蜡木，框架十年质保", "家具展展位号：1A01", "家具", "4680",
                "公司名称：顺德华美家具有限公司"), texts(item(rows, "北欧实木三人沙发")));

        click(exhibits.findViewById(R.id.stv_sales));
        // The category button refuses to open until the type button has a choice.
        assertEquals("请先在-我要找货-菜单下选择一个货物类别", ShadowToast.getTextOfLatestToast());
        pick(exhibits.findViewById(R.id.stv_price), "家具");
        quiet();
        // Categories load after the type pick, so the click is repeated inside the poll until a
        // popup shows; a single click could come too early.
        waitFor(() -> {
            click(exhibits.findViewById(R.id.stv_sales));
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow cats = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = cats.getContentView();
        RecyclerView parents = content.findViewById(R.id.pop_exh_goods_recyclerview_parent);
        RecyclerView children = content.findViewById(R.id.pop_exh_goods_recyclerview_child);
        assertTrue(shows(parents, "客厅家具") && shows(parents, "卧室家具"));
        assertTrue(shows(children, "沙发") && shows(children, "电视柜"));
        click(item(children, "沙发"));
        // The child choice takes effect through the popup's confirm button, after which two rows
        // remain.
        click(content.findViewById(R.id.pop_exh_goods_tv_confirm));
        waitFor(() -> count(rows) == 2);
        assertNotNull(item(rows, "真皮功能沙发"));

        click(item(rows, "真皮功能沙发"));
        ExhInfoActivity2 company = startNext(exhibits, ExhInfoActivity2.class);
        waitFor(() -> shows(company, "广州欧雅沙发制造有限公司") && shows(company, "收藏"));
        assertTrue(shows(company, "广州家具展") && shows(company, "1号馆") && shows(company, "1A02"));
        assertTrue(shows(company, "布艺沙发、功能沙发"));
        // The phone number first appears in a dialog; OK, with the permission granted, starts the
        // tel: intent.
        click(company.findViewById(R.id.tv6_exh_company_info));
        assertTrue(shows(dialog(), "0757-22881002"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        clickText(dialog(), RuntimeEnvironment.getApplication().getString(android.R.string.ok));
        assertEquals("tel:0757-22881002", shadowOf(company).getNextStartedActivity().getDataString());

        click(company.findViewById(R.id.act_exh_company_info_ft_collection));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", ((TextView) company.findViewById(R.id.act_exh_company_info_ft_collection)).getText().toString());
        // A fresh activity for the same id must also show the saved state, so the favourite is not
        // kept only in the first page's views.
        ExhInfoActivity2 again = start(new Intent(RuntimeEnvironment.getApplication(), ExhInfoActivity2.class)
                .putExtra("id", 1002), ExhInfoActivity2.class);
        waitFor(() -> shows(again, "已收藏"));
    }

    /**
     * Ten rows load per page and twelve after page two. A keyword search replaces the rows with
     * its matches: four for one word, none for another.
     */
    @Test
    public void directoryPagesOnAndSearchesByKeyword() {
        signIn(USER);
        ExhibitionDetailsActivity details = exhibitionHome(1);
        click(item(details.findViewById(R.id.rv_home2), "参展商名录"));
        JoinListActivity directory = startNext(details, JoinListActivity.class);
        RecyclerView rows = directory.findViewById(R.id.recycler_view);
        waitFor(() -> count(rows) == 10);
        assertEquals(Arrays.asList("顺德华美家具有限公司", "展馆：1号馆  展位号：1A01", "主营：实木沙发、茶几", "家具"),
                texts(itemAt(rows, 0)));
        // Scrolling to the last of the ten rows asks for page two, which adds two rows.
        rows.smoothScrollToPosition(9);
        idleFor(2000);
        waitFor(() -> count(rows) == 12);
        assertNotNull(item(rows, "清远雅居儿童家具有限公司"));

        search(directory, "沙发");
        waitFor(() -> count(rows) == 4);
        assertNotNull(item(rows, "惠州恒丰软体家具有限公司"));
        // A non-matching company from the full list must be gone, so the search replaced the rows
        // rather than appending to them.
        assertNull(item(rows, "东莞森林木业有限公司"));
        search(directory, "玻璃");
        waitFor(() -> count(rows) == 0);
    }

    /**
     * Signed out, the exhibitions row leads to login, while an exhibitor page still opens.
     * Favouriting it toasts, leads to login, keeps the label and stores nothing.
     */
    @Test
    public void signedOutUserIsSentToSignInForExhibitionsAndForFavourites() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> shows(main, "展会"));
        click(row(main.findViewById(R.id.rv_home_cat), "展会"));
        next(main, LoginActivity.class);

        ExhInfoActivity2 company = start(new Intent(RuntimeEnvironment.getApplication(), ExhInfoActivity2.class)
                .putExtra("id", 2001), ExhInfoActivity2.class);
        waitFor(() -> shows(company, "中山古镇星光灯饰有限公司"));
        click(company.findViewById(R.id.act_exh_company_info_ft_collection));
        waitFor(() -> "您还未登录，请登录".equals(ShadowToast.getTextOfLatestToast()));
        next(company, LoginActivity.class);
        assertEquals("收藏", ((TextView) company.findViewById(R.id.act_exh_company_info_ft_collection)).getText().toString());
        assertEquals(0, server.store.list("expo_favorites").size());
    }

    /**
     * The same company applies to exhibition 2 twice, with no card photo. The first try succeeds
     * and closes the form; the second is refused and leaves it open.
     */
    @Test
    public void aCompanyAppliesOnlyOnceForAnExhibition() {
        signIn(USER);
        for (int round = 0; round < 2; round++) {
            JoinActivity join = start(new Intent(RuntimeEnvironment.getApplication(), JoinActivity.class)
                    .putExtra("id", 2), JoinActivity.class);
            waitFor(() -> shows(join, "2027中国（佛山）照明灯饰博览会"));
            type(join, R.id.et1_exp_join, "中山明亮灯具有限公司");
            pick(join.findViewById(R.id.tv2_exp_join), "灯饰");
            pick(join.findViewById(R.id.tv3_exp_join), "标准展位");
            type(join, R.id.et2_exp_join, "陈光");
            type(join, R.id.et3_exp_join, "13700001111");
            click(join.findViewById(R.id.tv_exp_join_submit));
            // Round 0 expects the success toast, round 1 the duplicate refusal.
            String expected = round == 0 ? "提交成功，请等待审核" : "该公司已提交过本届展会的参展申请";
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(round == 0, join.isFinishing());
        }
        assertEquals(1, server.store.list("exh_join_applications").size());
    }

    @Test
    public void aHotelPageTheServerRefusesIsAskedForAgain() {
        signIn(USER);
        ViewPager pager = hotels().findViewById(R.id.vp_exh_transport);
        RecyclerView rows = pager.getChildAt(0).findViewById(R.id.recycler_view);
        server.on("/api/5d70a154110b3/", r -> { // page 2 is refused once
            // Registering the standard API inside the handler is what limits the refusal to a
            // single request, as the inline note describes.
            new ExhibitionApi().register(server);
            return Json.msgFail("系统繁忙");
        });
        try {
            rows.smoothScrollToPosition(4);
            idleFor(2000);
            // After the failure settles, no row has been added.
            quiet();
            assertEquals(5, count(rows));
            // Scrolling away and back makes the list reach its end again, which is what asks for
            // page two a second time.
            rows.smoothScrollToPosition(0);
            idleFor(2000);
            rows.smoothScrollToPosition(4);
            idleFor(2000);
            waitFor(() -> count(rows) == 6);
            assertNotNull(item(rows, "琶洲全季酒店"));
        } finally {
            // Restores the standard routes even when an assertion fails, so this override does not
            // reach later tests.
            new ExhibitionApi().register(server);
        }
    }

    /**
     * Page two of the full directory is held until a search's rows are shown, and its late answer
     * must not be appended. A search whose request throws must then empty the list rather than
     * keep the previous matches.
     */
    @Test
    public void directoryShowsNoOtherResultsThanTheNewSearchsWhenAnOldPageIsLateOrTheSearchFails() throws Exception {
        signIn(USER);
        ExhibitionDetailsActivity details = exhibitionHome(1);
        click(item(details.findViewById(R.id.rv_home2), "参展商名录"));
        JoinListActivity directory = startNext(details, JoinListActivity.class);
        RecyclerView rows = directory.findViewById(R.id.recycler_view);
        waitFor(() -> count(rows) == 10);
        // asked signals that the late request has reached the server; answer releases it once the
        // search has rendered.
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        server.on("/api/5d64c440dd2d5/", r -> { // page 2 of the whole directory answers late
            new ExhibitionApi().register(server);
            asked.countDown();
            // Waits up to 8000 ms for the release, checking every 50 ms, so a stuck test cannot
            // hold the handler forever.
            for (long end = System.currentTimeMillis() + 8000; answer.getCount() > 0 && System.currentTimeMillis() < end; ) {
                server.wait(50); // the server answers under its lock; this lets it answer the search meanwhile
            }
            // The late answer claims page 2 of 2 and carries one company that does not match the
            // search.
            return Json.msgOk(Json.obj("page", 2, "total_page", 2, "list", Json.arr(Json.obj("id", 99,
                    "company_name", "清远雅居儿童家具有限公司", "exhibition_hall", "3号馆", "booth", "3C01",
                    "good_type", Json.arr(), "manage_product", "儿童床"))));
        });
        try {
            rows.smoothScrollToPosition(9);
            idleFor(2000);
            // The search starts only while the page-two request is in flight, which makes that
            // answer stale.
            waitFor(() -> asked.getCount() == 0);
            search(directory, "沙发");
            waitFor(() -> count(rows) == 4);
            // Released after the search rows show; once everything settles, the count must still
            // be four, with the late company absent.
            answer.countDown();
            quiet();
            assertEquals(4, count(rows));
            assertNull(item(rows, "清远雅居儿童家具有限公司"));

            // From here the route throws, so the next search ends in a server error.
            server.on("/api/5d64c440dd2d5/", r -> {
                throw new IllegalStateException("backend down");
            });
            search(directory, "灯");
            quiet();
            assertEquals("the failed search shows none of the last one's results", 0, count(rows));
        } finally {
            // Counted down again, so a test that failed before the release does not leave the
            // handler waiting out its deadline.
            answer.countDown();
            new ExhibitionApi().register(server);
        }
    }

    /**
     * With CALL_PHONE denied, the click asks for the permission, and a denied answer still ends in
     * ACTION_DIAL to the venue number.
     */
    @Test
    public void venueOpensTheDialerAlsoWhenTheCallPermissionIsDenied() {
        signIn(USER);
        ExhInfoActivity venue = start(new Intent(RuntimeEnvironment.getApplication(), ExhInfoActivity.class)
                .putExtra("id", 1), ExhInfoActivity.class);
        waitFor(() -> shows(venue, "4008001001"));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(venue.findViewById(R.id.rl2_exh_info));
        // Robolectric records the permission request as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(venue).getNextStartedActivity().getAction());
        // The denial is delivered by calling the callback directly, with request code 0, since no
        // user answers the prompt.
        venue.onRequestPermissionsResult(0, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent dial = shadowOf(venue).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001001", dial.getDataString());
    }

    // ---- helpers ----

    /** An exhibition's home, started as the list starts it. */
    private ExhibitionDetailsActivity exhibitionHome(int id) {
        // Takes the stored exhibition's Name field, so the intent carries the same extras that the
        // list puts in it.
        String name = Json.s(Json.byId(server.store.list("exhibitions"), id), "Name");
        ExhibitionDetailsActivity details = start(new Intent(RuntimeEnvironment.getApplication(), ExhibitionDetailsActivity.class)
                .putExtra("id", id).putExtra("name", name), ExhibitionDetailsActivity.class);
        RecyclerView modules = details.findViewById(R.id.rv_home2);
        // Eight modules means the module list has loaded, so callers can click a module right
        // away.
        waitFor(() -> count(modules) == 8);
        return details;
    }

    /** The hotels, opened from the first exhibition's home, with their first page of five. */
    private TransportActivity hotels() {
        ExhibitionDetailsActivity details = exhibitionHome(1);
        click(item(details.findViewById(R.id.rv_home2), "酒店住宿"));
        TransportActivity hotels = startNext(details, TransportActivity.class);
        ViewPager pager = hotels.findViewById(R.id.vp_exh_transport);
        // Adapter, first child and five rows are checked in that order, so the child is never read
        // before the pager has built it.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0
                && count(pager.getChildAt(0).findViewById(R.id.recycler_view)) == 5);
        return hotels;
    }

    /**
     * Types the keyword and fires the keyboard's search action, as a user would from the soft
     * keyboard; idle lets the request go out.
     */
    private static void search(JoinListActivity directory, String keyword) {
        EditText box = directory.findViewById(R.id.et_exp_join_list);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /**
     * The latest dialog shown by any activity, which may already be dismissed.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * True only while a showing dialog has the loading text; no dialog, or a dismissed one, counts
     * as not loading.
     */
    private static boolean loading() {
        Dialog d = dialog();
        return d != null && d.isShowing() && shows(d, "数据加载中");
    }
}
