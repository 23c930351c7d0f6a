/*
 * Lazily creates one shared instance that reads a JSON string from com.jy.core.BuildConfig.params
 * by reflection and parses it with Gson into CorePlatformParam. A missing class or field yields
 * "", and a parse failure is only printed.
 */
package com.jy.core

import com.google.gson.Gson

class CoreData {
    lateinit var platformParam: CorePlatformParam

    init {
        try{
            // If this throws, platformParam stays uninitialized and any later read of it throws.
            platformParam =
                Gson().fromJson(getBuildConfig("com.jy.core", "params"), CorePlatformParam::class.java)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    fun getBuildConfig(buildConfigPrefix: String, key: String): String {
        var result = ""
        try {
            val buildConfig = Class.forName("$buildConfigPrefix.BuildConfig")
            val field = buildConfig.getField(key)
            // The field is static, so the receiver passed to get is ignored.
            result = field[""] as String
        } catch (ignored: Exception) {
        }
        return result
    }

    companion object {
        private var _coreData: CoreData? = null
        /**
         * Created on first access and reused afterwards.
         */
        val instance: CoreData
            get() {
                if (_coreData == null) {
                    _coreData = CoreData()
                }
                return _coreData!!
            }

    }
}
