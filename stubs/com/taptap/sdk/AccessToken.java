/*
 * Stand-in for TapTap's SDK (not served here): the token of a login.
 */
package com.taptap.sdk;

public class AccessToken {
    public final String accessToken;

    public AccessToken(String accessToken) { this.accessToken = accessToken; }
}
