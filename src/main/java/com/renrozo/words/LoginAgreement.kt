/*
 * Shows an agreement page in a WebView dialog and saves the user's choice through UserDao under
 * login_agreement, "1" for agree and "0" for cancel, then dismisses.
 */
package com.renrozo.words

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.renrozo.words.dao.UserDao

class LoginAgreement(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_agreement)
        val view = findViewById<WebView>(R.id.ag_webview)
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        view.webViewClient = WebViewClient()
        view.loadUrl("https://legal.example/legalAgreement.html?20241014")

        val dao = UserDao(context)
        findViewById<Button>(R.id.ag_cancel).setOnClickListener {
            dao.setData("login_agreement", "0")
            dismiss()
        }
        findViewById<Button>(R.id.ag_agree).setOnClickListener {
            dao.setData("login_agreement", "1")
            dismiss()
        }

        // A transparent window background replaces the default dialog frame, so only the layout
        // itself is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
