/*
 * Stand-in for TapTap's SDK (not served here): the anti-addiction kit's settings.
 */
package com.tapsdk.antiaddiction;

public class Config {
    public boolean useTapLogin;
    public String clientId;

    public static class Builder {
        private final Config config = new Config();

        public Builder enableTapLogin(boolean useTapLogin) { config.useTapLogin = useTapLogin; return this; }

        public Builder withClientId(String clientId) { config.clientId = clientId; return this; }

        public Config build() { return config; }
    }
}
