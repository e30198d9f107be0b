/*
 * Lets the user withdraw commission. On start it fetches the withdrawable balance into mTvBalance.
 * The user fills in the amount, note, payment method, payee name and account, and startSubmit
 * checks these against that balance before posting them through apiWithdrawSave. A successful save
 * sets result code 2 and closes the screen, and a balance response with a non-1 code also closes
 * it. The balance TextView is the only place the balance is kept, so withDrawAll and validateInput
 * both read it back as text.
 */
package com.hc360.nahuomall.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.WithdrawBalanceResp;
import com.hc360.nahuomall.data.WithdrawSaveResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_withdraw_amount)
    TextView mTvBalance;
    @BindView(R.id.et_withdraw_amount)
    EditText mEtAmount;
    @BindView(R.id.et_withdraw_reason)
    EditText mEtReason;
    @BindView(R.id.et_withdraw_way)
    EditText mEtWay;
    @BindView(R.id.et_withdraw_name)
    EditText mEtName;
    @BindView(R.id.et_withdraw_account)
    EditText mEtAccount;
    @BindView(R.id.tv_withdraw_tip)
    TextView mTvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout set here holds every id that the @BindView fields and @OnClick methods refer
        // to.
        setContentView(R.layout.act_withdraw);
    }

    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An optional "tip" string extra replaces the tip text; without it the layout's own text
        // stays.
        if (getIntent().getStringExtra("tip") != null) {
            mTvTip.setText(getIntent().getStringExtra("tip"));
        }
        loadBalance();
    }

    @OnClick(R.id.tv_withdraw_all)
    public void withDrawAll() {
        // Copies the balance exactly as displayed, so the amount field gets whatever text
        // loadBalance last wrote.
        mEtAmount.setText(mTvBalance.getText().toString());
    }

    @OnClick(R.id.tv_withdraw_submit)
    public void startSubmit() {
        if (validateInput()) {
            // Reaching here means validateInput has already parsed the amount to a positive
            // number, so Float.parseFloat does not throw on it.
            ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiWithdrawSave(Float.parseFloat(mEtAmount.getText().toString()),
                            mEtReason.getText().toString(),
                            mEtWay.getText().toString(),
                            mEtName.getText().toString(),
                            mEtAccount.getText().toString())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<WithdrawSaveResp>() {
                        @Override
                        public void accept(WithdrawSaveResp resp) throws Exception {
                            // Only code 1 counts as saved; the caller then receives result code 2
                            // before the screen finishes.
                            if (resp != null && resp.getCode() == 1) {
                                setResult(2);
                                ToastUtils.showShortToastReplacing(WithdrawActivity.this, resp.getMessage());
                                finish();
                            } else {
                                ToastUtils.showShortToastReplacing(WithdrawActivity.this, resp.getMessage());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Any error from the request keeps the form filled in, so the user can
                            // submit again.
                            ToastUtils.showShortToastReplacing(WithdrawActivity.this, "提交失败，请重试！");
                        }
                    });
        }
    }


    private void loadBalance() {
        ApiManager.getInstance().getService(NaHuoApiService.class).apiWithdrawBalance()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<WithdrawBalanceResp>() {
                    @Override
                    public void accept(WithdrawBalanceResp resp) throws Exception {
                        // A null response leaves the balance text as it was. Any code other than 1
                        // shows the server message and closes the screen, while a request error
                        // only shows a toast and keeps the screen open.
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                mTvBalance.setText(String.valueOf(resp.getData().getCan_apply_bonus()));
                            } else {
                                ToastUtils.showLongToastReplacing(WithdrawActivity.this, resp.getMessage());
                                WithdrawActivity.this.finish();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLongToastReplacing(WithdrawActivity.this, "获取可提现佣金失败！");
                    }
                });
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast: the balance is
     * checked for zero, then the amount, and then the note, method, name and account must each be
     * non-empty. The amount must parse, be above zero and not exceed the parsed balance; with a
     * balance of 50, "50" passes while "50.01", "0" and "abc" fail.
     */
    private boolean validateInput() {
        // Only the exact text "0" takes this branch; a balance shown as "0.0" is still rejected
        // below, because no positive amount can be at most 0.
        if (mTvBalance.getText().toString().equals("0")) {
            ToastUtils.showShortToastReplacing(this, "可提现佣金为0！");
            return false;
        } else if (mEtAmount.getText().toString().isEmpty()
                || parseOrNegative(mEtAmount.getText().toString()) <= 0
                || parseOrNegative(mEtAmount.getText().toString()) > parseOrNegative(mTvBalance.getText().toString())) {
            ToastUtils.showShortToastReplacing(this, "请输入正确提取金额！");
            return false;
        } else if (mEtReason.getText().toString().isEmpty()) {
            ToastUtils.showShortToastReplacing(this, "请输入提现说明！");
            return false;
        } else if (mEtWay.getText().toString().isEmpty()) {
            ToastUtils.showShortToastReplacing(this, "请输入收款方式！");
            return false;
        } else if (mEtName.getText().toString().isEmpty()) {
            ToastUtils.showShortToastReplacing(this, "请输入收款人姓名！");
            return false;
        } else if (mEtAccount.getText().toString().isEmpty()) {
            ToastUtils.showShortToastReplacing(this, "请输入收款账号！");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Turns unparsable text into -1 so the range checks reject it: an amount of "abc" fails the
     * above-zero test, and an unreadable balance makes every positive amount exceed it.
     */
    private float parseOrNegative(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
