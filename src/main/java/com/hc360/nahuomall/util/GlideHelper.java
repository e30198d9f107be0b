/*
 * Wraps each Glide.with overload, which scopes requests to the given activity, fragment or
 * context, and casts the returned manager to AppRequestManager; the cast throws ClassCastException
 * if Glide hands back another manager type.
 */
package com.hc360.nahuomall.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {

  public static AppRequestManager with(FragmentActivity activity) {
    return (AppRequestManager) Glide.with(activity);
  }

  public static AppRequestManager with(Activity activity) {
    return (AppRequestManager) Glide.with(activity);
  }

  public static AppRequestManager with(Fragment fragment) {
    return (AppRequestManager) Glide.with(fragment);
  }

  public static AppRequestManager with(Context context) {
    return (AppRequestManager) Glide.with(context);
  }


}
