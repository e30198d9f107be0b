/*
 * Runs an SMS-code login screen: the user enters a phone number, requests a verification code,
 * then submits the phone and code to the login API. sendVerificationCode and login both validate
 * input locally, send their request through the shared compositeDisposable and report outcomes as
 * toasts. A successful login stores session data in preferences and in App's static fields, posts
 * a LoginEvent and switches to MainActivity. ButterKnife.bind in onCreate fills the view fields
 * every other method uses, and onDestroy cancels the countdown and disposes pending requests.
 */
package com.hc360.nahuomall.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hc360.nahuomall.App;
import com.hc360.nahuomall.MainActivity;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.LoginResp;
import com.hc360.nahuomall.data.VerificationCodeResp;
import com.hc360.nahuomall.data.source.remote.ApiManager;
import com.hc360.nahuomall.data.source.remote.NaHuoApiService;
import com.hc360.nahuomall.ui.custom.NoUnderlineClickableSpan;
import com.hc360.nahuomall.util.IntentNavigator;
import com.hc360.nahuomall.util.NumberUtils;
import com.hc360.nahuomall.util.PreferenceUtils;
import com.hc360.nahuomall.util.ToastUtils;
import com.hc360.nahuomall.util.event.LoginEvent;
import com.hc360.nahuomall.util.RxSchedulers;

