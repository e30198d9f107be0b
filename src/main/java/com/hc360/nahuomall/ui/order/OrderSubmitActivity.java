/*
 * Shows the result of a submitted order. onCreate reads the order bean and its price from the
 * intent before inflating the layout, and initViews writes the order number and price into the
 * bound text views and fetches the clipboard service. Four copy buttons put the text of a bound
 * view on the clipboard and show a toast. The customer-service button opens a bottom popup whose
 * call entry opens the dialer, first asking for CALL_PHONE on API 23 and later. While the popup is
 * shown the window alpha is 0.5, and it goes back to 1 when the popup is dismissed.
 */
package com.hc360.nahuomall.ui.order;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.base.BaseActivity;
import com.hc360.nahuomall.data.SubmitOrderBean;
import com.hc360.nahuomall.util.ToastUtils;

import java.util.Locale;

/**
 * 订单提交结果
 */
public class OrderSubmitActivity extends BaseActivity {
    @BindView(R.id.cstl_root)
    ConstraintLayout mCstlParent;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_order_submit_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_os_pament)
    TextView mTvPaymentType;
    @BindView(R.id.tv_order_submit_await_paying_price)
    TextView mTvAwaitPayingPrice;
    @BindView(R.id.tv_os_open_account)
    TextView mTvOpenAccount;
    @BindView(R.id.tv_os_bank_account)
    TextView mTvBankAccount;
    @BindView(R.id.tv_os_bank_of_deposit)
    TextView mTvDepositBank;

    /**
     * Created on the first customerService call and reused after that. Its dismiss listener
     * restores full window alpha.
     */
    private PopupWindow popupWindow;
    /**
     * Set only in initViews; every copy handler needs it to be non-null.
     */
    private ClipboardManager clipboardManager;
    SubmitOrderBean order;
    private double orderPrice;
    @Override
    protected void initViews() {
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The resource string is prefixed to a %.2f pattern, so the price is rounded to two
        // decimals after the currency mark. For example, 12.5 becomes the mark followed by 12.50,
        // and under a locale that uses a decimal comma it shows as 12,50.
        mTvAwaitPayingPrice.setText(String.format(Locale.getDefault(),getResources().getString(R.string.rmb)+"%.2f",orderPrice));
        // order must be present in the intent: getSerializableExtra gives null otherwise, and this
        // call would throw.
        mTvOrderNum.setText(order.getOrder_no());
    }

    /**
     * ACTION_DIAL only fills the number into the dialer and needs no permission; the user still
     * places the call.
     */
    void callPhone(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:10000000000"));
        startActivity(intent);
    }

    /**
     * Changes the alpha of the whole activity window to fade it behind the popup. customerService
     * passes 0.5 and the popup's dismiss listener passes 1.
     */
    void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
    }

    /**
     * Each copy handler puts the current text of its TextView on the clipboard as plain text and
     * shows a toast anchored to the toolbar. They rely on initViews having set clipboardManager.
     */
    @OnClick(R.id.btn_os_bank_account_copy)
    public void copyBankAccount() {
        ClipData clip = ClipData.newPlainText("text", mTvBankAccount.getText().toString());
        clipboardManager.setPrimaryClip(clip);
        ToastUtils.showCustomToast(mToolbar, "复制成功");
    }

    @OnClick(R.id.btn_os_bank_of_deposit_copy)
    public void copyDepositBank() {
        ClipData clip = ClipData.newPlainText("text", mTvDepositBank.getText().toString());
        clipboardManager.setPrimaryClip(clip);
        ToastUtils.showCustomToast(mToolbar, "复制成功");
    }

    @OnClick(R.id.btn_os_open_account_copy)
    public void copyOpenAccount() {
        ClipData clip = ClipData.newPlainText("text", mTvOpenAccount.getText().toString());
        clipboardManager.setPrimaryClip(clip);
        ToastUtils.showCustomToast(mToolbar, "复制成功");
    }


    @OnClick(R.id.btn_os_num_copy)
    public void copyOrderNum() {
        ClipData clip = ClipData.newPlainText("text", mTvOrderNum.getText().toString());
        clipboardManager.setPrimaryClip(clip);
        ToastUtils.showCustomToast(mToolbar, "复制成功");
    }

    @OnClick(R.id.btn_os_customer_service)
    public void customerService() {
        // The popup is built once and cached, and later taps only show it again. Its width
        // therefore stays what the root layout's width was at the first tap.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.pop_consult, mCstlParent, false);
            popupView.findViewById(R.id.tv_consult_phone)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // CALL_PHONE is a runtime permission from API 23 on. Request code 0 is
                            // matched in onRequestPermissionsResult, which opens the dialer also on a
                            // denial, since the dial action needs no permission.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (ContextCompat.checkSelfPermission(OrderSubmitActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    String[] permissons = {Manifest.permission.CALL_PHONE};
                                    requestPermissions(permissons, 0);
                                } else {
                                    callPhone();
                                }
                            }else{
                                callPhone();
                            }
                            // Dismissal runs right after the dial or the permission request
                            // starts, without waiting for the permission result.
                            popupWindow.dismiss();
                        }
                    });
            popupView.findViewById(R.id.tv_consult_cancel)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
            // The last argument makes the popup focusable, so it takes key input such as the back
            // key while shown.
            popupWindow = new PopupWindow(
                    popupView, mCstlParent.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
            popupWindow.setAnimationStyle(R.style.PopUpDownStyle);
            popupWindow.showAtLocation(mCstlParent, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.5f);
        } else {
            popupWindow.showAtLocation(mCstlParent, Gravity.BOTTOM, 0, 0);
            setWindowAlpha(0.5f);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before setContentView because initViews uses them. A missing
        // order_price defaults to 0 and shows as 0.00.
        order = (SubmitOrderBean) getIntent().getSerializableExtra("order");
        orderPrice = getIntent().getDoubleExtra("order_price",0);
        setContentView(R.layout.act_order_submit);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was cancelled, and nothing happens. A denial
        // still opens the dialer, which needs no permission, and shows no message.
        if (requestCode==0&&grantResults.length>0){
            callPhone();
        }
    }
}
