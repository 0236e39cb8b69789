/*
 * Shows a GDT splash ad inside the activity's splash_container and then hands over to
 * MainActivity. The constructor copies the app id and splash position id from SettingData and
 * looks up the container. showAd first initialises and then starts the SDK. Only after the start
 * succeeds is a splash ad built and shown. A dismissed ad, no ad, or a failed SDK start each open
 * MainActivity and finish the current activity, while the other callbacks only log.
 */
package com.renrozo.words.ad.tx

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.util.AdError

class TxSplash(adRet: SettingData, act: Activity) {
    private var appId: String? = null
    private var appName: String? = null
    private var adId: String? = null
    var adRet: SettingData
    private var splashAD: SplashAD? = null
    private var fetchSplashADTime: Long = 0
    var act: Activity
    private var mSplashContainer: FrameLayout

    init {
        this.adRet = adRet
        this.act = act
        this.appId = adRet.appId
        this.appName = adRet.appName
        this.adId = adRet.splashAdId
        // The lookup runs during construction, so the layout holding splash_container must already
        // be set on the activity; a null result cannot be stored in this non-null field.
        mSplashContainer = act.findViewById(R.id.splash_container)
    }

    fun showAd(
    ) {
        initSdk()
    }


    /**
     * initWithoutStart must run before start, and the ad request waits inside onStartSuccess, so
     * no ad is requested until the SDK reports it has started.
     */
    fun initSdk() {
        GDTAdSdk.initWithoutStart(act, appId)
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {
            override fun onStartSuccess() {
                fetchSplashAD(act, mSplashContainer, adId, object : SplashADListener {
                    // Finishing the splash activity after starting MainActivity keeps the back
                    // button from returning to the splash screen.
                    override fun onADDismissed() {
                        HelperLog().print("TX onADDismissed")
                        val intent = Intent(act, MainActivity::class.java)
                        act.startActivity(intent)
                        act.finish()
                    }

                    // The error is logged only when present, but navigation to MainActivity
                    // happens either way, so a missing ad never leaves the user stuck on the
                    // splash screen.
                    override fun onNoAD(adError: AdError?) {
                        if (adError != null) {
                            HelperLog().print("TX onNoAD " + adError.errorMsg)
                        }

                        val intent = Intent(act, MainActivity::class.java)
                        act.startActivity(intent)
                        act.finish()
                    }

                    override fun onADPresent() {
                        HelperLog().print("TX onADPresent")
                    }

                    override fun onADClicked() {
                        HelperLog().print("TX onADClicked")
                    }

                    override fun onADTick(millisUntilFinished: Long) {
                        HelperLog().print("TX onADTick")
                    }

                    override fun onADExposure() {
                        HelperLog().print("TX onADExposure")
                    }

                    override fun onADLoaded(expireTimestamp: Long) {
                        HelperLog().print("TX onADLoaded")

                    }
                }, 0)
            }

            // A failed SDK start skips the ad entirely and goes straight to MainActivity.
            override fun onStartFailed(e: Exception) {
                HelperLog().print(e.toString())
                val intent = Intent(act, MainActivity::class.java)
                act.startActivity(intent)
                act.finish()
            }
        })

    }


    private fun fetchSplashAD(
        activity: Activity, adContainer: ViewGroup, posId: String?,
        adListener: SplashADListener, fetchDelay: Int
    ) {
        fetchSplashADTime = System.currentTimeMillis()
        // A new SplashAD is built on every call and kept in splashAD; showAd then renders it into
        // the container passed in.
        splashAD = SplashAD(activity, posId, adListener, fetchDelay)
        splashAD!!.showAd(adContainer)

    }
}
