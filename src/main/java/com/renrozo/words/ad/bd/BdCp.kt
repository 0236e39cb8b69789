/*
 * Requests a Baidu interstitial ad for the ad slot taken from the settings data, then shows it on
 * the given activity once the SDK reports it cached. showCp first asks UserDao whether an
 * interstitial may be shown now. If so, it builds a listener, creates the ad object, attaches the
 * listener and starts loading. Display happens later, inside the cache-success callback, which
 * also calls resetDetailPage on UserDao; the other callbacks only log.
 */
package com.renrozo.words.ad.bd

import android.app.Activity
import android.content.Context
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.renrozo.words.api.SettingData
import com.renrozo.words.dao.UserDao
import com.renrozo.words.helper.HelperLog

class BdCp(
    //广告返回结果
    val adRet:SettingData,
    //上下文
    val activity:Activity,
    val context: Context
) {
    /**
     * Replaced by a new ad object on each showCp call that passes the UserDao check. The listener
     * reads this field, so it is assigned before load is called.
     */
    var expressInterstitialAd: ExpressInterstitialAd? = null
    var mExpressInterstitialListener: ExpressInterstitialListener? = null
    //广告位ID
    private val mVerticalId = adRet.cpAdId

    /**
     * Returns true when a load was started and false when UserDao says not to show. True does not
     * mean the ad appeared, because loading and showing happen later in callbacks.
     */
    fun showCp():Boolean{
        if(UserDao(context).isShowCpAd()){
//            设置插屏广告的加载监听器
            mExpressInterstitialListener = object : ExpressInterstitialListener {
                override fun onNoAd(errorCode: Int, message: String) {
                    HelperLog().print("BdCp onNoAd reason:${message}errorCode:${errorCode}")
                }
                override fun onADLoaded() {
                    HelperLog().print("BdCp onADLoaded")
                    // The eCPM level is only logged here; it does not decide whether the ad is
                    // shown.
                    if (expressInterstitialAd != null) {
                        HelperLog().print("BdCp ecpm=" + expressInterstitialAd!!.getECPMLevel())
                    }
                }
                override fun onAdCacheSuccess() {
                    HelperLog().print("BdCp onAdCacheSuccess")
                    // The reset happens only when an ad is about to be shown, not when a load
                    // merely starts, finds no ad or fails.
                    UserDao(context).resetDetailPage()
                    // The non-null assertion relies on the field having been set before load was
                    // called in showCp.
                    expressInterstitialAd!!.show(activity)
                }
                override fun onAdCacheFailed() {
                    HelperLog().print("BdCp onAdCacheFailed")
                }
                override fun onLpClosed() {
                    HelperLog().print("BdCp onLpClosed")
                }
                override fun onAdClose() {
                    HelperLog().print("BdCp onAdClose")
                }
                override fun onAdClick() {
                    HelperLog().print("BdCp onAdClick")
                }
                override fun onAdFailed(errorCode: Int, message: String) {
                    HelperLog().print("BdCp onLoadFail reason:${message}errorCode:${errorCode}")
                }
                override fun onADExposed() {
                    HelperLog().print("BdCp onADExposed")
                }
                override fun onADExposureFailed() {
                    HelperLog().print("BdCp onADExposureFailed")
                }
                override fun onVideoDownloadSuccess() {
                }
                override fun onVideoDownloadFailed() {
                }
            }
//            创建ExpressInterstitialAd类的对象
            this.expressInterstitialAd = ExpressInterstitialAd(context, mVerticalId)
//            为interstitialAd设置加载监听器
            this.expressInterstitialAd!!.setLoadListener(mExpressInterstitialListener)
//            加载广告
            this.expressInterstitialAd!!.load()
            return true

        }
        return false
    }

}
