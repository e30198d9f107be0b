/*
 * Registers a new account from a phone number, an SMS code and an optional invite code. Taps on
 * the clear icons, the code button and the register button all go through onViewClicked.
 * Requesting a code starts a 60-second cooldown on the code button. Registering sends the user's
 * registration type and push registration ID as well. On success, the session values are stored in
 * preferences and in App's static fields, a LoginEvent is posted, and the user is sent to
 * FormAuthActivity. Both the timer and the pending registration call are released in onDestroy.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hc360.nahuomall.App;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.act_register_tv_user_service_agreement)
    TextView tvUserServiceAgreement;
    @BindView(R.id.act_register_tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.act_register_edt_phone)
    EditText edtPhone;
    @BindView(R.id.act_register_edt_sms_verification_code)
    EditText edtSmsVerificationCode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.act_register_center_input_layout)
    ConstraintLayout centerInputLayout;
    @BindView(R.id.act_register_iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.act_register_iv_clean_sms_verification_code)
    ImageView ivCleanSmsVerificationCode;
    @BindView(R.id.act_register_edt_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.act_register_iv_clean_invite_code)
    ImageView ivCleanInviteCode;
    @BindView(R.id.act_register_radio_group)
    RadioGroup radioGroup;

    /**
     * Cooldown timer for the code button; it is kept so onDestroy can cancel it.
     */
    CountDownTimer countDownTimer;

    /**
     * True from a code request until the countdown finishes; it blocks new code requests during
     * the cooldown.
     */
    private boolean codeSending;

    /**
     * The pending registration request, disposed in onDestroy.
     */
    private Disposable registerDisposable;

    @Override
    protected void initView() {
        initInputWatchers();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The two bracketed titles in this text become tappable links through the spans set below.
        SpannableString ss = new SpannableString("注册时默认您已阅读并同意《示例商店用户服务协议》和《示例商店隐私政策》");
        NoUnderlineClickableSpan span1 = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户协议
                Intent intent = new Intent(RegisterActivity.this, UserServiceAgreementActivity.class);
                intent.putExtra("type", "agreement");
                intent.putExtra("id", 0);
                startActivity(intent);
            }
        };
        NoUnderlineClickableSpan span2 = new NoUnderlineClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                Intent intent = new Intent(RegisterActivity.this, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        };
        // The offsets are fixed character indices into the string above. The first title's opening
        // bracket is at 12 and its closing bracket at 23, so the end of 24 is exclusive. The
        // second title runs from 25 to the end at 35. Editing the text means recounting these
        // numbers.
        ss.setSpan(span1, 12, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Ending at ss.length() keeps the second link reaching the last character.
        ss.setSpan(span2, 25, ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod, taps on the TextView would not reach the clickable spans.
        tvUserServiceAgreement.setMovementMethod(LinkMovementMethod.getInstance()); // 设置超链接
        tvUserServiceAgreement.setLinkTextColor(ContextCompat.getColor(this, R.color.colorBlue3));
        tvUserServiceAgreement.setText(ss);

        //显示传过来的手机号
        final String phone = getIntent().getStringExtra("phone");
        // A missing "phone" extra gives null, which leaves the field empty.
        edtPhone.setText(phone);
    }

    /**
     * Each of the three inputs shows its clear icon only while it holds text, and hides it when
     * the field becomes empty.
     */
    private void initInputWatchers() {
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
        edtInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    ivCleanInviteCode.setVisibility(View.GONE);
                } else {
                    ivCleanInviteCode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({
            R.id.act_register_iv_clean_phone,
            R.id.act_register_iv_clean_sms_verification_code,
            R.id.act_register_iv_clean_invite_code,
            R.id.act_register_tv_get_verification_code,
            R.id.act_register_tv_register_btn
    })
    public void onViewClicked(View view) {
        // Every click wired by @OnClick lands here, and the view id decides the action.
        switch (view.getId()) {
            case R.id.act_register_iv_clean_phone:
                edtPhone.setText("");
                break;
            case R.id.act_register_iv_clean_sms_verification_code:
                edtSmsVerificationCode.setText("");
                break;
            case R.id.act_register_iv_clean_invite_code:
                edtInviteCode.setText("");
                break;
            case R.id.act_register_tv_get_verification_code:
                requestVerificationCode();
                break;
            case R.id.act_register_tv_register_btn:
                register();
                break;
        }
    }

    /**
     * Checks the phone number first, then starts the cooldown, then asks the server to send a
     * registration SMS code.
     */
    private void requestVerificationCode() {
        // During the cooldown a repeated tap does nothing, on top of the button itself being made
        // unclickable.
        if (codeSending) {
            return;
        }
        final String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_phone));
            return;
        }
        if (!NumberUtils.isMobileNumber(phone)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_valid_phone));
            return;
        }

        // The cooldown starts before the request is made and runs its full 60 seconds whatever the
        // server answers.
        codeSending = true;
        tvGetVerificationCode.setClickable(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetVerificationCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorRed));
                // Adding 1 rounds the remaining seconds up. For example, 4,500 ms left shows 5, so
                // the label never shows 0 before onFinish.
                tvGetVerificationCode.setText("剩余" + String.format(Locale.getDefault(), "%d", millisUntilFinished / 1000 + 1) + "秒");
            }

            @Override
            public void onFinish() {
                // Resets the flag, clickability, color and label, so the button can be used again.
                codeSending = false;
                tvGetVerificationCode.setClickable(true);
                tvGetVerificationCode.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorBlack3));
                tvGetVerificationCode.setText(getString(R.string.get_sms_vc));
            }
        }.start();
        // The outcome only produces a toast. A network error is only logged and does not stop the
        // running cooldown.
        ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiVerifyCodeReg(phone)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<VerificationCodeResp>() {
                    @Override
                    public void accept(VerificationCodeResp verificationCodeResp) throws Exception {
                        if (verificationCodeResp != null) {
                            // Code 1 means the SMS was sent. A server message is shown when
                            // present, otherwise a local "code sent" text.
                            if (verificationCodeResp.getCode() == 1) {
                                if (!TextUtils.isEmpty(verificationCodeResp.getMessage())) {
                                    ToastUtils.showShortToastReplacing(RegisterActivity.this, verificationCodeResp.getMessage());
                                } else {
                                    ToastUtils.showShortToastReplacing(RegisterActivity.this, getString(R.string.verification_code_sent));
                                }
                            } else {
                                // Any other code shows the server's message as the error toast.
                                ToastUtils.showShortToastReplacing(RegisterActivity.this, verificationCodeResp.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("RegisterActivity", "获取验证码接口失败=" + throwable.getMessage());
                    }
                });
    }

    /**
     * Validates phone and SMS code in that order, stopping at the first failure with a toast. It
     * then submits the registration and completes login from the response.
     */
    private void register() {
        final String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_phone));
            return;
        }
        if (!NumberUtils.isMobileNumber(phone)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_valid_phone));
            return;
        }

        String smsVerificationCode = edtSmsVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsVerificationCode)) {
            ToastUtils.showCustomToast(centerInputLayout, getString(R.string.please_input_sms_verification_code));
            return;
        }

        // Unlike phone and SMS code, the invite code is not trimmed, so a value of only spaces is
        // sent as typed.
        String inviteCode = edtInviteCode.getText().toString();

        // Push registration ID from JPush, sent so the server can link this device to the new
        // account.
        String registrationID = JPushInterface.getRegistrationID(this);
        int registerType;
        // rb1 maps to type 0. Any other checked button, or none checked, maps to type 1.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb1) {
            registerType = 0;
        } else {
            registerType = 1;
        }
        // Kept so onDestroy can dispose it and the success callback does not run on a destroyed
        // activity.
        registerDisposable = ApiManager.getInstance()
                .getService(NaHuoApiService.class)
                .apiRegister(phone, smsVerificationCode, registrationID.isEmpty() ? null : registrationID, inviteCode.isEmpty() ? null : inviteCode, registerType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<LoginResp>() {
                    @Override
                    public void accept(LoginResp loginResp) throws Exception {
                        // 只记录返回码，不记录sessionKey等敏感数据
                        Logger.log("RegisterActivity", "注册页面注册接口=" + (loginResp == null ? null : loginResp.getCode()));
                        if (loginResp != null) {
                            // Code 1 is success; any other code shows the server message and stays
                            // on the page.
                            if (loginResp.getCode() == 1) {
                                ToastUtils.showShortToastReplacing(RegisterActivity.this, getString(R.string.register_success));
                                // 注册成功后保存sessionKey、ssid等到本地持久化存储
                                PreferenceUtils.putString("session_key", loginResp.getData().getSessionKey());
                                PreferenceUtils.putBoolean("is_agency", loginResp.getData().isVaild());
                                PreferenceUtils.putString("cs_key", loginResp.getData().getCjsqSsid());
                                PreferenceUtils.putInt("customer_state", loginResp.getData().getApplyState());
                                // 更新App.isLoggedIn, sessionKey, csKey, isAgency值
                                App.isLoggedIn = true;
                                App.sessionKey = loginResp.getData().getSessionKey();
                                App.isAgency = loginResp.getData().isVaild();
                                App.csKey = loginResp.getData().getCjsqSsid();
                                EventBus.getDefault().post(new LoginEvent());

                                // After registering, the user goes on to FormAuthActivity, and
                                // this page is closed so Back does not return to it.
                                IntentNavigator.startActivity(RegisterActivity.this, FormAuthActivity.class);
                                finish();
                            } else {
                                ToastUtils.showShortToastReplacing(RegisterActivity.this, loginResp.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.log("RegisterActivity", "注册页面注册接口失败=" + throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.act_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (registerDisposable != null) {
            // Disposing drops the registration result if it arrives after the page is gone.
            registerDisposable.dispose();
        }
        super.onDestroy();
    }
}
