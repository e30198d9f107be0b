/*
 * Shows a web page in a JsBridge WebView and serves three bridge calls from it: dial a phone
 * number, open a coordinate in another app, and read or set a favorite through the remote API.
 * setupWebView configures the view, registers the handlers and only then loads the page. The
 * favorite handler stores the page's callback in jsCallback before sending a request, and the
 * asynchronous result replies through that stored callback. dialPhone stores the number so
 * callPhone can run at once or later from onRequestPermissionsResult. onDestroy tears the view
 * down, and the back key walks web history before leaving.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhaoHuoWebActivity extends BaseActivity {
    /**
     * Single slot shared by all favorite requests: each getOrSetCollectionStatus call overwrites
     * it, so a result that arrives late replies to the page's most recent callback, not
     * necessarily the one that started it.
     */
    private CallBackFunction jsCallback;
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Number from the last getPhone call, held so callPhone can read it after an asynchronous
     * permission request.
     */
    private String phoneNumber;


    @Override
    @SuppressLint("JavascriptInterface")
    protected void setupWebView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // 缓存
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setGeolocationEnabled(true);// 启用地理定位
        webView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath());// 设置定位的数据库路径

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Serves any cached copy of a resource, even an expired one, and goes to the network only
        // when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        // 关闭WebView中缩放按钮
        webView.getSettings().setBuiltInZoomControls(false);
        // The bridge library's client carries messages between the page and the native handlers,
        // so the handlers below depend on it being installed.
        webView.setWebViewClient(new JsBridgeWebClient(webView));
        // Expects data like {"phone":"123"}; it never answers through its callback, and bad JSON
        // or a missing key is printed and dropped.
        webView.registerHandler("getPhone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    JSONObject json = new JSONObject(data);
                    dialPhone(json.getString("phone"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // Expects both values as JSON fields; for example latitude 30.5 and longitude 114.3 give
        // the URI geo:30.5,114.3, and no reply is sent.
        webView.registerHandler("getCoordinate", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                try {
                    JSONObject json = new JSONObject(data);
                    String latitude = json.getString("latitude");
                    String longitude = json.getString("longitude");
                    openNavigation(latitude, longitude);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        webView.registerHandler("getOrSetCollectionStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // Stored before parsing, so the callback is in place when the asynchronous API
                // result comes back.
                ZhaoHuoWebActivity.this.jsCallback = jsCallback;
                try {
                    JSONObject json = new JSONObject(data);
                    int type = json.getInt("type");
                    // Type 0 queries and type 1 adds; any other type, or a parse error, sends
                    // nothing and leaves the page without a reply.
                    if (type == 0) {
                        queryFavorite(json.getInt("company_id"));
                    } else if (type == 1) {
                        addFavorite(json.getInt("company_id"), json.getString("company_name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Loaded last, after every handler is registered, so calls the page makes while loading
        // find their handler.
        webView.loadUrl("https://mall.example/map");

    }

    /**
     * Sends the add request with the fixed first argument 9 and two nulls; on code 1 it toasts the
     * server message and replies {"type":1,"code":1}, on code -14 it toasts and opens
     * LoginActivity without replying, and any other code or a null response does nothing.
     */
    private void addFavorite(int companyId, String companyShortName) {
        ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoSetFav(9, companyId, companyShortName, null, null)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp resp) throws Exception {
                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                JSONObject mObject = new JSONObject();
                                mObject.put("type", 1);
                                mObject.put("code", 1);
                                ToastUtils.showShortToastReplacing(ZhaoHuoWebActivity.this, resp.getMsg());
                                jsCallback.onCallBack(mObject.toString());
                            } else if (resp.getCode() == -14) {
                                ToastUtils.showShortToastReplacing(ZhaoHuoWebActivity.this, "您还未登录，请登录");
                                IntentNavigator.startActivity(ZhaoHuoWebActivity.this, LoginActivity.class);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The page gets no reply when the request fails.
                        NetworkErrorHandler.showError(ZhaoHuoWebActivity.this, throwable);
                    }
                });
    }

    /**
     * Reads the company's favorite state; the reply's status depends only on the message text, not
     * on the response code, and a null response sends no reply.
     */
    private void queryFavorite(int companyId) {
        ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoGetFav(9, companyId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<DummyResp>() {
                    @Override
                    public void accept(DummyResp resp) throws Exception {
                        if (resp != null) {
                            JSONObject mObject = new JSONObject();
                            mObject.put("type", 0);
                            // Status is 1 only when the message equals the fixed marker text
                            // exactly; any other wording yields 0.
                            mObject.put("status", resp.getMsg().equals("已收藏") ? 1 : 0);
                            jsCallback.onCallBack(mObject.toString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed query is silent, and the page gets no reply.
                    }
                });
    }

    /**
     * Hands the geo URI to whichever app handles it; any exception from startActivity, such as
     * none being installed, becomes a toast instead of a crash.
     */
    private void openNavigation(String latitude, String longitude) {
        Uri mUri = Uri.parse("geo:" + latitude + "," + longitude);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        try {
            startActivity(mIntent);
        } catch (Exception e) {
            ToastUtils.showShortToastReplacing(ZhaoHuoWebActivity.this, "手机里找不到导航APP，所以无法打开导航");
        }

    }

    private void dialPhone(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // From API 23 the permission is asked at run time with request code 0, the code
        // onRequestPermissionsResult checks; older versions dial straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call; for example "123" becomes tel:123.
        Intent mIntent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        mIntent.setData(data);
        startActivity(mIntent);//启动意图

    }

    private class JsBridgeWebClient extends BridgeWebViewClient {
        public JsBridgeWebClient(BridgeWebView webView) {
            super(webView);
        }
    }

    /**
     * Loads an empty page so the old content stops, drops history, and detaches the view from its
     * parent before destroy, as WebView.destroy expects; nulling the field makes later calls do
     * nothing and lets onKeyDown's null check see it gone.
     */
    public void releaseWebView() {
        if (webView != null) {
            // 加载空白页面
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold the ids toolbar and webView, because the binding class looks both
        // up as required views.
        setContentView(R.layout.act_zhaohuo_map_web);
    }

    @Override
    protected void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through web history and consumes the key; with no history, or once the
        // view is released, it finishes the activity and still passes the key to the superclass,
        // and other keys go straight there.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[]
            permissions, int[] grantResults) {
        // Dials for request code 0, also on a denial, as the dialer needs no permission. An empty
        // result from a cancelled request does nothing.
        if (requestCode == 0 && grantResults.length > 0) {
            callPhone();
        }
    }

}
