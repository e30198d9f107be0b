/*
 * Takes WeChat's callback intent at creation, or through onNewIntent when the activity is reused,
 * and hands it to the shared api, which then calls onResp. onResp posts only pay responses to the
 * event bus and closes the activity after every response.
 */
package com.hc360.nahuomall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hc360.nahuomall.util.event.WXPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调: WeChat hands the pay result to this activity; it posts the result code as a
 * WXPayResultEvent to the screen that started the payment and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent() returns the latest callback, not the one the
        // activity was launched with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXPayResultEvent(resp.errCode));
        }
        // Runs for responses of any type, so the activity never stays open.
        finish();
    }
}
