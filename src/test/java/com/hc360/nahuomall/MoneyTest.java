/*
 * Robolectric tests that drive the money and distribution screens through their views, against a
 * server store seeded with fixed records. The screens covered are deposit records, commission with
 * its detail and withdrawal form, distributor approvals and the recruiting poster. Most tests sign
 * in, start a screen and then wait on a condition until the asynchronous loads fill the views.
 * Pager pages are matched to their tab by the adapter position, which is read from each page's
 * layout params by reflection. The visible rows of each page's list are read as lists of texts.
 * Tests that change data check both the screen and the contents of the server store.
 */
package com.hc360.nahuomall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hc360.nahuomall.ui.my.EmployDetailActivity;
import com.hc360.nahuomall.ui.my.EmployMoneyActivity;
import com.hc360.nahuomall.ui.my.FxManageActivity;
import com.hc360.nahuomall.ui.my.PosterActivity;
import com.hc360.nahuomall.ui.my.PreMoneyActivity;
import com.hc360.nahuomall.ui.my.ServerDetailActivity;
import com.hc360.nahuomall.ui.my.WithdrawActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import stubserver.Json;

/** Money and distribution: deposit records, commission and withdrawal, distributor approvals, the poster. */
// a tall screen, so every row of a page of ten is laid out
@Config(qualifiers = "w360dp-h2000dp")
public class MoneyTest extends AppTest {

    // ---- deposit records ----

    @Test
    public void depositRecordsFromMyTabByIncomeAndSpending() {
        // The pager holds one page per tab. Page 0 mixes income and spending rows, tab 1 holds
        // spending only and tab 2 holds income only, as the later checks show.
        PreMoneyActivity a = openFromMyTab(R.id.frag_my_layout_balance, PreMoneyActivity.class);
        ViewPager pager = a.findViewById(R.id.vp_orderview);
        // Ten rows is one full page of results. A smaller count only means the load has not
        // finished yet.
        waitFor(() -> rows(page(pager, 0)).size() == 10);
        // The balance is shown without decimals here, while each record's amount keeps one
        // decimal.
        assertEquals("1000", text(a, R.id.act_in_advance_deposit_manage_tv_deposit_amount));
        // newest first, the sign from the record
        assertEquals(List.of("支出 | 订单支付 DD202603150006", "2026-03-15 19:50:00", "-100.0"), rows(page(pager, 0)).get(0));
        assertEquals(List.of("收入 | 在线充值", "2026-03-12 10:30:00", "+100.0"), rows(page(pager, 0)).get(1));

        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(2).select();
        // The pager may not have built page 2 before its tab is selected. Until it exists, page()
        // returns null and rows() returns an empty list, so the wait simply keeps polling.
        waitFor(() -> rows(page(pager, 2)).size() == 6);
        for (List<String> row : rows(page(pager, 2))) {
            // Every income row must carry the income prefix and a plus sign. The row itself is
            // passed as the failure message.
            assertTrue(row.toString(), row.get(0).startsWith("收入 | ") && row.get(2).startsWith("+"));
        }
        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(1).select();
        waitFor(() -> rows(page(pager, 1)).size() == 6);
        assertTrue(rows(page(pager, 1)).stream().allMatch(r -> r.get(0).startsWith("支出 | ")));
    }

