/*
 * Turns a network or parsing failure into a short localized toast, picking the message by the
 * throwable's type, with the first matching branch winning.
 */
package com.hc360.nahuomall.util;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.hc360.nahuomall.R;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @description 网络错误扩展、规范统一
 */

public class NetworkErrorHandler {
    public static void showError(Context context, Throwable e) {
        // Retrofit's HttpException, raised for a non-2xx response, shares the busy message with
        // the final branch.
        if (e instanceof HttpException) {     //HTTP错误
            ToastUtils.showShortToastReplacing(context, context.getString(R.string.system_is_busy_try_again_later));
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {   //连接错误
            ToastUtils.showShortToastReplacing(context, context.getString(R.string.connect_error));
        } else if (e instanceof InterruptedIOException) {   //连接超时
            ToastUtils.showShortToastReplacing(context, context.getString(R.string.connect_timeout));
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {   //解析错误
            ToastUtils.showShortToastReplacing(context, context.getString(R.string.parse_error));
        } else {
            // Anything unmatched lands here, including a null throwable, for which every
            // instanceof test is false.
            ToastUtils.showShortToastReplacing(context, context.getString(R.string.system_is_busy_try_again_later));
        }
    }
}
