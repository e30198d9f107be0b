/*
 * Shows a centered popup with a five-second countdown, then swaps the countdown area for a confirm
 * button; tapping that button dismisses the popup before calling the listener's confirm.
 */
package com.hc360.nahuomall.ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.hc360.nahuomall.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Locale;

public class AfterTheRulesPopup extends CenterPopupView {

    private Listener listener;

    public AfterTheRulesPopup(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The timer runs 5000 ms with 1000 ms ticks, and the label adds 1 to the whole seconds
        // left, so a tick with 4999 ms remaining shows 5s rather than 4s.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView tvCountDown = findViewById(R.id.after_the_rules_popup_tv_countdown_time);
                tvCountDown.setText(String.format(Locale.getDefault(), "%d", (millisUntilFinished / 1000 + 1)) + "s");
            }

            @Override
            public void onFinish() {
                // Hiding the countdown layout and showing the confirm view together is the step
                // that exposes the confirm button once the timer ends.
                findViewById(R.id.after_the_rules_popup_layout_read_after_the_rules).setVisibility(GONE);
                findViewById(R.id.after_the_rules_popup_tv_affirm).setVisibility(VISIBLE);
            }
        }.start();

        findViewById(R.id.after_the_rules_popup_tv_affirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null listener makes the click run dismiss() alone.
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.after_the_rules_popup;
    }

    public interface Listener {
        void confirm();
    }
}
