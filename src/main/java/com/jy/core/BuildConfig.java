/*
 * Stands for the BuildConfig that the game's Android build generates: replace params with the
 * game's TapTap client id (appid) and client token (appkey). CoreData reads it by reflection.
 */
package com.jy.core;

public final class BuildConfig {
    public static final String params = "{\"appid\":\"taptap-client-id\",\"appkey\":\"taptap-client-token\"}";
}
