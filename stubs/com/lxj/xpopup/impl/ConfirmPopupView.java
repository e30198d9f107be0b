// Stands in for XPopup 2.x's impl.ConfirmPopupView (XPopup 2.x is not served here).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * A title, a content text and cancel / confirm buttons. A click on a button tells its listener,
 * then closes the popup. With a bound layout the views are those with the ids tv_title,
 * tv_content, tv_cancel and tv_confirm in it (looked up by name in the app's resources); without
 * one the popup makes the same four views in code.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final int bindLayoutId;

    private CharSequence title;

    private CharSequence content;

    private CharSequence cancelText;

    private CharSequence confirmText;

    private OnConfirmListener confirmListener;

    private OnCancelListener cancelListener;

    private boolean isHideCancel;

    private TextView tvTitle;

    private TextView tvContent;

    private TextView tvCancel;

    private TextView tvConfirm;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            tvTitle = findViewById(idNamed("tv_title"));
            tvContent = findViewById(idNamed("tv_content"));
            tvCancel = findViewById(idNamed("tv_cancel"));
            tvConfirm = findViewById(idNamed("tv_confirm"));
        } else {
            // This stub builds the default title, content and buttons in code. XPopup instead
            // inflates its own confirm layout.
            makeViews();
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    dismiss();
                }
            });
        }
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                    dismiss();
                }
            });
        }
        applyTexts();
    }

    public void setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        applyTexts();
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        applyTexts();
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        applyTexts();
        return this;
    }

    public void setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public void hideCancelBtn() {
        isHideCancel = true;
        applyTexts();
    }

    /** Puts the texts into the views once they exist; an empty button text keeps the label. */
    private void applyTexts() {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        }
        if (tvConfirm != null && !TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
    }

    private int idNamed(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private void makeViews() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), dp(8));
        root.setMinimumWidth(dp(280));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        root.setBackground(background);

        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(getContext());
        tvContent.setTextSize(15);
        tvContent.setTextColor(0xFF666666);
        tvContent.setPadding(0, dp(12), 0, dp(12));
        root.addView(tvContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        // The built-in buttons get the platform's cancel and OK strings. XPopup takes its button
        // labels from its own layout and resources.
        tvCancel = makeButton(getContext().getString(android.R.string.cancel), 0xFF666666);
        tvConfirm = makeButton(getContext().getString(android.R.string.ok), 0xFF1E88E5);
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        root.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(root, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView makeButton(String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(color);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
