/*
 * Shows the outcome of a registration-materials submission from two intent extras: an int "code",
 * where 1 means success and any other value failure, and an optional "message". onCreate sets the
 * layout and fetches the clipboard service. initViews then fills the icon, title, message and
 * retry button, and onViewClicked handles the copy, apply-again and back-to-home taps.
 */
package com.hc360.nahuomall.ui.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.MainActivity;
import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.util.ToastUtils;

public class ServerRegResultActivity extends BaseActivity {

    @BindView(R.id.act_server_reg_result_iv_result)
    ImageView ivResult;
    @BindView(R.id.act_server_reg_result_tv_result)
    TextView mTvResult;
    @BindView(R.id.act_server_reg_result_tv_message)
    TextView mTvMessage;
    @BindView(R.id.act_server_reg_result_tv_back_to_home)
    TextView ivBackToHome;
    @BindView(R.id.act_server_reg_result_tv_apply_again)
    TextView tvApplyAgain;

    /**
     * 1 for success; 0 when the extra is absent, which is shown as failure.
     */
    private int code;
    private String message;
    /**
     * Set in onCreate; the copy branch of onViewClicked relies on it being present before any tap.
     */
    private ClipboardManager clipboardManager;


    @Override
    protected void initViews() {
        if (getIntent() != null) {
            code = getIntent().getIntExtra("code", 0);
            message = getIntent().getStringExtra("message");

            ivResult.setImageResource(code == 1 ? R.mipmap.reg_result_success : R.mipmap.reg_result_fail);
            mTvResult.setText(getString(code == 1 ? R.string.materials_submit_success : R.string.materials_submit_fail));

            // The apply-again button is hidden on success and shown for every other code, so
            // retrying is only offered after a failure.
            tvApplyAgain.setVisibility(code == 1 ? View.GONE : View.VISIBLE);

            // An empty or missing message falls back to fixed text: on success a prompt about
            // checking audit progress, otherwise a generic failure text.
            if (TextUtils.isEmpty(message)) {
                mTvMessage.setText(getString(code == 1 ? R.string.follow_public_account_check_latest_audit_progress : R.string.submit_fail));
            } else {
                mTvMessage.setText(message);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_server_reg_result);
        clipboardManager = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
     }

    @OnClick({R.id.act_server_reg_result_tv_back_to_home,
            R.id.act_server_reg_result_tv_apply_again,
            R.id.act_server_reg_result_tv_click_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_server_reg_result_tv_click_copy:
                // Copies the na_huo_mall string resource, not any text shown on the screen.
                ClipData clipData = ClipData.newPlainText("text", getString(R.string.na_huo_mall));
                clipboardManager.setPrimaryClip(clipData);
               ToastUtils.showLongToastReplacing(this, getString(R.string.copy_success));
                break;
            case R.id.act_server_reg_result_tv_apply_again:
                // Only closes this screen, returning to whichever screen started it so the user
                // can resubmit.
                finish();
                break;
            case R.id.act_server_reg_result_tv_back_to_home:
                // Opens the main screen and then closes this one, so back navigation from the main
                // screen does not return here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }

    }
}
