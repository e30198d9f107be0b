/*
 * Screen for the advance deposit: a toolbar, an amount label that setDepositAmount fills, a
 * recharge action that opens ReChargeActivity, and a PreMoneyFragment placed in the content frame.
 * onCreate binds the views with ButterKnife, and initData wires the toolbar and adds the fragment
 * unless one is already there.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.IntentNavigator;

public class PreMoneyActivity extends BaseActivity {

    @BindView(R.id.act_in_advance_deposit_manage_toolbar)
    Toolbar toolBar;
    @BindView(R.id.act_in_advance_deposit_manage_tv_deposit_amount)
    TextView tvDepositAmount;

    @Override
    protected void initData() {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreMoneyActivity.this.finish();
            }
        });
        // Added in initData into the frame layout, after the views are bound, unless a recreated
        // screen has restored it there.
        if (getSupportFragmentManager().findFragmentById(R.id.act_in_advance_deposit_manage_frame_layout_content) == null) {
            // The fragment is created with type 0.
            PreMoneyFragment moneyFragment = PreMoneyFragment.newInstance(0);
            IntentNavigator.addFragment(getSupportFragmentManager(), moneyFragment, R.id.act_in_advance_deposit_manage_frame_layout_content);
        }
    }

    /**
     * Shows the string as given, with no formatting of its own.
     */
    public void setDepositAmount(String amount) {
        this.tvDepositAmount.setText(amount);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_in_advance_deposit_manage);
        // Fills toolBar and tvDepositAmount and wires both clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.act_in_advance_deposit_manage_tv_deposit_amount, R.id.act_in_advance_deposit_manage_tv_recharge})
    public void onViewClicked(View view) {
        // Both clicks share this handler, so the view id decides the action; the amount case only
        // absorbs the click.
        switch (view.getId()) {
            case R.id.act_in_advance_deposit_manage_tv_deposit_amount:
                break;
            case R.id.act_in_advance_deposit_manage_tv_recharge:
                IntentNavigator.startActivity(this, ReChargeActivity.class);
                break;
        }
    }

}
