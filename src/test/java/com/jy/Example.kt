/*
 * The example, not a test: plays the game's part in an Activity under Robolectric and prints what
 * comes back (Log lines too). Run: mvn -q test -Dtest=Example
 */
package com.jy

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.jy.accountsdk.AccountSDK
import com.jy.platformbrige.DialogPrivate
import com.jy.platformbrige.R
import com.jy.umeng.Umeng
import com.umeng.commonsdk.UMConfigure
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShadowLog.stream = System.out
        // Only this agree action reports the grant to UMConfigure, and the yes click below runs
        // it, so the disagree lambda never prints here.
        val agreed = Runnable { println("privacy: 同意"); UMConfigure.submitPolicyGrantResult(activity, true) }
        DialogPrivate(activity, agreed, { println("privacy: 不同意") })
            .findViewById<View>(R.id.dialog_yhxy_btn_yes).performClick()
        // The value is comma-separated key,value items; as UmengTest shows for "a,1,b,2", this one
        // is sent as the map id to 1, score to 90.
        Umeng(activity, "example").Analytics(activity, "level", "id,1,score,90")
        println("umeng: key ${UMConfigure.sAppkey}, channel ${UMConfigure.sChannel}, event level sent")
        val sdk = AccountSDK(activity)
        // The callbacks are registered after init, and with no profile stored yet, none of them
        // reports anything before login below.
        sdk.init()
        sdk.regLogin { ok, openId, name -> println("login: $ok, openid $openId, nickname $name") }
        sdk.regLogout { println("logout: callback ran") }
        sdk.regPay { ok, order -> println("pay: $ok, order '$order'") }
        sdk.login()
        // login shows the nickname dialog; pressing its positive button stores the profile, and
        // idling the main looper runs work posted from the click, so the login line prints before
        // pay.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("Ann")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // AccountSDKTest expects pay to report false with an empty order and to toast a refusal.
        sdk.pay(6)
        sdk.onPause()
        sdk.onResume()
        sdk.logout()
    }
}
