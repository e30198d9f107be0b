/*
 * Hosts a screen that shows three amount labels above a record list placed in content_frame by
 * EmployMoneyFragment. After each first-page response, the fragment pushes the amounts through
 * showAmounts and the apply tip through setBonusApplyInfo. A tap on the balance label or the
 * withdraw button sends the stored tip to WithdrawActivity. When that activity returns result code
 * 2 under request code 33333, the fragment reloads its visible tab.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

public class EmployMoneyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_employ_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_employmoney_his)
    TextView mTvEmployHis;
    @BindView(R.id.tv_withdraw_his)
    TextView mTvWithdrawHis;

    /**
     * Starts empty, so a tap before the first response sends an empty tip extra rather than null.
     */
    private String bonusApplyInfo = "";
    private EmployMoneyFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_employmoney);
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A recreated screen takes back its restored fragment instead of adding another.
        fragment = (EmployMoneyFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = EmployMoneyFragment.newInstance(0);
            IntentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
        }
    }

    /**
     * Called by EmployMoneyFragment with numbers already turned into strings, in the order
     * available, total and used amount.
     */
    public void showAmounts(String balance, String employHis, String withdrawHis) {
        this.mTvBalance.setText(balance);
        this.mTvEmployHis.setText(employHis);
        this.mTvWithdrawHis.setText(withdrawHis);
    }

    public void setBonusApplyInfo(String bonusApplyInfo) {
        this.bonusApplyInfo = bonusApplyInfo;
    }

    @OnClick(R.id.tv_employ_withdraw)
    public void goWithdraw() {
        openWithdraw();
    }

    /**
     * Only the request started by openWithdraw, coming back with result code 2, refreshes the
     * list; any other return leaves the shown data as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 33333 && resultCode == 2) {
            fragment.reloadCurrentTab();
        }
    }

    @OnClick(R.id.tv_employ_balance)
    public void openWithdraw() {
        // Both click handlers end here, so the balance label and the withdraw button open the same
        // screen with the same tip.
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("tip", bonusApplyInfo);
        startActivityForResult(intent, 33333);
    }

    /**
     * Finishes directly rather than running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
