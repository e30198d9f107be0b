/*
 * Shows one distributor application, chosen by the "biz_id" extra, and lets the user approve or
 * reject it. loadServerDetail fetches the record with a null auditing value and fills the contact,
 * region and address texts and three images. For distributor_type 0 it also reveals the bottom
 * bar, whose buttons call submitApproval. submitApproval sends the biz id stored by the load with
 * auditing 0 or 1; on code 1 it posts OrderDeleteEvent and closes. Only the detail subscription is
 * kept, and onDestroy disposes it.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ServerDetailResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.OrderDeleteEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class ServerDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_server_detail_name)
    TextView mTvName;

    @BindView(R.id.tv_server_detail_phone)
    TextView mTvPhone;

    @BindView(R.id.tv_server_detail_province)
    TextView mTvProvince;

    @BindView(R.id.tv_server_detail_city)
    TextView mTvCity;

    @BindView(R.id.tv_server_detail_town)
    TextView mTvTown;

    @BindView(R.id.tv_server_detail_address)
    TextView mTvAddress;

    @BindView(R.id.iv_server_detail_1)
    ImageView mIvImage1;

    @BindView(R.id.iv_server_detail_2)
    ImageView mIvImage2;

    @BindView(R.id.iv_server_detail_3)
    ImageView mIvImage3;

    /**
     * Set by loadServerDetail and read by submitApproval, so a decision relies on a prior load; it
     * is 0 until then.
     */
    private int bizId;

    /**
     * Holds only the detail request so onDestroy can dispose it.
     */
    private Disposable mDetailDisposable;

    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent() != null) {
            // This local shadows the field; the field is assigned inside loadServerDetail. A
            // missing extra gives 0.
            int bizId = getIntent().getIntExtra("biz_id", 0);
            loadServerDetail(bizId);
        }
    }

    private void loadServerDetail(final int bizId) {
        this.bizId = bizId;
        // The same endpoint serves the read and the decision: here auditing is null, while
        // submitApproval passes 0 or 1.
        mDetailDisposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiServerDetail(bizId, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ServerDetailResp>() {
                    @Override
                    public void accept(final ServerDetailResp resp) throws Exception {
                        mTvName.setText(resp.getData().getCurrent_distributor().getDistributor_name());
                        mTvPhone.setText(resp.getData().getCurrent_distributor().getCustomer_info_rel__mobile_no());
                        mTvProvince.setText(resp.getData().getCurrent_distributor().getCustomer_info_rel__province__province_name());
                        mTvCity.setText(resp.getData().getCurrent_distributor().getCustomer_info_rel__city__city_name());
                        mTvTown.setText(resp.getData().getCurrent_distributor().getCustomer_info_rel__district__district_name());
                        mTvAddress.setText(resp.getData().getCurrent_distributor().getCustomer_info_rel__address());
                        // ApiManager.combineUrl turns each image path into a full URL before Glide
                        // loads it. The three views get the business licence image, then two ID
                        // card images.
                        Glide.with(ServerDetailActivity.this)
                                .load(ApiManager.combineUrl(resp.getData().getCurrent_distributor().getCustomer_info_rel__business_license_img_url()))
                                .into(mIvImage1);
                        Glide.with(ServerDetailActivity.this)
                                .load(ApiManager.combineUrl(resp.getData().getCurrent_distributor().getCustomer_info_rel__id_card_img_url()))
                                .into(mIvImage2);
                        Glide.with(ServerDetailActivity.this)
                                .load(ApiManager.combineUrl(resp.getData().getCurrent_distributor().getCustomer_info_rel__id_card_img_url_before()))
                                .into(mIvImage3);

                        // Only distributor_type 0 reveals the approve or reject bar. For other
                        // types the bar keeps its layout visibility and its buttons get no
                        // listeners. The bar and buttons are found by id, not through bound
                        // fields.
                        if (resp.getData().getCurrent_distributor().getDistributor_type() == 0) {
                            findViewById(R.id.ll_server_detail_bottom).setVisibility(View.VISIBLE);
                            findViewById(R.id.tv_server_detail_disagree).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 0 is the rejection value; the result toast reports a refusal
                                    // for it.
                                    submitApproval(0);
                                }
                            });

                            findViewById(R.id.tv_server_detail_agree).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 1 is the agreement value; any non-zero auditing gets the
                                    // agreement toast.
                                    submitApproval(1);
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLongToast(ServerDetailActivity.this, "网络请求失败");
                    }
                });
    }

    /**
     * Sends the decision for the stored bizId. Code 1 toasts by auditing, posts OrderDeleteEvent
     * (which RepairDetailActivity also subscribes to) and finishes. Another code shows the
     * server's message, and a null response does nothing.
     */
    private void submitApproval(final int auditing) {
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiServerDetail(bizId, auditing)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ServerDetailResp>() {
                    @Override
                    public void accept(ServerDetailResp resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                ToastUtils.showLongToast(ServerDetailActivity.this, auditing == 0 ? "拒绝申请操作完成" : "同意申请操作完成");
                                EventBus.getDefault().post(new OrderDeleteEvent());
                                finish();
                            } else {
                                ToastUtils.showLongToast(ServerDetailActivity.this, resp.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The network error keeps the screen open, so the user can press a button
                        // again.
                        ToastUtils.showLongToast(ServerDetailActivity.this, "网络请求失败");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null only if loadServerDetail never ran. Disposal comes before super.onDestroy.
        if (mDetailDisposable != null) {
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_server_detail);
    }
}
