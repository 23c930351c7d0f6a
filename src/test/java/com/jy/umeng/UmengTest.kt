/*
 * Runs the Umeng adapter with MobclickAgent's static onEventObject replaced by a Robolectric
 * shadow that records every event. Checks the key and channel handed to UMConfigure, and how an
 * event's value string becomes the map sent.
 */
package com.jy.umeng

import android.app.Activity
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(MobclickAgent::class)
class ShadowMobclickAgent {
    companion object {
        /**
         * Every recorded key and map, in call order, kept in the companion so the static shadow
         * method can reach it.
         */
        val sent = mutableListOf<Pair<String, Map<String, Any>>>()

        @JvmStatic
        @Implementation
        fun onEventObject(context: Context, key: String, map: Map<String, Any>) {
            sent += key to map
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMobclickAgent::class])
class UmengTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun initUsesTheKeyAndChannel() {
        Umeng(activity, "channel")
        assertEquals(BuildConfig.umengkey, UMConfigure.sAppkey)
        assertEquals("channel", UMConfigure.sChannel)
    }

    @Test
    fun analyticsTurnsTheValueIntoAMap() {
        val umeng = Umeng(activity, "channel")
        // Four items become two pairs. Three items cannot pair up, so the whole string goes under
        // params. An empty string sends an empty map.
        umeng.Analytics(activity, "pairs", "a,1,b,2")
        umeng.Analytics(activity, "odd", "a,1,b")
        umeng.Analytics(activity, "none", "")
        assertEquals(
            listOf("pairs" to mapOf("a" to "1", "b" to "2"), "odd" to mapOf("params" to "a,1,b"), "none" to mapOf()),
            ShadowMobclickAgent.sent
        )
    }
}
