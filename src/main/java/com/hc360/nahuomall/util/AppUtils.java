/*
 * Static helpers for text cleanup, rounding division, dropping a zero decimal part, reading text
 * from a file or an asset, and reading the app's name and version from its PackageInfo.
 * readFileContent hands its opened stream to readStream, and both app-info getters go through
 * getPackageInfo2.
 */
package com.hc360.nahuomall.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AppUtils {
    //清洗文本
    public static String cleanString(String exp) throws PatternSyntaxException {
        // replaceAll takes regex patterns, hence the declared PatternSyntaxException; these steps
        // drop spaces and map the full-width colon, brackets and exclamation mark to ASCII, then
        // the 『』 brackets are removed and the ends trimmed. A null exp throws
        // NullPointerException.
        exp = exp.replaceAll(" ", "") // 半角空格
                .replaceAll(" ", "")
                .replaceAll("：", ":")
                .replaceAll("：", "：")
                .replaceAll("【", "[")
                .replaceAll("】", "]")
                .replaceAll("！", "!");

        Pattern p = Pattern.compile("[『』]");
        Matcher m = p.matcher(exp);
        exp = m.replaceAll("");
        return exp.trim();
    }

    /**
     * Appends \n after each line, so \r\n endings become \n and non-empty output always ends with
     * a newline; closing the reader also closes is.
     */
    private static String readStream(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = "";
        while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
        }
        reader.close();
        return sb.toString();
    }

    public static float divide2(double v1, double v2, int scale) {
        if (scale < 0)
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        // Going through Double.toString turns 0.1 into the exact decimal 0.1 rather than its
        // binary expansion; divide2(10, 3, 2) rounds HALF_UP to 3.33, and a v2 of 0 throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String trimZeroDecimal(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Only a fraction of exactly 0 or 00 is dropped: 12.00 gives 12 and 1.0 gives 1, while
        // 12.50 and 12.000 come back unchanged.
        if (str.contains(".") && str.length() >= 3) {
            String[] s = str.split("\\.");
            if (s.length > 1 && (s[1].equals("0") || s[1].equals("00"))) {
                return s[0];
            }
        }
        return str;
    }


    public static String getAppName(Context context) {
        int labelRes = getPackageInfo2(context).applicationInfo.labelRes;
        return context.getResources().getString(labelRes);
    }

    /**
     * Returns null when the lookup throws, after printing the stack trace.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String readFileContent(String pathName, boolean isAssets, Context ctx) throws Exception {
        InputStream inStream = null;
        if (!isAssets) {
            File file = new File(pathName);
            inStream = new FileInputStream(file);
        } else {
            inStream = ctx.getAssets().open(pathName);
        }
        String result;
        try {
            result = readStream(inStream);
        } finally {
            // Closes the stream in finally, so it is released even when reading throws.
            inStream.close();
        }
        return result;
    }

    public static String getVersionName(Context context) {
        PackageInfo pi = getPackageInfo2(context);
        String name = pi.versionName;
        return name;
    }
}
