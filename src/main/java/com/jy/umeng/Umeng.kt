/*
 * Sets up Umeng analytics: construction reads a key by reflection from the com.jy.umeng
 * BuildConfig class, then pre-initializes and initializes the SDK with it and the given channel.
 * Analytics then sends events, turning a comma-separated string into a parameter map.
 */
package com.jy.umeng

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.lang.reflect.Field

class Umeng(val context: Context, val platform:String) {
    init {
        var umengkey = getBuildConfig("com.jy.umeng", "umengkey")
        // 友盟预初始化
        UMConfigure.preInit(context, umengkey, platform)
        // 友盟初始化
        UMConfigure.init(context, umengkey, platform, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    fun getBuildConfig(buildConfigPrefix: String, key: String): String {
        var result = ""
        try {
            val buildConfigClass = Class.forName("$buildConfigPrefix.BuildConfig")
            val field: Field = buildConfigClass.getField(key)
            // The field is read as a static, so the receiver is ignored. A missing class or field,
            // or a non-String value, leaves the result empty.
            result = field.get("") as String
        } catch (e: java.lang.Exception) {
        }
        return result
    }

    fun Analytics(context: Context, key: String, value: String) {
        var map = mutableMapOf<String, Any>()
        if (value.length > 0) {
            val array = value.split(",").toTypedArray()
            // With an even count the entries alternate key and value, so "a,1,b,2" gives {a=1,
            // b=2}. With an odd count, as in "a,1,b", the whole string goes under "params".
            if (array.size % 2 == 0) {
                var i = 0
                while (i < array.size) {
                    map.put(array[i++], array[i++])
                }
            } else {
                map.put("params", value)
            }
        }
        // An empty value sends an empty map.
        MobclickAgent.onEventObject(context, key, map)
    }
}
