/*
 * Stand-in for TapTap's SDK (not served here): why a login failed.
 */
package com.taptap.sdk;

public class AccountGlobalError {
    public final String error;

    public AccountGlobalError(String error) { this.error = error; }
}
