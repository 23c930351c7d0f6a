/*
 * Shows a non-cancelable agreement dialog as soon as it is constructed. Its text carries three
 * clickable titles, and each title opens DialogLocalWebView on a page file appended to BaseUrl.
 * The yes and no buttons both dismiss the dialog before running their Runnable. When no is null,
 * only one button is left, relabelled "返回游戏".
 */
package com.jy.platformbrige

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * The context is force-unwrapped, so a null one throws at construction.
 */
class DialogPrivate(context: Context?, yes: Runnable, no: Runnable?): Dialog(context!!, R.style.AlertDialogNOBG) {
    init {
        setContentView(R.layout.dialog_yhxy)
        setCancelable(false)
        if (no==null){
            findViewById<View>(R.id.dialog_yhxy_btn_no).visibility=View.GONE
            (findViewById<View>(R.id.dialog_yhxy_btn_yes) as TextView).text="返回游戏"
        }else{
            findViewById<View>(R.id.dialog_yhxy_btn_no).setOnClickListener {
                dismiss()
                no.run()
            }
        }
        findViewById<View>(R.id.dialog_yhxy_btn_yes).setOnClickListener {
            dismiss()
            yes.run()
        }
        findViewById<TextView>(R.id.dialog_yhxy_btn_content).apply {
            // Without LinkMovementMethod, the ClickableSpans in the text would never receive taps.
            movementMethod=LinkMovementMethod.getInstance()
            setText(initText(), TextView.BufferType.SPANNABLE)
        }
        // Showing from init means creating the dialog displays it.
        show()
    }

    override fun show() {
        super.show()
        // The layout is set after super.show, when the window exists, so the dialog spans full
        // width and is centred.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER
        window!!.attributes = lp
    }

    private fun getAssetTxt(htmlName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val input = context.assets.open(htmlName)
            val bufferedReader = BufferedReader(InputStreamReader(input))
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) stringBuilder.append(line)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()

    }

    fun initText(): SpannableStringBuilder {
        // app_name is looked up by name; if it is missing, getString throws
        // Resources.NotFoundException.
        val text =
            "欢迎来到《" + context.resources.getString(context.resources.getIdentifier("app_name", "string", context.packageName)) + "》，根据相关法律法规，您必须同意我们的《用户协议》、《隐私政策》、《儿童隐私保护指引》我们才能为您提供服务。"
        val ssb = SpannableStringBuilder(text)
        generateText(text, ssb, "《用户协议》") { viewWeb("用户协议", "yh.html") }
        generateText(text, ssb, "《隐私政策》") { viewWeb("隐私政策", "ys.html") }
        generateText(text, ssb, "《儿童隐私保护指引》") { viewWeb("儿童隐私保护指引", "et.html") }
        return ssb
    }
    val BaseUrl="https://static.example/yszc/"
    fun viewWeb(title: String, content: String) {
        // For example, "yh.html" is appended to BaseUrl to form the page address.
        val url=BaseUrl+content
        DialogLocalWebView(title, url,context)
    }

    fun generateText(fromStr: String, ssb: SpannableStringBuilder, target: String, cb: () -> Unit) {
        // Only the first occurrence is linked, and a missing target leaves the text plain.
        val startIndex = fromStr.indexOf(target)
        if (startIndex < 0) {
            return
        }
        // 点击目标文字时回调
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    cb()
                }
            },
            startIndex,
            startIndex + target.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


}
