/*
 * Handles the answer to a coupon-claim request: it closes the loading dialog, marks the claimed
 * card as ready to use in the list when the claim succeeds, and shows a centred result popup whose
 * image, message and button text come from the response. The views it builds are stored in package
 * fields of CouponCenterActivity so that ResultButtonListener and PopupDismissListener can reach
 * them later. The popup dims the activity window until it is dismissed.
 */
package com.hc360.nahuomall.ui.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hc360.nahuomall.R;
import com.hc360.nahuomall.data.CardListResp;
import com.hc360.nahuomall.data.CardReceiveResp;
import com.lxj.xpopup.core.BasePopupView;

class CardReceiveCallback implements io.reactivex.functions.Consumer<CardReceiveResp> {
    final CouponCenterActivity activity;
    final BasePopupView loadingPopup;
    final CardListResp.Card_list card;
    /**
     * position is the holder's adapter position, which counts the list header; cardId is the id
     * the claim was sent for and is what the result button later opens.
     */
    final int position, cardId;

    CardReceiveCallback(CouponCenterActivity activity, BasePopupView loadingPopup,
                        CardListResp.Card_list card, int position, int cardId) {
        this.activity = activity;
        this.loadingPopup = loadingPopup;
        this.card = card;
        this.position = position;
        this.cardId = cardId;
    }

    @Override
    public void accept(final CardReceiveResp cardReceiveResp) throws Exception {
        loadingPopup.dismiss();
        // A null response only closes the loading dialog, with no popup and no change to the list.
        if (cardReceiveResp != null) {
            View popView = LayoutInflater.from(activity).inflate(R.layout.pop_card_result, null);
            activity.resultImage = popView.findViewById(R.id.pop_card_result_iv_result_image);
            if (cardReceiveResp.getCode() != 1) {
                activity.resultImage.setImageResource(R.mipmap.cardresult_fail);
            } else {
                activity.resultImage.setImageResource(R.mipmap.cardresult_success);
                // 动态更改适配器中的Card数据
                card.setUser_status(2);
                // Status 2 with this text makes the row's button open the detail page instead of
                // claiming again.
                card.setUser_status_text(activity.getString(R.string.go_to_use));
                // The header view sits at adapter position 0, so one is subtracted to reach the
                // card's index in the data; for example, the first card, at adapter position 1, is
                // written back at index 0.
                activity.adapter.setData(position - 1, card);
            }
            activity.resultMessage = popView.findViewById(R.id.pop_card_result_tv_message);
            activity.resultMessage.setText(cardReceiveResp.getMessage());

            activity.resultButton = popView.findViewById(R.id.pop_card_result_tv_immediate_use_btn);
            activity.resultButton.setText(cardReceiveResp.getBtnTitleName());
            activity.resultButton.setOnClickListener(new ResultButtonListener(this, cardReceiveResp));

            // The width is 70% of the window's decor view, for example 756 px on a 1080 px wide
            // window; the last argument makes the popup focusable.
            activity.resultPopup = new PopupWindow(popView, ((int) (0.7 * activity.getWindow().getDecorView().getWidth())),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Below Android M an empty background and outside touch are set so that a tap outside
            // the popup can close it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                activity.resultPopup.setBackgroundDrawable(new ColorDrawable());
                activity.resultPopup.setOutsideTouchable(true);
            }

            activity.resultPopup.setOnDismissListener(new PopupDismissListener(this));
            // The window is dimmed to half opacity here, and PopupDismissListener sets it back to
            // 1.0 when the popup closes.
            activity.setWindowAlpha(0.5f);
            activity.resultPopup.setAnimationStyle(R.style.PopUpDownStyle);
            activity.resultPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
