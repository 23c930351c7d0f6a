/*
 * Stand-in for TapTap's SDK (not served here): a dialog asks for a nickname, and the profile
 * (nickname and an openid derived from the client id and the nickname) and token are kept in SP.
 */
package com.taptap.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.tapsdk.bootstrap.TapBootstrap;
import com.tds.common.utils.SP;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class TapLoginHelper {
    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken accessToken);

        void onLoginCancel();

        void onLoginError(AccountGlobalError error);
    }

    public static class Profile {
        public final String name;
        public final String openid;

        Profile(String name, String openid) {
            this.name = name;
            this.openid = openid;
        }
    }

    private static TapLoginResultCallback callback;

    public static void registerLoginCallback(TapLoginResultCallback cb) { callback = cb; }

    public static Profile getCurrentProfile() {
        String name = SP.prefs.getString("name", null);
        return name == null ? null : new Profile(name, SP.prefs.getString("openid", null));
    }

    public static AccessToken getCurrentAccessToken() {
        String token = SP.prefs.getString("token", null);
        return token == null ? null : new AccessToken(token);
    }

    public static void logout() { SP.prefs.edit().clear().apply(); }

    /**
     * The permissions are ignored and a plain nickname dialog logs the player in, with an openid
     * derived from the client id and nickname. TapTap's SDK instead sends the player to TapTap's
     * own authorization.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        EditText nickname = new EditText(activity);
        nickname.setHint("昵称");
        new AlertDialog.Builder(activity)
                .setTitle("TapTap")
                .setView(nickname)
                .setCancelable(false)
                .setPositiveButton("登录", (d, w) -> login(nickname.getText().toString().trim()))
                .setNegativeButton("取消", (d, w) -> callback.onLoginCancel())
                .show();
    }

    private static void login(String name) {
        String clientId = TapBootstrap.config == null ? null : TapBootstrap.config.clientId;
        if (clientId == null || clientId.isEmpty() || name.isEmpty()) {
            callback.onLoginError(new AccountGlobalError(name.isEmpty() ? "empty nickname" : "no client id"));
            return;
        }
        String openid = UUID.nameUUIDFromBytes((clientId + "/" + name).getBytes(StandardCharsets.UTF_8)).toString();
        String token = UUID.randomUUID().toString();
        SP.prefs.edit().putString("name", name).putString("openid", openid).putString("token", token).apply();
        callback.onLoginSuccess(new AccessToken(token));
    }
}
