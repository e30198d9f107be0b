package com.hc360.nahuomall;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The app targets SDK 29, where a text toast carries its own view (ToastUtils reads it); the
 * stock shadow makes text toasts without one, as only targets from SDK 30 get them.
 */
@Implements(Toast.class)
public class LegacyToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        toast.setView(new TextView(context));
        return toast;
    }

    @Implementation
    protected static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getString(resId), duration);
    }
}
