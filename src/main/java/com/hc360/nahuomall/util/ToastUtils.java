/*
 * Shows centered toasts built on the application context, so the static Toast fields never hold an
 * Activity. showLongToast and showCustomToast reuse one Toast across calls, while the two
 * Replacing methods share a second field and build a fresh Toast each call, cancelling one still
 * on screen rather than queuing behind it.
 */
package com.hc360.nahuomall.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.nahuomall.R;

/**
 * showLongToast and showCustomToast share one Toast; showLongToast builds a new one when the
 * shared Toast holds a custom view.
 */
public class ToastUtils
{

    private static Toast toast;
    private static Toast replaceableToast;

    public static void showLongToast(Context ctx, String msg)
    {
        // A Toast whose view lacks the android.R.id.message text view holds the custom layout from
        // showCustomToast, where setText would throw, so a standard text Toast is built instead.
        if (toast == null || (toast.getView() != null
                && toast.getView().findViewById(android.R.id.message) == null))
        {
            toast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setText(msg);
        toast.show();
    }

    public static void showCustomToast(ViewGroup root, String msg)
    {
        Context ctx = root.getContext().getApplicationContext();
        if (toast == null)
        {
            toast = new Toast(ctx);
        }
        // A new view is inflated each call; root supplies layout parameters only, since
        // attachToRoot is false.
        View v = LayoutInflater.from(ctx).inflate(R.layout.toast_common, root, false);
        TextView tvToastMessage = v.findViewById(R.id.tv_toast_message);
        tvToastMessage.setText(msg);
        toast.setView(v);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLongToastReplacing(Context ctx, String msg)
    {
        Context appCtx = ctx.getApplicationContext();
        if (replaceableToast == null)
        {
            replaceableToast = Toast.makeText(appCtx, msg, Toast.LENGTH_LONG);
        }
        // The earlier toast is cancelled when it is on screen or its view cannot be checked;
        // either way a new Toast is then made, so the new message replaces the old one.
        if (replaceableToast.getView() == null || replaceableToast.getView().isShown())
        {
            replaceableToast.cancel();
        }
        replaceableToast = Toast.makeText(appCtx, msg, Toast.LENGTH_LONG);
        replaceableToast.setGravity(Gravity.CENTER, 0, 0);
        replaceableToast.show();
    }

    public static void showShortToastReplacing(Context ctx, String msg)
    {
        Context appCtx = ctx.getApplicationContext();
        if (replaceableToast == null)
        {
            replaceableToast = Toast.makeText(appCtx, msg, Toast.LENGTH_SHORT);
        }
        if (replaceableToast.getView() == null || replaceableToast.getView().isShown())
        {
            replaceableToast.cancel();
        }
        replaceableToast = Toast.makeText(appCtx, msg, Toast.LENGTH_SHORT);
        replaceableToast.setGravity(Gravity.CENTER, 0, 0);
        replaceableToast.show();
    }
}