    /**
     * On this shorter screen the first ten rows no longer fit, so the list has to be scrolled for
     * its end to be reached.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a page of ten is taller than the list
    public void depositRecordsLoadTheNextPageOnceWhenScrolledToTheEnd() {
        signIn("13800000000");
        PreMoneyActivity a = start(PreMoneyActivity.class);
        RecyclerView list = page(a.findViewById(R.id.vp_orderview), 0).findViewById(R.id.rcv_orders);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.smoothScrollToPosition(9);
        // The smooth scroll is animated, so time is advanced to let it reach the last row and fire
        // the load of the next page.
        idleFor(2000);
        // The expected count is 13: ten from page 1, two from page 2, plus the footer.
        waitFor(() -> list.getAdapter().getItemCount() == 13); // 12 records and the end footer
        // page 2 is the two oldest records, not page 1 again
        List<String> sources = new ArrayList<>();
        // Each key joins a row's label with its time. Twelve distinct keys prove that page 2 did
        // not repeat records from page 1.
        for (int i = 0; i < 12; i++) {
            sources.add(texts(itemAt(list, i)).get(0) + texts(itemAt(list, i)).get(1));
        }
        assertEquals(12, new HashSet<>(sources).size());
        // Index 11 is the last record before the footer. It is the oldest one, because rows are
        // sorted newest first.
        assertEquals(List.of("收入 | 在线充值", "2026-01-05 09:12:00", "+500.0"), texts(itemAt(list, 11)));
    }

    // ---- commission, its detail and withdrawal ----

    @Test
    public void commissionShowsAmountsApplicationsAndTheirDetail() {
        signIn("13800000000");
        EmployMoneyActivity a = start(EmployMoneyActivity.class);
        ViewPager pager = a.findViewById(R.id.vp_orderview);
        // Page 0 lists all three seeded applications: one applying, one refused and one completed.
        waitFor(() -> rows(page(pager, 0)).size() == 3);
        // The three figures are the withdrawable balance, the total commission so far and the
        // total withdrawn so far.
        assertEquals("500.0", text(a, R.id.tv_employ_balance));
        assertEquals("800.0", text(a, R.id.tv_employmoney_his));
        assertEquals("200.0", text(a, R.id.tv_withdraw_his));
        // Each row reads title and applicant, time, state, then amount.
        assertEquals(List.of("三月佣金提现 | 张三", "2026-03-20 16:00:00", "申请中", "100.0"), rows(page(pager, 0)).get(0));
        assertEquals(List.of("二月佣金提现 | 张三", "2026-03-01 11:00:00", "已驳回", "50.0"), rows(page(pager, 0)).get(1));

        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(2).select();
        // Tab 2 shows only completed applications, so exactly one row is expected.
        waitFor(() -> rows(page(pager, 2)).size() == 1);
        assertEquals("已完成", rows(page(pager, 2)).get(0).get(2));

        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(0).select();
        // Going back to tab 0 is let settle, so that its list children are laid out before child
        // 1, the refused application, is clicked.
        idle();
        ((RecyclerView) page(pager, 0).findViewById(R.id.rcv_orders)).getChildAt(1).performClick();
        EmployDetailActivity d = startNext(a, EmployDetailActivity.class);
        // The detail loads asynchronously. Its serial number being filled in marks that the load
        // is done.
        waitFor(() -> !text(d, R.id.tv_employ_detail_sn).isEmpty());
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(
                List.of("已驳回", "50.0", "2026-03-01 11:00:00", "TX202603010002", "佣金提现", "二月佣金提现")));
    }

    @Test
    public void withdrawalLeavesTheBalanceAndShowsAsApplying() {
        signIn("13800000000");
        EmployMoneyActivity a = start(EmployMoneyActivity.class);
        ViewPager pager = a.findViewById(R.id.vp_orderview);
        waitFor(() -> rows(page(pager, 0)).size() == 3);
        // The withdraw button starts the form for a result. Its intent is kept, both to start the
        // form by hand and to hand the result back later.
        a.findViewById(R.id.tv_employ_withdraw).performClick();
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        WithdrawActivity w = start(intent, WithdrawActivity.class);
        // The form offers the full balance of 500, without decimals.
        waitFor(() -> text(w, R.id.tv_withdraw_amount).equals("500"));
        assertTrue(text(w, R.id.tv_withdraw_tip).startsWith("提现申请提交后1-3个工作日内审核并打款"));

        type(w, R.id.et_withdraw_amount, "300");
        type(w, R.id.et_withdraw_reason, "四月佣金提现");
        type(w, R.id.et_withdraw_way, "支付宝");
        type(w, R.id.et_withdraw_name, "张三");
        type(w, R.id.et_withdraw_account, "13800000000");
        w.findViewById(R.id.tv_withdraw_submit).performClick();
        waitFor(w::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(w).getResultCode());

        // Delivering result code 2 makes the commission screen reload. The balance drops from 500
        // to 500 − 300 = 200.
        shadowOf(a).receiveResult(intent, 2, null);
        waitFor(() -> text(a, R.id.tv_employ_balance).equals("200.0"));
        // The new application is compared only by title, state and amount, because its time is set
        // when it is submitted.
        assertEquals(List.of("四月佣金提现 | 张三", "申请中", "300.0"),
                List.of(rows(page(pager, 0)).get(0).get(0), rows(page(pager, 0)).get(0).get(2), rows(page(pager, 0)).get(0).get(3)));
        ((TabLayout) a.findViewById(R.id.tab_order)).getTabAt(1).select();
        // Tab 1 now holds two applying entries: the seeded one and the new one.
        waitFor(() -> rows(page(pager, 1)).size() == 2);

        // what is left: a second withdrawal screen offers 200, and "all" takes it
        WithdrawActivity w2 = start(WithdrawActivity.class);
        // A second form, started directly, offers only the 200 that is left. Pressing the all
        // button copies that figure into the amount field.
        waitFor(() -> text(w2, R.id.tv_withdraw_amount).equals("200"));
        w2.findViewById(R.id.tv_withdraw_all).performClick();
        assertEquals("200", ((EditText) w2.findViewById(R.id.et_withdraw_amount)).getText().toString());
    }

    @Test
    public void withdrawalRefusesAnAmountOverTheBalanceAndAnEmptyField() {
        signIn("13800000000");
        WithdrawActivity w = start(WithdrawActivity.class);
        waitFor(() -> text(w, R.id.tv_withdraw_amount).equals("500"));
        // 600 is above the 500 balance, so submitting is refused with a toast.
        type(w, R.id.et_withdraw_amount, "600");
        w.findViewById(R.id.tv_withdraw_submit).performClick();
        assertEquals("请输入正确提取金额！", ShadowToast.getTextOfLatestToast());
        idle(); // the click debounce lets the next click through
        type(w, R.id.et_withdraw_amount, "100");
        // With a valid amount but an empty reason, the reason check is the one that fails.
        type(w, R.id.et_withdraw_reason, "");
        w.findViewById(R.id.tv_withdraw_submit).performClick();
        assertEquals("请输入提现说明！", ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(w.isFinishing());
        // The store still holds only the three seeded applications, so neither refused submission
        // reached the server.
        assertEquals(3, server.store.list("bonus_applies").size());
    }

    @Test
    public void withdrawalScreenClosesWhenTheSessionIsGone() {
        signIn("13800000000");
        // The session key is replaced by a value the server does not know. The form then shows the
        // sign-in toast and closes itself.
        App.sessionKey = "expired";
        WithdrawActivity w = start(WithdrawActivity.class);
        waitFor(w::isFinishing);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- distributor approvals ----

    @Test
    public void distributorApprovalAgreesAndRefusesApplications() {
        signIn("13800000000");
        FxManageActivity a = start(FxManageActivity.class);
        ViewPager pager = a.findViewById(R.id.vp_orderview);
        // Only the five applications that belong to the signed-in user are listed.
        waitFor(() -> rows(page(pager, 0)).size() == 5);
        assertEquals(List.of("李明", "申请中", "2026-03-18 09:00:00"), rows(page(pager, 0)).get(0));
        assertFalse(texts(page(pager, 0)).contains("孙丽")); // another user's applicant

        TabLayout tabs = a.findViewById(R.id.tab_order);
        // Tab 1 lists the two applications that are still pending.
        tabs.getTabAt(1).select();
        waitFor(() -> rows(page(pager, 1)).size() == 2);
        ServerDetailActivity d = openApplicant(a, page(pager, 1), "李明");
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(List.of("13900000011", "广东省", "广州市", "天河区", "体育西路8号")));
        d.findViewById(R.id.tv_server_detail_agree).performClick();
        waitFor(d::isFinishing);
        assertEquals("同意申请操作完成", ShadowToast.getTextOfLatestToast());
        // Once one application is agreed, the pending list shrinks to the one left.
        waitFor(() -> rows(page(pager, 1)).size() == 1);

        ServerDetailActivity d2 = openApplicant(a, page(pager, 1), "王芳");
        d2.findViewById(R.id.tv_server_detail_disagree).performClick();
        waitFor(d2::isFinishing);
        assertEquals("拒绝申请操作完成", ShadowToast.getTextOfLatestToast());
        waitFor(() -> rows(page(pager, 1)).isEmpty());

        tabs.getTabAt(2).select();
        // Tab 2 holds agreed applications and tab 4 holds refused ones. In each of them, the
        // application decided just now comes first.
        waitFor(() -> rows(page(pager, 2)).size() == 2);
        assertEquals("李明", rows(page(pager, 2)).get(0).get(0));
        tabs.getTabAt(4).select();
        waitFor(() -> rows(page(pager, 4)).size() == 2);
        assertEquals("王芳", rows(page(pager, 4)).get(0).get(0));
    }

    @Test
    public void decidedApplicationOffersNoApprovalAndIsNotJudgedTwice() {
        signIn("13800000000");
        // Record 11 is a pending application. The same intent opens three screens on it.
        Intent pending = new Intent(RuntimeEnvironment.getApplication(), ServerDetailActivity.class).putExtra("biz_id", 11);
        ServerDetailActivity first = start(pending, ServerDetailActivity.class);
        ServerDetailActivity second = start(pending, ServerDetailActivity.class);
        // Both screens must have loaded, with the decision bar shown, before either of them
        // decides.
        waitFor(() -> second.findViewById(R.id.ll_server_detail_bottom).getVisibility() == View.VISIBLE
                && first.findViewById(R.id.ll_server_detail_bottom).getVisibility() == View.VISIBLE);
        first.findViewById(R.id.tv_server_detail_agree).performClick();
        waitFor(first::isFinishing);
        // the other screen still offers the buttons; the stand-in refuses a second decision
        second.findViewById(R.id.tv_server_detail_disagree).performClick();
        // The refusal's reply arrives asynchronously, so the test waits for its toast rather than
        // reading it at once.
        waitFor(() -> "该申请已处理，不能重复审核".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        // The state read from record 11 must still be 1 after the refused second decision.
        assertEquals(1, Json.i(Json.byId(server.store.list("distributors"), 11), "state"));

        // A fresh screen opened on the application that is now decided hides the decision bar.
        ServerDetailActivity agreed = start(pending, ServerDetailActivity.class);
        waitFor(() -> text(agreed, R.id.tv_server_detail_name).equals("李明"));
        assertEquals(View.GONE, agreed.findViewById(R.id.ll_server_detail_bottom).getVisibility());
    }

    // ---- recruiting poster ----

    @Test
    public void recruitPosterShowsAndSaves() {
        signIn("13800000000");
        PosterActivity p = start(PosterActivity.class);
        ImageView poster = p.findViewById(R.id.iv_poster);
        // The poster image loads asynchronously. Saving is only tried once it is drawn.
        waitFor(() -> poster.getDrawable() != null);
        p.findViewById(R.id.tv_my_poster).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片保存完成，位置在") && toast.endsWith("nahuomall_poster.jpg"));
        // The file path is cut from the toast, after its fixed prefix. The saved file must not be
        // empty.
        assertTrue(new File(toast.substring("图片保存完成，位置在".length())).length() > 0);
    }

    // ---- helpers ----

    private ServerDetailActivity openApplicant(Activity a, View page, String name) {
        // Only rows that are laid out are searched, which is why the class uses a tall screen. The
        // found row is clicked, and the detail screen is waited on until it shows that applicant
        // with the decision bar visible.
        RecyclerView list = page.findViewById(R.id.rcv_orders);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                ServerDetailActivity d = startNext(a, ServerDetailActivity.class);
                waitFor(() -> text(d, R.id.tv_server_detail_name).equals(name));
                assertEquals(View.VISIBLE, d.findViewById(R.id.ll_server_detail_bottom).getVisibility());
                return d;
            }
        }
        // When no laid-out row shows the name, the test fails with the rows it did see.
        throw new AssertionError("no " + name + " in " + rows(page));
    }

    /** The pager's page of this tab (pages are the views themselves, in tab order). */
    private static View page(ViewPager pager, int position) {
        // The pager's children are not kept in tab order, so each child is matched by its stored
        // position. The result is null when the page has not been created yet.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (positionOf(child) == position) {
                return child;
            }
        }
        return null;
    }

    /** The adapter position the pager keeps in a page's layout params (a field it does not expose). */
    private static int positionOf(View child) {
        try {
            // The field is looked up and opened by reflection. A failure is rethrown as an
            // AssertionError, so it fails the test rather than being hidden.
            java.lang.reflect.Field f = ViewPager.LayoutParams.class.getDeclaredField("position");
            f.setAccessible(true);
            return f.getInt(child.getLayoutParams());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of each shown row of a page's list, in order. */
    private static List<List<String>> rows(View page) {
        // A missing page yields an empty list, so conditions waiting on a row count evaluate to
        // false instead of throwing.
        return page == null ? new ArrayList<>() : rowTexts(page.findViewById(R.id.rcv_orders));
    }

    @Test
    public void withdrawalRefusesAnAmountThatIsNoNumber() {
        signIn("13800000000");
        WithdrawActivity w = start(WithdrawActivity.class);
        waitFor(() -> text(w, R.id.tv_withdraw_amount).equals("500"));
        // A lone dot is not a number. It is refused with the same toast as an amount over the
        // balance, and the form stays open.
        type(w, R.id.et_withdraw_amount, ".");
        w.findViewById(R.id.tv_withdraw_submit).performClick();
        assertEquals("请输入正确提取金额！", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());
    }
}
