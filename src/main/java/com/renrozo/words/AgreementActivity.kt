/*
 * Decides at app start whether the user still has to accept the agreement. If UserDao already
 * holds "1" under "agreement", it goes straight to gotoSplash; otherwise it shows the agreement
 * page in a WebView with agree and cancel buttons. gotoSplash refreshes the stored settings from
 * the server in a coroutine tied to the activity lifecycle, then opens SplashActivity whether or
 * not that refresh worked.
 */
package com.renrozo.words

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.renrozo.words.config.Mine
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.dao.UserDao
import com.renrozo.words.helper.HelperLog
import com.google.gson.Gson
import kotlinx.coroutines.launch

class AgreementActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val activity = this@AgreementActivity
        val userDao = UserDao(activity)
        val agreement = userDao.getData("agreement")
        // Only the exact string "1" skips the screen, so a missing value or "0" from an earlier
        // cancel shows the agreement again.
        if(agreement == "1"){
            gotoSplash()
        }else{
            setContentView(R.layout.activity_agreement)
            // Pads the root view by the system bar insets so the edge-to-edge content is not
            // hidden under the status or navigation bars.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            val webView:WebView = findViewById(R.id.ag_webview)
            webView.webViewClient = WebViewClient()
            webView.loadUrl("https://agreement.example/legalAgreement.html?20241115")

            val agreeBtn:Button = findViewById(R.id.ag_agree)
            agreeBtn.setOnClickListener{
                userDao.setData("agreement","1")
                gotoSplash()
            }
            val cancelBtn:Button = findViewById(R.id.ag_cancel)
            cancelBtn.setOnClickListener{
                // Storing "0" keeps the agreement screen coming back on the next launch; the
                // process is then ended so the app does not go on without consent.
                userDao.setData("agreement","0")
                activity.finish()
                //退出当前进程
                Process.killProcess(Process.myPid())
            }
        }
    }

    fun gotoSplash(){
        //创建Intent
        val intent = Intent(this, SplashActivity::class.java)
        // The launch is scoped to the activity, so the request is cancelled if the activity is
        // destroyed before it completes.
        lifecycleScope.launch {
            try {
                var appChannel = ""
                // Reading the channel has its own try block so that a missing meta-data bundle
                // only leaves the channel empty and does not skip the settings request.
                try {
                    val metaData = applicationContext.packageManager.getApplicationInfo(
                        applicationContext.packageName, PackageManager.GET_META_DATA
                    ).metaData
                    appChannel= metaData.getString("BaiduMobAd_CHANNEL").toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                HelperLog().print(appChannel)
                val settingDao = SettingDao(this@AgreementActivity)
                // The stored config supplies the adType that goes into the request, and the
                // request's response then replaces that same config.
                val sData = settingDao.getConfig()
                val sApi = com.renrozo.words.api.SettingApi.ApiClient.createService(this@AgreementActivity)
                val response = sApi.ad(
                    Mine().getEnv(),
                    sData.adType,
                    appChannel
                )
                val gson = Gson()
                val data = gson.toJson(response)
                settingDao.setConfig(data)
                HelperLog().print(response);
                HelperLog().print("跳转1");
                this@AgreementActivity.startActivity(intent)
                this@AgreementActivity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
                HelperLog().print("跳转2");
                this@AgreementActivity.startActivity(intent)
                this@AgreementActivity.finish()
            }
        }
    }
}
