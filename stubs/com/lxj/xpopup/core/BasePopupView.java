// Stands in for XPopup 2.x's core.BasePopupView (XPopup 2.x is not served here).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * The popup itself: a view holding its content, shown in an android.app.Dialog. The content is
 * made on the first show(): the layout of getImplLayoutId() (if any) is inflated into this view,
 * then onCreate() runs once. The options of popupInfo apply at every show().
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated as the popup content; 0 when the popup makes its views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content exists and before the popup first shows. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            dialog = new Dialog(getContext()) {
                @Override
                public void onBackPressed() {
                    SimpleCallback callback = popupInfo.xPopupCallback;
                    if (callback != null && callback.onBackPressed(BasePopupView.this)) {
                        return;
                    }
                    if (popupInfo.isDismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    if (popupInfo.xPopupCallback != null) {
                        popupInfo.xPopupCallback.onDismiss(BasePopupView.this);
                    }
                }
            });
            onCreate();
        }
        if (dialog.isShowing()) {
            return this;
        }
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (popupInfo.hasShadowBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (popupInfo.atView != null) {
            // Screen coordinates of the anchor; the window is laid out in screen coordinates too.
            int[] location = new int[2];
            popupInfo.atView.getLocationOnScreen(location);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0];
            params.y = location[1] + popupInfo.atView.getHeight();
            window.setAttributes(params);
        }
        dialog.show();
        return this;
    }

    /** Closes the popup; the callback's onDismiss runs once it has closed. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = popupInfo.maxHeight;
        if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > maxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
