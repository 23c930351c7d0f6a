/*
 * Base of the platform adapters: holds the game's context (its Activity) and the platform settings
 * from CoreData, and gives log and toast helpers. Nothing here calls init: the game does.
 */
package com.jy.core

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast

open class Core(val context: Context) {
    val activity: Activity
        get() = context as Activity

    val platformData: CorePlatformParam
        get() = CoreData.instance.platformParam

    fun showLog(msg: String) {
        Log.d(javaClass.simpleName, msg)
    }

    fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    protected open fun init() {
    }

    open fun onResume() {
    }

    open fun onPause() {
    }
}
