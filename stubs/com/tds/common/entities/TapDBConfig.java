/*
 * Stand-in for TapTap's SDK (not served here): TapDB settings, which TapBootstrap.init logs.
 */
package com.tds.common.entities;

public class TapDBConfig {
    private boolean enable;
    private String channel;
    private String gameVersion;

    public void setEnable(boolean enable) { this.enable = enable; }

    public void setChannel(String channel) { this.channel = channel; }

    public void setGameVersion(String gameVersion) { this.gameVersion = gameVersion; }

    @Override
    public String toString() { return "enable=" + enable + " channel=" + channel + " gameVersion=" + gameVersion; }
}