import lib.common.log.util.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.act_login_edt_phone)
    EditText edtPhone;
    @BindView(R.id.act_login_edt_sms_verification_code)
    EditText edtSmsVerificationCode;
    @BindView(R.id.act_login_tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.act_login_iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.act_login_iv_clean_sms_verification_code)
    ImageView ivCleanSmsVerificationCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_login_center_input_layout)
    ConstraintLayout centerInputLayout;
    @BindView(R.id.act_login_tv_user_service_agreement)
    TextView tvUserServiceAgreement;

    /**
     * Countdown on the code button, kept in a field so onDestroy can cancel it; null until the
     * first code request passes validation.
     */
    CountDownTimer countDownTimer;
    /**
     * True from a valid code request until its 60-second countdown finishes; while set,
     * sendVerificationCode returns at once.
     */
    private boolean codeSending;
    /**
     * Holds in-flight requests so onDestroy can dispose them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Shows each field's clear icon only while that field has text; clearing a field from
     * onViewClicked also goes through afterTextChanged, so the icon hides itself.
     */
    private void addTextWatchers() {
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanPhone.setVisibility(View.GONE);
                } else {
                    ivCleanPhone.setVisibility(View.VISIBLE);
                }
            }
        });

        edtSmsVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanSmsVerificationCode.setVisibility(View.GONE);
                } else {
                    ivCleanSmsVerificationCode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: empty phone, then phone format, each with its own toast
     * anchored to centerInputLayout, returning before any state changes.
     */
    private void sendVerificationCode() {
        if (codeSending) {
            return;
        }
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_phone));
            return;
        }
        if (!NumberUtils.isMobileNumber(phone)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_valid_phone));
            return;
        }
        // The flag and the disabled button are set before the request and cleared only in the
        // timer's onFinish, so the countdown runs its full 60 seconds whatever the request
        // returns.
        codeSending = true;
        tvGetVerificationCode.setClickable(false);

        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorRed));
                // Integer division floors the remaining seconds and the +1 keeps the label from
                // reaching 0 early: 59,998 ms left shows 60, 59,000 ms shows 60, 400 ms shows 1.
                tvGetVerificationCode.setText("剩余" + String.format(Locale.getDefault(), "%d", millisUntilFinished / 1000 + 1) + "秒");
            }

            @Override
            public void onFinish() {
                codeSending = false;
                tvGetVerificationCode.setClickable(true);
                tvGetVerificationCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorBlack3));
                tvGetVerificationCode.setText(getString(R.string.get_sms_vc));

            }
        }.start();
        compositeDisposable.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiVerifyCode(phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<VerificationCodeResp>() {
                    @Override
                    public void accept(VerificationCodeResp resp) throws Exception {
                        if (resp != null) {
                            // A code of 1 is the sent case; a non-empty server message takes
                            // precedence over the local default text.
                            if (resp.getCode() == 1) {
                                if (!TextUtils.isEmpty(resp.getMessage())) {
                                    ToastUtils.showShortToastReplacing(LoginActivity.this, resp.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(LoginActivity.this, getString(R.string.verification_code_sent));
                                }
                            } else {
                                ToastUtils.showShortToastReplacing(LoginActivity.this, resp.getMessage());
                                // Any other code toasts the server message; when biz_code is also
                                // 102 the user is sent to RegisterActivity with the entered phone
                                // under the extra key "phone".
                                if (resp.getBiz_code() == 102) {
                                    IntentNavigator.startActivityWithString(LoginActivity.this, RegisterActivity.class, "phone", phone);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures only toast; codeSending stays true until the countdown
                        // ends.
                        ToastUtils.showShortToastReplacing(LoginActivity.this, "网络异常，请稍后重试");
                    }
                }));
    }

    /**
     * Unlike sendVerificationCode there is no in-flight flag here, so each tap that passes
     * validation issues a login request.
     */
    private void login() {
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_phone));
            return;
        }
        if (!NumberUtils.isMobileNumber(phone)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_valid_phone));
            return;
        }
        String smsCode = edtSmsVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_sms_verification_code));
            return;
        }

        String regId = JPushInterface.getRegistrationID(this);
        // An empty JPush registration id is sent as null rather than as an empty string.
        if (regId.isEmpty()) {
            regId = null;
        }
        compositeDisposable.add(ApiManager.getInstance().getService(NaHuoApiService.class)
                .apiLogin(phone, smsCode, regId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<LoginResp>() {
                    @Override
                    public void accept(LoginResp resp) throws Exception {
                        // only the result code is logged, the response carries the session key
                        Logger.log("LoginActivity", "登录接口=" + (resp == null ? null : resp.getCode()));

                        if (resp != null) {
                            if (resp.getCode() == 1) {
                                // With code 1 but no data the callback does nothing: no toast and
                                // no navigation.
                                if (resp.getData() != null) {
                                    // login_phone written here is read back by initView to prefill
                                    // the phone field on the next visit.
                                    PreferenceUtils.putString("session_key", resp.getData().getSessionKey());
                                    PreferenceUtils.putString("login_phone", phone);
                                    PreferenceUtils.putBoolean("is_agency", resp.getData().isVaild());

                                    PreferenceUtils.putString("cs_key", resp.getData().getCjsqSsid());

                                    PreferenceUtils.putInt("customer_state", resp.getData().getApplyState());
                                    // App's static fields mirror the stored values for in-memory
                                    // use; customer_state is only persisted, not mirrored.
                                    App.isLoggedIn = true;
                                    App.sessionKey = resp.getData().getSessionKey();
                                    App.isAgency = resp.getData().isVaild();

                                    App.csKey = resp.getData().getCjsqSsid();
                                    //发送LoginEvent
                                    LoginEvent event = new LoginEvent();
                                    EventBus.getDefault().post(event);

                                    // Finishing after starting MainActivity removes the login
                                    // screen, so going back does not return to it.
                                    IntentNavigator.startActivity(LoginActivity.this, MainActivity.class);
                                    finish();
                                }
                            } else {
                                ToastUtils.showShortToastReplacing(LoginActivity.this, resp.getMessage());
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
                        ToastUtils.showShortToastReplacing(LoginActivity.this, "网络异常，请稍后重试");
                    }
                }));
    }

    @Override
    protected void initView() {
        addTextWatchers();
        // Prefills the phone saved by the last successful login and puts the cursor at its end.
        String phone = PreferenceUtils.getString("login_phone", "");
        if (!TextUtils.isEmpty(phone)) {
            edtPhone.setText(phone);
            edtPhone.setSelection(phone.length());
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The four parts have 12, 12, 1 and 10 characters, so the agreement span covers offsets 12
        // to 24 and the privacy span 25 to 35, the end of the text; the single joining character
        // between them stays plain.
        String str1 = "登录时默认您已阅读并同意";
        String str2 = "《样例平台用户服务协议》";
        String str3 = "和";
        String str4 = "《样例平台隐私政策》";
        SpannableString spannableString = new SpannableString(str1 + str2 + str3 + str4);
        NoUnderlineClickableSpan userServiceAgreementSpan = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, UserServiceAgreementActivity.class);
                // UserServiceAgreementActivity receives type "agreement" and id 0 as extras; the
                // privacy page gets no extras.
                intent.putExtra("type", "agreement");
                intent.putExtra("id", 0);
                startActivity(intent);
            }
        };
        NoUnderlineClickableSpan privacySpan = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        };
        spannableString.setSpan(userServiceAgreementSpan, str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, str1.length() + str2.length() + str3.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets the ClickableSpans receive taps; without it the links render but
        // do nothing.
        tvUserServiceAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserServiceAgreement.setLinkTextColor(ContextCompat.getColor(this, R.color.colorBlue3));
        tvUserServiceAgreement.setText(spannableString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        // Binding fills every @BindView field; code that touches views must run after this call.
        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the button after the activity is
        // gone, and disposing drops response callbacks that would toast or navigate.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.act_login_tv_get_verification_code, R.id.act_login_tv_login_btn,
            R.id.act_login_iv_clean_phone, R.id.act_login_iv_clean_sms_verification_code,
            R.id.act_login_tv_toolbar_right_register_btn})
    public void onViewClicked(View view) {
        // Clear icons empty their field, the register text opens RegisterActivity without extras,
        // and the remaining two ids start the code request and the login.
        switch (view.getId()) {
            case R.id.act_login_iv_clean_phone:
                edtPhone.setText("");
                break;
            case R.id.act_login_iv_clean_sms_verification_code:
                edtSmsVerificationCode.setText("");
                break;
            case R.id.act_login_tv_toolbar_right_register_btn:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.act_login_tv_get_verification_code:
                sendVerificationCode();
                break;

            case R.id.act_login_tv_login_btn:
                login();
                break;
            default:
                break;
        }
    }
}
