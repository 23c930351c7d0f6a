/*
 * Checks the privacy dialog: each button closes it and runs its action, the yes button stands
 * alone when no refusal action is given, and the text names the app. Each of its three links opens
 * a DialogLocalWebView titled after the page and loaded with that page's address.
 */
package com.jy.platformbrige

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogPrivateTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val runs = mutableListOf<String>()

    @Test
    fun yesAndNoDismissThenRun() {
        // Both passes add to one runs list, so the final list shows that the yes button ran only
        // the yes action and the no button only the no action.
        for (button in listOf(R.id.dialog_yhxy_btn_yes, R.id.dialog_yhxy_btn_no)) {
            val dialog = DialogPrivate(activity, { runs += "yes" }, { runs += "no" })
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(button).performClick()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf("yes", "no"), runs)
    }

    @Test
    fun withoutNoOnlyReturnToGameIsLeft() {
        // A null refusal action hides the no button and relabels yes as a return to the game.
        val dialog = DialogPrivate(activity, { runs += "yes" }, null)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_yhxy_btn_no).visibility)
        assertEquals("返回游戏", dialog.findViewById<TextView>(R.id.dialog_yhxy_btn_yes).text.toString())
    }

    @Test
    fun textNamesTheAppAndLinksOpenTheirPages() {
        val content = DialogPrivate(activity, {}, {}).findViewById<TextView>(R.id.dialog_yhxy_btn_content)
        assertTrue(content.text.contains("《" + activity.getString(R.string.app_name) + "》"))
        val text = content.text as Spanned
        val pages = text.getSpans(0, text.length, ClickableSpan::class.java).map { span ->
            span.onClick(content)
            val web = ShadowDialog.getLatestDialog() as DialogLocalWebView
            // The WebView is the only child that setContentView put under the content frame.
            val view = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            // Each entry pairs the link's visible text with the dialog title and the URL the
            // WebView last loaded.
            text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString() to
                (shadowOf(web).title.toString() to shadowOf(view).lastLoadedUrl)
        }
        val base = "https://static.example/yszc/"
        assertEquals(
            listOf(
                "《用户协议》" to ("用户协议" to base + "yh.html"),
                "《隐私政策》" to ("隐私政策" to base + "ys.html"),
                "《儿童隐私保护指引》" to ("儿童隐私保护指引" to base + "et.html")
            ),
            pages.sortedBy { text.indexOf(it.first) }
        )
    }
}
