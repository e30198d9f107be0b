/*
 * Shows an About screen with the app logo, the app name, a fixed version label and a fixed
 * introduction, and lets the user check for a newer version. Tapping the check row runs
 * checkNewVersion. It shows a loading popup and calls the version-check API on the schedulers from
 * RxSchedulers, then either offers an update dialog or shows a toast saying the app is current.
 * Confirming the dialog opens the returned update URL through openUrl. Each request's subscription
 * is added to mDisposables, which onDestroy clears.
 */
package com.hc360.nahuomall.ui.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.VerCheckResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.util.AppUtils;
import com.hc360.nahuomall.util.ImageLoader;
import com.hc360.nahuomall.util.NetworkErrorHandler;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.RxSchedulers;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.act_about_tv_app_name)
    TextView tvAppName;
    @BindView(R.id.act_about_tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.act_about_tv_app_brief_introduction)
    TextView tvAppBriefIntroduction;
    @BindView(R.id.act_about_iv_app_logo)
    ImageView ivAppLogo;
    @BindView(R.id.act_about_layout_check_new_version)
    LinearLayout layoutCheckNewVersion;

    /**
     * 上下文
     */
    private Context context;
    /**
     * Collects every version-check subscription so onDestroy can dispose any still in flight.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        // bind fills the @BindView fields and attaches the row's click handler, so it must run
        // after setContentView has inflated the layout.
        ButterKnife.bind(this);
        this.context = this;
    }

    @Override
    protected void initViews() {
        // The toolbar's navigation arrow closes the screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageLoader.loadLogoImage(this, ivAppLogo);
        tvAppName.setText(AppUtils.getAppName(this));
        // The version label is a literal string and is not read from the installed package.
        tvAppVersion.setText("版本：V2.53");

        tvAppBriefIntroduction.setText("示例集市创立于2016年7月，定位于家电3C领域的社交电商服务平台，通过社交分享传播，实现终端消费者、会员店主及KOL、供应链的三方链接。\n\n" +
                "每个会员店主及KOL都是一个流量中心，示例集市作为链接供应链和终端消费者的桥梁，通过构建以“会员店主及KOL”为支点的多社群生态，为旗下会员提供供应链、金融、物流、售后等服务，提升会员门店及KOL的交易效率和盈利能力，打造新零售创业平台。\n\n" +
                "1、优质供应链\n" +
                "海尔美的等优质品牌，京东苏宁天猫等平台，以及中山顺德余姚三大家电产业带的海量资源\n\n" +
                "2、SAAS云店\n" +
                "获得线上开店、云仓库、一键分享、订单系统的支持，实现经营数字化。\n\n" +
                "3、示例学堂\n" +
                "获得社群运营技巧培训、产品营销视频素材，轻松打造“粉丝经济”。\n\n" +
                "4、多渠道引流\n" +
                "线上线下多渠道联动，以直播、视频的内容形式，帮助会员引流。\n\n" +
                "5、金融支持\n" +
                "支持19+家主流银行卡；最快T+0放款，手续费低至0元；支持一件代发。");
    }

    /**
     * Back simply finishes this activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // clear disposes any pending version-check request, so its consumers do not dismiss the
        // popup or open dialogs after the activity is destroyed.
        mDisposables.clear();
        super.onDestroy();
    }

    /**
     * 检查新版本
     */
    private void checkNewVersion() {
        //创建对话框
        BasePopupView basePopupView = new XPopup
                .Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading(getString(R.string.get_version_info));
        // The doOnError and response consumers below act on this popup first, whether the request fails or returns.
        basePopupView.show();
        // Each call adds a new subscription to mDisposables rather than replacing an earlier one.
        mDisposables.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiVerCheck()
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        basePopupView.dismiss();
                        //校验异常
                        NetworkErrorHandler.showError(context, throwable);
                    }
                })
                .subscribe(new Consumer<VerCheckResp>() {
                    @Override
                    public void accept(final VerCheckResp verCheckResp) {
                        basePopupView.dismiss();
                        // A null response does nothing beyond the popup dismissal above.
                        if (null != verCheckResp) {
                            // Code 0 leads to the update dialog; any other code shows the
                            // already-latest toast.
                            if (verCheckResp.getCode() == 0) {
                                String title = getString(R.string.release_new_version);
                                String updateInfo;
                                // The length check of at least 10 keeps substring(6, 10) in range.
                                // For a 12-character message it takes the four characters at
                                // indexes 6 through 9 and shows them after "V". Shorter or empty
                                // messages use the text without a version.
                                if(!TextUtils.isEmpty(verCheckResp.getMessage()) && verCheckResp.getMessage().length() >= 10) {
                                    //从消息中截取版本号
                                    String version = verCheckResp.getMessage().substring(6, 10);
                                    updateInfo = "已有新的版本V"+version+"，是否更新？\n\n1、优化功能体验\n2、修复一些已知的问题";

                                } else {
                                    updateInfo = "已有新的版本，是否更新？\n\n1、优化功能体验\n2、修复一些已知的问题";
                                }
                                String cancelButtonText = getString(R.string.later_to_say_again);
                                String confirmButtonText = getString(R.string.update_new);
                                // Confirming passes the response's update_url through
                                // ApiManager.combineUrl and opens the result; the cancel listener
                                // is null, so cancelling only closes the dialog.
                                OnConfirmListener confirm = new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        openUrl(ApiManager.combineUrl(verCheckResp.getUpdate_url()));
                                    }
                                };
                                // Layout the confirm popup uses for its content instead of the
                                // default one.
                                int contentId = R.layout.version_update_confirm_popup;
                                new XPopup.Builder(AboutActivity.this)
                                        .asConfirm(title, updateInfo,
                                                cancelButtonText, confirmButtonText,
                                                confirm, null, false, contentId)
                                        .show();
                            } else {
                                ToastUtils.showShortToastReplacing(AboutActivity.this, getString(R.string.current_version_is_latest_version));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Already reported by doOnError above.
                    }
                }));
    }

    /**
     * 通过浏览器打开uri
     */
    private void openUrl(String url) {
        // An ACTION_VIEW intent lets the system choose the app registered for the URI's scheme,
        // usually a browser for http links.
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * The only click handler on this screen; each tap starts a fresh request and loading popup.
     */
    @OnClick(R.id.act_about_layout_check_new_version)
    public void onViewClicked() {
        checkNewVersion();
    }
}
