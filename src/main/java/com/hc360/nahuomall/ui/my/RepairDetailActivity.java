/*
 * Shows one after-sale rights record, chosen by the integer "id" extra. initViews reads the id and
 * calls loadRepairDetail. Its success callback rebuilds the progress list, fills the info texts
 * and decides what the bottom action does. That action reapplies through AfterSaleSubmitActivity,
 * cancels the record through a confirm dialog and the API, or is blank and inert. Detail-load
 * subscriptions are collected in mDisposables, and the EventBus registration from onCreate is
 * undone in onDestroy. Each OrderDeleteEvent reloads the record with the same id.
 */
package com.hc360.nahuomall.ui.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.RepairDetailResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.order.AfterSaleSubmitActivity;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;
import com.hc360.nahuomall.util.event.OrderDetailRefreshEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Container that loadRepairDetail empties and refills with one TextView per progress entry on
     * every successful load.
     */
    @BindView(R.id.ll_repair_detail_progress)
    LinearLayout mLlProgress;

    @BindView(R.id.tv_repair_detail_sn)
    TextView mTvSn;

    @BindView(R.id.tv_repair_detail_amount)
    TextView mTvAmount;

    @BindView(R.id.tv_repair_detail_reason)
    TextView mTvReason;

    @BindView(R.id.tv_repair_detail_name)
    TextView mTvName;

    @BindView(R.id.tv_repair_detail_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_repair_detail_address)
    TextView mTvAddress;

    /**
     * Bottom action whose text and click listener are replaced on each successful load, following
     * the branches in loadRepairDetail.
     */
    @BindView(R.id.tv_repair_detail_cancel)
    TextView mTvCancel;

    /**
     * Holds the most recently built cancel confirmation so the cancel request's callbacks can
     * dismiss it.
     */
    private AlertDialog confirmDialog;

    /**
     * Collects each detail-load subscription so onDestroy can dispose them together. Once
     * disposed, a CompositeDisposable immediately disposes anything added to it later.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing "id" extra falls back to 0, which is still sent to the API.
        if (getIntent() != null) {
            int repairId = getIntent().getIntExtra("id", 0);
            loadRepairDetail(repairId);
        }
    }

    /**
     * Requests the rights detail for repairId and renders it. A failure only shows a toast and
     * leaves earlier content in place. The refresh event can call this repeatedly, so every view
     * it touches is overwritten rather than appended to.
     */
    private void loadRepairDetail(final int repairId) {
        mDisposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiRepairDetail(repairId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<RepairDetailResp>() {
                    @Override
                    public void accept(final RepairDetailResp resp) throws Exception
                    {
                        // Clear entries from a previous load before adding the current ones
                        mLlProgress.removeAllViews();
                        // The size is read once. Each entry becomes a TextView of at most two
                        // lines holding the content, four spaces, then the creation time.
                        int length = resp.getData().getRights_progress_list().size();
                        for (int i = 0; i < length; i++) {
                            RepairDetailResp.Data.Rights_progress_list rights_progress_list =
                                    resp.getData().getRights_progress_list().get(i);
                            TextView textView = new TextView(RepairDetailActivity.this);
                            textView.setMaxLines(2);
                            textView.setText(rights_progress_list.getRights_content() + "    " + rights_progress_list.getCreate_time());
                            mLlProgress.addView(textView);
                        }

                        // Each label is a fixed prefix plus the server value. String concatenation
                        // turns a null value into the text "null".
                        mTvSn.setText("维权单号：" + resp.getData().getRights_info().getRights_no());
                        mTvAmount.setText("退款金额：" + String.valueOf(resp.getData().getRights_info().getRefund_amount()));
                        mTvReason.setText("退款说明：" + resp.getData().getRights_info().getRights_explain());
                        mTvName.setText("姓名：" + resp.getData().getRights_info().getReturn_address__contact());
                        mTvPhone.setText("电话：" + resp.getData().getRights_info().getReturn_address__phone());
                        mTvAddress.setText("地址：" + resp.getData().getRights_info().getReturn_address__address());

                        // Reapply takes priority: when can_reapply is true the rights state is not
                        // examined at all.
                        if (resp.getData().isCan_reapply()) {
                            mTvCancel.setText("重新申请维权");
                            mTvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // resp is captured as final, so a click passes the order and
                                    // order-line biz ids from the load that installed this
                                    // listener.
                                    Intent intent = new Intent(RepairDetailActivity.this, AfterSaleSubmitActivity.class);
                                    intent.putExtra("orderId", resp.getData().getRights_info().getOrder_goods_rel__order_info__biz_id());
                                    intent.putExtra("orderDetailId", resp.getData().getRights_info().getOrder_goods_rel__biz_id());
                                    RepairDetailActivity.this.startActivity(intent);
                                }
                            });
                        } else {
                            // Cancelling is offered only for rights states 1 and 7. For any other
                            // state, mTvCancel is cleared of its text and listener.
                            if (resp.getData().getRights_info().getRights_state() == 1 ||
                                    resp.getData().getRights_info().getRights_state() == 7) {
                                mTvCancel.setText("取消维权");
                                mTvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A new dialog is built on each click and replaces
                                        // confirmDialog. The request callbacks dismiss whichever
                                        // dialog the field holds when they run.
                                        confirmDialog = new AlertDialog.Builder(RepairDetailActivity.this)
                                                .setMessage("是否取消维权？")
                                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Cancels by the record's biz_id taken from the
                                                        // response, not by the repairId used to load it.
                                                        ApiManager.getInstance().getService(NaHuoApiService.class)
                                                                .apiRightsCancel(resp.getData().getRights_info().getBiz_id())
                                                                .compose(RxSchedulers.applySchedulers())
                                                                .subscribe(new Consumer<DummyResp>() {
                                                                    @Override
                                                                    public void accept(DummyResp result) throws Exception {
                                                                        // Only code 1 counts as success: it toasts, posts
                                                                        // OrderDetailRefreshEvent to its subscribers and
                                                                        // closes this screen. Any other code, or null,
                                                                        // leaves the screen open with no message.
                                                                        if (result != null && result.getCode() == 1) {
                                                                            ToastUtils.showShortToastReplacing(RepairDetailActivity.this,"取消成功");
                                                                            EventBus.getDefault().post(new OrderDetailRefreshEvent());
                                                                            finish();
                                                                        }
                                                                        // Dismissal runs whatever the result code was, so
                                                                        // the dialog never stays open after a reply.
                                                                        confirmDialog.dismiss();
                                                                    }
                                                                }, new Consumer<Throwable>() {
                                                                    @Override
                                                                    public void accept(Throwable throwable) throws Exception {
                                                                        ToastUtils.showShortToastReplacing(RepairDetailActivity.this,"取消失败");
                                                                        confirmDialog.dismiss();
                                                                    }
                                                                });
                                                    }
                                                })
                                                .setNegativeButton("否", null)
                                                .create();
                                        // Outside taps do not close the dialog; only the two
                                        // buttons do, and the negative button just closes it.
                                        confirmDialog.setCanceledOnTouchOutside(false);
                                        confirmDialog.show();
                                    }
                                });
                            } else {
                                mTvCancel.setText("");
                                mTvCancel.setOnClickListener(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a load error the views keep whatever they showed before.
                        ToastUtils.showShortToastReplacing(RepairDetailActivity.this, "加载失败");
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly through finish.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_repair_detail);
        // Pairs with the unregister in onDestroy; onRepairDetailRefresh receives events only while
        // registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing stops a pending detail load from writing to this activity's views after
        // destruction.
        mDisposables.dispose();
    }

    /**
     * Runs on the main thread for each OrderDeleteEvent and reloads with the intent's "id" extra,
     * 0 if absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRepairDetailRefresh(OrderDeleteEvent event) {
        loadRepairDetail(getIntent().getIntExtra("id", 0));
    }
}
