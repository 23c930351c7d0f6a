/*
 * Platform settings that Gson fills from the JSON in com.jy.core.BuildConfig.params.
 */
package com.jy.core

class CorePlatformParam {
    var appid: String = ""
    var appkey: String = ""
}
