/*
 * Stand-in for TapTap's SDK (not served here): startup lets in (code 500) the player who logged
 * in with TapTap, and asks any other to log in (9002); play starting and stopping is logged.
 */
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;

import com.taptap.sdk.TapLoginHelper;
import com.tapsdk.antiaddiction.Config;

import java.util.HashMap;
import java.util.Map;

public class AntiAddictionUIKit {
    public interface AntiAddictionUICallback {
        void onCallback(int code, Map<String, Object> extras);
    }

    private static final String TAG = "AntiAddictionUIKit";
    private static Config config;
    private static AntiAddictionUICallback callback;
    private static String userId;

    public static void init(Activity activity, Config kitConfig, AntiAddictionUICallback cb) {
        config = kitConfig;
        callback = cb;
    }

    public static void startup(Activity activity, boolean useTapLogin, String id) {
        TapLoginHelper.Profile profile = TapLoginHelper.getCurrentProfile();
        boolean in = useTapLogin && config.useTapLogin && profile != null && profile.openid.equals(id);
        userId = in ? id : null;
        callback.onCallback(in ? 500 : 9002, new HashMap<>());
    }

    public static void enterGame() { Log.i(TAG, "enterGame " + userId); }

    public static void leaveGame() { Log.i(TAG, "leaveGame " + userId); }

    public static void exit() {
        Log.i(TAG, "exit " + userId);
        userId = null;
    }
}
