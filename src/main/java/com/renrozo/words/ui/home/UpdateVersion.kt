/*
 * Shows a dialog that announces the new version described by VersionData. Cancel stores today's
 * date through UserDao and closes it. Agree opens the version url in a viewer and closes it.
 */
package com.renrozo.words.ui.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.renrozo.words.R
import com.renrozo.words.api.VersionApi
import com.renrozo.words.dao.UserDao
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class UpdateVersion(context: Context, private val versionData: VersionApi.VersionData) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views must be looked up after this inflation, or findViewById returns null.
        setContentView(R.layout.dialog_update_version)

        val textVersion = findViewById<TextView>(R.id.textVersion)
        textVersion.text = "发现新版本: ${versionData.versionName}"

        val user = UserDao(context)
        findViewById<Button>(R.id.version_cancel).setOnClickListener {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            // Only the day is stored, taken from the device's default time zone.
            val current = LocalDate.now().format(formatter)
            user.setCancelUpdate(current)
            dismiss()
        }

        findViewById<Button>(R.id.version_agree).setOnClickListener {
            val versionUrl = versionData.url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(versionUrl))
            // The flag lets startActivity succeed when the dialog's context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            dismiss()
        }

        // A transparent window lets only the layout's own background show, without the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
