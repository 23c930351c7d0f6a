/*
 * Checks that CoreData turns the JSON in BuildConfig.params into the platformData an adapter sees.
 * Also checks that getBuildConfig gives an empty string when the class or the field cannot be
 * found.
 */
package com.jy.core

import android.app.Activity
import com.jy.accountsdk.AccountSDK
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreDataTest {
    @Test
    fun paramsJsonReachesTheAdapters() {
        val json = JSONObject(BuildConfig.params)
        // The Activity is only built, not set up, and no init is called; platformData does not
        // need either.
        val data = AccountSDK(Robolectric.buildActivity(Activity::class.java).get()).platformData
        assertEquals(json.getString("appid"), data.appid)
        assertEquals(json.getString("appkey"), data.appkey)
    }

    @Test
    fun missingClassOrFieldGivesEmpty() {
        assertEquals("", CoreData.instance.getBuildConfig("com.jy.missing", "params"))
        assertEquals("", CoreData.instance.getBuildConfig("com.jy.core", "missing"))
    }
}
