/*
 * A quantity stepper made of a minus button, an editable number and a plus button, inflated from
 * amount_controller_view. The amounts field holds the current value, which changes in three ways:
 * plus and minus clicks step it by multiplier, setAmounts sets it, and typing is read back by the
 * TextWatcher. Clicks and typing report to the OnAmountsChangeListener with an operation code.
 * setAmounts changes the value silently by detaching the watcher around its setText.
 */
package com.hc360.nahuomall.ui.trolley;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.nahuomall.R;

public class AmountsAdderSubtractorView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private TextView adderView, subtractorView;
    private EditText amountsEdit;

    /**
     * Not read from the field at construction; it follows the text only after setAmounts, a click
     * or a typed change.
     */
    private int amounts = 1;
    /**
     * Step size for both plus and minus.
     */
    private int multiplier = 1;
    /**
     * Only the minus button checks this floor; plus, setAmounts and typing can set any value.
     */
    private int minAmount = 1;
    private int operation = 0;//1加，0简单设置，-1减

    private OnAmountsChangeListener amountsChangeListener;
    private OnEditTextClickListener editTextClickListener;


    public interface OnAmountsChangeListener {
        void onAmountsChanged(int amounts, int operation);
    }

    public interface OnEditTextClickListener {
        void onClick(int amounts);
    }

    public AmountsAdderSubtractorView(Context context) {//代码中创建view
        this(context, null);
    }


    public int getAmounts() {
        // An empty field gives -1, so callers must treat -1 as no value rather than a quantity.
        return amountsEdit.getText().toString().isEmpty() ? -1 : Integer.valueOf(amountsEdit.getText().toString());
    }

    public void setAddEnabled(boolean enabled) {
        adderView.setEnabled(enabled);
    }

    public void setSubtractorEnabled(boolean enabled) {
        subtractorView.setEnabled(enabled);
    }

    public void setAmounts(int amounts) {
        // Detaching the watcher keeps this setText from reaching afterTextChanged, so no listener
        // callback fires. The cursor is then moved to the end of the new text.
        operation = 0;
        this.amounts = amounts;
        amountsEdit.removeTextChangedListener(this);
        amountsEdit.setText(String.valueOf(amounts));
        amountsEdit.setSelection(amountsEdit.getText().toString().length());
        amountsEdit.addTextChangedListener(this);

    }

    //数量变化监听
    public void setAmountsChangeListener(OnAmountsChangeListener amountsChangeListener) {
        this.amountsChangeListener = amountsChangeListener;
    }

    //不允许编辑
    public void setEditTextDisabled() {
        // TYPE_NULL stops keyboard input, but the field keeps its click listener, so taps still
        // reach onClick and the OnEditTextClickListener.
        amountsEdit.setInputType(InputType.TYPE_NULL);
    }

    public void setOnEditTextClickListener(OnEditTextClickListener editTextClickListener) {
        this.editTextClickListener = editTextClickListener;
    }

    public AmountsAdderSubtractorView(Context context, AttributeSet attrs) {//xml中创建view
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. It inflates the layout into this LinearLayout, then wires the
     * buttons and the field to this object as click listener and text watcher.
     */
    public AmountsAdderSubtractorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);//设置样式

        inflate(context, R.layout.amount_controller_view, this);

        adderView = (TextView) findViewById(R.id.tv_adder);
        subtractorView = (TextView) findViewById(R.id.tv_subtractor);
        amountsEdit = (EditText) findViewById(R.id.edt_input);

        adderView.setOnClickListener(this);
        subtractorView.setOnClickListener(this);

        amountsEdit.addTextChangedListener(this);
        amountsEdit.setOnClickListener(this);

    }


    public void setMin(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setMulti(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_adder:
                operation = 1;
                // Plus has no upper bound: with amounts 3 and multiplier 6, one click gives 9 and
                // reports (9, 1).
                amounts += multiplier;
                // The watcher is removed around the text change and the callback, so neither this
                // text nor text the listener sets on this view comes back as a typed change.
                amountsEdit.removeTextChangedListener(this);
                amountsEdit.setText(String.valueOf(amounts));
                if (amountsChangeListener != null) {
                    amountsChangeListener.onAmountsChanged(amounts, operation);
                }
                amountsEdit.addTextChangedListener(this);
                break;
            case R.id.tv_subtractor:
                operation = -1;
                // Steps down only while amounts is above minAmount, and never below it. For
                // example, with min 1 and multiplier 1, 2 goes to 1 and the next minus does
                // nothing; with min 1 and multiplier 6, 6 goes to 1.
                if (amounts > minAmount) {
                    amounts = Math.max(amounts - multiplier, minAmount);
                    amountsEdit.removeTextChangedListener(this);
                    amountsEdit.setText(String.valueOf(amounts));
                    if (amountsChangeListener != null) {
                        amountsChangeListener.onAmountsChanged(amounts, operation);
                    }
                    amountsEdit.addTextChangedListener(this);
                }
                break;

            case R.id.edt_input:
                if (editTextClickListener != null) {
                    // Passes the field's current number, or -1 if the field is empty.
                    editTextClickListener.onClick(getAmounts());
                }
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override

    public void afterTextChanged(Editable s) {
        // Empty text, as when the user deletes every digit, leaves amounts unchanged and sends no
        // callback. Any other text is reported with operation 0.
        if (s.length() > 0) {
            // The typed value becomes the amount that plus and minus step from.
            amounts = Integer.valueOf(s.toString());
            if (amountsChangeListener != null) {
                this.amountsChangeListener.onAmountsChanged(amounts, 0);
            }
        }
    }
}
