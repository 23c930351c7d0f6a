/*
 * Stands for the BuildConfig that the game's Android build generates: replace umengkey with the
 * game's Umeng app key. Umeng reads it by reflection.
 */
package com.jy.umeng;

public final class BuildConfig {
    public static final String umengkey = "umeng-app-key";
}
