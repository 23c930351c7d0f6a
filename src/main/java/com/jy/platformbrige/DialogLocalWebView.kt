/*
 * A dialog with the given title whose content is a WebView on url; constructing it shows it.
 */
package com.jy.platformbrige

import android.app.Dialog
import android.content.Context
import android.webkit.WebView

class DialogLocalWebView(title: String, url: String, context: Context) : Dialog(context) {
    init {
        setTitle(title)
        setContentView(WebView(context).apply { loadUrl(url) })
        show()
    }
}
