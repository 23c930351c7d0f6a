/*
 * Stand-in for TapTap's SDK (not served here): the SharedPreferences that keep the login.
 */
package com.tds.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SP {
    public static SharedPreferences prefs;

    public static void initialize(Context context) { prefs = context.getSharedPreferences("tap_login", Context.MODE_PRIVATE); }
}
