/*
 * Tops up the deposit through WeChat Pay. A validated amount goes to apiRechargePay, whose prepay
 * parameters become a PayReq handed to the WeChat app; the outcome is handled when a
 * WXPayResultEvent reaches onWXResult. On success the server is asked to confirm, and a confirmed
 * code of 1 posts RefreshEvent2 so PreMoneyFragment reloads its list and balance before this
 * activity closes. The EventBus registration runs from onCreate to onDestroy.
 */
package com.hc360.nahuomall.ui.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.PaySuccessConfirmResp;
import com.hc360.nahuomall.data.PlusPayResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.RefreshEvent2;
import com.hc360.nahuomall.util.event.WXPayResultEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.common.log.util.Logger;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReChargeActivity extends BaseActivity {
    @BindView(R.id.act_recharge_toolbar)
    Toolbar toolBar;
    @BindView(R.id.act_recharge_edt_recharge_amount)
    EditText edtRechargeAmount;

    @Override
    protected void initView() {

        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 1000 is the smallest amount payRecharge accepts.
        edtRechargeAmount.setText("1000");// 先设定给默认值, 方便提交
        edtRechargeAmount.setSelection(edtRechargeAmount.getText().toString().length());// 将光标置于文本末尾
        // Drops any typed input once the text already has two digits after its point: for "12.34"
        // the substring from the point is ".34", length 3, so "" is returned; null keeps the input
        // as typed.
        edtRechargeAmount.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 小数点后只能输入两位
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    if ((dest.toString().substring(index)).length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge);
        ButterKnife.bind(this);
        // Must be registered before a payment starts, since the WeChat result only arrives here
        // through onWXResult.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // 微信支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXResult(WXPayResultEvent wxPayResultEvent) {
        // Only ERR_OK goes on to server confirmation; cancel and other codes show a toast and
        // leave the screen open for another try.
        if (wxPayResultEvent.getErrCode() == BaseResp.ErrCode.ERR_OK) {
            confirmRechargeResult();
        } else if (wxPayResultEvent.getErrCode() == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showCustomToast(toolBar, "支付被手动取消，请重新支付");
        } else {
            ToastUtils.showCustomToast(toolBar, "支付失败，请稍后再试");
        }
    }

    private void confirmRechargeResult() {
        // The balance is refreshed only after this server check, not on the WeChat code alone.
        ApiManager.getInstance().getService(NaHuoApiService.class).apiRechargePaySuccessConfirm(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<PaySuccessConfirmResp>() {
                    @Override
                    public void accept(final PaySuccessConfirmResp paySuccessConfirmResp) throws Exception {
                        // A null response shows no dialog.
                        if (paySuccessConfirmResp != null) {
                            String msg = paySuccessConfirmResp.getCode() == 1 ? "支付成功" : "支付失败，请联系客服或重新支付";
                            AlertDialog confirmPayDialog = new AlertDialog.Builder(ReChargeActivity.this)
                                    .setMessage(msg)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        // Only a confirmed code of 1 posts RefreshEvent2; the
                                        // activity closes after either message.
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 发起刷新充值金额, 关闭当前界面
                                            if (paySuccessConfirmResp.getCode() == 1)
                                                EventBus.getDefault().post(new RefreshEvent2());
                                            ReChargeActivity.this.finish();
                                        }
                                    })
                                    .create();
                            // Touching outside does not dismiss the dialog, which leaves the
                            // button as the way to refresh and close.
                            confirmPayDialog.setCanceledOnTouchOutside(false);
                            confirmPayDialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NetworkErrorHandler.showError(ReChargeActivity.this, throwable);
                    }
                });
    }

    @OnClick({R.id.act_recharge_tv_back, R.id.act_recharge_tv_immediate_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_recharge_tv_back://返回
                finish();
                break;
            case R.id.act_recharge_tv_immediate_pay://立即支付
                payRecharge();
                break;
        }
    }

    /**
     * Parses the amount as a whole number and requires it to be at least 1000 and a multiple of
     * 1000 before any request. Example: "2500" passes the first test, but 2500 % 1000 is 500, so
     * the second toast shows; "3000" goes on to the WeChat check.
     */
    private void payRecharge() {
        final String rechargeAmount = edtRechargeAmount.getText().toString();
        if (!TextUtils.isEmpty(rechargeAmount) && Integer.valueOf(rechargeAmount) >= 1000) {// （如果小于1000块就提示）
            if (Integer.valueOf(rechargeAmount) % 1000 == 0) {// （如果不是1000的整数倍，应提示用户修改输入的金额）
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(ReChargeActivity.this, "YOUR_WECHAT_APP_ID");
                // Checked before calling the server, so no order is created when WeChat cannot
                // take the payment.
                if (msgApi.isWXAppInstalled()) {//判断用户手机是否安装微信
                    ApiManager.getInstance()
                            .getService(NaHuoApiService.class).apiRechargePay(Double.valueOf(rechargeAmount))
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new Consumer<PlusPayResp>() {
                                @Override
                                public void accept(PlusPayResp plusPayResp) throws Exception {
                                    Logger.log("ReChargeActivity", "微信支付接口=" + new Gson().toJson(plusPayResp));
                                    if (plusPayResp != null) {
                                        // Code 1 carries the prepay parameters used below; any
                                        // other code shows the server's message instead.
                                        if (plusPayResp.getCode() == 1) {
                                            // 调用微信支付
                                            PayReq req = new PayReq();
                                            req.appId = "YOUR_WECHAT_APP_ID";
                                            req.partnerId = plusPayResp.getParameters_dict().getPartnerid();
                                            req.prepayId = plusPayResp.getParameters_dict().getPrepayid();
                                            req.packageValue = "Sign=WXPay";
                                            req.nonceStr = plusPayResp.getParameters_dict().getNoncestr();
                                            req.timeStamp = plusPayResp.getParameters_dict().getTimestamp();
                                            req.sign = plusPayResp.getParameters_dict().getSign();
                                            // Returns at once; the payment outcome is handled
                                            // later in onWXResult.
                                            msgApi.sendReq(req);
                                        } else {
                                            ToastUtils.showShortToastReplacing(ReChargeActivity.this, plusPayResp.getMessage());
                                        }
                                    }
                                }

                                @Override
                                protected void finalize() throws Throwable {
                                    super.finalize();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    NetworkErrorHandler.showError(ReChargeActivity.this, throwable);
                                }
                            });
                } else {
                    ToastUtils.showCustomToast(toolBar, "未安装微信，或当前版本不支持！");
                }
            } else {
                ToastUtils.showShortToastReplacing(ReChargeActivity.this, "金额不是100的倍数，请重新输入");
            }
        } else {
            ToastUtils.showShortToastReplacing(ReChargeActivity.this, "金额不正确或小于最小值，请重新输入");
        }

    }
}
