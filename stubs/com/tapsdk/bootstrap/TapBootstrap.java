/*
 * Stand-in for TapTap's SDK (not served here): keeps the config, whose client id the login uses.
 */
package com.tapsdk.bootstrap;

import android.app.Activity;
import android.util.Log;

import com.tds.common.entities.TapConfig;

public class TapBootstrap {
    public static TapConfig config;

    public static void init(Activity activity, TapConfig tapConfig) {
        config = tapConfig;
        Log.i("TapBootstrap", "client " + tapConfig.clientId + ", TapDB " + tapConfig.dbConfig);
    }
}
