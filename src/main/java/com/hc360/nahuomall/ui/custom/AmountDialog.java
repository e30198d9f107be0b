/*
 * Shows a quantity picker dialog that is three quarters of the screen wide, and checks the chosen
 * amount before passing it on. The constructor stores the starting amount, the minimum, the stock
 * cap and the step multiple. onCreate loads these into the adder-subtractor view and wires the
 * cancel and confirm buttons. Confirm checks the minimum, then the stock, then the multiple, and
 * only calls the listener and closes when all three pass. If setOnConfirmListener is never called,
 * confirm does nothing.
 */
package com.hc360.nahuomall.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.ui.trolley.AmountsAdderSubtractorView;
import com.hc360.nahuomall.util.ScreenUtils;
import com.hc360.nahuomall.util.ToastUtils;

public class AmountDialog extends Dialog {
    private int initialAmount;

    private int minAmount;

    /**
     * A value of 0 turns off the upper stock check on confirm.
     */
    private int maxStock;

    private int multiple;

    private Context context;

    AmountsAdderSubtractorView amountView;

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }
    private OnConfirmListener confirmListener;

    //构造器
    public AmountDialog(Context context, int initialAmount, int minAmount, int maxStock, int multiple) {
        super(context);
        this.context = context;
        this.initialAmount = initialAmount;
        this.minAmount = minAmount;
        this.maxStock = maxStock;
        this.multiple = multiple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_amount_dialog);
        getWindow().getDecorView().setClipToOutline(true);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copies the current window attributes first, so only the width and height change and the
        // dialog's other window settings are kept.
        params.copyFrom(getWindow().getAttributes());
        // For example, a 1080-pixel-wide screen gives a dialog 810 pixels wide.
        params.width = (int)(ScreenUtils.getScreenWidth(context) * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        // A tap outside the dialog cannot dismiss it and lose the entered amount.
        setCanceledOnTouchOutside(false);
        amountView = findViewById(R.id.amountsAdderSubtractorView);
        amountView.setAmounts(initialAmount);
        amountView.setMulti(multiple);
        findViewById(R.id.tv_amount_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_amount_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is ignored when the view reports -1 or no listener has been set.
                if (amountView.getAmounts() != -1 && confirmListener != null) {
                    if(amountView.getAmounts() < minAmount){
                        ToastUtils.showCustomToast((LinearLayout) findViewById(R.id.ll_dialog_amount),"最低预订"+minAmount+"件哦~");
                        // The amount is reset to the minimum but the dialog stays open, so the
                        // user must press confirm again and the new value is checked again.
                        amountView.setAmounts(minAmount);
                    }else if(maxStock != 0  && amountView.getAmounts() > maxStock){
                        ToastUtils.showCustomToast((LinearLayout) findViewById(R.id.ll_dialog_amount),"库存只有"+maxStock+"件哦~");
                        amountView.setAmounts(maxStock);
                    }else if(amountView.getAmounts() % multiple > 0){
                        ToastUtils.showCustomToast((LinearLayout) findViewById(R.id.ll_dialog_amount),"下单数不是本商品规格的"+multiple+"的倍数！");
                    }else{
                        confirmListener.onConfirm(amountView.getAmounts());
                        dismiss();
                    }
                }
            }
        });
    }

    // 接口
    public interface OnConfirmListener {
        void onConfirm(int amount);
    }
}
