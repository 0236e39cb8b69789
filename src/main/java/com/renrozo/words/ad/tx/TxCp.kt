/*
 * Requests an interstitial ad when the user's stored state allows one, and shows it as soon as it
 * arrives. showCp asks UserDao whether an interstitial may appear, then takes the single
 * UnifiedInterstitialAD kept in iad and starts a load. The ad is displayed later, in the
 * onADReceive callback, which first resets the detail-page state through UserDao and then calls
 * show. The ad object is built lazily on first use and reused afterwards, so its two listeners are
 * attached only once. All other callbacks only log.
 */
package com.renrozo.words.ad.tx

import android.app.Activity
import android.content.Context
import com.renrozo.words.api.SettingData
import com.renrozo.words.dao.UserDao
import com.renrozo.words.helper.HelperLog
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError

/**
 * activity is the host handed to the SDK when the ad object is built; context is used only to
 * create UserDao instances.
 */
class TxCp(var adRet: SettingData, var activity: Activity, var context: Context) {

    private var cpAdId = adRet.cpAdId
    /**
     * Null until the first getIAD call; from then on it holds the same instance for the life of
     * this object.
     */
    private var iad: UnifiedInterstitialAD? = null

    /**
     * Returns false without touching the SDK when UserDao says no interstitial should appear. True
     * only means a load was started, not that anything was shown: display waits for onADReceive,
     * and a no-fill ends in onNoAD with nothing on screen.
     */
    fun showCp(): Boolean {
        val userDao = UserDao(context)
        if (!userDao.isShowCpAd()) return false
        getIAD().loadAD()
        return true
    }

    private fun getIAD(): UnifiedInterstitialAD {
        // Returns the cached instance, so a second showCp reloads the same ad object instead of
        // building a new one with fresh listeners.
        if (this.iad != null) {
            return this.iad!!
        }
        if (this.iad != null) {
            this.iad!!.close()
            this.iad!!.destroy()
            this.iad = null
        }
        if (this.iad == null) {

            this.iad = UnifiedInterstitialAD(activity, cpAdId,
                object : UnifiedInterstitialADListener {
                    // The detail-page state in UserDao is reset only when an ad has actually
                    // arrived, not when the load began. show is called through the field, which is
                    // already assigned by the time the SDK calls back.
                    override fun onADReceive() {
                        HelperLog().print("TX onADReceive")
                        val userDao = UserDao(context)
                        userDao.resetDetailPage()
                        iad?.show()
                    }

                    override fun onVideoCached() {
                        HelperLog().print("TX onVideoCached")
                    }

                    override fun onNoAD(adError: AdError?) {
                        HelperLog().print("TX onNoAD")
                    }

                    override fun onADOpened() {
                        HelperLog().print("TX onADOpened")
                    }

                    override fun onADExposure() {
                        HelperLog().print("TX onADExposure")
                    }

                    override fun onADClicked() {
                        HelperLog().print("TX onADClicked")
                    }

                    override fun onADLeftApplication() {
                        HelperLog().print("TX onADLeftApplication")
                    }

                    override fun onADClosed() {
                        HelperLog().print("TX onADClosed")
                    }

                    override fun onRenderSuccess() {
                        HelperLog().print("TX onRenderSuccess")
                    }

                    override fun onRenderFail() {
                        HelperLog().print("TX onRenderFail")
                    }

                })

            // Video playback events are only logged; none of them changes iad or the stored user
            // state.
            this.iad!!.setMediaListener(object : UnifiedInterstitialMediaListener {
                override fun onVideoInit() {
                    HelperLog().print("TX onVideoInit")

                }

                override fun onVideoLoading() {
                    HelperLog().print("TX onVideoLoading")


                }

                override fun onVideoReady(p0: Long) {
                    HelperLog().print("TX onVideoReady")

                }

                override fun onVideoStart() {
                    HelperLog().print("TX onVideoStart")

                }

                override fun onVideoPause() {
                    HelperLog().print("TX onVideoPause")

                }

                override fun onVideoComplete() {
                    HelperLog().print("TX onVideoComplete")


                }

                override fun onVideoError(p0: AdError) {
                    HelperLog().print("TX onVideoError")

                }

                override fun onVideoPageOpen() {
                    HelperLog().print("TX onVideoPageOpen")


                }

                override fun onVideoPageClose() {
                    HelperLog().print("TX onVideoPageClose")

                }


            })
        }
        return iad!!
    }
}
