// Stand-in for DCloud's AbsWXCallbackActivity (not served): the WeChat callback activity; it hands its intent to the WeChat OpenSDK's handleIntent and finishes once WeChat's request or response has been handled, or at once when the intent is not WeChat's.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat's callbacks (login, share) and closes.
 */
public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "AbsWXCallbackActivity";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading a callback needs no registered app id.
        api = WXAPIFactory.createWXAPI(this, null);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i(TAG, "onResp: type=" + resp.getType() + ", errCode=" + resp.errCode);
        finish();
    }
}
