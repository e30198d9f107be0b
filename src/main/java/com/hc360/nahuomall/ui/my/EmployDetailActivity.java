/*
 * Shows one detail record, fetched with the id passed in the launching intent. initPage sets the
 * toolbar's back action and starts the request, and the reply's bonus apply info fills six text
 * views. The subscription is kept so that onDestroy can dispose of it, and then no late reply
 * touches a destroyed screen.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.EmployDetailResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EmployDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_employ_detail_state)
    TextView mTvState;
    @BindView(R.id.tv_employ_detail_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_employ_detail_date)
    TextView mTvDate;
    @BindView(R.id.tv_employ_detail_sn)
    TextView mTvSn;
    @BindView(R.id.tv_employ_detail_type)
    TextView mTvType;
    @BindView(R.id.tv_employ_detail_des)
    TextView mTvDes;

    /**
     * Holds the single detail request; it is null until initPage starts the request.
     */
    private Disposable mDetailDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_employ_detail);

    }

    @Override
    protected void onDestroy() {
        if (mDetailDisposable != null) {
            // Disposes of the request before super.onDestroy, so the reply consumer cannot run
            // against a closing screen.
            mDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initPage() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        if(intent != null) {
            // Without an "id" extra, the request is sent with id 0.
            loadDetail(getIntent().getIntExtra("id", 0));
        }
    }

    private void loadDetail(int id) {
        mDetailDisposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiEmployDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<EmployDetailResp>() {
                    @Override
                    public void accept(EmployDetailResp resp) throws Exception {
                        // Each value comes from getData().getBonus_apply_info().
                        mTvState.setText(resp.getData().getBonus_apply_info().getApply_state_name());
                        // The amount goes through String.valueOf, so setText receives text instead
                        // of treating a number as a resource id.
                        mTvAmount.setText(String.valueOf(resp.getData().getBonus_apply_info().getBonus_amount()));
                        mTvDate.setText(resp.getData().getBonus_apply_info().getCreate_time());
                        mTvSn.setText(resp.getData().getBonus_apply_info().getApply_no());
                        mTvType.setText(resp.getData().getBonus_apply_info().getApply_type_name());
                        mTvDes.setText(resp.getData().getBonus_apply_info().getApply_explain());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, and the views are left unchanged.
                        throwable.printStackTrace();
                    }
                });
    }
}
