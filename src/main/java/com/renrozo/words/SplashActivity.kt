package com.renrozo.words

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renrozo.words.ad.bd.BdSplash
import com.renrozo.words.ad.tx.TxSplash
import com.renrozo.words.dao.SettingDao

/**
 * Shows the splash ad of the provider in the stored settings; BdSplash and TxSplash open
 * MainActivity themselves. Without ads MainActivity opens at once.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = SettingDao(this).getConfig()
        if (data.code == 0 && data.adOpen == 1 && data.adType == 1) {
            setContentView(R.layout.activity_splash_bd)
            BdSplash(data, this).showAd()
        } else if (data.code == 0 && data.adOpen == 1 && data.adType == 2) {
            setContentView(R.layout.activity_splash)
            TxSplash(data, this).showAd()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
