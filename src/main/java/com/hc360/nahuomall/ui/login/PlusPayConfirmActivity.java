/*
 * Offers a paid upgrade through WeChat Pay. payNow checks that WeChat is installed, asks the
 * server for prepay parameters using App.sessionKey, and hands them to the WeChat SDK as a PayReq.
 * The outcome arrives later as a WXPayResultEvent on the default EventBus, which is why the
 * activity registers in onCreate and unregisters in onDestroy. A successful result sends a
 * confirmation request and shows a dialog whose button closes the screen; a cancelled or failed
 * payment only shows a toast.
 */
package com.hc360.nahuomall.ui.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.PlusPayResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.WXPayResultEvent;
import com.hc360.nahuomall.util.RxSchedulers;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusPayConfirmActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * The latest prepay request: payNow disposes the previous one before starting another and
     * onDestroy disposes it, so at most one is pending.
     */
    private Disposable mPayDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pluspay);
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        if (mPayDisposable != null) {
            mPayDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_pluspay_now)
    public void payNow() {
        // The same app id string is used both to create this API instance and in the PayReq below.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled()) {
            //可以支付
            if (mPayDisposable != null) {
                // Disposing here means a repeated tap drops the earlier response, so only the
                // newest prepay parameters reach sendReq.
                mPayDisposable.dispose();
            }
            mPayDisposable = ApiManager.getInstance().getService(NaHuoApiService.class)
                    .apiPlusPay(App.sessionKey)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<PlusPayResp>() {
                        @Override
                        public void accept(PlusPayResp resp) throws Exception {
                            if (resp != null) {
                                // A null response or any code other than 1 ends silently, with no
                                // toast.
                                if (resp.getCode() == 1) {
                                    PayReq req = new PayReq();
                                    req.appId = "YOUR_WECHAT_APP_ID";
                                    // The partner, prepay, nonce, timestamp and sign values all
                                    // come from the same parameters_dict in the server response.
                                    req.partnerId = resp.getParameters_dict().getPartnerid();
                                    req.prepayId = resp.getParameters_dict().getPrepayid();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = resp.getParameters_dict().getNoncestr();
                                    req.timeStamp = resp.getParameters_dict().getTimestamp();
                                    req.sign = resp.getParameters_dict().getSign();
                                    api.sendReq(req);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Only a failed prepay request lands here; a failed payment is
                            // reported through onWXResult instead.
                            ToastUtils.showCustomToast(mToolbar, "支付失败，请稍后再试");
                        }
                    });
        } else {
            ToastUtils.showCustomToast(mToolbar, "未安装微信，或当前版本不支持！");
        }
    }

    @OnClick(R.id.tv_pluspay_back)
    public void quit() {
        finish();
    }

    /**
     * 微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXResult(WXPayResultEvent resultEvent) {
        if (resultEvent.getErrCode() == BaseResp.ErrCode.ERR_OK) {//支付成功
            showPaySuccessDialog();
        } else if (resultEvent.getErrCode() == BaseResp.ErrCode.ERR_USER_CANCEL) {//支付被取消
            ToastUtils.showCustomToast(mToolbar, "支付被手动取消，请重新支付");
        } else {
            ToastUtils.showCustomToast(mToolbar, "支付失败，请稍后再试");
        }
    }

    private void showPaySuccessDialog() {
        // The confirmation request ignores both its result and its error, and its subscription is
        // not kept in mPayDisposable, so onDestroy does not dispose it.
        ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiPlusPaySuccessConfirm(null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("支付成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create();
        // Outside touches do not dismiss the dialog; its button finishes the activity.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
