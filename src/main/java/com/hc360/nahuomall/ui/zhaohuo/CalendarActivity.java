/*
 * Shows an exhibition schedule as HTML in a bridge web view. initViews wires the toolbar back
 * button to finish and starts one info request. That request uses the int extra "id", or -1 when
 * it is absent, with a second argument of 1. A response with code 1 loads its schedule string into
 * the web view. onDestroy disposes the kept subscription so a late result no longer arrives.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.ExhInfoResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.CompatToolbar;
import com.hc360.nahuomall.util.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CompatToolbar mToolbar;

    @BindView(R.id.wv)
    BridgeWebView webView;

    /**
     * Holds the single schedule request; it stays null when there is no intent, which onDestroy
     * checks.
     */
    private Disposable mScheduleDisposable;

    private void loadSchedule() {
        if (getIntent() != null)
            mScheduleDisposable = ApiManager.getInstance()
                    .getService(NaHuoApiService.class)
                    .apiExhGetInfo(getIntent().getIntExtra("id", -1), 1)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<ExhInfoResp>() {
                        @Override
                        public void accept(ExhInfoResp s) throws Exception {
                            // Only code 1 counts as success; any other code, or a null response,
                            // leaves the page unloaded.
                            if (s != null && s.getCode() == 1) {
                                WebSettings webSettings = webView.getSettings();
                                // These settings are applied before loadDataWithBaseURL, so the
                                // page loads with DOM storage on and, from API 21, with mixed
                                // content in compatibility mode.
                                webSettings.setDomStorageEnabled(true);
                                if (Build.VERSION.SDK_INT >= 21) {
                                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

                                }

                                // The schedule is loaded as UTF-8 HTML against a fixed base URL,
                                // so relative references resolve against it; the final null sets
                                // no history URL.
                                webView.loadDataWithBaseURL("https://exhibition.example", s.getData().getSchedule(), "text/html", "utf-8",null);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request leaves the web view empty.
                        }
                    });
    }

    @Override
    protected void initViews() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadSchedule();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exp_calandar);
    }

    @Override
    protected void onDestroy() {
        if (mScheduleDisposable != null) {
            mScheduleDisposable.dispose();
        }
        super.onDestroy();
    }
}
