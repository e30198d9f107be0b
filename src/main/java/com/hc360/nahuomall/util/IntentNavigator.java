/*
 * Static helpers that start an activity by class, optionally with one or two int extras or a
 * string extra, and that add a fragment inside a back-stack transaction.
 */
package com.hc360.nahuomall.util;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class IntentNavigator {

    public static void startActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        // The context should be an Activity; any other context needs FLAG_ACTIVITY_NEW_TASK, which
        // none of these helpers set.
        context.startActivity(intent);
    }

    public static void startActivityWithInt(Context context, Class<?> clazz, String intKey, int intValue) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(intKey, intValue);
        context.startActivity(intent);
    }
    public static void startActivityWithInts(Context context, Class<?> clazz, String intKey1, int intValue1, String intKey2, int intValue2) {
        Intent intent = new Intent(context, clazz);
        // If both keys are equal, the second value replaces the first.
        intent.putExtra(intKey1, intValue1);
        intent.putExtra(intKey2, intValue2);
        context.startActivity(intent);
    }
    public static void startActivityWithString(Context context, Class<?> clazz, String key, String value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    public static void addFragment(FragmentManager
                                           supportFragmentManager,
                                   Fragment fragment, int id) {
        // add stacks the fragment over whatever the container holds instead of replacing it, and
        // the back-stack entry named nahuo lets Back pop it; commit runs later and throws if
        // called after the state is saved.
        FragmentTransaction transaction =
                supportFragmentManager.beginTransaction();
        transaction.add(id, fragment);
        transaction.addToBackStack("nahuo");
        transaction.commit();
    }



}
