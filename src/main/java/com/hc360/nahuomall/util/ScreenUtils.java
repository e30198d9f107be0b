package com.hc360.nahuomall.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hc360.nahuomall.R;

import java.io.ByteArrayOutputStream;

/**
 * Screen sizes and dp conversion, pictures of views and drawables, and hiding the soft keyboard.
 */
public class ScreenUtils {

    /** Width of the screen in px, for example 1080. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the screen in px, status bar included, for example 1920. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp to px with the device density, for example 8dp gives 24.0 at density 3. Callers cast the
     * result to int.
     */
    public static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Draws the laid-out view, as it shows now, into a new bitmap of the view's size.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Adds the bitmap to the pictures of the phone, titled with the name and the time, and tells
     * the user whether it was saved. Needs the storage permission below API 29.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                name + "_" + System.currentTimeMillis(), name);
        ToastUtils.showShortToastReplacing(context,
                context.getString(uri != null ? R.string.save_success : R.string.save_failure));
    }

    /**
     * The drawable drawn at its own size into a bitmap, as PNG bytes (for a share thumbnail).
     */
    public static byte[] drawableToByteArray(Drawable drawable) {
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * Hides the keyboard of the activity's focused view, or of its window when nothing has focus.
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    /** Hides the keyboard shown for the window that holds the view. */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
