/*
 * Drives AccountSDK through the nickname login dialog in a Robolectric Activity and checks what
 * reaches the game's callbacks, toasts and log. Each test gets a new Activity and an SDK already
 * inited. The login helper types into the latest AlertDialog and presses a button, and pressButton
 * idles the main looper so posted work has run before the asserts. A second AccountSDK inited on
 * the same Activity sees only what the first login left in SharedPreferences.
 */
package com.jy.accountsdk

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import com.tapsdk.antiaddictionui.AntiAddictionUIKit
import com.tapsdk.bootstrap.TapBootstrap
import com.taptap.sdk.TapLoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountSDKTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val sdk = AccountSDK(activity).apply { init() }
    private val logins = mutableListOf<Triple<Boolean, String, String>>()

    private fun login(nickname: String, button: Int = DialogInterface.BUTTON_POSITIVE) {
        sdk.login()
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as EditText).setText(nickname)
        pressButton(button)
    }

    private fun pressButton(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun initBootsTapTapAndReadsTheCachedProfile() {
        assertEquals("taptap", sdk.getPlatform())
        assertEquals(sdk.platformData.appid, TapBootstrap.config.clientId)
        assertNotNull(TapBootstrap.config.dbConfig)
        login("Ann")
        // This instance never logs in itself, so Ann and the openid can only come from the stored
        // profile.
        val again = AccountSDK(activity).apply { init() }
        assertEquals("Ann", again.account)
        assertEquals(TapLoginHelper.getCurrentProfile().openid, again.uuid)
    }

    @Test
    fun regLoginWithACachedProfileReportsWithoutLogin() {
        login("Ann")
        val again = AccountSDK(activity).apply { init() }
        // With a profile already stored, registering reports it at once, with the openid the first
        // instance got, and no dialog is needed.
        again.regLogin { ok, openId, name -> logins += Triple(ok, openId, name) }
        assertEquals(listOf(Triple(true, sdk.uuid, "Ann")), logins)
    }

    @Test
    fun loginReportsThePlayerOnceTheKitLetsThemIn() {
        sdk.regLogin { ok, openId, name -> logins += Triple(ok, openId, name) }
        assertTrue(logins.isEmpty())
        login("Ann")
        assertTrue(sdk.uuid.isNotEmpty())
        assertEquals(listOf(Triple(true, sdk.uuid, "Ann")), logins)
    }

    @Test
    fun cancelAndErrorReportNothing() {
        sdk.regLogin { ok, openId, name -> logins += Triple(ok, openId, name) }
        // Cancel, and then an empty nickname, which the login dialog turns into an error. Neither
        // reaches the login callback, and the error shows only as a log line under the AccountSDK
        // tag.
        login("Ann", DialogInterface.BUTTON_NEGATIVE)
        login("")
        assertTrue(logins.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("AccountSDK").any { it.msg == "empty nickname" })
    }

    @Test
    fun kitRefusalAsksThePlayerToLogIn() {
        sdk.regLogin { ok, openId, name -> logins += Triple(ok, openId, name) }
        // An id that is not the stored profile's openid makes the kit answer 9002. The SDK shows
        // it as a toast asking for login, not as a login report.
        AntiAddictionUIKit.startup(activity, true, "another player")
        assertEquals("请登录进行防沉迷认证", ShadowToast.getTextOfLatestToast())
        assertTrue(logins.isEmpty())
    }

    @Test
    fun logoutTellsTheGameAndClearsThePlayer() {
        var loggedOut = false
        sdk.regLogout { loggedOut = true }
        login("Ann")
        sdk.logout()
        assertTrue(loggedOut)
        assertEquals("", sdk.account)
        assertEquals("", sdk.uuid)
        assertNull(TapLoginHelper.getCurrentProfile())
    }

    @Test
    fun payIsRefused() {
        var result: Pair<Boolean, String>? = null
        sdk.regPay { ok, order -> result = ok to order }
        sdk.pay(6)
        assertEquals(false to "", result)
        assertEquals("未开放充值", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pauseAndResumeTellTheKit() {
        ShadowLog.clear()
        sdk.onPause()
        sdk.onResume()
        // Only the first word of each kit line is kept, since the rest is the current user id,
        // here null.
        val kit = ShadowLog.getLogsForTag("AntiAddictionUIKit").map { it.msg.substringBefore(' ') }
        assertEquals(listOf("leaveGame", "enterGame"), kit)
    }

    @Test
    fun reLoginAsksForRealNameAndRunsTheCallback() {
        var ran = false
        // reLogin shows a real-name prompt, and the action runs only once its positive button is
        // pressed.
        sdk.reLogin { ran = true }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("提示", dialog.title)
        assertEquals("根据相关法律法规，请您先登录并实名认证后再进行游戏！", dialog.message)
        assertEquals("去实名", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).text)
        pressButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(ran)
    }
}
