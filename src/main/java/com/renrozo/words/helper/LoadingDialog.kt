/*
 * Wraps a non-cancelable AlertDialog built once in the constructor from the given layout and
 * style. show and dismiss check isShowing first, so repeated calls do nothing.
 */
package com.renrozo.words.helper

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.renrozo.words.R

class LoadingDialog(
    private val layoutRes: Int,
    private val context: Context
) {

    private val dialog: AlertDialog

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A null parent means the layout's root parameters are not applied here; the dialog sizes
        // the view through its style.
        val view = inflater.inflate(layoutRes, null)

        // 创建AlertDialog
        dialog = AlertDialog.Builder(context, R.style.AlertDialogCustomWidth)
            .setView(view)
            .setCancelable(false)
            .create()
    }

    fun show() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
