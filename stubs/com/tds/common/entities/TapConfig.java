/*
 * Stand-in for TapTap's SDK (not served here): the settings that TapBootstrap.init keeps.
 */
package com.tds.common.entities;

import android.content.Context;

public class TapConfig {
    public Context context;
    public String clientId;
    public String clientToken;
    public int regionType;
    public TapDBConfig dbConfig;

    public static class Builder {
        private final TapConfig config = new TapConfig();

        public Builder withAppContext(Context context) { config.context = context; return this; }

        public Builder withClientId(String clientId) { config.clientId = clientId; return this; }

        public Builder withClientToken(String clientToken) { config.clientToken = clientToken; return this; }

        public Builder withRegionType(int regionType) { config.regionType = regionType; return this; }

        public Builder withTapDBConfig(TapDBConfig dbConfig) { config.dbConfig = dbConfig; return this; }

        public TapConfig build() { return config; }
    }
}
