/*
 * A non-cancelable dialog with a title, a message and two buttons, each running its function.
 */
package com.jy.common

import android.app.AlertDialog
import android.content.Context

class DialogCommon(val context: Context) {
    fun init(title: String, message: String, yesText: String, yes: () -> Unit, noText: String, no: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(yesText) { _, _ -> yes() }
            .setNegativeButton(noText) { _, _ -> no() }
            .show()
    }
}
