/*
 * Stand-in for TapTap's SDK (not served here): logs the sessions registered.
 */
package com.tds.common.tracker.session;

import android.util.Log;

public class SessionIdManager {
    private static final SessionIdManager INSTANCE = new SessionIdManager();

    public static SessionIdManager getInstance() { return INSTANCE; }

    public void registerSession(int session) { Log.i("SessionIdManager", "session " + session); }
}
