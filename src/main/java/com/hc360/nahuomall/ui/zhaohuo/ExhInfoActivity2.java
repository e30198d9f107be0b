/*
 * Shows one exhibiting company's details for the integer "id" extra of the launching intent, and
 * lets the user call the company and toggle it as a favourite. onCreate sets the layout, and
 * loadData starts two independent requests: CompanyInfoCallback writes the result of one into the
 * bound views, and the other sets the collected flag and the favourite icon. A click on the
 * favourite view sends a set request that flips collected on success or opens login on code -14.
 * Dialling goes through dialNumber, which stores companyTel before callPhone or the permission
 * callback uses it.
 */
package com.hc360.nahuomall.ui.zhaohuo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.DummyResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.FlexText;
import com.hc360.nahuomall.ui.login.LoginActivity;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.functions.Consumer;

public class ExhInfoActivity2 extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv1_exh_company_info)
    TextView tv1;
    @BindView(R.id.tv2_exh_company_info)
    TextView tv2;
    @BindView(R.id.tv3_exh_company_info)
    TextView tv3;
    @BindView(R.id.tv4_exh_company_info)
    TextView tv4;
    @BindView(R.id.tv5_exh_company_info)
    TextView tv5;
    @BindView(R.id.tv6_exh_company_info)
    TextView tv6;
    @BindView(R.id.tv7_exh_company_info)
    TextView tv7;
    @BindView(R.id.ftl)
    TagFlowLayout ftl;
    @BindView(R.id.act_exh_company_info_ft_collection)
    FlexText ftCollection;
    /**
     * Whether the company is shown as a favourite; set from the server in loadData, flipped
     * locally after each successful clickFav, and read only by updateFavIcon.
     */
    private boolean collected = false;
    /**
     * Number used by callPhone; dialNumber stores it first, so onRequestPermissionsResult dials
     * the number that was current when the permission request started.
     */
    private String companyTel;
    /**
     * Package-private so CompanyInfoCallback can fill it; it stays null until company info
     * arrives, and until then clickFav sends nothing.
     */
    String companyName;

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + companyTel);
        intent.setData(data);
        startActivity(intent);
    }

    private void loadData() {
        // -1 is the default when the intent has no "id" extra; then neither request is made and
        // the views stay as the layout drew them.
        if (getIntent().getIntExtra("id", -1) != -1) {
            ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoGetCompanyInfo(getIntent().getIntExtra("id", -1))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new CompanyInfoCallback(this), new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request leaves the company views empty.
                        }
                    });
            // Runs alongside the info request and touches only the favourite view, so the two
            // responses may arrive in either order.
            ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoGetFav(9, getIntent().getIntExtra("id", -1))
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new Consumer<DummyResp>() {
                        @Override
                        public void accept(DummyResp resp) throws Exception {
                            if (resp != null) {
                                // Code 1 means the company is a favourite; any other code in a
                                // non-null response shows the unfavourited state.
                                if (resp.getCode() == 1) {
                                    collected = true;
                                } else {
                                    collected = false;
                                }
                                updateFavIcon();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed request leaves the icon as the layout drew it.
                        }
                    });
        }
    }

    /**
     * Sets the drawable and the label together from collected, so calling it after every change to
     * the flag keeps icon and text in step.
     */
    private void updateFavIcon() {
        if (collected) {
            ftCollection.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_orange));
            ftCollection.setText(getString(R.string.collected));
        } else {
            ftCollection.setDrawableTop(getResources().getDrawable(R.drawable.vector_drawable_collect_grey));
            ftCollection.setText(getString(R.string.collect));
        }
    }

    @Override
    protected void setupToolbar() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called by CallConfirmListener; the number is stored before any permission request so the
     * result callback can still dial it after the system dialog closes.
     */
    public void dialNumber(String number) {
        this.companyTel = number;

        //先检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 CALL_PHONE is granted at runtime; without it the permission is requested
            // with code 0 and dialling waits for onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    /**
     * The generated ExhInfoActivity2_ViewBinding attaches this through a debouncing click
     * listener.
     */
    @OnClick(R.id.act_exh_company_info_ft_collection)
    public void clickFav() {
        if (getIntent().getIntExtra("id", -1) != -1) {
            // Clicks before the company info has loaded do nothing, because the set request needs
            // the company name.
            if (companyName != null) {
                ApiManager.getInstance().getService(NaHuoApiService.class).apiZhaoHuoSetFav(9, getIntent().getIntExtra("id", -1)
                        , companyName, null, null)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new Consumer<DummyResp>() {
                            @Override
                            public void accept(DummyResp dummyResp) throws Exception {
                                if (dummyResp != null) {
                                    if (dummyResp.getCode() == 1) {
                                        ToastUtils.showShortToastReplacing(ExhInfoActivity2.this, dummyResp.getMsg());
                                        // The local flag is flipped rather than reloaded, so a
                                        // success response is taken to mean the server toggled the
                                        // favourite state.
                                        collected = !collected;
                                        updateFavIcon();
                                    } else if (dummyResp.getCode() == -14) {
                                        // -14: not logged in
                                        ToastUtils.showShortToastReplacing(ExhInfoActivity2.this, "您还未登录，请登录");
                                        IntentNavigator.startActivity(ExhInfoActivity2.this, LoginActivity.class);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed request changes nothing and shows no message.
                            }
                        });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views that loadData's callbacks fill come from this layout, so it is set before the
        // requests start.
        setContentView(R.layout.act_exh_company_info);
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 0 is the request code dialNumber passes to requestPermissions.
        if (requestCode == 0) {
            // An empty result array, as from a cancelled request, dials nothing; a denial still
            // opens the dialer, which needs no permission.
            if (grantResults.length > 0) {
                callPhone();
            }
        }
    }
}
